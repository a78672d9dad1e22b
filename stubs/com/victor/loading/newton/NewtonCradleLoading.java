// Stand-in for com.victor:lib's NewtonCradleLoading (not served by Maven Central): a loading view (the app only
// declares it).
package com.victor.loading.newton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's animated cradle.
 */
public class NewtonCradleLoading extends View {

    public NewtonCradleLoading(Context context) {
        super(context);
    }

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
