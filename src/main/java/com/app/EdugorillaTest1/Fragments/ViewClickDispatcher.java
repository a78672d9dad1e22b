/*
 * Click listener that holds a target and a selector fixed at construction. Each click casts target
 * to the type the selector expects and calls that type's handler with the clicked view. Selector 0
 * does nothing, 1 to 5 pick explicit handlers, and any other value, including 6 or a negative one,
 * uses the payment methods adapter handler.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;

import b9.i_2;

import com.app.EdugorillaTest1.Helpers.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.PaymentMethodsAdapter;

/**
 * Routes a view click to the handler selected by clickType.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Must match the runtime type of target, or the cast in onClick throws ClassCastException.
     */
    public final int clickType;
    public final Object target;

    public ViewClickDispatcher(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0: {
                break;
            }
            case 1: {
                FragmentLeadFormTwo.openListDialog((FragmentLeadFormTwo) target, view);
                break;
            }
            case 2: {
                Utils.onSnackbarActionClicked((Snackbar) target, view);
                break;
            }
            // This branch ignores the clicked view and calls g on the target directly.
            case 3: {
                i_2.a_2 companion = i_2.S1;
                ((i_2)this.target).g();
                break;
            }
            case 4: {
                BaseSheetActivity.A((BaseSheetActivity) target, view);
                break;
            }
            case 5: {
                ChallengeFragment.i((ChallengeFragment) target, view);
                break;
            }
            // Reached for any selector outside 0 to 5, with target cast to PaymentMethodsAdapter.
            default: {
                PaymentMethodsAdapter.e((PaymentMethodsAdapter) target, view);
            }
        }
    }
}
