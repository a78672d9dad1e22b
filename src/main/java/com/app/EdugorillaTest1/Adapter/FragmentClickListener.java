/*
 * Forwards a click to one of three static handlers, passing only the stored target and the clicked
 * view. Kind 0 casts the target to an EbookAdapter and kind 1 to a TestEngineFragment.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.TestseriesDescriptionDialog;

public final class FragmentClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                EbookAdapter.onFirstCardClick((EbookAdapter) target, view);
                break;
            case 1:
                TestEngineFragment.onEngineViewClick((TestEngineFragment) target, view);
                break;
            default:
                // Every kind other than 0 and 1 lands here, so the target must then be a
                // TestseriesDescriptionDialog.
                TestseriesDescriptionDialog.onCloseClicked((TestseriesDescriptionDialog) target, view);
                break;
        }
    }
}
