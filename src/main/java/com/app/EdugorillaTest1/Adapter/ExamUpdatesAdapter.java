/*
 * Shows exam updates as two-line rows using the platform's simple_list_item_2 layout, with the
 * title on the first line and the description on the second.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.ExamupdatesModel;

import java.util.List;

/**
 * The about-exam cards of a white-label build (AboutExamActivity): title and description each.
 */
public class ExamUpdatesAdapter extends RecyclerView.Adapter<ExamUpdatesAdapter.ViewHolder> {
    /**
     * Held by reference, and its size is read on each getItemCount call, so changes show once the
     * adapter is notified.
     */
    private final List<ExamupdatesModel> exam_updates;

    public ExamUpdatesAdapter(List<ExamupdatesModel> exam_updates) {
        this.exam_updates = exam_updates;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform layout supplies text1 and text2, so no app layout resource is needed.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both lines come from the item at this position, and no tap handling is attached to the
        // row.
        holder.title.setText(exam_updates.get(position).getTitle());
        holder.description.setText(exam_updates.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return exam_updates.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            description = view.findViewById(android.R.id.text2);
        }
    }
}
