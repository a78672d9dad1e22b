// Stand-in for the Stripe payment sheet's view state (not served), named by Fragments/ChangeObserver.
package com.stripe.android.paymentsheet.model;

public class PaymentSheetViewState {
}
