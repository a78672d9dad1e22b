/*
 * Defers one of two setup calls on a stored activity. Kind 0 passes argument as a String to
 * DownLoadVideoViewer.configureAndLoadUrl, and any other kind passes it as a Bundle to
 * ShowEGUploadedVideoFullScreen.applyBundle.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

// Runs one of two activity callbacks on the activity, chosen by kind.
public final class ViewerRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind must match the activity and argument types, because run casts both without checks.
     */
    public ViewerRunnable(AppCompatActivity activity, Object argument, int kind)
    {
        this.kind = kind;
        this.target = activity;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        switch (kind) {
            case 0:  DownLoadVideoViewer.configureAndLoadUrl((DownLoadVideoViewer) target, (String) argument); break;
            default: ShowEGUploadedVideoFullScreen.applyBundle((ShowEGUploadedVideoFullScreen) target, (Bundle) argument); break;
        }
    }
}
