/*
 * A WebView subclass that adds no behaviour; its one constructor lets layouts inflate it with XML
 * attributes.
 */
package com.app.EdugorillaTest1;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class EdugorillaWebView extends WebView {
    public EdugorillaWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
