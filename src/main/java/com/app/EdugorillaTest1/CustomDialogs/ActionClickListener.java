/*
 * Routes a click to one of three static handlers, chosen by a code fixed at construction, and
 * passes the stored target object and the clicked view.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Forwards the click to the handler selected by kind.
    @Override
    public final void onClick(View view) {
        // Code 0 goes to ChangePasswordDialog and 1 to ContactUsBottomSheet's support check. Any
        // other value goes to InformationZoneView.b. If the target has the wrong type for its
        // code, the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ChangePasswordDialog.onDialogButtonClick((Dialog) this.target, view);
                return;
            case 1:
                ContactUsBottomSheet.supportCheckClick((ContactUsBottomSheet) this.target, view);
                return;
            default:
                InformationZoneView.b((InformationZoneView) this.target, view);
                return;
        }
    }
}
