// Stands in for the victor loading library's Newton's cradle loader (com.victor.loading.newton.NewtonCradleLoading, not served here).
package com.victor.loading.newton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NewtonCradleLoading extends View {
    public NewtonCradleLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
