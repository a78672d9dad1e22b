package app.settings;

import java.util.Comparator;

public class IntArrayComparator implements Comparator<int[]> {

    // The helper argument is not kept.
    public IntArrayComparator(LayoutTransitionHelper helper) {
    }

    @Override
    public int compare(int[] lhs, int[] rhs) {
        // Sorts arrays ascending by their first element; the subtraction can overflow when the
        // values are far apart in sign.
        return lhs[0] - rhs[0];
    }
}
