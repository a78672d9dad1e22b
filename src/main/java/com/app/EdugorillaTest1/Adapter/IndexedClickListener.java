/*
 * Dispatches a click to a static handler picked by kind, giving it the stored target and the
 * clicked view. The listener carries no position or item, only the target.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.Fragments.FragmentLeadFormOne;
import com.app.EdugorillaTest1.Fragments.HomeFragment;

public final class IndexedClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds 1 to 4 each cast the target to a different type: L2AdapterForNewDesign, L5Adapter,
        // FragmentLeadFormOne and HomeFragment, in that order.
        switch (kind) {
            case 0:
                break;
            case 1:
                L2AdapterForNewDesign.onSelectExamClick((L2AdapterForNewDesign) target, view);
                break;
            case 2:
                L5Adapter.onButtonClick((L5Adapter) target, view);
                break;
            case 3:
                FragmentLeadFormOne.onFormButtonClick((FragmentLeadFormOne) target, view);
                break;
            case 4:
                HomeFragment.openExamDetails((HomeFragment) target, view);
                break;
            default:
                break;
        }
    }
}
