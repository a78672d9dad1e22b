// Stands in for the html-textview library's HTML text view (org.sufficientlysecure.htmltextview.HtmlTextView, not served here).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
