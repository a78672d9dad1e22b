/*
 * Wraps an ArrayAdapter of strings so that the drop-down refuses to select the entry at index 0.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A spinner adapter whose first entry is a placeholder ("State", "Country", ...) that cannot be
 * picked from the drop-down.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @Override
    public boolean isEnabled(int position) {
        // Index 0 reports disabled, so only positions 1 and up can be chosen.
        return position != 0;
    }
}
