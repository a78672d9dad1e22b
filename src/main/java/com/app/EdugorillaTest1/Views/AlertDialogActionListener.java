/*
 * Click listener bound to one CustomAlertDialog. It hands the dialog and the clicked view to a
 * static handler picked by kind: VerificationActivity for 0, IntroActivity for 1, and
 * LoginActivity for any other value.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class AlertDialogActionListener implements View.OnClickListener {
    public final int kind;
    public final CustomAlertDialog dialog;

    public AlertDialogActionListener(CustomAlertDialog customAlertDialog, int i) {
        this.kind = i;
        this.dialog = customAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No cast is needed because the field is already a CustomAlertDialog, so every kind gets a
        // type-correct argument for its handler.
        switch (kind) {
            case 0:
                VerificationActivity.dismissCustomAlert(dialog, view);
                return;
            case 1:
                IntroActivity.dismissDialog(dialog, view);
                return;
            default:
                LoginActivity.onAlertOkClick(dialog, view);
                return;
        }
    }
}
