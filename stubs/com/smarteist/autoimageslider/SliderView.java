// Stands in for the smarteist auto image slider view (com.smarteist.autoimageslider.SliderView, not served here).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public SliderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
