/*
 * A single click listener class for many screens: kind selects which activity or adapter handler
 * runs, and target is cast to that screen's type. The handlers cover closing dialogs and screens,
 * opening sign-up, opening the activation key screen and submitting a test. Kind 1 is a deliberate
 * no-op, and any value of 12 or above reaches TestListActivity.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.Views.CartActivity;
import com.app.EdugorillaTest1.Views.DownloadedVideos;
import com.app.EdugorillaTest1.Views.EditProfile;
import com.app.EdugorillaTest1.Views.ExamListForNewDesign;
import com.app.EdugorillaTest1.Views.IntroActivity;
import com.app.EdugorillaTest1.Views.LoginActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.MainTestEngine;
import com.app.EdugorillaTest1.Views.QuizAnswerActivity;
import com.app.EdugorillaTest1.Views.ShowPlans;
import com.app.EdugorillaTest1.Views.TestListActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * One target per listener; it is kept as a plain Object and only cast when clicked.
     */
    public NavigationClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Dispatch is a plain switch on kind, so a kind paired with the wrong target type fails as a
     * ClassCastException at click time, not at construction.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 expects a Dialog rather than a screen.
            case 0:
                BoughtAdapter.c((Dialog) this.target, view);
                return;
            // Kind 1 consumes the click without doing anything.
            case 1:
                return;
            case 2:
                CartActivity.Q((CartActivity) this.target, view);
                return;
            case 3:
                DownloadedVideos.onCloseClick((DownloadedVideos) this.target, view);
                return;
            case 4:
                EditProfile.onClosePasswordDialogClicked((EditProfile) this.target, view);
                return;
            case 5:
                ExamListForNewDesign.onCloseButtonClicked((ExamListForNewDesign) this.target, view);
                return;
            case 6:
                // Kinds 6 and 7 both open sign-up, from the intro screen and the login screen
                // respectively.
                IntroActivity.openSignUp((IntroActivity) this.target, view);
                return;
            case 7:
                LoginActivity.openSignUp((LoginActivity) this.target, view);
                return;
            case 8:
                MainDashboard.openActivationKeyScreen((MainDashboard) this.target, view);
                return;
            case 9:
                MainTestEngine.onSubmitClicked((MainTestEngine) this.target, view);
                return;
            case 10:
                QuizAnswerActivity.v((QuizAnswerActivity) this.target, view);
                return;
            case 11:
                ShowPlans.onCloseClick((ShowPlans) this.target, view);
                return;
            // Every kind not listed, from 12 upward or negative, lands here.
            default:
                TestListActivity.v((TestListActivity) this.target, view);
                return;
        }
    }
}
