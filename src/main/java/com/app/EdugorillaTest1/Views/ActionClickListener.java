/*
 * Routes a view click to one of fifteen static screen handlers, chosen by an integer kind fixed at
 * construction. The constructor stores the kind and the target object. onClick switches on the
 * kind, casts the target to the screen or dialog type that handler expects, and passes it on with
 * the clicked view. Nothing is computed here, so each kind number must be paired with the right
 * target type when the listener is created.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object because its real type depends on kind: an activity for most kinds, but a
     * CustomAlertDialog for kind 3.
     */
    public final Object target;
    /**
     * Selects the handler. Values 0 to 13 each have their own case, and every other value,
     * negative ones included, takes the default VideoCourse branch.
     */
    public final int kind;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The cast in each case runs at click time, not at construction, and throws
        // ClassCastException if target does not match the kind. For example, new
        // ActionClickListener(cartActivity, 4) reaches handleCouponClick, but the same activity
        // with kind 14 is cast to VideoCourse and throws.
        switch (kind) {
            case 0:
                ResultActivity.onDialogButtonClick((ResultActivity) target, view);
                return;
            case 1:
                ActivationKeyActivity.dismissCouponDialog((ActivationKeyActivity) target, view);
                return;
            case 2:
                ActivityAnswers.onAnswerSheetClick((ActivityAnswers) target, view);
                return;
            case 3:
                // Unlike its neighbours, this kind carries a dialog as its target, not an
                // activity.
                CartActivity.onDeleteConfirmClick((CustomAlertDialog) target, view);
                return;
            case 4:
                CartActivity.handleCouponClick((CartActivity) target, view);
                return;
            case 5:
                DownloadLiveClassOrVideos.forwardVideosClick((DownloadLiveClassOrVideos) target, view);
                return;
            case 6:
                EditProfile.onChangePhotoClick((EditProfile) target, view);
                return;
            case 7:
                ExamCalendarActivity.onCloseButtonClicked((ExamCalendarActivity) target, view);
                return;
            case 8:
                MainDashboard.openSettingsScreen((MainDashboard) target, view);
                return;
            case 9:
                MyPackageActivity.closeClick((MyPackageActivity) target, view);
                return;
            case 10:
                QuizActivity.onSubmitButtonClick((QuizActivity) target, view);
                return;
            case 11:
                SignUpActivity.signInClick((SignUpActivity) target, view);
                return;
            case 12:
                TestListActivity.onRetryClick((TestListActivity) target, view);
                return;
            case 13:
                VerificationActivity.onVerifyClick((VerificationActivity) target, view);
                return;
            default:
                VideoCourse.handleCloseClick((VideoCourse) target, view);
                return;
        }
    }
}
