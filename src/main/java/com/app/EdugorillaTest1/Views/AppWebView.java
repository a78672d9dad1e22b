/*
 * Sets the toolbar title and loads the intent's URL into a web view that keeps navigation inside
 * itself; the close arrow finishes the activity.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

/**
 * In-app web page (terms, privacy policy); started with "title" and "url".
 */
public class AppWebView extends AppCompatActivity {

    public WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_web_view);
        ((TextView) findViewById(R.id.title_page)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_close).setOnClickListener(view -> onBackClick(this, view));
        web_view = findViewById(R.id.app_web_view);
        // Without a WebViewClient, tapped links would open in an outside browser rather than in
        // this view.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    public static void onBackClick(AppWebView activity, View view) {
        activity.finish();
    }
}
