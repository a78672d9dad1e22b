/*
 * Lists the ebooks of one course or one of its sub-sections, handing all loading and view filling
 * to EbookHelperClass.getEbooksData. onCreate reads the course id, online flag and optional
 * sub-section name and key from the intent and binds the views. The load itself happens in
 * onResume and on each swipe-to-refresh, both through ActionByEbookSubSectionKeyExistence. Back
 * navigation opens MainDashboard in a fresh task when a Prefs flag marks the screen as reached
 * from a deep link.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.EbookHelperClass;
import com.app.EdugorillaTest1.R;
import com.google.android.material.card.MaterialCardView;

import com.pixplicity.easyprefs.library.Prefs;

public class EbookActivity extends AppCompatActivity {
    public RecyclerView ebook_recycler_view;
    public ImageView iv_close_ebooks;
    public SwipeRefreshLayout swipe_refresh_layout;
    public ProgressDialog progress_dialog;
    public LinearLayout progress_layout;
    public String ebook_course_url;
    public ImageView ic_course_image;
    public MaterialCardView ebook_courses_image_card;
    public TextView course_name;
    public Boolean is_online = false;
    /**
     * Stays null when no sub-section key was passed; that null is forwarded to getEbooksData as
     * is.
     */
    public Integer ebook_sub_section_key = null;
    public String ebook_sub_section_name = "";
    /**
     * Defaults to 0 when the intent has no "ebook_course_id" extra.
     */
    public int ebook_course_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook);
        ebook_recycler_view = findViewById(R.id.ebooks_recycler_view);
        iv_close_ebooks = findViewById(R.id.close_ebooks);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        progress_dialog = new ProgressDialog(this);
        progress_layout = findViewById(R.id.ll_progress_layout);
        ebook_course_url = getIntent().getStringExtra("ebook_course_url");
        is_online = getIntent().getBooleanExtra("is_online", false);
        ic_course_image = findViewById(R.id.ic_course_image);
        ebook_courses_image_card = findViewById(R.id.ebook_packages_image_card);
        course_name = findViewById(R.id.course_name);
        ebook_sub_section_name = getIntent().getStringExtra("ebook_sub_section_name");
        // The key arrives as a String extra and is parsed; a missing extra gives null, and a
        // non-numeric string makes Integer.valueOf throw NumberFormatException during onCreate.
        ebook_sub_section_key = getIntent().getStringExtra("ebook_sub_section_key") != null ? Integer.valueOf(getIntent().getStringExtra("ebook_sub_section_key")) : null;
        ebook_course_id = getIntent().getIntExtra("ebook_course_id", 0);
        // The sub-section name, when given, takes precedence over the course name as the title.
        if (ebook_sub_section_name == null) {
            course_name.setText(getIntent().getStringExtra("ebook_course_name"));
        } else {
            course_name.setText(ebook_sub_section_name);
        }
        ebook_recycler_view = findViewById(R.id.ebooks_recycler_view);
        ebook_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The method reference resolves to the private one-argument handleCloseClick, since the
        // static overload takes two parameters.
        iv_close_ebooks.setOnClickListener(this::handleCloseClick);

        // Offline mode only clears the refresh indicator; online mode runs the connectivity check
        // first.
        if (!is_online) {
            swipe_refresh_layout.setRefreshing(false);
        }
        else{
            CommonMethods.checkInternetConnectivity(EbookActivity.this);
        }
        swipe_refresh_layout.setOnRefreshListener(() -> {
            ActionByEbookSubSectionKeyExistence();
        });

        setAppDynamicColor();

    }

    /**
     * Static entry letting outside code trigger the close behaviour for a given instance.
     */
    public static void handleCloseClick(EbookActivity target, View v) {
        target.handleCloseClick(v);
    }

    private void handleCloseClick(View v) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so the first load happens here
        // rather than in onCreate.
        ActionByEbookSubSectionKeyExistence();
    }

    @Override
    public void onStop() {
        super.onStop();
        progress_dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The flag is removed before navigating, so a later back press from this screen falls
        // through to the default behaviour.
        if (Prefs.getBoolean("is_ebook_from_deep_link", false)) {
            Prefs.remove("is_ebook_from_deep_link");
            Intent mainDashboardIntent =
                    new Intent(this, MainDashboard.class);
            // NEW_TASK together with CLEAR_TASK starts the dashboard in a new task with the
            // existing back stack cleared.
            mainDashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The intent is passed to CommonMethods.getCoiData rather than started directly here.
            CommonMethods.getCoiData(this, mainDashboardIntent);
        }
        else {
            super.onBackPressed();
        }
    }


    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", course_name);
        }
        CommonMethods.setImageDynamicColor(iv_close_ebooks, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    public static void runEbookSubSectionAction(EbookActivity target) {
        target.ActionByEbookSubSectionKeyExistence();
    }

    private void ActionByEbookSubSectionKeyExistence() {
        // Every load path goes through this single call, with the views, dialog, online flag and
        // sub-section key all passed along.
        EbookHelperClass.getEbooksData(ebook_course_id, progress_layout, swipe_refresh_layout, EbookActivity.this, ebook_courses_image_card, ebook_recycler_view, ic_course_image, progress_dialog, is_online, ebook_sub_section_key != null ? ebook_sub_section_key : null);
    }
}
