// Stand-in for the Stripe payment sheet's flow controller (not served), named by Fragments/ResultDispatcher.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.payments.paymentlauncher.PaymentResult;

public class DefaultFlowController {

    private PaymentResult lastResult;

    public void onPaymentResult$paymentsheet_release(PaymentResult result) {
        lastResult = result;
    }
}
