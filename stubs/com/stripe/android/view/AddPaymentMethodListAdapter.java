// Stand-in for the Stripe SDK's add-payment-method list adapter (not served), named by Adapter/QuizClickListener.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddPaymentMethodListAdapter {

    private int selectedIndex = -1;

    public static void b(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        adapter.selectedIndex = holder.getAdapterPosition();
    }
}
