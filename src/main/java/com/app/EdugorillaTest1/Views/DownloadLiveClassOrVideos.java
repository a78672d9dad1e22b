/*
 * Landing screen for offline content. It counts completed ebook and video downloads in the local
 * database and shows a card for each kind that has at least one entry, or an empty-state panel
 * when both counts are zero. Tapping a card opens MyDownloadActivity with a feature_name extra of
 * "video" or "ebook". Views are found by id in onCreate. Back navigation, from either the close
 * icon or the system back button, opens MainDashboard and finishes this screen.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;

import com.pixplicity.easyprefs.library.Prefs;

public class DownloadLiveClassOrVideos extends EduGorillaBaseAppCompatActivity {

    public TextView page_title;
    public ImageView close;
    public androidx.cardview.widget.CardView cv_videos;
    public ImageView iv_arrow_next;
    public androidx.cardview.widget.CardView cv_ebooks;
    public ConstraintLayout no_videos_in_downloads;
    public ImageView select_video_package;
    public TextView tv_download_video_to_watch_later;
    public TextView tv_no_downloaded_videos;


    public LinearLayout ll_card_container;

    /**
     * Gives outside callers a way to reach the private click handler.
     */
    public static void forwardCloseClick(DownloadLiveClassOrVideos activity, View view) {
        activity.onCloseClick(view);
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Replaces the default back behaviour: rather than returning to the previous screen, it starts
     * MainDashboard and closes this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainDashboard.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download_activity);

        page_title = findViewById(R.id.title_page);
        close = findViewById(R.id.iv_close);

        cv_videos = findViewById(R.id.cv_videos);
        iv_arrow_next = findViewById(R.id.iv_arrow_next);
        select_video_package = findViewById(R.id.select_video_package);
        cv_ebooks = findViewById(R.id.cv_ebooks);
        no_videos_in_downloads = findViewById(R.id.no_videos_in_downloads);
        ll_card_container = findViewById(R.id.ll_card_container);
        page_title.setText(getString(R.string.my_downloads));
        tv_no_downloaded_videos = findViewById(R.id.tv_no_downloaded_videos);
        tv_download_video_to_watch_later = findViewById(R.id.tv_download_video_to_watch_later);


        close.setOnClickListener(this::onCloseClick);

        // Both counts use the same status key, C.KEY_VIDEO_DOWNLOAD_FINISHED. One comes from a
        // count query, the other from the size of the returned list.
        EduGorillaDatabase mDb = EduGorillaDatabase.getDBInstance(this);
        int downloadedEbooks = mDb.dao().getRecordCountEbookClasses(C.KEY_VIDEO_DOWNLOAD_FINISHED);
        int downloadedVideos = mDb.dao().getDataForExams(C.KEY_VIDEO_DOWNLOAD_FINISHED).size();
        // The cards and their container are only ever made visible here, so their starting
        // visibility comes from the layout. Either count alone reveals the container.
        if (downloadedEbooks > 0) {
            ll_card_container.setVisibility(View.VISIBLE);
            cv_ebooks.setVisibility(View.VISIBLE);
        }
        if (downloadedVideos > 0) {
            ll_card_container.setVisibility(View.VISIBLE);
            cv_videos.setVisibility(View.VISIBLE);
        }

        // The empty-state panel appears only when both counts are zero.
        if (downloadedEbooks == 0 && downloadedVideos == 0) {
            no_videos_in_downloads.setVisibility(View.VISIBLE);
        }

        cv_videos.setOnClickListener(this::onVideosClick);
        cv_ebooks.setOnClickListener(this::onEbooksClick);


        // Runs after every view has been found, because it recolours them.
        setAppDynamicColor();
    }

    public static void forwardVideosClick(DownloadLiveClassOrVideos activity, View view) {
        activity.onVideosClick(view);
    }

    /**
     * Opens the shared downloads list filtered to videos.
     */
    private void onVideosClick(View view) {
        Intent videoDownloadScreenIntent = new Intent(this, MyDownloadActivity.class);
        videoDownloadScreenIntent.putExtra("feature_name", "video");
        startActivity(videoDownloadScreenIntent);
    }

    public static void forwardEbooksClick(DownloadLiveClassOrVideos target, View view) {
        target.onEbooksClick(view);
    }

    /**
     * Opens the shared downloads list filtered to ebooks.
     */
    private void onEbooksClick(View view) {
        Intent videoDownloadScreenIntent = new Intent(this, MyDownloadActivity.class);
        videoDownloadScreenIntent.putExtra("feature_name", "ebook");
        startActivity(videoDownloadScreenIntent);

    }

    private void setAppDynamicColor() {
        // Colours are applied only when a value is stored in Prefs; otherwise the layout's own
        // colours stay. The heading colour covers both the title and the empty-state heading.
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", page_title);
            ViewColorUtils.applyTextColor("heading_text_color", tv_no_downloaded_videos);
        }
        if (Prefs.contains("description_text_color")) {

            ViewColorUtils.applyTextColor("description_text_color", tv_download_video_to_watch_later);

        }

        // The back arrow and both next arrows are recoloured through
        // CommonMethods.setImageDynamicColor.
        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
        CommonMethods.setImageDynamicColor(iv_arrow_next, getDrawable(R.drawable.arrow_next));
        CommonMethods.setImageDynamicColor(select_video_package, getDrawable(R.drawable.arrow_next));
    }

}
