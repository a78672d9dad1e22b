/*
 * Gson parses the answers JSON into an array, and a pager adapter builds each question's page in
 * code from it. A page has a numbered header and one lettered line per option, coloured from the
 * correct and chosen index lists. Static click handlers move the pager one step, jump to a picked
 * question, or close the screen. The answer sheet sizes its dialog from the adapter's count, so it
 * always lists as many questions as there are pages.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.EdugorillaTest1.Modals.AnswerGridItemModal;
import com.app.EdugorillaTest1.Modals.AnswerItemModal;
import com.app.EdugorillaTest1.R;
import com.google.gson.Gson;

/**
 * Answer review, one page per question. It is started with "answers": a JSON array of
 * {options, user_input, correct}, where user_input and correct hold 0-based option indexes as
 * strings. Correct options are shown green, the user's other choices red.
 */
public class ActivityAnswers extends EduGorillaBaseAppCompatActivity {

    ViewPager answersPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);
        answersPager = findViewById(R.id.vp_answers);
        String answersJson = getIntent().getStringExtra("answers");
        // A missing extra is parsed as an empty array, so the pager gets zero pages instead of a
        // null source.
        AnswerItemModal[] answers = new Gson().fromJson(answersJson == null ? "[]" : answersJson, AnswerItemModal[].class);
        answersPager.setAdapter(new AnswerPagerAdapter(answers));
    }

    /**
     * A tap on a cell of the answer grid moves the review to that cell's question.
     */
    public static void onAnswerGridItemClick(ActivityAnswers activity, AnswerGridItemModal answerGridItemModal) {
        // The index is used directly as a pager position, so it must be 0-based; the answer sheet
        // passes the dialog's 0-based row.
        activity.answersPager.setCurrentItem(answerGridItemModal.getQuestionIndex());
    }

    /**
     * The answer sheet lists the questions; picking one moves the review to that question.
     */
    public static void onAnswerSheetClick(ActivityAnswers activity, View view) {
        // Labels are built with i + 1, so row 0 reads as question 1, while the dialog's row index
        // stays 0-based and maps straight to a page.
        String[] questions = new String[activity.answersPager.getAdapter().getCount()];
        for (int i = 0; i < questions.length; i++) {
            questions[i] = activity.getString(R.string.answers_question_number, i + 1);
        }
        new AlertDialog.Builder(activity).setItems(questions, (dialog, which) -> onAnswerGridItemClick(activity, new AnswerGridItemModal(which))).show();
    }

    public static void onBackClick(ActivityAnswers activity, View view) {
        activity.onBackPressed();
    }

    public static void onNextClick(ActivityAnswers activity, View view) {
        // ViewPager clamps setCurrentItem to its valid range, so Next on the last page and
        // Previous on the first leave the page unchanged.
        activity.answersPager.setCurrentItem(activity.answersPager.getCurrentItem() + 1);
    }

    public static void onPreviousClick(ActivityAnswers activity, View view) {
        activity.answersPager.setCurrentItem(activity.answersPager.getCurrentItem() - 1);
    }

    /**
     * Pages are built on demand without a layout, and the page view itself is the key returned
     * from instantiateItem; that is why isViewFromObject compares by identity.
     */
    static class AnswerPagerAdapter extends PagerAdapter {
        private final AnswerItemModal[] answers;

        AnswerPagerAdapter(AnswerItemModal[] answers) {
            this.answers = answers;
        }

        @Override
        public int getCount() {
            return answers.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AnswerItemModal answer = answers[position];
            LinearLayout options = new LinearLayout(container.getContext());
            options.setOrientation(LinearLayout.VERTICAL);
            TextView questionNumber = new TextView(container.getContext());
            questionNumber.setText(container.getContext().getString(R.string.answers_question_number, position + 1));
            options.addView(questionNumber);
            for (int i = 0; i < answer.getOptions().size(); i++) {
                TextView option = new TextView(container.getContext());
                // The letter comes from offsetting 'a' by the index, so index 2 gives "c) ". The
                // concatenation turns the Html.fromHtml result into plain text, so tags are
                // stripped and no styling is kept.
                option.setText(((char) ('a' + i)) + ") " + Html.fromHtml(answer.getOptions().get(i)));
                // The correct and user_input lists hold indexes as strings, so each option is
                // matched by the string form of its index; option 0 matches "0".
                String index = String.valueOf(i);
                // Correctness is checked first, so an option that is both correct and chosen shows
                // green. Only wrong choices turn red, and unchosen wrong options keep the default
                // colour.
                if (answer.getCorrect().contains(index)) {
                    option.setTextColor(ContextCompat.getColor(container.getContext(), android.R.color.holo_green_dark));
                } else if (answer.getUser_input().contains(index)) {
                    option.setTextColor(ContextCompat.getColor(container.getContext(), android.R.color.holo_red_dark));
                }
                options.addView(option);
            }
            // The ScrollView lets a long question scroll within its page; it is what gets added to
            // the container and returned as the page's key.
            ScrollView page = new ScrollView(container.getContext());
            page.addView(options);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ScrollView returned by instantiateItem, so removing it drops the
            // whole page.
            container.removeView((View) object);
        }
    }
}
