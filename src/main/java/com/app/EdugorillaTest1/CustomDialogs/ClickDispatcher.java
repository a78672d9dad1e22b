/*
 * Routes a view click to one of four static screen handlers, passing the stored target and
 * argument, which the chosen handler casts to its own expected types.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.QuizActivity;

public final class ClickDispatcher implements View.OnClickListener {
    // selects which screen's handler receives the click
    public final int action;
    /**
     * onClick casts this to the screen type that matches action, so a mismatched pair throws
     * ClassCastException when the view is clicked, not when the dispatcher is built.
     */
    public final Object target;
    public final Object argument;

    public ClickDispatcher(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 each pick a fixed handler; every other value, whether 3, negative or
        // larger, falls through to the quiz submit handler.
        int i = this.action;
        if (i == 0) {
            AppUpdateAvailableDialog.handleDialogClick((AppUpdateAvailableDialog) this.target, (Dialog) this.argument, view);
        } else if (i == 1) {
            ContactUsBottomSheet.sendMessageClick((ContactUsBottomSheet) this.target, (Dialog) this.argument, view);
        } else if (i == 2) {
            MainDashboard.confirmLogout((MainDashboard) this.target, (CustomAlertDialog) this.argument, view);
        } else {
            QuizActivity.onSubmitConfirmClick((QuizActivity) this.target, (CustomAlertDialog) this.argument, view);
        }
    }
}
