/*
 * Dispatches a click by kind to one of ten screen and dialog handlers, casting a single stored
 * target to whatever type the chosen handler takes. Depending on kind, the target may be an
 * activity, a CustomAlertDialog, a plain Dialog, a CoiView or a QuizActivity$3.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Set once, and its concrete type must match kind: for instance a Dialog for kind 6 and a
     * CustomAlertDialog for kind 1.
     */
    public final Object target;

    public ButtonClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                InstructionActivity.onBuyClick((InstructionActivity) target, view);
                return;
            case 1:
                VerificationActivity.dismissCustomAlert((CustomAlertDialog) target, view);
                return;
            case 2:
                QuizActivity$3.onBuyPackageDismissClick((QuizActivity$3) target, view);
                return;
            case 3:
                ActivationKeyActivity.onActivatePackageClicked((ActivationKeyActivity) target, view);
                return;
            case 4:
                CartActivity.handlePaymentOptionClick((CartActivity) target, view);
                return;
            case 5:
                CoiView.openAllExams((CoiView) target, view);
                return;
            case 6:
                // Here the target is the dialog itself, not an activity, so the handler receives
                // only the Dialog and the view.
                EditProfile.onDialogCloseClick((Dialog) target, view);
                return;
            case 7:
                return;
            case 8:
                MainDashboard.openCartScreen((MainDashboard) target, view);
                return;
            case 9:
                MultipleDownloadedEbookCourse.onCloseClick((MultipleDownloadedEbookCourse) target, view);
                return;
            case 10:
                return;
            default:
                // Kind 11 and any unlisted value, such as 42 or -1, land here and need a
                // SettingsActivity target.
                SettingsActivity.onLogoutClick((SettingsActivity) target, view);
                return;
        }
    }
}
