/*
 * Dispatches a click with an adapter target and one item to a static handler chosen by kind. Kinds
 * 0 and 1 call app adapters with a QuizList or a VideoCourseModal item. The constructor accepts
 * any RecyclerView.Adapter, so the type match is checked only by the casts in onClick.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.QuizList;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.stripe.android.view.AddPaymentMethodListAdapter;

public final class QuizClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    /**
     * Cast in onClick to QuizList, VideoCourseModal or RecyclerView.ViewHolder, depending on kind.
     */
    public final int kind;

    public QuizClickListener(RecyclerView.Adapter target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                QuizListAdapter.onStartTestClick((QuizListAdapter) target, (QuizList) item, view);
                break;
            case 1:
                VideoCourseAdapter.addToCart((VideoCourseAdapter) target, (VideoCourseModal) item, view);
                break;
            // Kinds 2 and above need an AddPaymentMethodListAdapter and a RecyclerView.ViewHolder item.
            default:
                AddPaymentMethodListAdapter.b((AddPaymentMethodListAdapter) target, (RecyclerView.ViewHolder) item, view);
                break;
        }
    }
}
