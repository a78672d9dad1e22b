// Stand-in for the Facebook SDK's suggested-events view processor (re-homed as viewscan.ViewProcessor; nothing leaves the device), named by Fragments/BackgroundTask.
package viewscan;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewProcessor {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private final List<String> processed = new ArrayList<>();

        public void process(View view, View rootView, String activityName) {
            processed.add(activityName + ": " + ViewInspector.getText(view));
        }
    }
}
