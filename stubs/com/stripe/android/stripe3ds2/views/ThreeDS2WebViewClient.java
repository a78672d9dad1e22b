// Stand-in for the Stripe 3DS2 SDK's challenge web view client (not served), named by Fragments/CallbackDispatcher.
package com.stripe.android.stripe3ds2.views;

import android.webkit.WebViewClient;

public class ThreeDS2WebViewClient extends WebViewClient {

    public interface OnHtmlSubmitListener {
        void onHtmlSubmit(String content);
    }
}
