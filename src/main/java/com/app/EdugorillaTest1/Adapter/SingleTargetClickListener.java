package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

/**
 * A click listener that holds a reference to a single target object
 * and delegates the click to the appropriate method, passing the target object as the first argument.
 */
public final class SingleTargetClickListener implements View.OnClickListener {

    /**
     * The object handed to the handler; its runtime type must match the class that kind selects,
     * or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    public final int kind; // 0: BoughtViewHolder, 1: CustomAlertDialog, 2: ScoreBoardSummary, else: BaseSheetActivity

    public SingleTargetClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the default branch, so an unexpected kind is
        // treated as the last handler rather than rejected.
        switch (kind) {
            case 0:
                BoughtAdapter.BoughtViewHolder.onHolderClick((BoughtAdapter.BoughtViewHolder) target, view);
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                BaseSheetActivity.F((BaseSheetActivity) target, view);
                break;
        }
    }
}
