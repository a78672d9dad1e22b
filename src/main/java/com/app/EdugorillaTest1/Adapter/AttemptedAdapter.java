/*
 * Lists attempted tests in a RecyclerView using the platform's two-line row: the name goes on the
 * first line and a formatted score summary on the second. Each bound row gets a click listener
 * that carries the adapter and the row's model. The static openResult bridge hands those back to
 * the instance method, which starts ResultActivity with the attempt's result id and name as the
 * "id" and "title" extras.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.AttemptedModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.ResultActivity;

import java.util.List;

/**
 * The user's attempted tests (Attmpted_test_activty): name and score; a row opens its report.
 */
public class AttemptedAdapter extends RecyclerView.Adapter<AttemptedAdapter.ViewHolder> {
    private final List<AttemptedModal> attempted_list;
    private final Context context;

    public AttemptedAdapter(List<AttemptedModal> attempted_list, Context context) {
        this.attempted_list = attempted_list;
        this.context = context;
    }

    /**
     * Static entry point that takes the adapter and model a click listener holds; the view
     * argument is not used.
     */
    public static void openResult(AttemptedAdapter target, AttemptedModal attempted, View view) {
        target.openResult(attempted);
    }

    private void openResult(AttemptedModal attempted) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("id", attempted.getRid());
        intent.putExtra("title", attempted.getName());
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AttemptedModal attempted = attempted_list.get(position);
        holder.name.setText(attempted.getName());
        // Fills the attempted_test_score format string with five values in this order: score,
        // maximum score, correct, wrong and unattempted counts. The order must match the string's
        // placeholders.
        holder.score.setText(context.getString(R.string.attempted_test_score, attempted.getScore(), attempted.getMax_score(),
                attempted.getCorrect(), attempted.getWrong(), attempted.getUnattempted()));
        // A new listener is made on every bind, so a recycled row always opens the attempt it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener(new MultiTargetClickListener(this, attempted, 0));
    }

    @Override
    public int getItemCount() {
        return attempted_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView score;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            score = view.findViewById(android.R.id.text2);
        }
    }
}
