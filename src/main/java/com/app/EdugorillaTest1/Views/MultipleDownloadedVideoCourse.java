/*
 * Lists the locally stored video courses of the exam passed in L2_ID, one TextView row per course.
 * Tapping a row opens DownloadedVideos with that course's package id, image, name and validity.
 * showCourses rebuilds the list from the database each time it runs, both from onCreate and from
 * onRefreshRequested.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.R;

/**
 * The downloaded video courses of one exam (extras "L2_ID", "L2_NAME"); a tap opens the course's
 * downloaded videos.
 */
public class MultipleDownloadedVideoCourse extends AppCompatActivity {

    public static void onCloseClick(MultipleDownloadedVideoCourse activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Re-reads the database so courses added or removed since onCreate show up. It needs the
     * content view, so it must only run after onCreate.
     */
    public static void onRefreshRequested(MultipleDownloadedVideoCourse activity) {
        activity.showCourses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_downloaded_course);
        ((TextView) findViewById(R.id.title_page)).setText(getIntent().getStringExtra("L2_NAME"));
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(this, v));
        showCourses();
    }

    private void showCourses() {
        int l2Id = getIntent().getIntExtra("L2_ID", 0);
        LinearLayout list = findViewById(R.id.ll_downloaded_courses);
        // Old rows are removed first so that a refresh does not list every course twice.
        list.removeAllViews();
        // All courses are read and then filtered in memory by l2_id, with no check on download
        // status. Example: stored l2_ids 5, 7 and 5 with L2_ID 5 give two rows.
        for (VideoCourseDetails course : EduGorillaDatabase.getDBInstance(this).dao().getAllVideoCourses()) {
            if (course.l2_id != l2Id) {
                continue;
            }
            TextView row = new TextView(this);
            row.setPadding(24, 24, 24, 24);
            row.setText(course.video_package_name);
            row.setOnClickListener(v -> {
                Intent intent = new Intent(this, DownloadedVideos.class);
                intent.putExtra("video_package_id", course.video_package_id);
                intent.putExtra("video_course_image_uri", course.video_package_image_uri);
                intent.putExtra("video_package_name", course.video_package_name);
                // The course's validity travels under the key video_expiry.
                intent.putExtra("video_expiry", course.validity);
                startActivity(intent);
            });
            list.addView(row);
        }
    }
}
