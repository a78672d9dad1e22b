/*
 * Does all its work inside onStartCommand and then stops itself, so nothing keeps running
 * afterwards.
 */
package com.app.EdugorillaTest1.Services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.app.EdugorillaTest1.Views.MainDashboard;

/**
 * "OK" of the paused-test reminder: clears the reminder and opens the tests tab, where the
 * paused test is resumed.
 */
public class TestEngineService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(121);
        // A Service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required to start an
        // activity from it. attemptTest is set to true for MainDashboard to read.
        startActivity(new Intent(this, MainDashboard.class).putExtra("attemptTest", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
