// Stand-in for the Stripe payment sheet's view model (not served), named by Fragments/CallbackDispatcher and ResultCallbackAdapter.
package com.stripe.android.paymentsheet;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

public class PaymentSheetViewModel {

    private Object lastResult;

    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {
        lastResult = result;
    }

    public void onPaymentResult(PaymentResult result) {
        lastResult = result;
    }
}
