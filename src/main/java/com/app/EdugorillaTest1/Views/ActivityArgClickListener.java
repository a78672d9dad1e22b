/*
 * Forwards a click to one of two static handlers, passing a stored activity, a stored extra
 * argument and the clicked view. Kind 0 goes to CartActivity.forwardPaymentSuccessDialogClick with
 * a Dialog argument, and any other kind goes to IntroActivity.startFacebookLogin with a String
 * argument.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityArgClickListener implements View.OnClickListener {
    public final Object activity;
    /**
     * Its type must match kind: a Dialog for kind 0 and a String otherwise, or the cast in onClick
     * throws.
     */
    public final Object argument;
    public final int kind;

    public ActivityArgClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
        this.argument = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CartActivity.forwardPaymentSuccessDialogClick((CartActivity) activity, (Dialog) argument, view);
                return;
            default:
                IntroActivity.startFacebookLogin((IntroActivity) activity, (String) argument, view);
                return;
        }
    }
}
