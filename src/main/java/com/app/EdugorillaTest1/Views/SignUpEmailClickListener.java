/*
 * On click, calls SignUpActivity.facebookLoginClick with the stored activity, the fixed string
 * "email" and the clicked view.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

public final class SignUpEmailClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpEmailClickListener(SignUpActivity signUpActivity, String str) {
        this.activity = signUpActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignUpActivity.facebookLoginClick(this.activity, "email", view);
    }
}
