/*
 * Hosts a full-screen WebView for a video page. The WebView is only looked up in onCreate, so
 * applyBundle, which restores a saved WebView state into it, must run after onCreate. The nested
 * interface keeps the activity it was built with and finishes it on request.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

/**
 * Full-screen player for a video hosted on a web page; its web page closes it through
 * WebViewVideoInterface.
 */
public class ShowEGUploadedVideoFullScreen extends AppCompatActivity {
    public WebView webView;

    public static void applyBundle(ShowEGUploadedVideoFullScreen activity, Bundle bundle) {
        activity.webView.restoreState(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_video_viewer);
        webView = findViewById(R.id.webView);
    }

    public static class WebViewVideoInterface {
        public final Activity activity;

        public WebViewVideoInterface(Activity activity) {
            this.activity = activity;
        }

        /**
         * Finishes whichever activity was passed to the constructor.
         */
        public static void runAction(WebViewVideoInterface videoInterface) {
            videoInterface.activity.finish();
        }
    }
}
