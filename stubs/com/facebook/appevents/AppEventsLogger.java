// Stand-in for the Facebook SDK's app-events logger (an analytics service that is not rebuilt here): it only writes
// each event to the Android log, with the app id and whether the advertiser id may go with it.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        // Only logs; the real logger batches events and sends them to Facebook.
        Log.d("AppEventsLogger", eventName + " " + parameters + " app=" + FacebookSdk.getApplicationId()
                + " advertiserId=" + FacebookSdk.getAdvertiserIDCollectionEnabled());
    }
}
