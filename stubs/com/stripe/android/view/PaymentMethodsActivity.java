// Stand-in for the Stripe SDK's payment method picker screen (not served), named by Fragments/LiveDataDispatcher.
package com.stripe.android.view;

import android.app.Activity;

public class PaymentMethodsActivity extends Activity {

    public static void v(PaymentMethodsActivity activity, Boolean progress) {
        activity.setProgressBarIndeterminateVisibility(progress);
    }
}
