// Stand-in for the Stripe payment launcher's view model (not served), named by Adapter/MultiCallback.
package com.stripe.android.payments.paymentlauncher;

import com.stripe.android.payments.PaymentFlowResult;

public class PaymentLauncherViewModel {

    private PaymentFlowResult.Unvalidated lastResult;

    public void onPaymentFlowResult$payments_core_release(PaymentFlowResult.Unvalidated result) {
        lastResult = result;
    }
}
