/*
 * Shows a quiz attempt's report by reusing ResultActivity.showReport, so this layout must carry
 * the same result views; here a refused report's dialog button finishes this screen.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;

import com.app.EdugorillaTest1.R;

/**
 * Result of a submitted quiz; started with the report "id" and the quiz "title". It shows the
 * attempt's score and counts as the test report does; its back arrow closes it.
 */
public class QuizResultActivity extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        findViewById(R.id.iv_close).setOnClickListener(new NavigationClickListener(this, 5));
        // A missing "id" extra falls back to 0, which is still sent as report_id; finish() is the
        // close action the refusal dialog's button runs.
        ResultActivity.showReport(this, getIntent().getIntExtra("id", 0), v -> finish());
    }

    public static void onBackClick(QuizResultActivity activity, View view) {
        activity.onBackPressed();
    }
}
