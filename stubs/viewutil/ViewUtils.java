// Stand-in for the Facebook SDK's view helpers (re-homed as viewutil.ViewUtils), named by Fragments/BackgroundTask.
package viewutil;

import android.app.Activity;
import android.view.View;

public final class ViewUtils {

    public static View getRootView(Activity activity) {
        return activity == null || activity.getWindow() == null ? null : activity.getWindow().getDecorView().getRootView();
    }
}
