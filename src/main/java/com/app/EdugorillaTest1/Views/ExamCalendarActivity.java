/*
 * Full-screen WebView that shows the server's exam calendar page below a back-arrow header and
 * turns test links into exam selection. onCreate shows a loading dialog that cannot be cancelled
 * and posts loadExamCalendarUrl to the WebView. The dialog closes when a page finishes loading. A
 * link whose path has the form /tests/<number>/<type> sets that exam and opens MainDashboard, and
 * any other link loads in place.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;

import com.pixplicity.easyprefs.library.Prefs;

public class ExamCalendarActivity extends EduGorillaBaseAppCompatActivity {
    @BindView(R.id.wv_exam_calendar)
    public WebView wv_exam_calendar;
    @BindView(R.id.title_page)
    public TextView page_title;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    private ProgressDialog progress_dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_calendar);
        ButterKnife.bind(this, getWindow().getDecorView());
        progress_dialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading_please_wait), true);
        progress_dialog.setCancelable(false);
        page_title.setText(getString(R.string.exam_calendar_title));
        iv_close.setOnClickListener(v -> onCloseButtonClicked(v));
        setAppDynamicColor();
        // post runs the WebView setup and the page load on the UI thread after onCreate has
        // returned.
        wv_exam_calendar.post(() -> loadExamCalendarUrl());
    }

    /**
     * Static forwarder that runs the private close handler on the given activity.
     */
    public static void onCloseButtonClicked(ExamCalendarActivity activity, View view) {
        activity.onCloseButtonClicked(view);
    }

    private void onCloseButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Static forwarder that runs the private URL loader on the given activity.
     */
    public static void loadExamCalendarUrl(ExamCalendarActivity target) {
        target.loadExamCalendarUrl();
    }

    private void loadExamCalendarUrl() {
        String url = CommonMethods.getBaseUrl() + "/exam_calendar?pextn=true";
        wv_exam_calendar.getSettings().setJavaScriptEnabled(true);
        wv_exam_calendar.getSettings().setAllowFileAccess(true);
        wv_exam_calendar.getSettings().setAllowContentAccess(true);
        wv_exam_calendar.getSettings().setAllowUniversalAccessFromFileURLs(true);
        wv_exam_calendar.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_exam_calendar.setWebChromeClient(new WebChromeClient());
        wv_exam_calendar.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire once for each page loaded, so the check limits dismiss
                // to a dialog that is still showing.
                if (progress_dialog.isShowing()) {
                    progress_dialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/tests/")) {
                    // Example: "<base>/tests/123/ssc-cgl" gives temp "/tests/123/ssc-cgl", which
                    // splits into ["", "tests", "123", "ssc-cgl"]. That is length 4, so id is 123
                    // and the exam name is "SSC CGL". A trailing slash still gives 4 parts,
                    // because split drops trailing empty strings, but an extra path segment makes
                    // 5 and the page loads normally.
                    String temp = url.substring(url.indexOf("/tests/"));
                    String[] data = temp.split("/");
                    if (data.length == 4) {
                        // A non-numeric id segment loads inside the WebView instead.
                        int id;
                        try {
                            id = Integer.parseInt(data[2]);
                        } catch (NumberFormatException e) {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                        String test_type_name = data[3];
                        CommonMethods.setNewExam(ExamCalendarActivity.this, id, test_type_name.toUpperCase().replace('-', ' '));
                        Intent main_dashboard_intent = new Intent(ExamCalendarActivity.this, MainDashboard.class);
                        startActivity(main_dashboard_intent);
                        // Returning true stops the WebView from loading the test URL itself.
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        wv_exam_calendar.loadUrl(url);
    }

    /**
     * The heading colour is applied only when the heading_text_color preference exists. The close
     * arrow is tinted in every case.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", page_title);
        }
        CommonMethods.setImageDynamicColor(iv_close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    /**
     * Back finishes the activity directly and does not step back through the WebView's history.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
