// Stand-in for the Stripe payment sheet screen (not served), named by Fragments/ClickDispatcher.
package com.stripe.android.paymentsheet;

import android.app.Activity;
import android.view.View;

public class PaymentSheetActivity extends Activity {

    public static void L(PaymentSheetActivity activity, View view) {
        activity.finish();
    }
}
