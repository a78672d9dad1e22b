/*
 * A click listener whose kind decides the action: kind 0 does nothing, and every other kind opens
 * a test in an L5Adapter at the stored position.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final int position;

    /**
     * The position comes before the kind in the argument order; for any nonzero kind the adapter
     * must be an L5Adapter, or the cast in onClick fails.
     */
    public AdapterItemClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            default:
                L5Adapter.openTest((L5Adapter) this.adapter, this.position, view);
                return;
        }
    }
}
