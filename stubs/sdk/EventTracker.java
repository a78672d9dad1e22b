// Stand-in for the PhonePe intent SDK's analytics manager (not served), reached by CustomDialogs/UpiAppLaunchListener; writes each event to the log.
package sdk;

import android.util.Log;

public final class EventTracker {

    public TrackingEvent createEvent(String name) {
        return new TrackingEvent(name);
    }

    public void track(TrackingEvent event) {
        Log.i("EventTracker", event.name + " " + event.values);
    }
}
