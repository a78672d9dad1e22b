/*
 * Adds nothing to RecyclerView; it declares only the context-and-attributes constructor that
 * layout inflation calls.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
