/*
 * A WebView chrome client whose only change to JavaScript alerts is a pass through the UiHelpers
 * class lock before the default alert handling runs.
 */
package app.ui.util;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AlertWebChromeClient extends WebChromeClient {
    public AlertWebChromeClient(com.paytm.pgsdk.a_2 owner) {
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        UiHelpers.synchronizedNoOp();
        return super.onJsAlert(webView, url, message, jsResult);
    }
}
