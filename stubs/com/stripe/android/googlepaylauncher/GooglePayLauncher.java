// Stand-in for the Stripe Google Pay launcher (not served), named by Fragments/ResultDispatcher.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncher {

    public interface ResultCallback {
        void onResult(Result result);
    }

    public static class Result {
    }

    public static void b(ResultCallback callback, Result result) {
        callback.onResult(result);
    }
}
