/*
 * Unlike the test engine's pages, this page shows every question of the section at once, each
 * followed by its options. A tap toggles the option's index in QuizActivity's answer list and
 * rebuilds the whole list, so checked states always come from the stored answers. Questions and
 * answer entries are matched by position, so the section's answer list needs one entry per
 * question.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Modals.Answers.SingleQuestion;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.QuizActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One section page of QuizActivity. Its arguments carry the section ("section_questions",
 * "sec_id", "section_name"), the whole quiz ("quiz_data"), its "index" and the "language" id.
 * The page lists the section's questions with their options; a chosen option is kept as its
 * 0-based index in QuizActivity's answers (section "index"), several for qtmpl "2", as the test
 * engine's pages do. Next moves to the next section or, on the last one, offers to submit.
 */
public class QuizFragment extends Fragment {
    /**
     * Parsed from the arguments in onViewCreated; unreadable text gives an empty array and no
     * questions.
     */
    private JSONArray questions;
    private LinearLayout list;

    public QuizFragment() {
        super(R.layout.fragment_quiz);
    }

    public static QuizFragment newInstance(int index, Bundle args) {
        QuizFragment fragment = new QuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            questions = new JSONArray(getArguments().getString("section_questions"));
        } catch (JSONException e) {
            questions = new JSONArray();
        }
        list = view.findViewById(R.id.quiz_questions);
        view.findViewById(R.id.quiz_next).setOnClickListener(new LeadFormClickListener(this, 2));
        // Start times are stamped only while still 0, so coming back to the page keeps the first
        // time.
        for (SingleQuestion answer : answers())
            if (answer.getStartTime() == 0)
                answer.setStartTime(System.currentTimeMillis());
        showQuestions();
    }

    /** An option: its tag holds the question's and the option's 0-based positions. */
    public static void onQuizViewClick(QuizFragment fragment, View view) {
        // The tag is set in showQuestions as {question, option}.
        int[] at = (int[]) view.getTag();
        fragment.choose(at[0], at[1]);
    }

    /** Next: the next section, or the offer to submit after the last one. */
    public static void onQuizActionClick(QuizFragment fragment, View view) {
        ((QuizActivity) fragment.getActivity()).changeTab();
    }

    private ArrayList<SingleQuestion> answers() {
        return ((QuizActivity) getActivity()).answers.getSectionList().get(getArguments().getInt("index")).getAnswers_list();
    }

    private void showQuestions() {
        // Clears the list first, so each call redraws the whole section.
        list.removeAllViews();
        for (int q = 0; q < questions.length(); q++) {
            JSONObject question = questions.optJSONObject(q);
            SingleQuestion answer = answers().get(q);
            TextView text = new TextView(getContext());
            text.setText(Html.fromHtml(getString(R.string.test_engine_question_no, q + 1, questions.length()) + "<br>" + TestEngineFragment.inLanguage(question, "question", getArguments().getInt("language"))));
            list.addView(text);
            JSONArray choices = (JSONArray) TestEngineFragment.inLanguage(question, "options", getArguments().getInt("language"));
            for (int i = 0; i < choices.length(); i++) {
                // qtmpl "2" gives check boxes, and any other value gives radio buttons.
                CompoundButton option = "2".equals(answer.getQtmpl()) ? new CheckBox(getContext()) : new RadioButton(getContext());
                option.setText(Html.fromHtml(choices.optString(i)));
                // Answers are stored as option indexes in text form; for example, "0" is the first
                // option.
                option.setChecked(answer.getAnswer_list().contains(String.valueOf(i)));
                option.setTag(new int[]{q, i});
                option.setOnClickListener(new FragmentClickListener(this, 2));
                list.addView(option);
            }
        }
    }

    private void choose(int question, int index) {
        SingleQuestion answer = answers().get(question);
        String option = String.valueOf(index);
        // Single choice: the list is emptied first, so the tap below always adds, and a chosen
        // option cannot be unchecked.
        if (!"2".equals(answer.getQtmpl()))
            answer.getAnswer_list().clear();
        // Multiple choice toggles: with ["0","2"], tapping option 2 removes it and leaves ["0"].
        if (!answer.getAnswer_list().remove(option))
            answer.getAnswer_list().add(option);
        // Status is 4 when nothing is chosen and 2 otherwise; the end time moves with every tap.
        answer.setStatus(answer.getAnswer_list().isEmpty() ? 4 : 2);
        answer.setEndTime(System.currentTimeMillis());
        // The radio buttons are not in a RadioGroup, so this redraw is what unchecks the others.
        showQuestions();
    }
}
