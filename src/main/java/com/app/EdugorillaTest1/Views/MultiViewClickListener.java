/*
 * Dispatches a click to one of ten handlers by kind, casting the stored target to the matching
 * activity, dialog or QuizActivity$3 type. Kinds 0 to 8 each have a case, and every other value
 * goes to TestListActivity.onCloseClick.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class MultiViewClickListener implements View.OnClickListener {
    /**
     * Its required type varies: CustomAlertDialog for kind 0, QuizActivity$3 for kind 1, Dialog
     * for kind 7, and an activity otherwise.
     */
    public final Object target;
    public final int kind;

    public MultiViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Casts run only when the view is clicked, so a wrong pairing surfaces as
        // ClassCastException from the click, not from the constructor.
        switch (kind) {
            case 0:
                VerificationActivity.dismissCustomAlert((CustomAlertDialog) target, view);
                return;
            case 1:
                QuizActivity$3.onDismissClick((QuizActivity$3) target, view);
                return;
            case 2:
                Attmpted_test_activty.onBackClick((Attmpted_test_activty) target, view);
                return;
            case 3:
                CartActivity.handleDeleteClick((CartActivity) target, view);
                return;
            case 4:
                ClassroomAssistanceActivity.handleCloseClick((ClassroomAssistanceActivity) target, view);
                return;
            case 5:
                MainDashboard.openEditProfile((MainDashboard) target, view);
                return;
            case 6:
                ReferAndEarnActivity.onCloseClick((ReferAndEarnActivity) target, view);
                return;
            case 7:
                // The handler lives on SettingsActivity but receives only the Dialog, so no
                // activity reference passes through this listener.
                SettingsActivity.onCancelDeleteClick((Dialog) target, view);
                return;
            case 8:
                SettingsActivity.onChangePasswordClick((SettingsActivity) target, view);
                return;
            default:
                TestListActivity.onCloseClick((TestListActivity) target, view);
                return;
        }
    }
}
