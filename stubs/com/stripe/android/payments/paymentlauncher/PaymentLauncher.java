// Stand-in for the Stripe SDK's payment launcher (not served), named by Fragments/AddressResultAdapter and ResultCallbackAdapter.
package com.stripe.android.payments.paymentlauncher;

public class PaymentLauncher {

    public interface PaymentResultCallback {
        void onPaymentResult(PaymentResult result);
    }
}
