package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

public class DownLoadVideoViewer extends AppCompatActivity {
    public WebView video_show_in_webView;
    public String video_html_name;
    public ProgressDialog progressDialog;

    /**
     * Gives outside callers a way to reach the private overload.
     */
    public static void configureAndLoadUrl(DownLoadVideoViewer target, String downloadVideoPath) {
        target.configureAndLoadUrl(downloadVideoPath);
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void configureAndLoadUrl(String downloadVideoPath) {
        // Script, file and content access are enabled so the local page and the resources it
        // references can load, while universal access from file URLs stays off.
        video_show_in_webView.getSettings().setJavaScriptEnabled(true);
        video_show_in_webView.getSettings().setAllowFileAccess(true);
        video_show_in_webView.getSettings().setAllowContentAccess(true);
        video_show_in_webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Pinch zoom uses the built-in handling, and the on-screen zoom buttons are hidden.
        video_show_in_webView.getSettings().setSupportZoom(true);
        video_show_in_webView.getSettings().setBuiltInZoomControls(true);
        video_show_in_webView.getSettings().setDisplayZoomControls(false);
        video_show_in_webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is closed once the page has loaded. The isShowing check makes this do
                // nothing when the dialog is not on screen.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        video_show_in_webView.loadUrl(downloadVideoPath);
    }


    private void videoOpenInWebView() {
        video_show_in_webView = findViewById(R.id.webView);
        String downloadFilePath = String.valueOf(Uri.fromFile(getFileStreamPath(video_html_name)));
        Runnable videoViewRunnableObject = new Runnable() {
            @Override
            public void run() {

                configureAndLoadUrl(downloadFilePath);
            }
        };
        // Posting defers loading to the view's queue rather than loading during layout inflation.
        video_show_in_webView.post(videoViewRunnableObject);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_video_viewer);
        video_html_name = getIntent().getStringExtra("video_html_name");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        videoOpenInWebView();
    }
}
