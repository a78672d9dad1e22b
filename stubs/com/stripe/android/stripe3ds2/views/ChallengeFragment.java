// Stand-in for the Stripe 3DS2 SDK's challenge page (not served), named by Fragments/ClickDispatcher and ViewClickDispatcher.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ChallengeFragment extends Fragment {

    public static void e(ChallengeFragment fragment, View view) {
        view.setEnabled(false);
    }

    public static void i(ChallengeFragment fragment, View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
