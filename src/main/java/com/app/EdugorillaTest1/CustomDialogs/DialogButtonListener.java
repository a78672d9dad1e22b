/*
 * When its code is 0, forwards a click to FeedbackDialog's handler with the stored dialog; any
 * other code ignores the click.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.view.View;


public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogButtonListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
        } else {
            FeedbackDialog.onFeedbackDialogClick(this.dialog, view);
        }
    }
}
