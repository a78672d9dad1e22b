// Stand-in for the Stripe Google Pay payment-method launcher (not served), named by Fragments/CallbackDispatcher.
package com.stripe.android.googlepaylauncher;

public class GooglePayPaymentMethodLauncher {

    public static class Result {
    }
}
