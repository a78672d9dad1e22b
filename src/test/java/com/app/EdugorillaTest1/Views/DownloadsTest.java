/*
 * Exercises the downloads screens against the app's local database, which is seeded directly
 * through the DAO or filled by real downloads from the test backend. Each test starts from emptied
 * tables that hold one exam row, id 7, which every seeded course points at; Splash has already run
 * once with the backend up. The offline tests walk from My downloads to the videos or e-books
 * card, then the exam row, the course list and finally the item list. Each RecyclerView is laid
 * out so that its rows exist to click. The online tests download from a course's folders, then
 * check that Splash keeps valid downloads and deletes an expired course together with its file.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDao;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Fragments.VideoCourseFragment;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private EduGorillaDao dao;

    @Before
    public void clearTables() {
        // Clearing first keeps rows from earlier tests out of the counts asserted below.
        EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        dao = EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao();
        // This is the only exam row: openExam expects exactly one, and the seeded courses use 7 as
        // their exam id.
        dao.insertL2Info(new L2Info(7, "SSC"));
        // Splash runs with a live backend so it can complete its start-up, and then the server is
        // stopped. The tests that need the backend start their own.
        BackendServer server = AppTestSupport.startBackend();
        AppTestSupport.startAtSplash();
        server.stop();
    }

    private static void layOut(View list) {
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000 by 1000 layout makes a
        // RecyclerView bind its visible rows; without it getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    /** My downloads → the card (videos or e-books) → the exam's row: the intent of the course list. */
    private static Intent openExam(int card) {
        DownloadLiveClassOrVideos home = Robolectric.buildActivity(DownloadLiveClassOrVideos.class).setup().get();
        // Robolectric does not launch the activity a click starts, so each step's intent is taken
        // from the shadow and built by hand.
        home.findViewById(card).performClick();
        MyDownloadActivity exams = Robolectric.buildActivity(MyDownloadActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView examList = exams.findViewById(R.id.rv_l2_exam);
        layOut(examList);
        // The count is one because clearTables inserted exactly one exam.
        assertEquals(1, examList.getAdapter().getItemCount());
        examList.getChildAt(0).performClick();
        // The intent for the course list of the chosen card, which the callers give to
        // MultipleDownloadedVideoCourse or MultipleDownloadedEbookCourse.
        return shadowOf(exams).getNextStartedActivity();
    }

    @Test
    public void myDownloadsShowsEmptyStateWhenNothingWasDownloaded() {
        DownloadLiveClassOrVideos screen = Robolectric.buildActivity(DownloadLiveClassOrVideos.class).setup().get();
        // With emptied tables the empty-state view shows and the videos card is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_videos_in_downloads).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cv_videos).getVisibility());
    }

    @Test
    public void myDownloadsListsDownloadedVideosWithoutBackend() {
        // Course 31 sits under exam 7 with a null last field and holds one finished video. Listing
        // works even though these URIs point at no real files.
        dao.insertCourseDetailsInfo(new VideoCourseDetails(31, "Maths", "file:///c.png", 7, null));
        dao.insertVideoDetails(new VideoDetails(5, "Algebra", 90f, 12, "file:///t.png", "file:///v.mp4", 31, C.KEY_VIDEO_DOWNLOAD_FINISHED, null));
        // No backend runs here, so everything listed comes from these rows.
        MultipleDownloadedVideoCourse courses = Robolectric.buildActivity(MultipleDownloadedVideoCourse.class, openExam(R.id.cv_videos)).setup().get();
        ((LinearLayout) courses.findViewById(R.id.ll_downloaded_courses)).getChildAt(0).performClick();
        DownloadedVideos videos = Robolectric.buildActivity(DownloadedVideos.class,
                shadowOf(courses).getNextStartedActivity()).setup().get();
        RecyclerView videoList = videos.findViewById(R.id.video_lecture_recycler_view);
        // The single finished video of course 31.
        assertEquals(1, videoList.getAdapter().getItemCount());
    }

    @Test
    public void myDownloadsListsDownloadedEbookCoursesWithoutBackend() {
        // E-book course 451 sits under exam 7 with one finished e-book. The course list is a plain
        // LinearLayout, so its child count equals the course count.
        dao.insertEbookCourseDetailsInfo(new EbookCourseDetails(451, "ICMR JRF E-Books", "file:///c.png", 7));
        dao.insertEbookDetails(new EbookDetails("id:ebook4511", "Biochemistry Handbook", 451, C.KEY_VIDEO_DOWNLOAD_FINISHED, "file:///e.pdf"));
        MultipleDownloadedEbookCourse courses = Robolectric.buildActivity(MultipleDownloadedEbookCourse.class, openExam(R.id.cv_ebooks)).setup().get();
        LinearLayout list = courses.findViewById(R.id.ll_downloaded_courses);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        EbookActivity ebooks = Robolectric.buildActivity(EbookActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        assertEquals(1, ebooks.ebook_recycler_view.getAdapter().getItemCount());
    }

    /** The course's video tab (of that many folders) → its first folder: VideoCourse, its first video downloaded. */
    private VideoCourse downloadFromFirstFolder(int courseId, int folders, String title) {
        // A bare FragmentActivity hosts the tab. commitNow attaches the fragment synchronously, so
        // its views exist before polling starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoCourseFragment tab = VideoCourseFragment.newInstance(courseId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for the folder count and for the adapter to differ from the fragment's
        // video_course_adapter, so a count read from that first adapter is not accepted.
        assertTrue(runUntil(() -> tab.video_lecture_recycler_view.getAdapter().getItemCount() == folders
                && tab.video_lecture_recycler_view.getAdapter() != tab.video_course_adapter, 10000));
        layOut(tab.video_lecture_recycler_view);
        tab.video_lecture_recycler_view.getChildAt(0).performClick();
        // The folder click's intent is replayed into VideoCourse by hand.
        VideoCourse course = Robolectric.buildActivity(VideoCourse.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(1, course.videos_list.size());
        assertEquals(title, course.videos_list.get(0).getTitle());
        layOut(course.video_lecture_recycler_view);
        // The download icon on the first row starts a real download from the backend. The wait
        // ends once the course has one finished video in the database.
        course.video_lecture_recycler_view.getChildAt(0).findViewById(R.id.item_video_course_iv_download).performClick();
        assertTrue(runUntil(() -> dao.getVideoDetails(courseId, C.KEY_VIDEO_DOWNLOAD_FINISHED).size() == 1, 10000));
        return course;
    }

    @Test
    public void videoTabFolderOpensVideoCourseWhoseDownloadKeepsTheNextStartGoing() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            ProfileTest.signIn(server);
            // Its free video downloads with its thumbnail; so does that of a course no package sells, which does not expire.
            VideoCourse course = downloadFromFirstFolder(401, 2, "Cell Biology Basics");
            // The thumbnail is saved in the private VIDEO_THUMBNAIL directory under the video id
            // 4011, which is checked again below.
            assertTrue(new File(course.getDir("VIDEO_THUMBNAIL", Context.MODE_PRIVATE), "4011.png").exists());
            // Course 402's first folder yields one video, and its validity row stays hidden.
            assertEquals(View.GONE, downloadFromFirstFolder(402, 1, "Laws of Inheritance").video_validity_layout.getVisibility());
            Thread.sleep(1000); // a download that expired when it was made would have passed by now
            // The app still starts afterwards, and keeps both.
            Prefs.putBoolean("is_first_launch", false);
            Prefs.putBoolean("is_lang_default_set", true);
            // Clears the intents started while downloading, so the next one read is Splash's.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Robolectric.buildActivity(Splash.class).setup();
            assertEquals(MainDashboard.class.getName(), AppTestSupport.nextStartedActivity(10000).getComponent().getClassName());
            assertTrue(dao.checkIfVideoIdExist(4011) && dao.checkIfVideoIdExist(4021));
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }

    @Test
    public void splashRemovesADownloadedCourseWhoseValidityHasPassed() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            Prefs.putBoolean("is_first_launch", false);
            Prefs.putBoolean("is_lang_default_set", true);
            // A real file in the private VIDEOS directory, so that its deletion can be observed.
            File video = new File(RuntimeEnvironment.getApplication().getDir("VIDEOS", Context.MODE_PRIVATE), "5.mp4");
            assertTrue(video.createNewFile());
            // Course 31's validity lies in the past and its video points at that file. Course 32's
            // validity lies far ahead, so course 32 must survive.
            dao.insertCourseDetailsInfo(new VideoCourseDetails(31, "Maths", "file:///c.png", 7, "2020-01-01 10:00:00"));
            dao.insertVideoDetails(new VideoDetails(5, "Algebra", 90f, 12, "file:///t.png", "file://" + video, 31, C.KEY_VIDEO_DOWNLOAD_FINISHED, null));
            dao.insertCourseDetailsInfo(new VideoCourseDetails(32, "Physics", "file:///c.png", 7, "2999-01-01 10:00:00"));
            dao.insertVideoDetails(new VideoDetails(6, "Motion", 90f, 12, "file:///t.png", "file:///m.mp4", 32, C.KEY_VIDEO_DOWNLOAD_FINISHED, null));
            Robolectric.buildActivity(Splash.class).setup();
            // Splash does this work after setup returns, so the removal of video 5 is polled.
            assertTrue(runUntil(() -> !dao.checkIfVideoIdExist(5), 10000));
            assertFalse(video.exists());
            // Only the still-valid course 32 remains.
            assertEquals(1, dao.getAllVideoCourses().size());
            assertTrue(dao.checkIfVideoIdExist(6));
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }
}
