/*
 * Dispatches a click to one of twelve handlers across verification, answers, cart, download,
 * profile, login, dashboard, package, phone, quiz and result screens. It picks the handler by kind
 * and gives it the stored target, cast to that handler's type, along with the view. Kinds 0 to 10
 * have cases, and any other value reaches ResultActivity.onBackClick.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Mostly an activity, but a CustomAlertDialog for kind 0 and a CardView for kind 3.
     */
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerificationActivity.dismissCustomAlert((CustomAlertDialog) target, view);
                return;
            case 1:
                ActivityAnswers.onBackClick((ActivityAnswers) target, view);
                return;
            case 2:
                CartActivity.forwardOnCreateClick((CartActivity) target, view);
                return;
            case 3:
                // The target is the CardView itself, so this static handler receives no
                // CartActivity reference from here.
                CartActivity.onShippingCardClick((CardView) target, view);
                return;
            case 4:
                DownloadLiveClassOrVideos.forwardCloseClick((DownloadLiveClassOrVideos) target, view);
                return;
            case 5:
                EditProfile.onBackClick((EditProfile) target, view);
                return;
            case 6:
                LoginActivity.onLoginClick((LoginActivity) target, view);
                return;
            case 7:
                MainDashboard.openPlayStoreRating((MainDashboard) target, view);
                return;
            case 8:
                // For example, ScreenClickListener(myPackage, 8) reaches plansClick, while kind 9
                // on the same object would fail the PhoneVerificationActivity cast.
                MyPackageActivity.plansClick((MyPackageActivity) target, view);
                return;
            case 9:
                PhoneVerificationActivity.onSendOtpClick((PhoneVerificationActivity) target, view);
                return;
            case 10:
                QuizAnswerActivity.closeClicked((QuizAnswerActivity) target, view);
                return;
            default:
                ResultActivity.onBackClick((ResultActivity) target, view);
                return;
        }
    }
}
