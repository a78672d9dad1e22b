// Stand-in for the Stripe 3DS2 SDK's challenge screen (not served), named by CustomDialogs/BoundClickListener and Fragments/LiveDataDispatcher, ChangeObserver.
package com.stripe.android.stripe3ds2.views;

import android.app.Activity;
import android.view.View;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

public class ChallengeActivity extends Activity {

    public static void w(ThreeDS2Button button, ChallengeActivity activity, View view) {
        button.setEnabled(false);
        activity.finish();
    }

    private ChallengeAction lastAction;

    public static void s(ChallengeActivity activity, ChallengeAction action) {
        activity.lastAction = action;
    }

    public static void v(ChallengeActivity activity, ChallengeResult result) {
        activity.finish();
    }
}
