/*
 * Each start rebuilds the whole notification from the intent's extras and posts it under the same
 * id. A new start therefore replaces the counts on screen rather than adding a second
 * notification.
 */
package com.app.EdugorillaTest1.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.app.EdugorillaTest1.R;

/**
 * Foreground service that shows how many practice tests and daily quizzes the user has given out
 * of the total (the base activity starts it with the counts as strings). Index 0 of the "notification_type" flags stands for practice tests, index 1 for
 * daily quizzes; a kind whose flag is true is left out, and an empty array shows both. Stopping the service removes the
 * notification.
 */
public class TestProgressNotificationService extends Service {

    public static final String CHANNEL_ID = "test_progress";
    public static final int NOTIFICATION_ID = 122;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForeground posts the notification and keeps the service in the foreground. With
        // START_NOT_STICKY, a killed service is not recreated, so buildNotification never receives
        // a null intent from a restart.
        startForeground(NOTIFICATION_ID, buildNotification(intent));
        return START_NOT_STICKY;
    }

    private Notification buildNotification(Intent intent) {
        boolean[] hidden = intent.getBooleanArrayExtra("notification_type");
        // The length checks make a short array count as showing both kinds. For example, {true}
        // hides practice tests but still shows daily quizzes.
        boolean showPracticeTests = hidden.length < 1 || !hidden[0];
        boolean showDailyQuizzes = hidden.length < 2 || !hidden[1];
        String practiceGiven = intent.getStringExtra("practice_test_given");
        String practiceTotal = intent.getStringExtra("practice_test_total");
        String quizGiven = intent.getStringExtra("daily_quiz_given");
        String quizTotal = intent.getStringExtra("daily_quiz_total");

        StringBuilder text = new StringBuilder();
        if (showPracticeTests) {
            text.append(getString(R.string.test_progress_practice_tests, practiceGiven, practiceTotal));
        }
        if (showDailyQuizzes) {
            // The newline is added only when practice text came first, so a lone quiz line has no
            // leading blank line.
            if (text.length() > 0) text.append('\n');
            text.append(getString(R.string.test_progress_daily_quizzes, quizGiven, quizTotal));
        }

        // Channels exist only from API 26. Creating the same channel id again on later starts does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.test_progress_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.test_progress_title))
                .setContentText(text.toString())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text.toString()))
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (showPracticeTests) {
            // Only practice tests get a progress bar, with total as its maximum and given as its
            // value; for example, 4 of 20 fills a fifth. A total of 0 shows no bar, and text that
            // is not a number makes parseInt throw NumberFormatException.
            int total = Integer.parseInt(practiceTotal);
            if (total > 0) builder.setProgress(total, Integer.parseInt(practiceGiven), false);
        }
        return builder.build();
    }
}
