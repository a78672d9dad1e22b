// Stand-in for the Stripe payment sheet's add-card page (not served), named by Fragments/LiveDataDispatcher.
package com.stripe.android.paymentsheet;

import androidx.fragment.app.Fragment;

public class PaymentSheetAddPaymentMethodFragment extends Fragment {

    public static void f(PaymentSheetAddPaymentMethodFragment fragment, Boolean processing) {
        if (fragment.getView() != null) {
            fragment.getView().setEnabled(!processing);
        }
    }
}
