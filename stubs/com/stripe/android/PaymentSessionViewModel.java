// Stand-in for the Stripe payment session's view model (not served), named by Fragments/LiveDataDispatcher.
package com.stripe.android;

public class PaymentSessionViewModel {

    public static class FetchCustomerResult {
    }
}
