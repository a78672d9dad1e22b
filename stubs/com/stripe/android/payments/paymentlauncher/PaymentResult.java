// Stand-in for the Stripe SDK's payment outcome (not served), named by the Fragments/ result trampolines.
package com.stripe.android.payments.paymentlauncher;

public class PaymentResult {
}
