/*
 * A click listener holding up to five values, cast on click to the argument types of one of three
 * handlers chosen by kind. Kind 0 adds a video course to the cart from a dialog, kind 1 unlocks a
 * coupon on the activation key screen and dismisses its dialog, and any other kind resends a
 * profile OTP. The fields are generic holders, so their real types depend on kind: for the OTP
 * handler the dialog field carries a TextView.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.Views.ActivationKeyActivity;
import com.app.EdugorillaTest1.Views.EditProfile;

import okhttp3.RequestBody;

public final class MultiDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value1;
    public final Object value2;
    public final Object dialog;
    public final Object value3;

    /**
     * General constructor; each argument must have the type its kind's handler casts it to in
     * onClick, or the click throws ClassCastException.
     */
    public MultiDialogClickListener(Object target, Object value1, Object value2, Object dialog, Object value3, int kind) {
        this.kind = kind;
        this.target = target;
        this.value1 = value1;
        this.value2 = value2;
        this.dialog = dialog;
        this.value3 = value3;
    }

    /**
     * Fixes kind to 1; note that value3 comes before the dialog here, the reverse of the field
     * order in the general constructor.
     */
    public MultiDialogClickListener(ActivationKeyActivity activationKeyActivity, String value1, String value2, String value3, CustomAlertDialog customAlertDialog) {
        this.kind = 1;
        this.target = activationKeyActivity;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.dialog = customAlertDialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            // Expects a VideoCourseAdapter, an EduGorillaDatabase, a VideoCourseModal, a
            // CustomAlertDialog and an Intent, in that order.
            case 0:
                VideoCourseAdapter.onAddToCartClick((VideoCourseAdapter) this.target, (EduGorillaDatabase) this.value1, (VideoCourseModal) this.value2, (CustomAlertDialog) this.dialog, (Intent) this.value3, view);
                return;
            // The three strings go to the activity in value1, value2, value3 order, followed by
            // the dialog.
            case 1:
                ActivationKeyActivity.unlockCouponAndDismiss((ActivationKeyActivity) this.target, (String) this.value1, (String) this.value2, (String) this.value3, (CustomAlertDialog) this.dialog, view);
                return;
            // Expects a ProgressBar, two TextViews (the second held in the dialog field) and a
            // RequestBody.
            default:
                EditProfile.onResendOtpClicked((EditProfile) this.target, (ProgressBar) this.value1, (TextView) this.value2, (TextView) this.dialog, (RequestBody) this.value3, view);
                return;
        }
    }
}
