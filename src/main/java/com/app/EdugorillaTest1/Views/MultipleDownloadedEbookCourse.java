/*
 * Builds a plain list of TextView rows, one for each locally stored e-book course of the given
 * exam whose status matches C.KEY_VIDEO_DOWNLOAD_FINISHED. Tapping a row opens EbookActivity for
 * that course in offline mode. The rows are built once in onCreate and are not rebuilt when the
 * user returns.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookCourseDetails;
import com.app.EdugorillaTest1.R;

/**
 * The downloaded e-book courses of one exam (extras "L2_ID", "L2_NAME"); a tap opens the course's
 * downloaded e-books offline.
 */
public class MultipleDownloadedEbookCourse extends AppCompatActivity {

    public static void onCloseClick(MultipleDownloadedEbookCourse activity, View view) {
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_downloaded_course);
        ((TextView) findViewById(R.id.title_page)).setText(getIntent().getStringExtra("L2_NAME"));
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(this, v));
        LinearLayout list = findViewById(R.id.ll_downloaded_courses);
        // A missing L2_ID extra falls back to 0, and the query then looks for courses stored under
        // that id.
        for (EbookCourseDetails course : EduGorillaDatabase.getDBInstance(this).dao()
                .getEbookCoursesOfL2(getIntent().getIntExtra("L2_ID", 0), C.KEY_VIDEO_DOWNLOAD_FINISHED)) {
            TextView row = new TextView(this);
            row.setPadding(24, 24, 24, 24);
            row.setText(course.ebook_course_name);
            // The lambda captures this iteration's course, so each row opens its own course.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(this, EbookActivity.class);
                intent.putExtra("ebook_course_id", course.ebook_course_id);
                intent.putExtra("ebook_course_name", course.ebook_course_name);
                // False marks the course as opened from local downloads rather than from the
                // server.
                intent.putExtra("is_online", false);
                startActivity(intent);
            });
            // Rows go straight into the LinearLayout with no recycling, so every matching course
            // is inflated at once.
            list.addView(row);
        }
    }
}
