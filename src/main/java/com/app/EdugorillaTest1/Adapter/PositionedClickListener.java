/*
 * A click listener bound to a RecyclerView adapter, an item position and one extra object,
 * dispatching by kind to either an L1 list toggle or a plan choice.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.PlansModal;

public final class PositionedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final int position;
    public final Object item;

    /**
     * The position comes before item and kind; item is an L1ViewHolder for kind 0 and a PlansModal
     * otherwise.
     */
    public PositionedClickListener(RecyclerView.Adapter adapter, int i, Object obj, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.position = i;
        this.item = obj;
    }

    /**
     * The position is captured when the listener is created, so it stays what it was at creation
     * even if the adapter's items later shift.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                L1Adapter.toggleL2List((L1Adapter) this.adapter, this.position, (L1Adapter.L1ViewHolder) this.item, view);
                return;
            default:
                PlansAdapter.choosePlan((PlansAdapter) this.adapter, this.position, (PlansModal) this.item, view);
                return;
        }
    }
}
