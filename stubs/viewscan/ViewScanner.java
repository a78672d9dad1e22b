// Stand-in for the Facebook SDK's suggested-events view observer (re-homed as viewscan.ViewScanner), named by Fragments/BackgroundTask.
package viewscan;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ViewScanner {

    public static ViewScanner instance;

    public final WeakReference<Activity> activityRef;

    public ViewScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
