// Stand-in for the Stripe SDK's shipping method list adapter (not served), named by CustomDialogs/BoundClickListener.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShippingMethodAdapter {

    private int selectedIndex = -1;

    public static void b(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {
        adapter.selectedIndex = holder.getAdapterPosition();
    }

    public static class ShippingMethodViewHolder extends RecyclerView.ViewHolder {

        public ShippingMethodViewHolder(View itemView) {
            super(itemView);
        }
    }
}
