/*
 * Holds a CustomAlertDialog and, on click, passes it with the view to a static handler. Kinds 0
 * and 1 both go to VerificationActivity.dismissCustomAlert, and any other kind goes to
 * SignUpActivity.dismissSignInAlertClick.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    /**
     * The field is already typed, so no cast can fail in onClick.
     */
    public final CustomAlertDialog dialog;

    public DialogButtonListener(CustomAlertDialog customAlertDialog, int i) {
        this.kind = i;
        this.dialog = customAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerificationActivity.dismissCustomAlert(dialog, view);
                return;
            case 1:
                VerificationActivity.dismissCustomAlert(dialog, view);
                return;
            default:
                SignUpActivity.dismissSignInAlertClick(dialog, view);
                return;
        }
    }
}
