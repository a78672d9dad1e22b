// Stand-in for the Stripe payment sheet's base screen (not served), named by CustomDialogs/MultiTargetClickListener, Fragments/ViewClickDispatcher and ChangeObserver, Adapter/SingleTargetClickListener.
package com.stripe.android.paymentsheet.ui;

import android.app.Activity;
import android.view.View;

public class BaseSheetActivity extends Activity {

    public static void A(BaseSheetActivity activity, View view) {
        activity.finish();
    }

    public static void F(BaseSheetActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void C(PrimaryButton.UIState state, View view) {
        state.onClick.run();
    }

    public static void x(BaseSheetActivity activity, Boolean processing) {
        activity.setFinishOnTouchOutside(!processing);
    }
}
