// Stand-in for the Stripe SDK's payment method picker screen (not served), named by Fragments/LiveDataDispatcher and ChangeObserver.
package com.stripe.android.view;

import android.app.Activity;
import android.widget.Toast;

public class PaymentMethodsActivity extends Activity {

    public static void t(PaymentMethodsActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void v(PaymentMethodsActivity activity, Boolean progress) {
        activity.setProgressBarIndeterminateVisibility(progress);
    }
}
