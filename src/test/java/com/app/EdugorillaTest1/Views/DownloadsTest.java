package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDao;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;
import com.app.EdugorillaTest1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Before
    public void clearTables() {
        EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @Test
    public void myDownloadsShowsEmptyStateWhenNothingWasDownloaded() {
        DownloadLiveClassOrVideos screen = Robolectric.buildActivity(DownloadLiveClassOrVideos.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_videos_in_downloads).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_videos).getVisibility());
    }

    @Test
    public void myDownloadsListsDownloadedVideosWithoutBackend() {
        EduGorillaDao dao = EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao();
        dao.insertL2Info(new L2Info(7, "SSC"));
        dao.insertCourseDetailsInfo(new VideoCourseDetails(31, "Maths", "file:///c.png", 7, null));
        dao.insertVideoDetails(new VideoDetails(5, "Algebra", 90f, 12, "file:///t.png", "file:///v.mp4", 31, C.KEY_VIDEO_DOWNLOAD_FINISHED, null));

        DownloadLiveClassOrVideos home = Robolectric.buildActivity(DownloadLiveClassOrVideos.class).setup().get();
        home.findViewById(R.id.cv_videos).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();
        MyDownloadActivity exams = Robolectric.buildActivity(MyDownloadActivity.class, toList).setup().get();
        RecyclerView examList = exams.findViewById(R.id.rv_l2_exam);
        examList.measure(0, 0);
        examList.layout(0, 0, 1000, 1000);
        assertEquals(1, examList.getAdapter().getItemCount());
        examList.getChildAt(0).performClick();
        MultipleDownloadedVideoCourse courses = Robolectric.buildActivity(MultipleDownloadedVideoCourse.class,
                shadowOf(exams).getNextStartedActivity()).setup().get();
        ((LinearLayout) courses.findViewById(R.id.ll_downloaded_courses)).getChildAt(0).performClick();
        DownloadedVideos videos = Robolectric.buildActivity(DownloadedVideos.class,
                shadowOf(courses).getNextStartedActivity()).setup().get();
        RecyclerView videoList = videos.findViewById(R.id.video_lecture_recycler_view);
        assertEquals(1, videoList.getAdapter().getItemCount());
    }
}
