package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;

import com.app.EdugorillaTest1.R;

/**
 * Answers of a quiz, question by question.
 */
public class QuizAnswerActivity extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_answer);
    }

    public static void closeClicked(QuizAnswerActivity activity, View view) {
        activity.onBackPressed();
    }
}
