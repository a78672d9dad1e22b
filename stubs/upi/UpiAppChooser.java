// Stand-in for the PhonePe intent SDK's UPI app chooser (not served), named by CustomDialogs/UpiAppLaunchListener.
package upi;

import android.app.Activity;
import android.app.Dialog;

import java.util.Map;

import sdk.EventTracker;

public final class UpiAppChooser {

    public final Activity activity;
    public final Dialog dialog;
    public final Map<String, Object> payload;
    public final EventTracker tracker;

    public UpiAppChooser(Activity activity, Dialog dialog, Map<String, Object> payload, EventTracker tracker) {
        this.activity = activity;
        this.dialog = dialog;
        this.payload = payload;
        this.tracker = tracker;
    }
}
