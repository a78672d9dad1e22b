/*
 * Routes a click to one of three dialog handlers chosen by kind, always passing the same
 * CustomAlertDialog and the clicked view.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.QuizActivity;

public final class CustomDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomAlertDialog dialog;

    /**
     * The dialog is kept as given and is handed unchanged to whichever handler the kind picks.
     */
    public CustomDialogClickListener(CustomAlertDialog customAlertDialog, int i) {
        this.kind = i;
        this.dialog = customAlertDialog;
    }

    public final void onClick(View view) {
        // Kind 0 goes to VideoCourseAdapter, 1 to MainDashboard, and every other value falls to
        // QuizActivity.
        switch (this.kind) {
            case 0:
                VideoCourseAdapter.dismissDialog(this.dialog, view);
                return;
            case 1:
                MainDashboard.w(this.dialog, view);
                return;
            default:
                QuizActivity.u(this.dialog, view);
                return;
        }
    }
}
