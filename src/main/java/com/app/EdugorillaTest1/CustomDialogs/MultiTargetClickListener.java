/*
 * Routes a click to a static handler chosen by a code fixed at construction, and passes one stored
 * target and the clicked view.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.content.Context;
import android.view.View;

import com.app.EdugorillaTest1.Fragments.FragmentLeadFormOne;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiTargetClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Forwards the click to the handler selected by kind.
    @Override
    public final void onClick(View view) {
        // Codes 0, 2 and 3 ignore the click. Code 1 goes to the lead form fragment, 4 opens
        // downloaded live classes using the target as a Context, and 5 passes a
        // PrimaryButton.UIState to BaseSheetActivity.C. Any other code goes to
        // InformationZoneView.c.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                FragmentLeadFormOne.onLeadFormClick((FragmentLeadFormOne) this.target, view);
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                CommonMethods.openDownloadedLiveClasses((Context) this.target, view);
                return;
            case 5:
                BaseSheetActivity.C((PrimaryButton.UIState) this.target, view);
                return;
            default:
                InformationZoneView.c((InformationZoneView) this.target, view);
                return;
        }
    }
}
