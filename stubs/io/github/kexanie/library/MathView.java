// Stands in for the kexanie MathView (a WebView rendering TeX) (io.github.kexanie.library.MathView, not served here).
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {
    public MathView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
