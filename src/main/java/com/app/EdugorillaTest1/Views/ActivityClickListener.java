/*
 * Dispatches a click to one of six activity handlers by a kind chosen at construction, casting the
 * stored activity to the type that handler takes. Kinds 0 to 4 each name one handler, and any
 * other value reaches the SettingsActivity handler.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Typed as the common activity base. The concrete subclass must agree with kind, because the
     * cast happens only when the view is clicked.
     */
    public final Object owner;
    public final int kind;

    public ActivityClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // With kind 2 and a MainDashboard owner, the click goes to showLogoutDialog. The same
        // owner with kind 5 would fail the cast to SettingsActivity.
        switch (kind) {
            case 0:
                AboutExamActivity.onBackClick((AboutExamActivity) owner, view);
                return;
            case 1:
                CartActivity.handleCodClick((CartActivity) owner, view);
                return;
            case 2:
                MainDashboard.showLogoutDialog((MainDashboard) owner, view);
                return;
            case 3:
                PhoneVerificationActivity.onVerifyClick((PhoneVerificationActivity) owner, view);
                return;
            case 4:
                QuizAnswerActivity.toggleSheetClicked((QuizAnswerActivity) owner, view);
                return;
            default:
                SettingsActivity.onNotificationRowClick((SettingsActivity) owner, view);
                return;
        }
    }
}
