/*
 * Routes a click to one of thirteen static handlers chosen by kind, each on a different screen
 * class, passing the stored target cast to that class along with the clicked view. Kinds 0 to 11
 * each have a case, and any other value goes to SliderActivity.onNextButtonClick. No state changes
 * here, so all behaviour lives in the handlers.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object; every kind here expects an activity or a QuizActivity$3, never a dialog.
     */
    public final Object target;

    public MenuItemClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For example, kind 7 with a MainDashboard reaches showContactUsSheet. Kind 10 needs a
        // PhoneVerificationActivity and would throw ClassCastException on click if given the
        // dashboard.
        switch (kind) {
            case 0:
                InstructionActivity.onCancelClick((InstructionActivity) target, view);
                return;
            case 1:
                QuizActivity$3.onLimitDismissClick((QuizActivity$3) target, view);
                return;
            case 2:
                ActivityAnswers.onPreviousClick((ActivityAnswers) target, view);
                return;
            case 3:
                CartActivity.handlePromoClick((CartActivity) target, view);
                return;
            case 4:
                CurrentaffairActivity.onBackClick((CurrentaffairActivity) target, view);
                return;
            case 5:
                LanguageActivity.onBackClick((LanguageActivity) target, view);
                return;
            case 6:
                LoginActivity.onForgetDialogCloseClick((LoginActivity) target, view);
                return;
            case 7:
                MainDashboard.showContactUsSheet((MainDashboard) target, view);
                return;
            case 8:
                MainQuizEngine.onCloseClick((MainQuizEngine) target, view);
                return;
            case 9:
                MultipleDownloadedVideoCourse.onCloseClick((MultipleDownloadedVideoCourse) target, view);
                return;
            case 10:
                PhoneVerificationActivity.onResendClick((PhoneVerificationActivity) target, view);
                return;
            case 11:
                SettingsActivity.onHelpClick((SettingsActivity) target, view);
                return;
            default:
                // Kind 12 is the last listed value, but values such as -1 or 20 also arrive here
                // and must carry a SliderActivity.
                SliderActivity.onNextButtonClick((SliderActivity) target, view);
                return;
        }
    }
}
