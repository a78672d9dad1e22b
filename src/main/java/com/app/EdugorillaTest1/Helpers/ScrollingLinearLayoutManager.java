/*
 * Makes smooth scrolls to a position take about a fixed time, whatever the distance.
 * smoothScrollToPosition estimates the pixel distance from the first visible child and hands it to
 * SmoothScroller. Its calculateTimeForScrolling then spreads the configured duration over that
 * distance.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Target time, in milliseconds, for a full scroll.
     */
    private final int duration;

    public ScrollingLinearLayoutManager(final Context context, final int orientation, final boolean reverseLayout, final int duration) {
        super(context, orientation, reverseLayout);
        this.duration = duration;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // Assumes that all items have the same height. With an empty list, getChildAt(0) is null
        // and the default smooth scroll is used instead.
        final View firstVisibleChild = recyclerView.getChildAt(0);
        if (firstVisibleChild == null) {
            super.smoothScrollToPosition(recyclerView, state, position);
            return;
        }
        final int itemHeight = firstVisibleChild.getHeight();
        final int currentPosition = recyclerView.getChildLayoutPosition(firstVisibleChild);
        // Example: first visible item at position 2, target 5 and item height 100 give 300 px. For
        // the same position, the child's offset is used instead, so a child at y = -40 gives 40
        // px.
        final int distanceInPixels = Math.abs((currentPosition - position) * itemHeight);
        final int transformedDistance = distanceInPixels == 0 ? (int) Math.abs(firstVisibleChild.getY()) : distanceInPixels;
        final SmoothScroller smoothScroller = new SmoothScroller(recyclerView.getContext(), transformedDistance, duration);
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }

    public class SmoothScroller extends LinearSmoothScroller {
        private final float distanceInPixels;
        private final float duration;

        public SmoothScroller(final Context context, final int distanceInPixels, final int duration) {
            super(context);
            this.distanceInPixels = distanceInPixels;
            this.duration = (float) duration;
        }

        @Override
        public PointF computeScrollVectorForPosition(final int targetPosition) {
            // The direction comes from the outer manager, which accounts for its orientation and
            // reverseLayout.
            return ScrollingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateTimeForScrolling(final int dx) {
            // Time grows linearly with dx. With a 500 ms duration and a 300 px distance, a 30 px
            // step gets 50 ms, so the whole distance takes about 500 ms.
            final float proportion = (float) dx / distanceInPixels;
            return (int) (duration * proportion);
        }
    }
}
