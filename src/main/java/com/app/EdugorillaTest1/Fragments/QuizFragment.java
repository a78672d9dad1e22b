package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;

/**
 * One section page of QuizActivity. Its arguments carry the section ("section_questions",
 * "sec_id", "section_name"), the whole quiz ("quiz_data"), its "index" and the "language" id.
 */
public class QuizFragment extends Fragment {

    public QuizFragment() {
        super(R.layout.fragment_quiz);
    }

    public static QuizFragment newInstance(int index, Bundle args) {
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
