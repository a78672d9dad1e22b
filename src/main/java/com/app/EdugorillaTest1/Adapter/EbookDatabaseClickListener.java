package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;

import java.util.Date;

/**
 * A click listener that holds a target adapter and two further objects
 * for use in the click callback.
 */
public final class EbookDatabaseClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final Object extra;
    /**
     * The meaning of item and extra depends on kind: a model and database for kind 0, a String and
     * Date otherwise.
     */
    public final int kind; // 0: EbookAdapter, else: MiSessionDetailAdapter

    public EbookDatabaseClickListener(RecyclerView.Adapter target, Object item, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                EbookAdapter.onCartClick((EbookAdapter) target, (EbookModal) item, (EduGorillaDatabase) extra, view);
                break;
            default:
                break;
        }
    }
}
