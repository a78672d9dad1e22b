/*
 * Robolectric tests of the dashboard's bottom tabs for a chosen exam, each run after a fresh login
 * against a local backend. dashboard stores the exam, builds the dashboard and selects a tab once
 * enough tabs exist. Later steps find the tab's fragment and wait until its list has rows. Row
 * clicks go through tapRow, and each test asserts which screen was started and with which extras.
 * Helpers shared with DashboardTest find fragments, count rows and lay lists out.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.DashboardTest.laidOut;
import static com.app.EdugorillaTest1.Views.DashboardTest.rows;
import static com.app.EdugorillaTest1.Views.DashboardTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Fragments.EbookCourseFragment;
import com.app.EdugorillaTest1.Fragments.EbookFragment;
import com.app.EdugorillaTest1.Fragments.MultipleVideoCourseFragment;
import com.app.EdugorillaTest1.Fragments.MyTest_frag1;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** J13, J16, J17: the series pages of the tests tab, the e-library tab and the video tab of an exam with several courses. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTabsTest {

    /**
     * Set by logIn before every test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void logIn() {
        server = DashboardTest.logInThroughTheApp();
    }

    @After
    public void stopBackend() {
        AppTestSupport.stopBackend(server);
    }

    /** The dashboard of the exam, with the bottom tab at index selected. */
    private static MainDashboard dashboard(int exam, String name, int index) {
        // The exam is stored before the dashboard is built so that it loads this exam's tabs. Tabs
        // appear after loading, so index 2 waits for at least three tabs before selecting.
        CommonMethods.setNewExam(RuntimeEnvironment.getApplication(), exam, name);
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> dashboard.tl_bottom_nav.getTabCount() > index, 15000));
        dashboard.tl_bottom_nav.getTabAt(index).select();
        return dashboard;
    }

    private static Intent tapRow(RecyclerView list, int row) {
        // Lays the list out so its rows exist, clicks one and returns the next start within two
        // seconds.
        laidOut(list).getChildAt(row).performClick();
        return AppTestSupport.nextStartedActivity(2000);
    }

    /**
     * Several series pages may be attached at once, so each one is told apart by its "id"
     * argument. A page with no view yet is skipped, and the null result counts as zero rows in
     * rows(), so polls keep waiting.
     */
    private static RecyclerView seriesPage(MainDashboard dashboard, int l3_id) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments())
            if (f instanceof MyTest_frag1 && f.requireArguments().getInt("id") == l3_id && f.getView() != null)
                return f.getView().findViewById(R.id.common_recyclerview2);
        return null;
    }

    @Test
    public void seriesPagesOpenTheirTestsAndSendAnUnboughtPaidTestToThePlans() {
        MainDashboard dashboard = dashboard(101, "ICMR JRF", 1);
        assertTrue(AppTestSupport.runUntil(() -> rows(seriesPage(dashboard, 11)) == 1 && rows(seriesPage(dashboard, 12)) == 1, 15000));
        // The first series opens the plans screen for the series (id 11), because its test is paid
        // and not bought.
        Intent plans = tapRow(seriesPage(dashboard, 11), 0);
        assertEquals(ShowPlans.class.getName(), plans.getComponent().getClassName());
        assertEquals(11, plans.getIntExtra("id", 0));
        // The second series' test opens its instructions, carrying the test id 1003.
        Intent free = tapRow(seriesPage(dashboard, 12), 0);
        assertEquals(InstructionActivity.class.getName(), free.getComponent().getClassName());
        assertEquals(1003, free.getIntExtra("id", 0));
    }

    @Test
    public void eLibraryTabListsTheEbooksOfTheExamsCourse() {
        MainDashboard dashboard = dashboard(101, "ICMR JRF", 2);
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, EbookFragment.class) != null
                && rows(tab(dashboard, EbookFragment.class).ebook_recycler_view) == 2, 15000));
    }

    @Test
    public void eLibraryTabOfSeveralCoursesOpensACourse() {
        MainDashboard dashboard = dashboard(102, "CSIR NET Life Sciences", 0);
        // For exam 102 the e-library tab label must show in the red colour resource.
        assertEquals(dashboard.getColor(R.color.edugorilla_red), ((TextView) dashboard.findViewById(R.id.tv_ebook_red)).getCurrentTextColor());
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, EbookCourseFragment.class) != null
                && tab(dashboard, EbookCourseFragment.class).ll_ebook_courses.getChildCount() == 2, 15000));
        LinearLayout courses = tab(dashboard, EbookCourseFragment.class).ll_ebook_courses;
        // Clicking the second course must open the e-book screen with that course's id and name.
        courses.getChildAt(1).performClick();
        Intent open = AppTestSupport.nextStartedActivity(2000);
        assertEquals(EbookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(453, open.getIntExtra("ebook_course_id", 0));
        assertEquals("CSIR NET Solved Papers", open.getStringExtra("ebook_course_name"));
    }

    /** The video tab of exam 102 (two courses) once it lists them; the course at row opened, in the screen expected. */
    private Intent openVideoCourse(int row, Class<?> screen) {
        // Index 1 is the tab selected for exam 102 here. The poll waits until the fragment listing
        // its two courses is attached.
        MainDashboard dashboard = dashboard(102, "CSIR NET Life Sciences", 1);
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, MultipleVideoCourseFragment.class) != null
                && rows(tab(dashboard, MultipleVideoCourseFragment.class).rv_video_courses) == 2, 15000));
        Intent open = tapRow(tab(dashboard, MultipleVideoCourseFragment.class).rv_video_courses, row);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    @Test
    public void videoTabOfSeveralCoursesOpensACoursesVideos() {
        // A course without folders opens VideoCourse, which must list that course's two videos.
        VideoCourse course = Robolectric.buildActivity(VideoCourse.class, openVideoCourse(1, VideoCourse.class)).setup().get();
        assertEquals(2, course.videos_list.size());
        assertEquals("Ecosystems", course.videos_list.get(0).getTitle());
    }

    @Test
    public void aCourseWithFoldersOpensItsFoldersInVideoSubsection() {
        // A course with folders opens VideoSubsection, titled with the course name and listing one
        // folder.
        VideoSubsection folders = Robolectric.buildActivity(VideoSubsection.class, openVideoCourse(0, VideoSubsection.class)).setup().get();
        assertEquals("CSIR NET Genetics Lectures", folders.page_title.getText().toString());
        assertEquals(1, rows(folders.rv_video_course_folder));
    }
}
