/*
 * Watches a list scrolled by a LinearLayoutManager and asks the subclass for the next page.
 * Subclasses report the loading and last-page state, and every scroll event rechecks them, so
 * loading must turn true once a fetch starts.
 */
package com.app.EdugorillaTest1.Helpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling: when the last item comes into view and no page is loading and the last page
 * is not reached, loadMoreItems is called.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visible_item_count = layoutManager.getChildCount();
        int total_item_count = layoutManager.getItemCount();
        int first_visible_item_position = layoutManager.findFirstVisibleItemPosition();
        if (!isLoading() && !isLastPage()) {
            // The last item shows when the first visible position plus the visible count reaches
            // the total, e.g. 40 + 10 >= 50. The check on 0 skips the -1 reported when nothing is
            // laid out.
            if (first_visible_item_position >= 0 && visible_item_count + first_visible_item_position >= total_item_count) {
                loadMoreItems();
            }
        }
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMoreItems();
}
