/*
 * The stored CustomAlertDialog and the clicked view go to VerificationActivity.dismissCustomAlert
 * for kind 0, and to ActivationKeyActivity.dismissConfirmationClicked for any other kind.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class AlertDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Set once in the constructor and passed unchanged to whichever handler runs.
     */
    public final CustomAlertDialog dialog;

    public AlertDialogClickListener(CustomAlertDialog customAlertDialog, int i) {
        this.kind = i;
        this.dialog = customAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerificationActivity.dismissCustomAlert(dialog, view);
                return;
            default:
                ActivationKeyActivity.dismissConfirmationClicked(dialog, view);
                return;
        }
    }
}
