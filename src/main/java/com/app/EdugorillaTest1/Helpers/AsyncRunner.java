/*
 * Runs one callback's background step on a shared thread pool, then posts the step's result to a
 * main-thread Handler for the UI step.
 */
package com.app.EdugorillaTest1.Helpers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a callback's doWork() on a background thread, then its thenDoUiRelatedWork() on the main
 * thread.
 */
public class AsyncRunner {

    /**
     * Cached pool: it reuses idle threads and creates new ones on demand, and all Task instances
     * share it.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static class Task {
        public <T> void execute(final AsyncTaskCallback<T> callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                final T result = callback.doWork();
                // If doWork throws, the exception ends on the pool thread and thenDoUiRelatedWork
                // is never posted.
                mainHandler.post(() -> callback.thenDoUiRelatedWork(result));
            });
        }
    }
}
