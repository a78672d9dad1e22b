/*
 * Routes one activity result to one of two payment callbacks, chosen by the case id fixed at
 * construction; the tab configuration hook does nothing. Id 2 passes the result to a
 * PaymentLauncher result callback, and any other id hands the target and result to
 * AddressLauncher.a. The target and result must match the casts of the chosen branch, or the call
 * throws ClassCastException.
 */
package com.app.EdugorillaTest1.Fragments;

import androidx.activity.result.ActivityResultCallback;

import callbacks.CallbackRegistry;

import com.google.android.material.tabs.TabLayoutMediator;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.addresselement.AddressLauncher;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult;
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResultCallback;

public final class AddressResultAdapter implements TabLayoutMediator.TabConfigurationStrategy, CallbackRegistry.Callback, ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult and never changes, so one instance serves one kind of
     * result.
     */
    public final int caseId;
    /**
     * Receiver whose type must match the cast used by the branch the case id selects.
     */
    public final Object target;

    public AddressResultAdapter(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        int i = this.caseId;
        Object callback = this.target;
        switch (i) {
            case 2:
                ((PaymentLauncher.PaymentResultCallback) callback).onPaymentResult((PaymentResult) obj);
                return;
            default:
                // Every id other than 2 lands here, including ids this class gives no other
                // meaning.
                AddressLauncher.a((AddressLauncherResultCallback) callback, (AddressLauncherResult) obj);
                return;
        }
    }
}
