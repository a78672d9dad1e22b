// Stand-in for the Stripe SDK's alert displayer (not served): the OK button handler of its default displayer, named by Views/AlertClickListener.
package com.stripe.android.view;

import android.content.DialogInterface;

public interface AlertDisplayer {

    class DefaultAlertDisplayer {

        public static void a(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
