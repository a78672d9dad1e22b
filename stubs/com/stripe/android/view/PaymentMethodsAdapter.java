// Stand-in for the Stripe SDK's saved payment method list adapter (not served), named by Fragments/ViewClickDispatcher.
package com.stripe.android.view;

import android.view.View;

public class PaymentMethodsAdapter {

    private boolean addRequested;

    public static void e(PaymentMethodsAdapter adapter, View view) {
        adapter.addRequested = true;
    }
}
