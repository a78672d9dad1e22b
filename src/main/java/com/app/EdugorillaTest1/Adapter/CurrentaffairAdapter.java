/*
 * Extends LoadingFooterAdapter, which supplies the list and context fields used here; this class
 * only creates and binds the item rows. Each card shows the item's title and date. A tap starts
 * CurrentaffairActivity with the item's id as the "id" extra.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.CurrentaffairModals;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.CurrentaffairActivity;

import java.util.ArrayList;

/**
 * Current-affairs cards (title and date) with a loading row at the end until stopLoading is
 * called. A card opens the current-affairs screen.
 */
public class CurrentaffairAdapter extends LoadingFooterAdapter<CurrentaffairModals> {

    public CurrentaffairAdapter(ArrayList<CurrentaffairModals> list, Context context) {
        super(list, context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates item_currentaffair without attaching it to parent; the RecyclerView attaches
        // it.
        return new CurrentaffairViewHolder(inflater.inflate(R.layout.item_currentaffair, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types return early, so list.get is called only for item rows.
        if (!(holder instanceof CurrentaffairViewHolder)) {
            return;
        }
        CurrentaffairViewHolder item_holder = (CurrentaffairViewHolder) holder;
        CurrentaffairModals currentaffair = list.get(position);
        item_holder.title.setText(currentaffair.getTitle());
        item_holder.date.setText(currentaffair.getDate());
        // A new listener on every bind captures this position's item, so a recycled card opens the
        // item it now shows.
        item_holder.itemView.setOnClickListener(v -> openCurrentaffair(currentaffair));
    }

    private void openCurrentaffair(CurrentaffairModals currentaffair) {
        // The constructor's context starts the activity, with no extra flags.
        Intent intent = new Intent(context, CurrentaffairActivity.class);
        intent.putExtra("id", currentaffair.getId());
        context.startActivity(intent);
    }

    public static class CurrentaffairViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;

        public CurrentaffairViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_currentaffair_title);
            date = view.findViewById(R.id.item_currentaffair_date);
        }
    }
}
