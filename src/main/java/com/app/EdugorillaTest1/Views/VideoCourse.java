/*
 * Shows the video lectures of one course, or of one sub-section of it, built from a JSON string
 * passed in the intent. onCreate finds the views, reads the intent extras and attaches a
 * VideoCourseAdapter over videos_list. Every onResume rebuilds that list: it parses the JSON and
 * merges each video with its locally stored download details and its saved progress from
 * preferences. It then refreshes the adapter and the counters. The static activity_active flag is
 * true between onResume and onStop. Back navigation either finishes normally or, when a preference
 * flag is set, hands a task-clearing MainDashboard intent to CommonMethods.getCoiData.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.Modals.VideoAndOfflineStatusTuple;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.pixplicity.easyprefs.library.Prefs;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoCourse extends EduGorillaBaseAppCompatActivity {

    public RecyclerView video_lecture_recycler_view;
    public VideoCourseAdapter video_course_adapter;
    /**
     * This list is shared with the adapter built in onCreate. getVideoLecturesData clears and
     * refills the same list, so it must not be replaced by a new one.
     */
    public ArrayList<VideoCourseModal> videos_list = new ArrayList<>();
    public TextView tv_recorded_classes,module_completed,
            slash,total_classes;
    public ImageView close_video_lectures;
    /**
     * Overwritten with each video's PDF array while the list is built. After a rebuild it holds
     * the array of the last video that had PDFs.
     */
    public JSONArray pdf_info = new JSONArray();
    public int video_course_id;
    public LinearLayout progress_layout;
    public SwipeRefreshLayout swipe_refresh_layout;
    public LinearLayout video_validity_layout;
    public TextView tv_video_validity_in_days,tv_validity_heading;
    public ProgressDialog progress_dialog;
    /**
     * Zero means no sub-section, so all videos of the course are shown. Any other value filters
     * videos by index 6 of each entry.
     */
    public Integer video_sub_section_key = null;
    public String video_sub_section_title;
    /**
     * Raw JSON of the course. When the intent lacks it, this is null and nothing is loaded.
     */
    public String data = "";
    public TextView tv_module_completed;
    public CardView custom_image_card;
    public Toolbar toolbar_video_course;
    /**
     * Static, so it reflects whether any VideoCourse instance is between onResume and onStop.
     */
    public static Boolean activity_active = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_courses);
        video_lecture_recycler_view =  findViewById(R.id.video_lecture_recycler_view);
        close_video_lectures    = findViewById(R.id.close_video_lectures);
        swipe_refresh_layout    = findViewById(R.id.swipe_refresh_layout);
        video_validity_layout   = findViewById(R.id.ll_video_validity);
        tv_video_validity_in_days = findViewById(R.id.tv_video_validity_in_days);
        progress_dialog         = new ProgressDialog(this);
        progress_dialog.setMessage(getString(R.string.loading_please_wait));
        progress_layout         = findViewById(R.id.ll_progress_layout);
        toolbar_video_course    = findViewById(R.id.toolbar_video_course);
        custom_image_card       = findViewById(R.id.custom_image_card);
        toolbar_video_course.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is absent. The list itself uses the course id read from the
        // JSON instead.
        video_course_id         = getIntent().getIntExtra("video_course_id",0);
        video_lecture_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives 0, which means no sub-section filter.
        video_sub_section_key   = getIntent().getIntExtra("video_sub_section_key",0);
        video_sub_section_title = getIntent().getStringExtra("video_sub_section_title");
        data                    = getIntent().getStringExtra("video_data");
        close_video_lectures.setOnClickListener(this::onCloseClick);
        // The adapter keeps videos_list, so later changes to that list reach the screen after
        // notifyDataSetChanged.
        video_course_adapter = new VideoCourseAdapter(videos_list,VideoCourse.this,
                progress_dialog,true,true,video_lecture_recycler_view);
        // This replaces the layout manager set a few lines earlier.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        video_lecture_recycler_view.setLayoutManager(layoutManager);
        video_lecture_recycler_view.setAdapter(video_course_adapter);
        tv_recorded_classes     = findViewById(R.id.video_course_name);
        module_completed        = findViewById(R.id.completed_classes);
        slash                   = findViewById(R.id.textView22);
        total_classes           = findViewById(R.id.total_classes);
        tv_module_completed     = findViewById(R.id.textView23);
        tv_validity_heading     = findViewById(R.id.tv_validity_heading);
        // Must come after the text views above are found, because it colors those fields.
        setAppDynamicColor();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen re-reads saved progress and download
        // status.
        getVideoLecturesData();
        activity_active = true;
    }

    private void getVideoLecturesData() {
        if (data!=null) {
            try {
                // Cleared first so that repeated resumes do not append duplicates.
                videos_list.clear();
                JSONObject response = new JSONObject(data);
                JSONArray video_course_details      = response.getJSONArray("video_course_details");
                // Index 8 holds the validity. When it is null, the validity row keeps the
                // visibility set in the layout.
                if (!video_course_details.isNull(8)) {
                    video_validity_layout.setVisibility(View.VISIBLE);
                    // Index 7 chooses the form. If true, index 8 is a date shown after the
                    // valid-till text; if false, it is a day count.
                    if (video_course_details.getBoolean(7)) {
                        tv_validity_heading.setText(getString(R.string.valid_till) + " " + CommonMethods.convertDateIntoOtherFormat(video_course_details.getString(8)));
                    } else {
                        // A count of 1 uses the singular day string, so "1" is followed by
                        // single_day. A count of 30 gives "30" followed by days.
                        if ((video_course_details.getInt(8) == 1)) {
                            tv_video_validity_in_days.setText(video_course_details.get(8).toString() + " " + getResources().getString(R.string.single_day));
                        } else
                            tv_video_validity_in_days.setText(video_course_details.get(8).toString() + " " + getResources().getString(R.string.days));
                    }
                }
                // Index 6 is the ordered list of videos, and each entry is itself an array.
                JSONArray video_order               = video_course_details.getJSONArray(6);
                List<VideoAndOfflineStatusTuple> video_and_download_status_from_video_details;
                // Local download records for the course id at index 0. They are keyed by video id
                // below so each video can be matched directly.
                video_and_download_status_from_video_details = EduGorillaDatabase.getDBInstance(getApplicationContext()).dao().getVideoAndOfflineStatusFromVideoDetails(video_course_details.getInt(0));
                HashMap<Integer, VideoAndOfflineStatusTuple> additional_keys_details = new HashMap<>();
                for (VideoAndOfflineStatusTuple videoAndOfflineStatusTuple :
                        video_and_download_status_from_video_details) {
                    additional_keys_details.put(videoAndOfflineStatusTuple.video_id,videoAndOfflineStatusTuple);
                }
                JSONArray filtered_video_order = new JSONArray();
                // Keeps only entries whose index 6 equals the sub-section key, in their original
                // order, and titles the screen with the sub-section name cut to 35 characters.
                // Without a key, the course name at index 1 is used.
                if (video_sub_section_key!=0) {
                    tv_recorded_classes.setText(CommonMethods.trimStringForTextView(video_sub_section_title,35));
                    for (int i = 0; i < video_order.length(); i++) {
                        if (video_order.getJSONArray(i).getInt(6)==video_sub_section_key) {
                            filtered_video_order.put(video_order.getJSONArray(i));
                        }
                    }
                    video_order = filtered_video_order;
                } else {
                    tv_recorded_classes.setText(CommonMethods.trimStringForTextView(video_course_details.getString(1),35));
                }
                // These local lookups shadow the fields of the same names within this method.
                TextView total_classes      = findViewById(R.id.total_classes);
                ImageView iv_custom             = findViewById(R.id.iv_custom);
                TextView completed_classes  = findViewById(R.id.completed_classes);
                LinearLayout modules_completed_layout = findViewById(R.id.modules_completed_layout);
                CardView custom_image_card  = findViewById(R.id.custom_image_card);
                // The total is counted after filtering, so for a sub-section it is that
                // sub-section's video count.
                total_classes.setText(String.valueOf(video_order.length()));

                // The thumbnail path at index 3 is appended to the base URL, and the same URL is
                // stored in every modal.
                String thumbnail_url = CommonMethods.getBaseUrl() + video_course_details.getString(3);
                Glide.with(getApplicationContext()).load(thumbnail_url).into(iv_custom);

                if (video_order.length()!=0) {
                    int video_progress = 0;
                    for (int i = 0; i < video_order.length(); i++) {
                        ArrayList<PdfViewModals> pdf_list = new ArrayList<>();
                        Boolean isPdf = null;
                        JSONArray videoData = video_order.getJSONArray(i);
                        int video_id = videoData.getInt(0);
                        // Shadows the field with the course id taken from the JSON.
                        int video_course_id = video_course_details.getInt(0);
                        String key = CommonMethods.generateVideoLectureKeyForSharedPreferences(
                                video_course_id,
                                video_id
                        );
                        // -1 is returned when no value is saved under this course-and-video key.
                        // Only a saved value of exactly 0 increments video_progress, which becomes
                        // the completed count shown.
                        float progress = Prefs.getPreferences().getFloat(key, -1);
                        if (progress!=-1) {
                            if (progress==0) {
                                video_progress++;
                            }
                        }
                        // Index 5 holds this video's PDFs. Each PDF entry passes its index 1
                        // before its index 0 to PdfViewModals, together with the video and course
                        // ids, course name and thumbnail path.
                        if (!videoData.isNull(5)) {
                            pdf_info = videoData.getJSONArray(5);
                            isPdf = true;
                            for (int j = 0; j < pdf_info.length(); j++) {
                                JSONArray pdf_modal = pdf_info.getJSONArray(j);
                                pdf_list.add(new PdfViewModals(
                                        pdf_modal.getString(1),
                                        pdf_modal.getString(0),video_id,
                                        video_course_id,video_course_details.getString(1),
                                        video_course_details.getString(3)));
                            }
                        } else {
                            isPdf = false;
                        }
                        Integer downloading_status_empty = null;
                        Long file_size_empty = null;
                        String video_uri_empty = null;
                        // Videos with a local record take its download status, size in KB and URI.
                        // Others are marked as not started, with null size and URI.
                        if (additional_keys_details.containsKey(videoData.getInt(0))) {
                            downloading_status_empty = additional_keys_details.get(videoData.getInt(0)).offline_download_status;
                            file_size_empty = additional_keys_details.get(videoData.getInt(0)).video_file_size_kb;
                            video_uri_empty = additional_keys_details.get(videoData.getInt(0)).video_uri;
                        } else {
                            downloading_status_empty = C.KEY_VIDEO_DOWNLOAD_NOT_STARTED;
                        }
                        // Modal fields come from entry indexes 0 (the video id), 1, 2 as a float,
                        // 4 as a boolean and 3, plus the course-level index 7 and course name.
                        videos_list.add(new VideoCourseModal(
                                videoData.getInt(0), videoData.getString(1),progress,
                                (float)videoData.getDouble(2),video_course_id, videoData.getBoolean(4),
                                videoData.getString(3),
                                video_course_details.getBoolean(7),
                                pdf_list,isPdf,
                                video_course_details.getString(1),
                                thumbnail_url,downloading_status_empty,
                                file_size_empty,video_uri_empty));
                    }
                    // Called once after the whole list is built rather than once per item.
                    video_course_adapter.notifyDataSetChanged();
                    custom_image_card.setVisibility(View.VISIBLE);

                    modules_completed_layout.setVisibility(View.VISIBLE);
                    String completed_classes_text = "";

                    // The completed count is padded to two digits only when there are ten or more
                    // videos. With 12 videos and 3 counted it shows "03"; with 8 videos and 3
                    // counted it shows "3".
                    if (video_order.length()>=10) {
                        if (video_progress<10) {
                            completed_classes_text = "0" + video_progress;
                        } else {
                            completed_classes_text = String.valueOf(video_progress);
                        }
                    } else {
                        completed_classes_text = String.valueOf(video_progress);
                    }

                    completed_classes.setText(completed_classes_text);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static entry point that closes the given VideoCourse as if its close button were tapped.
     */
    public static void handleCloseClick(VideoCourse videoCourse, View view) {
        videoCourse.onCloseClick(view);
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The progress dialog shared with the adapter is dismissed when the screen stops, so it
        // does not outlive the visible activity.
        progress_dialog.dismiss();
        activity_active = false;
    }

    private void setAppDynamicColor() {
        // The heading color is applied only when the preference exists; otherwise the layout
        // colors stay.
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color",tv_recorded_classes);
            ViewColorUtils.applyTextColor("heading_text_color",module_completed);
            ViewColorUtils.applyTextColor("heading_text_color",slash);
            ViewColorUtils.applyTextColor("heading_text_color",total_classes);
            ViewColorUtils.applyTextColor("heading_text_color",tv_module_completed);
            ViewColorUtils.applyTextColor("heading_text_color",tv_validity_heading);
            ViewColorUtils.applyTextColor("heading_text_color",tv_video_validity_in_days);
        }
        // The back-arrow icon is tinted whether or not the preference exists.
        CommonMethods.setImageDynamicColor(close_video_lectures, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    @Override
    public void onBackPressed() {
        //when the course was opened from a link, go back to a fresh MainDashboard
        //instead of just closing this activity
        if (Prefs.getBoolean("is_opening_video_course_from_link",false)) {
            // Removed before navigating, so the next back press from a course behaves normally.
            Prefs.remove("is_opening_video_course_from_link");
            Intent intent = new Intent(this, MainDashboard.class);
            // NEW_TASK together with CLEAR_TASK makes the dashboard the only activity in a fresh
            // task once it is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The intent is handed to getCoiData rather than started here.
            CommonMethods.getCoiData(this,intent);
        } else {
            super.onBackPressed();
        }
    }
}
