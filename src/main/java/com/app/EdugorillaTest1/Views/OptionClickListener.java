/*
 * Routes a click to one of twelve static handlers chosen by kind, casting the stored target to the
 * handler's class and passing the clicked view. Kinds 0 to 10 each have a case, spread over
 * instruction, answers, cart, news, profile, leads, dashboard, download, phone and settings
 * screens. Any other value reaches SignUpActivity.dismissTruecallerClick.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Must match kind: a CustomAlertDialog for kind 1 and an activity for every other kind.
     */
    public final Object target;
    public final int kind;

    public OptionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // As an example, kind 5 with an EditProfile reaches onDateOfBirthClick, while giving kind
        // 6 the same object throws ClassCastException at the LeadsActivity cast.
        switch (kind) {
            case 0:
                InstructionActivity.onStartTestClick((InstructionActivity) target, view);
                return;
            case 1:
                VerificationActivity.dismissCustomAlert((CustomAlertDialog) target, view);
                return;
            case 2:
                ActivityAnswers.onNextClick((ActivityAnswers) target, view);
                return;
            case 3:
                CartActivity.handleAddressClick((CartActivity) target, view);
                return;
            case 4:
                DailyNewsActivity.forwardBackClick((DailyNewsActivity) target, view);
                return;
            case 5:
                EditProfile.onDateOfBirthClick((EditProfile) target, view);
                return;
            case 6:
                LeadsActivity.onBackClick((LeadsActivity) target, view);
                return;
            case 7:
                MainDashboard.openCoiView((MainDashboard) target, view);
                return;
            case 8:
                MyDownloadActivity.onCloseClick((MyDownloadActivity) target, view);
                return;
            case 9:
                PhoneVerificationActivity.onCloseClick((PhoneVerificationActivity) target, view);
                return;
            case 10:
                SettingsActivity.onInfoClick((SettingsActivity) target, view);
                return;
            default:
                // Kind 11 and every unlisted value land here, so they require a SignUpActivity
                // target.
                SignUpActivity.dismissTruecallerClick((SignUpActivity) target, view);
                return;
        }
    }
}
