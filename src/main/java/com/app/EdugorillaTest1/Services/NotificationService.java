/*
 * Handles a single start from the reminder's action and then stops itself.
 */
package com.app.EdugorillaTest1.Services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.app.EdugorillaTest1.Helpers.WorkManagerHelper;

/**
 * "Remind me later" of the paused-test reminder: clears the reminder and schedules the next one
 * after the (doubled) duration the worker passed on.
 */
public class NotificationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(121);
        String[] examData = intent.getStringArrayExtra("examData");
        // The first argument is taken from examData[1], so the extra must hold at least two items.
        new WorkManagerHelper().WorkInit(examData[1], examData, intent.getStringExtra("duration"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
