/*
 * Click listener that carries an activity and one extra argument, and passes both with the view to
 * a handler chosen by kind. Kind 0 sends a CartItemModal to CartActivity, kind 1 sends a
 * ProfileCardModal to MyProfile, and any other kind sends an AppController to
 * SignUpActivity.verifyReferralClick.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.TestModals.CartItemModal;

public final class ArgumentClickListener implements View.OnClickListener {
    public final int kind;

    public final Object activity;
    /**
     * Its required type follows kind. For example, kind 1 needs a ProfileCardModal, and anything
     * else fails the cast when the view is clicked.
     */
    public final Object argument;

    public ArgumentClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
        this.argument = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both fields are cast in the same call, so kind, activity and argument must all agree.
        switch (kind) {
            case 0:
                CartActivity.forwardPopulateViewClick((CartActivity) activity, (CartItemModal) argument, view);
                return;
            case 1:
                MyProfile.onEditProfileClicked((MyProfile) activity, (ProfileCardModal) argument, view);
                return;
            default:
                SignUpActivity.verifyReferralClick((SignUpActivity) activity, (AppController) argument, view);
                return;
        }
    }
}
