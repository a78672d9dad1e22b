// Stand-in for com.beloo.widget:ChipsLayoutManager (not served by Maven Central): lays the items out left to right in
// rows that wrap, a row ending when the next item does not fit, when it holds the most items allowed or where the row
// breaker says; each item sits in its row by its gravity; the rows scroll vertically when allowed. Only horizontal
// rows with the default row strategy (items packed to the start) are offered.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 1;
    public static final int STRATEGY_DEFAULT = 1;

    private final IChildGravityResolver gravityResolver;
    private final IRowBreaker rowBreaker;
    private final boolean scrollingEnabled;
    private final int maxViewsInRow;
    private int contentHeight;
    private int scrollOffset;

    private ChipsLayoutManager(Builder builder) {
        int childGravity = builder.childGravity;
        gravityResolver = builder.gravityResolver != null ? builder.gravityResolver : position -> childGravity;
        rowBreaker = builder.rowBreaker;
        scrollingEnabled = builder.scrollingEnabled;
        maxViewsInRow = builder.maxViewsInRow;
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("you have passed null context to builder");
        }
        return new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is fetched, bound and added on each layout pass, and none is recycled while
        // scrolling; the library's manager lays out and keeps only the rows in view.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = 0;
        int rowHeight = 0;
        boolean rowBroken = false;
        List<View> row = new ArrayList<>();
        List<Integer> rowPositions = new ArrayList<>();
        for (int position = 0; position < state.getItemCount(); position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = outerWidth(view);
            if (!row.isEmpty() && (rowBroken || row.size() >= maxViewsInRow || x + width > right)) {
                layoutRow(row, rowPositions, y, rowHeight);
                y += rowHeight;
                x = getPaddingLeft();
                rowHeight = 0;
                row.clear();
                rowPositions.clear();
            }
            row.add(view);
            rowPositions.add(position);
            x += width;
            rowHeight = Math.max(rowHeight, outerHeight(view));
            rowBroken = rowBreaker != null && rowBreaker.isItemBreakRow(position);
        }
        layoutRow(row, rowPositions, y, rowHeight);
        contentHeight = y + rowHeight;
        int scrolled = scrollOffset;
        scrollOffset = 0;
        scrollOffset = clampScroll(scrolled);
        offsetChildrenVertical(-scrollOffset);
    }

    private void layoutRow(List<View> row, List<Integer> positions, int rowTop, int rowHeight) {
        int x = getPaddingLeft();
        int top = getPaddingTop() + rowTop;
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            int width = outerWidth(view);
            int height = outerHeight(view);
            int gravity = gravityResolver.getItemGravity(positions.get(i)) & Gravity.VERTICAL_GRAVITY_MASK;
            int itemTop = top;
            if (gravity == Gravity.BOTTOM) {
                itemTop = top + rowHeight - height;
            } else if (gravity == Gravity.CENTER_VERTICAL) {
                itemTop = top + (rowHeight - height) / 2;
            }
            layoutDecoratedWithMargins(view, x, itemTop, x + width, itemTop + height);
            x += width;
        }
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }

    private int clampScroll(int wanted) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(wanted, contentHeight - visible));
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    /**
     * scrollToPosition is not overridden, so it does nothing in this stub, unlike the library's
     * manager, which scrolls to the given item.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = clampScroll(scrollOffset + dy);
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }

    public static final class Builder {

        private int childGravity = Gravity.CENTER_VERTICAL;
        private IChildGravityResolver gravityResolver;
        private IRowBreaker rowBreaker;
        private boolean scrollingEnabled = true;
        private int maxViewsInRow = Integer.MAX_VALUE;

        private Builder() {
        }

        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setRowBreaker(IRowBreaker breaker) {
            rowBreaker = breaker;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int maxViews) {
            if (maxViews < 1) {
                throw new IllegalArgumentException("maxViewsInRow should be positive, but is = " + maxViews);
            }
            maxViewsInRow = maxViews;
            return this;
        }

        /**
         * The library's manager also accepts VERTICAL and lays the items out in columns.
         */
        public Builder setOrientation(int orientation) {
            if (orientation != HORIZONTAL) {
                throw new IllegalArgumentException("only HORIZONTAL rows are laid out by this stand-in");
            }
            return this;
        }

        /**
         * The library's manager also accepts its other row strategies, such as filling or centring
         * each row.
         */
        public Builder setRowStrategy(int strategy) {
            if (strategy != STRATEGY_DEFAULT) {
                throw new IllegalArgumentException("only STRATEGY_DEFAULT is laid out by this stand-in");
            }
            return this;
        }

        /** The default strategy leaves every row as it is laid out, so it makes no difference for the last row. */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(this);
        }
    }
}
