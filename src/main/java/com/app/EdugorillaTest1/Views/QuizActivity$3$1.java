/*
 * Handles the buy button of a CustomAlertDialog. It dismisses the dialog, starts ShowPlans with
 * the series id under the key "id", and then finishes the QuizActivity that it reaches through the
 * enclosing callback.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

/**
 * "Buy Package" in the dialog of a quiz whose series is not bought: opens the plans of that series
 * (l3_id) and closes the quiz screen.
 */
class QuizActivity$3$1 implements View.OnClickListener {

    /**
     * Used only to reach its quizActivity field at click time.
     */
    private final QuizActivity$3 callback;
    private final int l3_id;
    private final CustomAlertDialog customAlertDialog;

    QuizActivity$3$1(QuizActivity$3 callback, int l3_id, CustomAlertDialog customAlertDialog) {
        this.callback = callback;
        this.l3_id = l3_id;
        this.customAlertDialog = customAlertDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so its window is not left attached
        // to a finishing activity.
        customAlertDialog.dismiss();
        QuizActivity quizActivity = callback.quizActivity;
        quizActivity.startActivity(new Intent(quizActivity, ShowPlans.class).putExtra("id", l3_id));
        // Finishing after the start means Back from ShowPlans does not return to the quiz.
        quizActivity.finish();
    }
}
