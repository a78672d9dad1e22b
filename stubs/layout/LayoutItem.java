// Stand-in for the chips layout manager's laid-out item (ChipsLayoutManager Item, named by app/storage/SqlEntityMapper).
package layout;

import android.graphics.Rect;

public final class LayoutItem {

    public final Rect bounds;

    public LayoutItem(Rect bounds) {
        this.bounds = bounds;
    }
}
