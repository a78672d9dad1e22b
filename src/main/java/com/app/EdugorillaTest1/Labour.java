/*
 * Background WorkManager job that posts an exam-pause reminder notification with two action
 * buttons. It reads an exam data array and a previous duration from its input data, doubles the
 * duration, and attaches both to two service intents. The OK action starts TestEngineService and
 * the remind-later action starts NotificationService. The notification text uses the first element
 * of the exam data array, and the job reports success once the notification is posted.
 */
package com.app.EdugorillaTest1;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.app.EdugorillaTest1.Helpers.ExamPauseHelper;
import com.app.EdugorillaTest1.Services.NotificationService;
import com.app.EdugorillaTest1.Services.TestEngineService;

public class Labour extends Worker {

    private Context context;
    private ExamPauseHelper examPauseHelper;

    public Labour(@NonNull Context context, @NonNull WorkerParameters workerParams){
        super(context, workerParams);
        this.context = context;
        examPauseHelper = new ExamPauseHelper();
    }


    @NonNull
    @Override
    public Result doWork() {
        // examData stays null unless the stored input value is a String array.
        Object data_obj = getInputData().getKeyValueMap().get("examData");
        String[] examData = null;
        if(data_obj instanceof String[])
            examData = (String[]) data_obj;

        Object data_pre = getInputData().getKeyValueMap().get("preDuration");
        // preDuration is parsed as a decimal string and doubled, so "15" becomes "30". A value
        // that is missing or not a String reaches parseInt as null, which throws
        // NumberFormatException.
        String duration = Integer.toString((Integer.parseInt(data_pre instanceof String ? (String) data_pre : null)*2));


        // This intent is wired to the OK action below and starts TestEngineService with the same
        // extras as the other intent.
        Intent negative_intent = new Intent(context , TestEngineService.class);
        negative_intent.putExtra("examData",examData);
        negative_intent.putExtra("duration",duration);

        Intent positive_intent = new Intent(context, NotificationService.class);
        positive_intent.putExtra("examData",examData);
        positive_intent.putExtra("duration",duration);


        PendingIntent ok_pending_intent, remind_pending_intent;
        // From API 23 the intents are also made immutable; FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing pending intent with the same code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ok_pending_intent = PendingIntent.getService(context, 12, negative_intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remind_pending_intent = PendingIntent.getService(context, 10, positive_intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            ok_pending_intent = PendingIntent.getService(context, 12, negative_intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remind_pending_intent = PendingIntent.getService(context, 10, positive_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }



        NotificationCompat.Builder mBuilder;
        // On API 26 and later a notification needs a channel, so the reminder channel is created
        // first.
        String channelId = "exam_pause_reminder";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.text_reminder), NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        // Before API 26, NotificationCompat ignores the channel id.
        mBuilder = new NotificationCompat.Builder(context, channelId);

        Notification notification;
        mBuilder.setSmallIcon(R.drawable.gorilla_red);
        mBuilder.addAction(R.drawable.cod_icon, context.getResources().getString(R.string.text_okk), ok_pending_intent);
        mBuilder.addAction(R.drawable.cod_icon, context.getResources().getString(R.string.remind_me_later), remind_pending_intent);
        mBuilder.setContentTitle(context.getString(R.string.text_reminder));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context
                .getResources(), R.drawable.gorilla_red));
        // The first exam data entry comes before the reminder text; when examData is null this
        // line throws.
        mBuilder.setContentText(examData[0]+" "+context.getString(R.string.text_pause_reminder_text));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(examData[0]+" "+context.getString(R.string.text_pause_reminder_text));
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setAutoCancel(true);

        notification = mBuilder.build();
        // Auto-cancel is set on both the builder and the built flags, so tapping the notification
        // removes it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Adds the device's default sound and vibration to the notification.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 121 makes each run replace the previous reminder instead of adding another.
        mNotificationManager.notify(121, notification);
        return Result.success();
    }
}
