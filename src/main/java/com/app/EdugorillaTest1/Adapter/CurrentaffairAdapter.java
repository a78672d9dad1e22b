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
public class CurrentaffairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    public ArrayList<CurrentaffairModals> list;
    private final Context context;
    private boolean is_loading = true;

    public CurrentaffairAdapter(ArrayList<CurrentaffairModals> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void stopLoading() {
        if (is_loading) {
            is_loading = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        return list.isEmpty() || !is_loading ? list.size() : list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading_footer, parent, false));
        }
        return new CurrentaffairViewHolder(inflater.inflate(R.layout.item_currentaffair, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CurrentaffairViewHolder)) {
            return;
        }
        CurrentaffairViewHolder item_holder = (CurrentaffairViewHolder) holder;
        CurrentaffairModals currentaffair = list.get(position);
        item_holder.title.setText(currentaffair.getTitle());
        item_holder.date.setText(currentaffair.getDate());
        item_holder.itemView.setOnClickListener(v -> openCurrentaffair(currentaffair));
    }

    private void openCurrentaffair(CurrentaffairModals currentaffair) {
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

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
