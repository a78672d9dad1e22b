/*
 * Click listener that holds a fragment and a numeric selector; on click it casts the fragment to
 * the handler's type and passes the clicked view on.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Routes a view click to the fragment handler selected by clickType.
 */
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public FragmentClickDispatcher(Fragment target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only selector 0 has a handler, and it needs target to be a FragmentLeadFormTwo; any
        // other value leaves the click without effect.
        switch (this.clickType) {
            case 0: {
                FragmentLeadFormTwo.onSubmitClicked((FragmentLeadFormTwo) target, view);
                break;
            }
            default: {
            }
        }
    }
}
