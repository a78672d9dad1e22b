/*
 * Runs once per process, before any activity. It stores the application context in a static field
 * and then initialises Prefs and Paper, so code using any of these needs onCreate to have run
 * first. It also gives WorkManager a default configuration. logFacebookAndGoogleAnalyticsEvent
 * sends one event name and bundle to both analytics libraries through that static context.
 */
package com.app.EdugorillaTest1.Application;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.facebook.appevents.AppEventsLogger;
import com.pixplicity.easyprefs.library.Prefs;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The application: settings, Paper storage, and WorkManager set up on first use (its startup provider is not merged in). */
public class AppController extends Application implements Configuration.Provider {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that static helpers reading AppController.context see it as soon as
        // onCreate has started.
        context = getApplicationContext();
        Prefs.initPrefs(this);
        io.paperdb.Paper.init(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A Builder with nothing set, so WorkManager uses its default executor and worker factory.
        return new Configuration.Builder().build();
    }

    public static void logFacebookAndGoogleAnalyticsEvent(Bundle bundle, String event) {
        // Depends on context being set, which happens only in onCreate.
        AppEventsLogger.newLogger(context).logEvent(event, bundle);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
