/*
 * Splits a job into a background step and a main-thread step that receives its result.
 */
package com.app.EdugorillaTest1.Helpers;

/**
 * Work for AsyncRunner.Task: doWork() runs off the main thread, thenDoUiRelatedWork() gets its
 * result on the main thread.
 */
public interface AsyncTaskCallback<T> {
    T doWork();

    void thenDoUiRelatedWork(T result);
}
