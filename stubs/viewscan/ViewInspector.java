// Stand-in for the Facebook SDK's view hierarchy helpers (re-homed as viewscan.ViewInspector), named by Fragments/BackgroundTask.
package viewscan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewInspector {

    public static final ViewInspector instance = new ViewInspector();

    public static List<View> getChildViews(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }

    public static String getText(View view) {
        // Views other than TextView give an empty string here, while the SDK also reads spinners,
        // pickers and rating bars.
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
    }
}
