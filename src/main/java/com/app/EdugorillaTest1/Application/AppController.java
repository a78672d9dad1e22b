package com.app.EdugorillaTest1.Application;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppController extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Prefs.initPrefs(this);
        io.paperdb.Paper.init(this);
    }

    public static void logFacebookAndGoogleAnalyticsEvent(Bundle bundle, String event) {
        AppEventsLogger.newLogger(context).logEvent(event, bundle);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
