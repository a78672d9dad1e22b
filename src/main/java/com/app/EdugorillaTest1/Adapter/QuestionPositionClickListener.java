/*
 * Carries an int position fixed when the listener is built and hands it, with the target, to a
 * static handler. Kind 0 goes to the QuestionsGridAdapter handler and any other kind to the
 * MainTestEngine handler.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.Views.MainTestEngine;

public final class QuestionPositionClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Stored as a primitive, so no unboxing or null check happens at click time.
     */
    public final int position;
    public final int kind;

    public QuestionPositionClickListener(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                QuestionsGridAdapter.onQuestionClick((QuestionsGridAdapter) target, position, view);
                break;
            default:
                MainTestEngine.onResultProceedClicked((MainTestEngine) target, position, view);
                break;
        }
    }
}
