// Stand-in for the chips layout manager's gravity helpers (ChipsLayoutManager GravityUtil, under the minified name
// app/storage/SqlEntityMapper uses): the canvas space left beside and below a row.
package android.support.v4.media;

import layout.LayoutSpec;

public final class c_2 {

    public static int R1(LayoutSpec spec) {
        return spec.canvas.bottom - spec.row.bottom;
    }

    public static int M1(LayoutSpec spec) {
        return spec.canvas.right - spec.row.right;
    }
}
