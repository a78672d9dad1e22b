/*
 * Delivers a click, the stored target and one stored item to a static handler picked by kind. The
 * item is a boxed Integer, an L2ExamInfo or a QuizList depending on the branch, and the target
 * type changes with it.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.Modals.L2ExamInfo;
import com.app.EdugorillaTest1.Modals.MiSessionDetailModal;
import com.app.EdugorillaTest1.Modals.QuizList;

public final class TargetAndItemClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final int kind;

    public TargetAndItemClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                BoughtAdapter.BoughtViewHolder.onItemClick((BoughtAdapter.BoughtViewHolder) target, (Integer) item, view);
                break;
            case 1:
                L2ExamCourseAdapter.onCourseClick((L2ExamCourseAdapter) target, (L2ExamInfo) item, view);
                break;
            case 2:
                break;
            default:
                // Kind 3 and every value outside 0 to 2 reach this branch, so such listeners must
                // hold a QuizListAdapter and a QuizList.
                QuizListAdapter.onQuizClick((QuizListAdapter) target, (QuizList) item, view);
                break;
        }
    }
}
