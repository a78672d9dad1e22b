/*
 * One stored activity serves two callbacks. A swipe refresh casts it to
 * ClassroomAssistanceActivity and calls refreshUpcomingTest, and a Play services success casts it
 * to VerificationActivity and forwards the Void result. An instance works only for the callback
 * whose activity type it holds.
 */
package com.app.EdugorillaTest1.Views;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAndResultListener implements SwipeRefreshLayout.OnRefreshListener, com.google.android.gms.tasks.OnSuccessListener {
    public final Object activity;

    public RefreshAndResultListener(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ClassroomAssistanceActivity.refreshUpcomingTest((ClassroomAssistanceActivity) activity);
    }

    @Override // qb.f
    public void onSuccess(Object obj) {
        // The task result is cast to Void, so this fits only tasks whose result type is Void, and
        // the value passed on can only be null.
        VerificationActivity.onSmsStartSuccess((VerificationActivity) activity, (Void) obj);
    }
}
