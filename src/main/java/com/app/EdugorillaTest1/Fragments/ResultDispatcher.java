/*
 * Lets one object act as a list dialog listener, task success and failure listeners and an
 * activity result callback, forwarding each to a handler on its target. Only onActivityResult
 * reads kind: 3 selects the launcher result handler and any other value selects the flow
 * controller. The other callbacks ignore kind and cast target directly, so each instance fits only
 * the callbacks that match its target's type.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.CountDownTimer;

import androidx.activity.result.ActivityResultCallback;

import com.app.EdugorillaTest1.CustomDialogs.ListDialog;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Views.PhoneVerificationActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Forwards result callbacks to the target object; kind selects the activity result handler.
 */
public final class ResultDispatcher implements ListDialog.ContactsAdapterListener2, OnFailureListener, OnSuccessListener, ActivityResultCallback {

    /**
     * Read only by onActivityResult.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        switch (this.kind) {
            case 3:
                GooglePayLauncher.b((GooglePayLauncher.ResultCallback) this.target, (GooglePayLauncher.Result) o);
                break;
            // Every kind except 3, for example 0 or 5, treats target as a DefaultFlowController
            // and the result as a PaymentResult.
            default:
                ((DefaultFlowController) this.target).onPaymentResult$paymentsheet_release((PaymentResult) o);
                break;
        }
    }

    /**
     * The chosen city string is passed to the lead form held as target.
     */
    @Override
    public void onContactSelected(String city) {
        FragmentLeadFormTwo.setCityText((FragmentLeadFormTwo) target, city);
    }

    /**
     * Passes the failing task's exception to the helper, together with the timer held as target.
     */
    @Override
    public void onFailure(Exception e) {
        CommonMethods.stopTimerOnError((CountDownTimer) target, e);
    }

    /**
     * The success value is cast to Void, which only null can satisfy, so any non-null task result
     * throws ClassCastException here.
     */
    @Override
    public void onSuccess(Object o) {
        PhoneVerificationActivity.onVerificationSuccess((PhoneVerificationActivity) target, (Void) o);

    }
}
