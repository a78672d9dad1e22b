/*
 * Shows the videos of one package whose downloads have finished, reading them from the local
 * database through EduGorillaDatabase. onCreate reads the package id, name, image and expiry from
 * the launching intent and binds the views. getVideoLecturesData then queries the DAO, turns each
 * DownloadedVideoCourseModal into a VideoCourseModal for VideoCourseAdapter, and fills the
 * completed and total counters. The load runs in onCreate and again on every onResume, so the list
 * and counters are rebuilt each time the screen comes back to the front. The progress dialog is
 * shared with the adapter and dismissed in onStop.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.DownloadedVideoCourseModal;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.pixplicity.easyprefs.library.Prefs;

public class DownloadedVideos extends EduGorillaBaseAppCompatActivity {
        public RecyclerView video_lecture_recycler_view;
        public CardView custom_image_card;
        public VideoCourseAdapter video_course_adapter;
        public TextView page_title;
        public CardView toolbar;
        public ProgressDialog progress_dialog;
        public LinearLayout progress_layout;
        public int video_package_id;
        public String video_package_name;
        public String video_course_image_uri;
        public ImageView close;
        public TextView tv_validity;
        public TextView total_classes,completed_classes,slash,module_completed;

        public SwipeRefreshLayout swipe_refresh_layout;

        /**
         * Raw rows from the database, replaced by each query in getVideoLecturesData.
         */
        public List<DownloadedVideoCourseModal> videos_list;
        /**
         * Adapter-ready copies of videos_list; the adapter is given this same list, which is
         * cleared and refilled on each load.
         */
        public ArrayList<VideoCourseModal> downloaded_videos_list;
        public String video_expiry;
        public LinearLayout ll_video_validity;
        /**
         * Static entry that lets a caller holding the activity trigger the same back navigation as
         * the close icon's listener.
         */
        public static void onCloseClick(DownloadedVideos target, View v) {
            target.onBackPressed();
        }

        /*
         * On Create Method
         **/
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_video_courses);
            video_lecture_recycler_view = findViewById(R.id.video_lecture_recycler_view);
            custom_image_card = findViewById(R.id.custom_image_card);
            swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
            page_title = findViewById(R.id.title_page);
            toolbar = findViewById(R.id.head2);
            toolbar.setVisibility(View.VISIBLE);
            progress_dialog = new ProgressDialog(this);
            progress_dialog.setMessage(getString(R.string.loading_please_wait));
            progress_layout = findViewById(R.id.ll_progress_layout);
            tv_validity = findViewById(R.id.tv_validity_heading);
            videos_list = new ArrayList<>();
            downloaded_videos_list = new ArrayList<>();
            close = findViewById(R.id.iv_close);
            // Defaults to 0 when the intent carries no "video_package_id" extra.
            video_package_id = getIntent().getIntExtra("video_package_id", 0);
            video_course_image_uri = getIntent().getStringExtra("video_course_image_uri");
            video_package_name = getIntent().getStringExtra("video_package_name");
            video_expiry = getIntent().getStringExtra("video_expiry");
            ll_video_validity = findViewById(R.id.ll_video_validity);
            video_lecture_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            // First load; onResume follows onCreate and loads again, so the query runs twice when
            // the screen opens.
            getVideoLecturesData(video_package_id);

            page_title.setText(video_package_name);
            close.setOnClickListener(v -> onBackPressed());
            module_completed = findViewById(R.id.textView23);
            completed_classes  = findViewById(R.id.completed_classes);
            slash = findViewById(R.id.textView22);
            total_classes = findViewById(R.id.total_classes);

            ll_video_validity.setVisibility(View.VISIBLE);
            // A null expiry hides only the text; the surrounding validity row stays visible from
            // the line above.
            if (video_expiry != null) {
                tv_validity.setText(getResources().getString(R.string.valid_till) + " " + CommonMethods.convertDateIntoOtherFormat(video_expiry));
            }
            else {
                tv_validity.setVisibility(View.GONE);
            }

            // Must follow the findViewById calls above, because it colours slash,
            // module_completed, completed_classes and total_classes, which are null until they are
            // looked up.
            setAppDynamicColor();

        }

        @Override
        public void onResume() {
            super.onResume();
            // Reloads from the database each time the screen returns, so the list reflects the
            // current set of finished downloads.
            getVideoLecturesData(video_package_id);
        }

        /*
         * Is OnStop Method
         **/
        @Override
        public void onStop() {
            super.onStop();
            // The same dialog is handed to the adapter, so it is dismissed here whenever the
            // screen stops.
            progress_dialog.dismiss();
        }

        /*
         * Get Data From Database
         **/
        private void getVideoLecturesData(int video_id) {
            // progress_layout is checked for null before each use in this method.
            if (progress_layout != null) {
                progress_layout.setVisibility(View.VISIBLE);
            }
            video_lecture_recycler_view.setVisibility(View.GONE);
            // Emptied before refilling; without this each onResume would append a second copy of
            // every video.
            downloaded_videos_list.clear();
            video_lecture_recycler_view.setVisibility(View.GONE);
            EduGorillaDatabase database = EduGorillaDatabase.getDBInstance(this);
            // Only rows with the finished-download status for this package id are returned.
            videos_list = database.dao().getVideoDetails(video_id, C.KEY_VIDEO_DOWNLOAD_FINISHED);
            // An empty result only hides the spinner in the else branch, leaving the list hidden
            // and the counters as they were.
            if (videos_list.size() != 0) {
                if (progress_layout != null) {
                    progress_layout.setVisibility(View.GONE);
                }

                // These views are looked up again as locals and shadow the fields of the same
                // names within this method.
                TextView total_classes = (TextView) findViewById(R.id.total_classes);
                ImageView iv_custom_image = (ImageView) findViewById(R.id.iv_custom);
                TextView completed_classes = findViewById(R.id.completed_classes);
                LinearLayout modules_completed_layout = findViewById(R.id.modules_completed_layout);
                CardView custom_image_card = findViewById(R.id.custom_image_card);


                total_classes.setText(String.valueOf(videos_list.size()));

                Glide.with(getApplicationContext())
                        .load(video_course_image_uri)
                        .into(iv_custom_image);

                if (videos_list.size() != 0) {
                    int videos_completed_count = 0;
                    for (int i = 0; i < videos_list.size(); i++) {
                        DownloadedVideoCourseModal itemData = videos_list.get(i);
                        float video_start_time_status = itemData.getVideoStartTime();
                        // A video counts as completed when its stored start time is exactly 0; for
                        // example start times 0, 35.5 and 0 give a count of 2.
                        if (video_start_time_status != -1 && video_start_time_status == 0) {
                            videos_completed_count++;
                        }
                        // Copies each row into the model the adapter expects, adding the package
                        // name and image from the intent; the literal true, null and false
                        // arguments are the same for every downloaded item.
                        downloaded_videos_list.add(new VideoCourseModal(itemData.getVideoId(), itemData.getVideoTitle(),
                                itemData.getVideoStartTime(), itemData.getVideoDuration(), itemData.getVideoPackageId(),
                                true, itemData.getVideoThumbnailUrl(), true, null, false, video_package_name,
                                video_course_image_uri,itemData.getOfflineVideoStatus(),itemData.getVideoFileSizeKb(),
                                itemData.getVideoUri()));
                    }


                    // A new adapter is built on every load, so nothing held by a previous adapter
                    // carries over.
                    video_course_adapter = new VideoCourseAdapter(downloaded_videos_list, DownloadedVideos.this, progress_dialog, true,
                            false, video_lecture_recycler_view);
                    LinearLayoutManager layout_manager = new LinearLayoutManager(this);
                    video_lecture_recycler_view.setLayoutManager(layout_manager);
                    video_lecture_recycler_view.setAdapter(video_course_adapter);
                    custom_image_card.setVisibility(View.VISIBLE);
                    modules_completed_layout.setVisibility(View.VISIBLE);
                    video_lecture_recycler_view.setVisibility(View.VISIBLE);
                    // Zero-pad the completed count only when the total has two or more digits
                    if(videos_list.size() >= 10 && videos_completed_count < 10){
                        // For example 12 videos with 3 completed shows "03" against "12", while 9
                        // videos with 3 completed shows "3".
                        completed_classes.setText("0"+videos_completed_count);
                    }
                    else{
                        completed_classes.setText(String.valueOf(videos_completed_count));
                    }

                }
            } else if (progress_layout != null) {
                progress_layout.setVisibility(View.GONE);
            }

        }

        /*
         *
         * Set Dynamic Colors
         *
         */
        private void setAppDynamicColor() {
            // Heading colours are applied only when a value is stored in Prefs; otherwise the
            // layout's colours stay.
            if (Prefs.contains("heading_text_color")) {
                ViewColorUtils.applyTextColor("heading_text_color", page_title);
            }

            // The back arrow is tinted whether or not a heading colour is stored.
            CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
            if (Prefs.contains("heading_text_color")) {
                ViewColorUtils.applyTextColor("heading_text_color", slash);
                ViewColorUtils.applyTextColor("heading_text_color", module_completed);
                ViewColorUtils.applyTextColor("heading_text_color", completed_classes);
                ViewColorUtils.applyTextColor("heading_text_color", total_classes);
                ViewColorUtils.applyTextColor("heading_text_color", tv_validity);
            }
        }
    }
