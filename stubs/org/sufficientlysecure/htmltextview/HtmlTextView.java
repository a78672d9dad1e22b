// Stand-in for org.sufficientlysecure:html-textview's HtmlTextView (not served by Maven Central): a text view (the app
// only declares and hides it).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Lacks the library's setHtml, so no HTML is rendered.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
