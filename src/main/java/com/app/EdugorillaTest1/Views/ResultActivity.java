package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;

import com.app.EdugorillaTest1.R;

/**
 * Report of a submitted test; started with the report "id" (Integer) and the test "title".
 */
public class ResultActivity extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
    }

    public static void onBackClick(ResultActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * The button of the report's message dialog closes the result screen, as the quiz screen's
     * dismiss buttons close the quiz.
     */
    public static void onDialogButtonClick(ResultActivity activity, View view) {
        activity.finish();
    }
}
