package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.QuizList;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.QuizActivity;
import com.app.EdugorillaTest1.Views.QuizResultActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.pixplicity.easyprefs.library.Prefs;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;

/**
 * Lists quizzes; each row shows either a start button or, once a report id exists, a results
 * button.
 */
public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.ViewHolder> {
    private List<QuizList> quiz_list_item;
    private Context context;

    public QuizListAdapter(Context applicationContext, List<QuizList> dat) {
        context = applicationContext;
        quiz_list_item = dat;
    }

    public static void onStartTestClick(QuizListAdapter quizListAdapter, QuizList items, View v) {
        quizListAdapter.openStartTest(items, v);
    }

    public static void onResultsClick(QuizListAdapter quizListAdapter, QuizList items, View v) {
        quizListAdapter.openResults(items, v);
    }

    private void openResults(QuizList quizList, View view) {
        Intent startResult = new Intent(context, QuizResultActivity.class);
        startResult.putExtra("id", quizList.getReport_id());
        startResult.putExtra("title", quizList.getName());
        context.startActivity(startResult);
    }

    private void openStartTest(QuizList quizList, View view) {
        Intent taketest = new Intent(context, QuizActivity.class);
        taketest.putExtra("id", quizList.getId());
        context.startActivity(taketest);
    }

    /**
     * Rebuilds the language badges for a row from a JSON array of names, each naming a
     * SharedPreferences file whose lang_code is shown.
     */
    public void customLanguage(ViewHolder holder, String lang) {
        SharedPreferences sharedPreferences;
        // Cleared first because recycled rows would otherwise keep the previous quiz's badges.
        holder.parent_language.removeAllViewsInLayout();
        try {
            JSONArray jsonArray = new JSONArray(lang);
            for (int i = 0; i < jsonArray.length(); i++) {
                sharedPreferences = context.getSharedPreferences(jsonArray.getString(i), Context.MODE_PRIVATE);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customLayout = inflater.inflate(R.layout.custom_language_layout, null);
                TextView languageSymbol = customLayout.findViewById(R.id.language_symbol);
                if (Prefs.contains("icon_background_color")) {
                    languageSymbol.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString("icon_background_color", ""))));
                }
                // Shows "Default" when that preferences file has no lang_code.
                languageSymbol.setText(sharedPreferences.getString("lang_code", "Default"));
                holder.parent_language.addView(customLayout, i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return quiz_list_item.size();
    }

    public static void onQuizClick(QuizListAdapter target, QuizList noticeListResponse, View view) {
        target.onQuizClick(noticeListResponse, view);
    }

    private void onQuizClick(QuizList noticeListResponse, View view) {
        Intent taketest = null;
        if (noticeListResponse.getReport_id() != null) {
            taketest = new Intent(context, QuizResultActivity.class);
            taketest.putExtra("id", noticeListResponse.getReport_id());
            taketest.putExtra("title", noticeListResponse.getName());
        } else {
            taketest = new Intent(context, QuizActivity.class);
            taketest.putExtra("id", noticeListResponse.getId());
        }
        context.startActivity(taketest);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuizList noticeListResponse = quiz_list_item.get(position);

        // The name ends with "(n/m)"; n gets an ordinal suffix in the title
        String name[] = noticeListResponse.getName().split("\\(");
        String finalname = name[0];
        String variables[] = name[name.length - 1].split("\\)");
        String numbers[] = variables[0].split("/");
        String round_first, round_last;

        // Only these literal forms get st, nd or rd; "11", "12" and "13" fall through to "th", as
        // do unlisted values like "32".
        if (numbers[0].equalsIgnoreCase("1") || numbers[0].equalsIgnoreCase("01") || numbers[0].equalsIgnoreCase("21") || numbers[0].equalsIgnoreCase("31")) {
            round_first = numbers[0] + "st ";
            round_last = numbers[1];

        } else if (numbers[0].equalsIgnoreCase("2") || numbers[0].equalsIgnoreCase("02") || numbers[0].equalsIgnoreCase("22")) {
            round_first = numbers[0] + "nd ";
            round_last = numbers[1];

        } else if (numbers[0].equalsIgnoreCase("3") || numbers[0].equalsIgnoreCase("03") || numbers[0].equalsIgnoreCase("23")) {
            round_first = numbers[0] + "rd ";
            round_last = numbers[1];

        } else {
            round_first = numbers[0] + "th ";
            round_last = numbers[1];
        }

        String finalnum = round_first + round_last;

        customLanguage(holder, noticeListResponse.getLang());

        holder.li_title.setText(finalname + " " + finalnum);
        // Duration is divided by 60 with integer division, so 90 gives 1 minute.
        String test_details = noticeListResponse.getQ_count() + " " + context.getResources().getString(R.string.questions_string) + " | " + noticeListResponse.getMarks() + " " + context.getResources().getString(R.string.text_marks) + " | " + noticeListResponse.getDuration() / 60 + " " + context.getResources().getString(R.string.test_mins);
        holder.test_details.setText(test_details);

        // A non-null report id means the quiz was taken, so only results are offered.
        if (noticeListResponse.getReport_id() != null) {
            holder.start_test.setVisibility(View.GONE);
            holder.results.setVisibility(View.VISIBLE);
        } else {
            holder.start_test.setVisibility(View.VISIBLE);
            holder.results.setVisibility(View.GONE);
        }
        holder.results.setOnClickListener(v -> onResultsClick(this, noticeListResponse, v));
        holder.start_test.setOnClickListener(v -> onStartTestClick(this, noticeListResponse, v));

        // Tapping the row does the same as the visible button, chosen again by the report id.
        holder.itemView.setOnClickListener(view -> onQuizClick(noticeListResponse, view));


        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", holder.start_test);
            AppColorHelper.applyBackgroundTint("app_btn_background_color", holder.results);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", holder.start_test);
            ActivityUiHelpersKt.setButtonColor("btn_text_color", holder.results);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_list_item, parent, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.l1_title)
        public TextView li_title;
        @BindView(R.id.button_start_test)
        public Button start_test;
        @BindView(R.id.test_details)
        public TextView test_details;
        @BindView(R.id.button_results)
        public Button results;
        @BindView(R.id.test_date)
        public TextView test_date;
        @BindView(R.id.parent_language)
        public LinearLayout parent_language;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
