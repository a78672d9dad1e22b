// Stand-in for the Stripe payment session (not served), named by Fragments/LiveDataDispatcher.
package com.stripe.android;

public class PaymentSession {

    private PaymentSessionViewModel.FetchCustomerResult customerResult;

    public static void b(PaymentSession session, PaymentSessionViewModel.FetchCustomerResult result) {
        session.customerResult = result;
    }
}
