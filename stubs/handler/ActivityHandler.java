// Stand-in for the in-app SDK's activity handler (named by inapp/prompt/*PromptHandler): an activity and the
// request code its results come back with.
package handler;

import android.app.Activity;

public class ActivityHandler {

    public final Activity activity;
    public final int requestCode;

    public ActivityHandler(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
