// Stand-in for the PhonePe intent SDK's payment-gateway screen (not served; payment is stood in), named by Fragments/ChangeObserver.
package com.phonepe.intent.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import b2bstate.B2BViewModel;

public class B2BPGActivity extends Activity {

    public static int y = 725;

    public B2BViewModel x;
    public Object f;
    public View e;

    public void t(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void b(String url) {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }
}
