/*
 * Touch listener with two shared instances: kind 0 never consumes touches, and kind 1 lets
 * QuizActivity decide.
 */
package com.app.EdugorillaTest1.Views;

import android.view.MotionEvent;
import android.view.View;

public final class ActivityTouchListener implements View.OnTouchListener {
    /**
     * Shared instances that hold no per-view state, so one instance can be attached to many views.
     */
    public static final ActivityTouchListener answersTouchListener = new ActivityTouchListener(0);
    public static final ActivityTouchListener quizTouchListener = new ActivityTouchListener(1);

    public ActivityTouchListener(int i) {
        this.kind = i;
    }

    public final int kind;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false;
            default:
                // The returned boolean becomes the consumed flag; true stops the view from
                // handling the touch itself.
                return QuizActivity.onViewPagerTouch(view, motionEvent);
        }
    }
}
