package com.app.EdugorillaTest1.Adapter;

import android.view.View;

/**
 * A click listener that couples a ViewHolder reference with an integer position.
 * Holds references to both the target object (adapter) and the holder being clicked.
 */
public final class CoiHolderClickListener implements View.OnClickListener {

    /**
     * The holder and position are captured when the listener is created and stay fixed after that.
     */
    public final Object target;
    public final Object holder;
    public final int position;
    public final int kind; // 0: CoiAdapter, 1: L2AdapterForNewDesign

    /**
     * This constructor always sets kind 0; the other always sets kind 1, so kind is never given by
     * callers.
     */
    public CoiHolderClickListener(CoiAdapter target, CoiAdapter.ViewHolder holder, int position) {
        this.kind = 0;
        this.target = target;
        this.holder = holder;
        this.position = position;
    }

    public CoiHolderClickListener(L2AdapterForNewDesign target, int position, L2AdapterForNewDesign.ViewHolder holder) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CoiAdapter.onHolderClick((CoiAdapter) target, (CoiAdapter.ViewHolder) holder, position, view);
                break;
            // Only kind 1 reaches here in practice, since the constructors set no other value.
            default:
                L2AdapterForNewDesign.onItemClick((L2AdapterForNewDesign) target, position, (L2AdapterForNewDesign.ViewHolder) holder, view);
                break;
        }
    }
}
