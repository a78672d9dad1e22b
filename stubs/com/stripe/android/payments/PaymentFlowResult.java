// Stand-in for the Stripe SDK's payment authentication outcome (not served), named by Adapter/MultiCallback.
package com.stripe.android.payments;

public class PaymentFlowResult {

    public static class Unvalidated {
    }
}
