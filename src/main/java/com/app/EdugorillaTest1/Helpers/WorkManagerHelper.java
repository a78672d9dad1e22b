/*
 * Builds a one-time WorkManager request for Labour that runs after a delay in minutes and carries
 * the exam data and that delay as input, so the worker can read both.
 */
package com.app.EdugorillaTest1.Helpers;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Labour;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the reminder (the Labour worker) for a paused test, tagged with the test id, and
 * cancels it when the test is resumed or deleted.
 */
public class WorkManagerHelper {

    /** Minutes before the first reminder; each "remind me later" doubles it. */
    public static final int FIRST_REMINDER_MINUTES = 15;

    public void WorkInit(String examId, String[] examData) {
        WorkInit(examId, examData, String.valueOf(FIRST_REMINDER_MINUTES));
    }

    public void WorkInit(String examId, String[] examData, String preDuration) {
        // preDuration is both the input the worker reads and, parsed as a long, the delay; a
        // non-numeric string throws NumberFormatException before anything is enqueued.
        Data input = new Data.Builder().putStringArray("examData", examData).putString("preDuration", preDuration).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(Labour.class)
                .setInitialDelay(Long.parseLong(preDuration), TimeUnit.MINUTES).setInputData(input).addTag(examId).build();
        // Each call adds a new request; earlier ones under the same tag stay until deleteSchedule
        // cancels every request with that exam id.
        WorkManager.getInstance(AppController.context).enqueue(request);
    }

    public void deleteSchedule(String examId) {
        WorkManager.getInstance(AppController.context).cancelAllWorkByTag(examId);
    }
}
