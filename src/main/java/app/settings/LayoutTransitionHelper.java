/*
 * Shares one margin layout params with match-parent width and height and zero margins, and checks
 * recursively whether any view in a tree is in the middle of a layout transition.
 */
package app.settings;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutTransitionHelper {
    /**
     * -1 is MATCH_PARENT for both dimensions; the static block below clears the margins once at
     * class load.
     */
    public static final ViewGroup.MarginLayoutParams matchParentParams = new ViewGroup.MarginLayoutParams(-1, -1);
    public LinearLayoutManager layoutManager;

    public LayoutTransitionHelper(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public static boolean isLayoutChanging(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            // Depth-first: the first child subtree reporting a change returns true at once;
            // non-group views give false.
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        matchParentParams.setMargins(0, 0, 0, 0);
    }
}
