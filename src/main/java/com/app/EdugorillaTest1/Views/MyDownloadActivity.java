/*
 * Shows the exams that have finished downloads of one kind, chosen by feature_name. The value
 * "ebook" uses the e-book exam query; any other value, or none, uses the video exam query. Both
 * queries pass the status C.KEY_VIDEO_DOWNLOAD_FINISHED. The result goes to L2ExamCourseAdapter
 * together with the feature string.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.L2ExamCourseAdapter;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.L2ExamInfo;
import com.app.EdugorillaTest1.R;

import java.util.List;

/**
 * Downloaded courses of one kind; started with "feature_name" (video or ebook): the exams that hold
 * finished downloads, read from the local database.
 */
public class MyDownloadActivity extends AppCompatActivity {

    public static void onCloseClick(MyDownloadActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download_activity);
        String feature = getIntent().getStringExtra("feature_name");
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.my_downloads));
        findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(this, v));
        EduGorillaDatabase db = EduGorillaDatabase.getDBInstance(this);
        // Calling equals on the literal keeps a missing extra from throwing; null takes the video
        // branch.
        List<L2ExamInfo> exams = "ebook".equals(feature) ? db.dao().getDataForEbookExams(C.KEY_VIDEO_DOWNLOAD_FINISHED)
                : db.dao().getDataForExams(C.KEY_VIDEO_DOWNLOAD_FINISHED);
        // The empty-state view is only ever shown here and never hidden, because the list is read
        // once per onCreate.
        if (exams.isEmpty()) {
            findViewById(R.id.no_videos_in_downloads).setVisibility(View.VISIBLE);
        }
        RecyclerView list = findViewById(R.id.rv_l2_exam);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached even when the list is empty, so the RecyclerView simply shows no
        // rows below the message.
        list.setAdapter(new L2ExamCourseAdapter(exams, this, feature));
    }
}
