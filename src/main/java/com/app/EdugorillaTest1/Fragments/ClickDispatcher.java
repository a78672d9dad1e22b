/*
 * One click listener class serves many screens: the case id chosen at construction names which
 * screen's static click handler receives the target and the clicked view. Ids 0, 1 and 10 ignore
 * the click, ids 2 to 14 each map to one handler, and any other id goes to ChallengeFragment.e.
 * The target must be an instance of the class the chosen id casts to, or the click throws
 * ClassCastException.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;

import com.app.EdugorillaTest1.Views.CartActivity;
import com.app.EdugorillaTest1.Views.DownloadLiveClassOrVideos;
import com.app.EdugorillaTest1.Views.EditProfile;
import com.app.EdugorillaTest1.Views.LoginActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.MainTestEngine;
import com.app.EdugorillaTest1.Views.MyProfile;
import com.app.EdugorillaTest1.Views.QuizAnswerActivity;
import com.app.EdugorillaTest1.Views.TestListActivity;
import com.app.EdugorillaTest1.Views.VerificationActivity;
import com.app.EdugorillaTest1.Views.VideoSubsection;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed for the listener's life; using a new id needs a matching case in onClick, or the click
     * falls to the default branch.
     */
    public final int caseId;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            // Clicks with these ids are consumed with no action.
            case 0:
                return;
            case 1:
                return;
            case 2:
                CartActivity.onCartViewClick((CartActivity) this.target, view);
                return;
            case 3:
                DownloadLiveClassOrVideos.forwardEbooksClick((DownloadLiveClassOrVideos) this.target, view);
                return;
            case 4:
                EditProfile.onEditProfileViewClick((EditProfile) this.target, view);
                return;
            case 5:
                LoginActivity.onLoginViewClick((LoginActivity) this.target, view);
                return;
            case 6:
                MainDashboard.openDownloadLiveClassScreen((MainDashboard) this.target, view);
                return;
            case 7:
                MainTestEngine.onDrawerIconClicked((MainTestEngine) this.target, view);
                return;
            case 8:
                MyProfile.onBackClicked((MyProfile) this.target, view);
                return;
            case 9:
                QuizAnswerActivity.nextQuestionClicked((QuizAnswerActivity) this.target, view);
                return;
            case 10:
                return;
            case 11:
                TestListActivity.onTestListViewClick((TestListActivity) this.target, view);
                return;
            case 12:
                VerificationActivity.onResendClick((VerificationActivity) this.target, view);
                return;
            case 13:
                VideoSubsection.handleCloseClick((VideoSubsection) this.target, view);
                return;
            case 14:
                PaymentSheetActivity.L((PaymentSheetActivity) this.target, view);
                return;
            // Every id not listed, such as 15 or -1, reaches this branch and needs a
            // ChallengeFragment target.
            default:
                ChallengeFragment.e((ChallengeFragment) this.target, view);
                return;
        }
    }
}
