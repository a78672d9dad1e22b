/*
 * Shows one question of the section at a time. current indexes both the questions array and the
 * section's answer list in the engine's answer sheet, which must share order and length. The
 * engine's buttons call SaveAndNext, AnswerLater, PreviousQuestion, ClearResponse and
 * setQuestionOnView; each one stamps or sets the answer, moves through showQuestion and asks the
 * engine to redraw its grid. visit keeps exactly one question marked current across all sections
 * and times how long it is shown.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.CustomDialogs.ReportQuestionDialog;
import com.app.EdugorillaTest1.Modals.Answers.Section;
import com.app.EdugorillaTest1.Modals.Answers.SingleQuestion;
import com.app.EdugorillaTest1.Modals.TestModals.AllTestData;
import com.app.EdugorillaTest1.Modals.TestModals.SectionName;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MainTestEngine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One section page of MainTestEngine. Its arguments carry the section's questions as JSON text
 * ("section_questions": [{qid, qtmpl, lang_code, question {language: text}, options {language: [..]}}]),
 * "sec_id", "section_name", "all_data", "index", "test_name" and the "language" id. The answers are
 * kept in the engine's answer sheet (section "index"): a chosen option is stored as its 0-based
 * index; qtmpl "2" allows several options. Report opens ReportQuestionDialog for the shown question.
 */
public class TestEngineFragment extends Fragment {
    private JSONArray questions;
    /**
     * Index of the shown question; it is 0 on a new instance.
     */
    private int current;
    private TextView questionNo;
    private TextView questionText;
    private LinearLayout options;

    public TestEngineFragment() {
        super(R.layout.fragment_test_engine);
    }

    public static TestEngineFragment newInstance(int index, Bundle args) {
        TestEngineFragment fragment = new TestEngineFragment();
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
        questionNo = view.findViewById(R.id.test_engine_question_no);
        questionText = view.findViewById(R.id.test_engine_question);
        options = view.findViewById(R.id.test_engine_options);
        view.findViewById(R.id.test_engine_report).setOnClickListener(v -> onEngineViewClick(this, v));
        // Reopens the question marked current in this section, or the last such one if there are
        // several; otherwise it keeps current.
        int open = current;
        for (int i = 0; i < answers().size(); i++)
            if (answers().get(i).isCuurent()) open = i;
        // An empty section shows nothing.
        if (questions.length() > 0)
            showQuestion(open);
    }

    public static void onEngineViewClick(TestEngineFragment fragment, View view) {
        fragment.reportQuestion();
    }

    private void reportQuestion() {
        Bundle args = getArguments();
        SingleQuestion answer = answers().get(current);
        // The test id is sent as an int, so test_id must be numeric text.
        String testId = ((AllTestData) args.getSerializable("all_data")).getArrayItemOne().getTest_id();
        // Only the first value of the section name map is used.
        String sectionName = ((SectionName) args.getSerializable("section_name")).getSectionName().values().iterator().next();
        // The question number passed is 1-based, so current 0 is reported as 1.
        new ReportQuestionDialog(getContext(), "test", args.getString("test_name")).show(answer.getQid(), Integer.parseInt(testId),
                args.getString("sec_id"), sectionName, current + 1, answer.getLang_code());
    }

    private MainTestEngine engine() {
        return (MainTestEngine) getActivity();
    }

    private ArrayList<SingleQuestion> answers() {
        // The index from the arguments picks this page's section in the sheet.
        return engine().answers.getSectionList().get(getArguments().getInt("index")).getAnswers_list();
    }

    /** The question's text or options in the chosen language, else in the question's own (lang_code); also the quiz pages'. */
    static Object inLanguage(JSONObject question, String key, int chosen) {
        JSONObject byLanguage = question.optJSONObject(key);
        String language = String.valueOf(chosen);
        // Example: chosen 2 on a question with only the key "1" and lang_code "1" returns the "1"
        // entry.
        return byLanguage.has(language) ? byLanguage.opt(language) : byLanguage.opt(question.optString("lang_code"));
    }

    private void showQuestion(int position) {
        current = position;
        JSONObject question = questions.optJSONObject(position);
        // The total shown is the size of the section's answer list.
        questionNo.setText(getString(R.string.test_engine_question_no, position + 1, answers().size()));
        questionText.setText(Html.fromHtml(String.valueOf(inLanguage(question, "question", getArguments().getInt("language")))));
        showOptions();
        // Only a visible page records the visit; a preloaded page waits for setUserVisibleHint.
        if (getUserVisibleHint())
            visit();
    }

    /**
     * The pager preloads the next section's page: its question counts as seen only once the page
     * is shown. The shown question is the only current one of the whole test; the one that was
     * current (on this page or another section's) is recorded as left, so its answer is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // questionNo is null until onViewCreated, and after that showQuestion handles the visit
        // itself.
        if (isVisibleToUser && questionNo != null)
            visit();
    }

    private void visit() {
        for (Section section : engine().answers.getSectionList())
            for (SingleQuestion answer : section.getAnswers_list()) {
                // The previously current question gets its end time here, unless leave has already
                // stamped it.
                if (answer.isCuurent() && answer.getEndTime() == 0)
                    answer.setEndTime(System.currentTimeMillis());
                answer.setCuurent(false);
            }
        SingleQuestion answer = answers().get(current);
        answer.setCuurent(true);
        // Restarts timing for this question and clears its end time, so a revisit is timed afresh.
        answer.setStartTime(System.currentTimeMillis());
        answer.setEndTime(0);
        // Status 3 becomes 4 once the question is shown; other statuses stay.
        if (answer.getStatus() == 3)
            answer.setStatus(4);
    }

    private void showOptions() {
        SingleQuestion answer = answers().get(current);
        JSONArray choices = (JSONArray) inLanguage(questions.optJSONObject(current), "options", getArguments().getInt("language"));
        options.removeAllViews();
        for (int i = 0; i < choices.length(); i++) {
            CompoundButton option = "2".equals(answer.getQtmpl()) ? new CheckBox(getContext()) : new RadioButton(getContext());
            option.setText(Html.fromHtml(choices.optString(i)));
            option.setChecked(answer.getAnswer_list().contains(String.valueOf(i)));
            final int index = i;
            // index is copied for each option, so each listener keeps its own value.
            option.setOnClickListener(v -> choose(index));
            options.addView(option);
        }
    }

    private void choose(int index) {
        SingleQuestion answer = answers().get(current);
        String option = String.valueOf(index);
        if (!"2".equals(answer.getQtmpl()))
            answer.getAnswer_list().clear();
        if (!answer.getAnswer_list().remove(option))
            answer.getAnswer_list().add(option);
        boolean later = answer.getStatus() == 1 || answer.getStatus() == 6;
        // Choosing keeps a question in its answer-later pair: status 1 or 6 becomes 6 when
        // something is chosen and 1 when emptied, and any other status becomes 2 or 4.
        answer.setStatus(answer.getAnswer_list().isEmpty() ? (later ? 1 : 4) : (later ? 6 : 2));
        showOptions();
        // The grid shows the new status at once.
        engine().setUpGrid();
    }

    private void leave(int status) {
        SingleQuestion answer = answers().get(current);
        answer.setEndTime(System.currentTimeMillis());
        // Status 0 stamps only the end time and keeps the status.
        if (status != 0)
            answer.setStatus(status);
    }

    private void next(Context context) {
        // On the last question the move goes to the section tab in the parent when the engine has
        // a mapping, and to the next tab otherwise; context must be the MainTestEngine.
        if (current < answers().size() - 1) {
            showQuestion(current + 1);
        } else if (engine().parent_index_to_sec_id_mapping != null) {
            ((MainTestEngine) context).changeSectionTabInParent(getArguments().getString("sec_id"));
        } else {
            ((MainTestEngine) context).changeTab();
        }
        engine().setUpGrid();
    }

    public void SaveAndNext(Context context) {
        // Saved as 2 with an answer or 4 without, then moved on.
        leave(answers().get(current).getAnswer_list().isEmpty() ? 4 : 2);
        next(context);
    }

    public void AnswerLater(Context context) {
        // Marked 6 with an answer or 1 without, then moved on.
        leave(answers().get(current).getAnswer_list().isEmpty() ? 1 : 6);
        next(context);
    }

    public void PreviousQuestion(Context context) {
        // On the first question nothing happens.
        if (current > 0) {
            leave(0);
            showQuestion(current - 1);
            engine().setUpGrid();
        }
    }

    public void ClearResponse(Context context) {
        SingleQuestion answer = answers().get(current);
        answer.getAnswer_list().clear();
        // Status becomes 4 even if the question was marked to answer later, and the end time is
        // not stamped.
        answer.setStatus(4);
        showOptions();
        engine().setUpGrid();
    }

    public void setQuestionOnView(int questionNumber) {
        leave(0);
        // questionNumber is 1-based, so 3 opens index 2; the question being left gets its end time
        // first.
        showQuestion(questionNumber - 1);
        engine().setUpGrid();
    }
}
