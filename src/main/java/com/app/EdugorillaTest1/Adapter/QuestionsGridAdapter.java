package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.QuestionGridModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MainTestEngine;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * This class manages the state and chooses to show the appropriate background
 */
public class QuestionsGridAdapter extends RecyclerView.Adapter<QuestionsGridAdapter.GridViewHolder> {
    /**
     * Each grid cell reflects one question's state; a tap shows that question in the current test
     * fragment and closes the drawer.
     */
    private Context context;
    private ArrayList<QuestionGridModal> quesGridList;
    private ArrayList<TestEngineFragment> testEngineFragments;
    private int current_fragment_index;

    public QuestionsGridAdapter(ArrayList<QuestionGridModal> quesGridList, Context context, ArrayList<TestEngineFragment> testEngineFragments, int current_fragment_index) {
        LocaleHelper.onAttach(context);
        this.quesGridList = quesGridList;
        this.testEngineFragments = testEngineFragments;
        this.current_fragment_index = current_fragment_index;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return quesGridList.size();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        QuestionGridModal questionGridModal = quesGridList.get(position);

        // Type codes map to styles: 2 green, 4 red, 3 white, 6 yellow with tick; any other value
        // falls back to yellow without a tick.
        if (questionGridModal.getType() == 2) {
            AdapterHelpersKt.setTextColorFromRes(context, R.color.html_white, holder.textView);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_green_square));
            holder.tick_image.setVisibility(View.INVISIBLE);
        } else if (questionGridModal.getType() == 4) {
            AdapterHelpersKt.setTextColorFromRes(context, R.color.html_white, holder.textView);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_red_square));
            holder.tick_image.setVisibility(View.INVISIBLE);
        } else if (questionGridModal.getType() == 3) {
            AdapterHelpersKt.setTextColorFromRes(context, R.color.colorSecondary, holder.textView);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_white_unborderd_square));
            holder.tick_image.setVisibility(View.INVISIBLE);
        } else if (questionGridModal.getType() == 6) {
            AdapterHelpersKt.setTextColorFromRes(context, R.color.colorSecondary, holder.textView);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_square));
            holder.tick_image.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets both the tick and the colours so a recycled cell never keeps a
            // previous question's style.
            holder.tick_image.setVisibility(View.INVISIBLE);
            AdapterHelpersKt.setTextColorFromRes(context, R.color.colorSecondary, holder.textView);
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_square));
        }

        // Marks the question currently on screen; all other cells hide the marker.
        if (questionGridModal.isCurrentQuestion())
            holder.view.setVisibility(View.VISIBLE);
        else
            holder.view.setVisibility(View.GONE);

        holder.textView.setText(questionGridModal.getText());
        holder.textView.setOnClickListener(v -> onQuestionClick(this, position, v));
    }

    public static void onQuestionClick(QuestionsGridAdapter questionsGridAdapter, int position, View v) {
        questionsGridAdapter.handleQuestionClick(position, v);
    }

    /**
     * The fragment expects a 1-based question number, so grid position 0 becomes question 1.
     */
    private void handleQuestionClick(int position, View v) {
        try {
            testEngineFragments.get(current_fragment_index).setQuestionOnView(position + 1);
        } catch (NullPointerException e) {
            // Only a NullPointerException is caught here; an out-of-range fragment index still
            // throws.
            Timber.tag("setQuestionViewCrash").d(e.getLocalizedMessage());
        }
        ((MainTestEngine) context).closeDrawer();

    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_grid_list_item, parent, false);
        return new QuestionsGridAdapter.GridViewHolder(v);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_textview)
        public TextView textView;
        @BindView(R.id.current_question)
        public View view;
        @BindView(R.id.tick_image)
        public ImageView tick_image;

        public GridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
