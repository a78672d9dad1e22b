// Stand-in for the Stripe payment sheet's primary button (not served), named by CustomDialogs/MultiTargetClickListener.
package com.stripe.android.paymentsheet.ui;

public class PrimaryButton {

    public static class UIState {
        final Runnable onClick;

        public UIState(Runnable onClick) {
            this.onClick = onClick;
        }
    }
}
