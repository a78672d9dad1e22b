// Stand-in for the chips layout manager's row layouter (ChipsLayoutManager AbstractLayouter, named by
// app/storage/SqlEntityMapper): the canvas the row is laid out on, the row's own bounds and its item count.
package layout;

import android.graphics.Rect;

public final class LayoutSpec {

    public final Rect canvas;
    public final Rect row;
    public final int itemCount;

    public LayoutSpec(Rect canvas, Rect row, int itemCount) {
        this.canvas = canvas;
        this.row = row;
        this.itemCount = itemCount;
    }

    public int top() {
        return canvas.top;
    }
}
