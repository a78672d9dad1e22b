/*
 * Click dispatcher that picks one of ten handlers by kind, across instruction, dashboard,
 * verification, quiz, cart, login and settings screens. It casts the stored target to that
 * handler's type before passing it on with the view.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * An activity for most kinds, but a QuizActivity$3 for kind 3, a CustomAlertDialog for kind 2
     * and a CoiView for kind 5.
     */
    public final Object target;

    public MenuClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For example, MenuClickListener(dashboard, 1) reaches openClassroomAssistance and kind 7
        // reaches openReferAndEarn. The same MainDashboard with kind 4 fails the CartActivity
        // cast.
        switch (kind) {
            case 0:
                InstructionActivity.onCloseClick((InstructionActivity) target, view);
                return;
            case 1:
                MainDashboard.openClassroomAssistance((MainDashboard) target, view);
                return;
            case 2:
                VerificationActivity.dismissCustomAlert((CustomAlertDialog) target, view);
                return;
            case 3:
                QuizActivity$3.onErrorDismissClick((QuizActivity$3) target, view);
                return;
            case 4:
                CartActivity.handleCheckoutClick((CartActivity) target, view);
                return;
            case 5:
                CoiView.openMainDashboard((CoiView) target, view);
                return;
            case 6:
                LoginActivity.onGoogleLoginClick((LoginActivity) target, view);
                return;
            case 7:
                MainDashboard.openReferAndEarn((MainDashboard) target, view);
                return;
            case 8:
                SettingsActivity.onLanguageClick((SettingsActivity) target, view);
                return;
            default:
                // Kind 9 and any value outside 0 to 8 arrive here and need a VerificationActivity
                // target.
                VerificationActivity.onDismissMobileDialogClick((VerificationActivity) target, view);
                return;
        }
    }
}
