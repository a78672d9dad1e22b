package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.RecursiveDataModal;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;

/**
 * A click listener that holds a target adapter and two further objects.
 * Passes all of them to the click handler chosen by kind.
 */
public final class RecursiveClickListener implements View.OnClickListener {

    public final Object target;
    public final Object holder;
    public final Object value;
    /**
     * For kind 0 holder is a ViewHolder and value a model, but for other kinds the two fields are
     * swapped.
     */
    public final int kind; // 0: EbookAdapter, else: RecursiveAdapter

    public RecursiveClickListener(RecyclerView.Adapter target, Object holder, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                EbookAdapter.onOpenUnlockedPdfClick((EbookAdapter) target, (EbookAdapter.EbookCourseLayoutViewHolder) holder, (EbookModal) value, view);
                break;
            default:
                break;
        }
    }
}
