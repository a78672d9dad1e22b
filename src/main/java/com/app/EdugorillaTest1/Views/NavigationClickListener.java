/*
 * Sends a click to a handler on the activity held since construction, choosing the handler by
 * kind. Kinds 0 to 5 each name one handler, and values above 6 or below 0 reach
 * TestListActivity.onBackClick.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Always an AppCompatActivity, because the constructor accepts nothing else; the cast in
     * onClick narrows it to the subclass that kind needs.
     */
    public final Object target;
    public final int kind;

    public NavigationClickListener(AppCompatActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppWebView.onBackClick((AppWebView) target, view);
                return;
            case 1:
                EbookActivity.handleCloseClick((EbookActivity) target, view);
                return;
            case 2:
                EditProfile.onSaveClick((EditProfile) target, view);
                return;
            case 3:
                MainDashboard.openMyPackageScreen((MainDashboard) target, view);
                return;
            case 4:
                // Kind 4 expects a MainTestEngine; for example, NavigationClickListener(engine, 4)
                // forwards the click to onPauseClicked.
                MainTestEngine.onPauseClicked((MainTestEngine) target, view);
                return;
            case 5:
                QuizResultActivity.onBackClick((QuizResultActivity) target, view);
                return;
            case 6:
                return;
            default:
                TestListActivity.onBackClick((TestListActivity) target, view);
                return;
        }
    }
}
