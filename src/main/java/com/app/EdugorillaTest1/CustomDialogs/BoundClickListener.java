/*
 * Routes a click to one of three static handlers, chosen by a code fixed at construction, and
 * passes a source object, a second argument and the clicked view.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.view.View;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.ShippingMethodAdapter;

public final class BoundClickListener implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object source;

    public BoundClickListener(Object source, Object argument, int kind) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    // Forwards the click to the handler selected by kind.
    @Override
    public final void onClick(View view) {
        // Code 0 sends the source as a GeneralInstructionDialog with a Dialog argument. Code 1
        // sends a ThreeDS2Button with a ChallengeActivity to ChallengeActivity.w. Any other value
        // sends a ShippingMethodAdapter and its view holder to ShippingMethodAdapter.b. Mismatched
        // types make the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                GeneralInstructionDialog.onInstructionDialogClick((GeneralInstructionDialog) this.source, (Dialog) this.argument, view);
                return;
            case 1:
                ChallengeActivity.w((ThreeDS2Button) this.source, (ChallengeActivity) this.argument, view);
                return;
            default:
                ShippingMethodAdapter.b((ShippingMethodAdapter) this.source, (ShippingMethodAdapter.ShippingMethodViewHolder) this.argument, view);
                return;
        }
    }
}
