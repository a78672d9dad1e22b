// Stand-in for the Stripe 3DS2 SDK's HTML challenge zone (not served), named by Fragments/CallbackDispatcher.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.webkit.WebView;

public class ChallengeZoneWebView extends WebView {

    private String userEntry;

    public ChallengeZoneWebView(Context context) {
        super(context);
    }

    public static void a(ChallengeZoneWebView webView, String content) {
        webView.userEntry = content;
    }
}
