package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

/**
 * The downloaded e-book courses of one exam (extras "L2_ID", "L2_NAME").
 */
public class MultipleDownloadedEbookCourse extends AppCompatActivity {

    public static void onCloseClick(MultipleDownloadedEbookCourse activity, View view) {
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_downloaded_course);
    }
}
