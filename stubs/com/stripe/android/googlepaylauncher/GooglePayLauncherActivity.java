// Stand-in for the Stripe Google Pay screen (not served), named by Fragments/ChangeObserver.
package com.stripe.android.googlepaylauncher;

import android.app.Activity;

public class GooglePayLauncherActivity extends Activity {

    public static void s(GooglePayLauncherActivity activity, GooglePayLauncher.Result result) {
        activity.finish();
    }
}
