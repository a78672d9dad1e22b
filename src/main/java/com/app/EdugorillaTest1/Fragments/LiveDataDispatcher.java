/*
 * Observer that pairs a target with a kind chosen at construction. On each change it casts both
 * the target and the emitted value to the types that kind expects, then calls the matching static
 * handler. Kinds 0 to 4 select explicit handlers. Every other kind, including negatives, falls
 * through to the payment methods handler.
 */
package com.app.EdugorillaTest1.Fragments;

import androidx.lifecycle.Observer;

import com.app.EdugorillaTest1.Modals.TestModals.TestPercentageModel;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.paymentdatacollection.ComposeFormDataCollectionFragment;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.view.PaymentMethodsActivity;

/**
 * Routes observed data changes to the handler selected by kind.
 */
public final class LiveDataDispatcher implements Observer {
    /**
     * Fixed for the life of the observer. It must agree with both the target's type and the type
     * of value the observed data emits, or onChanged throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LiveDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 0: {
                HomeFragment.setQuizModel((HomeFragment) target, (TestPercentageModel) data);
                break;
            }
            case 1: {
                PaymentSession.b((PaymentSession) target, (PaymentSessionViewModel.FetchCustomerResult) data);
                break;
            }
            case 2: {
                // Kinds 2 and 3 and the default branch all expect the observed data to emit
                // Boolean values.
                PaymentSheetAddPaymentMethodFragment.f((PaymentSheetAddPaymentMethodFragment) target, (Boolean) data);
                break;
            }
            case 3: {
                ComposeFormDataCollectionFragment.d((ComposeFormDataCollectionFragment) target, (Boolean) data);
                break;
            }
            case 4: {
                ChallengeActivity.v((ChallengeActivity) target, (ChallengeResult) data);
                break;
            }
            // Reached for kind 5 and for any value outside 0 to 4, so a kind of 7 or -1 also lands
            // here, with target cast to PaymentMethodsActivity.
            default: {
                PaymentMethodsActivity.v((PaymentMethodsActivity) target, (Boolean) data);
            }
        }
    }
}
