package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.Views.QuizActivity;

/**
 * A click listener that passes a stored integer position along with the target
 * to the handler chosen by kind.
 */
public final class PositionedClickListener2 implements View.OnClickListener {

    public final Object target;
    public final int position;
    /**
     * The position is fixed when the listener is built, so it will not follow later moves of the
     * item in a list.
     */
    public final int kind; // 0: BoughtViewHolder, 1: ExamPauseListAdapter, 2: L3Adapter, else: QuizActivity

    public PositionedClickListener2(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds outside 0 to 2 all go to the quiz handler and need a QuizActivity target.
        switch (kind) {
            case 0:
                BoughtAdapter.BoughtViewHolder.onPositionClick((BoughtAdapter.BoughtViewHolder) target, position, view);
                break;
            case 1:
                break;
            case 2:
                L3Adapter.onItemClick((L3Adapter) target, position, view);
                break;
            default:
                QuizActivity.onSummaryProceedClick((QuizActivity) target, position, view);
                break;
        }
    }
}
