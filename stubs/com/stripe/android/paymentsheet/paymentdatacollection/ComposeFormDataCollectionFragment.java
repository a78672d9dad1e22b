// Stand-in for the Stripe payment sheet's form page (not served), named by Fragments/LiveDataDispatcher.
package com.stripe.android.paymentsheet.paymentdatacollection;

import androidx.fragment.app.Fragment;

public class ComposeFormDataCollectionFragment extends Fragment {

    public static void d(ComposeFormDataCollectionFragment fragment, Boolean processing) {
        if (fragment.getView() != null) {
            fragment.getView().setEnabled(!processing);
        }
    }
}
