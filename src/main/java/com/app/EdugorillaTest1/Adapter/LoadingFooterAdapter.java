/*
 * A base class for paged lists. Subclasses create and bind item holders, while this class adds one
 * loading row after the items as long as is_loading is true and the list is not empty.
 * getItemCount, getItemViewType and onCreateViewHolder all use list.size() as the boundary between
 * the items and the footer.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * A paged list of cards with a loading row at the end until stopLoading is called (the current
 * affairs and daily news lists).
 */
public abstract class LoadingFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * Public and replaceable; callers may grow or swap it and then notify the adapter, and the
     * footer position follows list.size().
     */
    public ArrayList<T> list;
    protected final Context context;
    /**
     * Starts true, so a fresh non-empty list shows the footer. stopLoading clears it, and nothing
     * here sets it back to true.
     */
    private boolean is_loading = true;

    protected LoadingFooterAdapter(ArrayList<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** The card of one item. */
    protected abstract RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent);

    public void stopLoading() {
        if (is_loading) {
            is_loading = false;
            // Redraws every row so the footer disappears; a second call does nothing because of
            // the guard.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 items, positions 0 to 9 are items and position 10 is the loading row.
        return position < list.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer, even while loading. With 10 items there are 11 rows while
        // loading and 10 after stopLoading.
        return list.isEmpty() || !is_loading ? list.size() : list.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading_footer, parent, false));
        }
        // Every non-loading view type goes to the subclass factory.
        return createItemHolder(inflater, parent);
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
