// Stand-in for the Stripe payment sheet screen (not served), named by Fragments/ClickDispatcher and ChangeObserver.
package com.stripe.android.paymentsheet;

import android.app.Activity;
import android.view.View;

import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

public class PaymentSheetActivity extends Activity {

    private PaymentSheetViewState viewState;

    public static void L(PaymentSheetActivity activity, View view) {
        activity.finish();
    }

    public static void R(PaymentSheetActivity activity, PaymentSheetViewState state) {
        activity.viewState = state;
    }
}
