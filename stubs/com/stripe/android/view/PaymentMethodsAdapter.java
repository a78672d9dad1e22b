// Stand-in for the Stripe SDK's saved payment method list adapter (not served), named by Fragments/ViewClickDispatcher and Adapter/TargetAndValueClickListener.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PaymentMethodsAdapter {

    private boolean addRequested;
    private int selectedIndex = -1;

    public static void e(PaymentMethodsAdapter adapter, View view) {
        adapter.addRequested = true;
    }

    public static void f(PaymentMethodsAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        adapter.selectedIndex = holder.getAdapterPosition();
    }
}
