package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageParentModal;

/**
 * A click listener that couples an integer position with a second object (a model or a ViewHolder)
 * and passes both with the adapter to the handler chosen by kind.
 */
public final class PositionedHolderClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final Object holder;
    /**
     * The second constructor always sets kind 2, which only the default branch handles; the first
     * constructor takes kind from the caller.
     */
    public final int kind; // 0: BuyPackageParentAdapter, 1: L0Adapter, else: L4Adapter

    /**
     * The target is typed as an adapter here, yet the branch chosen by kind still casts it to one
     * concrete adapter class.
     */
    public PositionedHolderClickListener(RecyclerView.Adapter target, Object holder, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.holder = holder;
    }

    /**
     * The argument order here differs from the first constructor: position comes before holder.
     */
    public PositionedHolderClickListener(RecyclerView.Adapter target, int position, RecyclerView.ViewHolder holder) {
        this.kind = 2;
        this.target = target;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // For kind 0 the holder field holds a model, not a ViewHolder.
                BuyPackageParentAdapter.onPackagePositionClick((BuyPackageParentAdapter) target, (BuyPackageParentModal) holder, position, view);
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
