/*
 * Drives the logged-in app through two dashboard entry points against the local backend and checks
 * what each screen loads and stores. @Before gets a running, signed-in backend from
 * DashboardTest's helper, and @After hands the same server back so open requests finish before it
 * stops. Each test clicks a dashboard view, takes the Intent the app fires from
 * AppTestSupport.nextStartedActivity, and builds the target activity from that Intent itself,
 * because Robolectric only records started activities. Later steps point BASE_URL at one-reply
 * servers to reach the empty-month and error branches.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** J20 exam calendar (drawer -> web page -> exam switch) and J21 scheduled classes (bell -> this month's schedules, pull-to-refresh). */
@RunWith(RobolectricTestRunner.class)
public class CalendarAndClassesTest {

    private BackendServer server;

    @Before
    public void logIn() {
        // Starts the backend and logs in through the app via DashboardTest's helper, which returns
        // the running server for teardown.
        server = DashboardTest.logInThroughTheApp();
    }

    @After
    public void stopBackend() {
        // Waits for the app's requests to finish, closes this test's windows, then stops the
        // server, in that order.
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void aTestLinkOnTheExamCalendarSwitchesTheExam() throws Exception {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // The entry may not be visible right after setup, so the looper is run until it shows
        // before clicking.
        assertTrue(AppTestSupport.runUntil(() -> dashboard.tv_exam_calendar.getVisibility() == View.VISIBLE, 10000));
        // Drops activities the dashboard already started during setup, so the next recorded Intent
        // is the one this click fires.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.tv_exam_calendar.performClick();
        Intent open = AppTestSupport.nextStartedActivity(2000);
        assertEquals(ExamCalendarActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the Intent; the calendar screen is built from it here so it
        // gets the same extras.
        ExamCalendarActivity calendar = Robolectric.buildActivity(ExamCalendarActivity.class, open).setup().get();
        WebView web = calendar.wv_exam_calendar;
        // The page load may be posted to the looper, so the test runs it until the WebView reports
        // a URL.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 2000));
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(CommonMethods.getBaseUrl() + "/exam_calendar?pextn=true", page);
        // Fetches the served calendar page over HTTP and finds the first link to a test of exam
        // 102, whose tail is lowercase letters, digits and hyphens.
        Matcher link = Pattern.compile("/tests/102/[a-z0-9-]+").matcher(new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next());
        assertTrue(link.find());
        // Calls the WebView client as a tap on that link would; true means the app handled the URL
        // itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CommonMethods.getBaseUrl() + link.group()));
        // The exam switch is stored in two separate SharedPreferences files, each named after its
        // own key.
        assertEquals("102", calendar.getSharedPreferences("exam_id", 0).getString("exam_id", null));
        assertEquals("CSIR NET LIFE SCIENCES", calendar.getSharedPreferences("exam_name", 0).getString("exam_name", null));
        // After switching the exam, the calendar opens the dashboard again.
        assertEquals(MainDashboard.class.getName(), AppTestSupport.nextStartedActivity(2000).getComponent().getClassName());
    }

    @Test
    public void theBellListsThisMonthsScheduledClassesWithTheirTests() throws Exception {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        View bell = dashboard.findViewById(R.id.cl_notification);
        // The bell shows only after the dashboard has loaded; its badge count must match the
        // single schedule listed below.
        assertTrue(AppTestSupport.runUntil(() -> bell.getVisibility() == View.VISIBLE, 10000));
        assertEquals("1", dashboard.tv_count.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bell.performClick();
        Intent open = AppTestSupport.nextStartedActivity(2000);
        assertEquals(ClassroomAssistanceActivity.class.getName(), open.getComponent().getClassName());
        ClassroomAssistanceActivity classes = Robolectric.buildActivity(ClassroomAssistanceActivity.class, open).setup().get();
        RecyclerView list = classes.rv_classroom_data;
        // The adapter is installed only once the schedules arrive, so the wait is for an adapter
        // holding exactly one item.
        assertTrue(AppTestSupport.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10000));
        // Robolectric lays nothing out by itself; measuring and laying out in an explicit 1000 x
        // 2000 box makes the list bind its first row, so getChildAt(0) returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("Weekly JRF Practice", ((TextView) row.findViewById(R.id.item_classroom_assistance_name)).getText().toString());
        assertEquals(classes.getString(R.string.item_classroom_assistance_ongoing), ((TextView) row.findViewById(R.id.item_classroom_assistance_status)).getText().toString());
        // The row's tests container holds one child view per test of that class, two here.
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.item_classroom_assistance_tests)).getChildCount());
        assertEquals(View.GONE, classes.scheduled_test_not_found.getVisibility());

        // Kept so the refresh can be shown to install a new adapter rather than reuse this one.
        RecyclerView.Adapter<?> first = list.getAdapter();
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and called directly, as a pull gesture would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        // The spinner is turned on first, as a real pull does, so the later check that it stopped
        // shows the refresh finished.
        classes.classroom_swipe_refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(classes.classroom_swipe_refresh)).onRefresh();
        // All three must hold together: the spinner stopped, a new adapter is in place, and it
        // still has one item.
        assertTrue(AppTestSupport.runUntil(() -> !classes.classroom_swipe_refresh.isRefreshing() && list.getAdapter() != first
                && list.getAdapter().getItemCount() == 1, 10000));

        // A month that has no schedules now hides the earlier ones and stops the spinner.
        HttpServer reply = AppTestSupport.pointAtReply(200, "{\"status\":true,\"result\":{\"data\":\"[]\"}}", new AtomicInteger());
        // From here every request gets an empty data list, sent as a JSON string inside result.
        classes.classroom_swipe_refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(classes.classroom_swipe_refresh)).onRefresh();
        // With no schedules the empty-state view must appear.
        assertTrue(AppTestSupport.runUntil(() -> classes.scheduled_test_not_found.getVisibility() == View.VISIBLE, 10000));
        // The list is hidden rather than left showing the earlier schedule.
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(classes.classroom_swipe_refresh.isRefreshing());
        // Stops the one-reply server; BASE_URL still points at its port until the next
        // pointAtReply.
        reply.stop(0);

        // An error answer on opening closes the loading dialog.
        reply = AppTestSupport.pointAtReply(500, "", new AtomicInteger());
        // The same Intent opens a fresh screen whose first request gets the 500 answer.
        ClassroomAssistanceActivity failed = Robolectric.buildActivity(ClassroomAssistanceActivity.class, open).setup().get();
        // Only the loading dialog's dismissal is checked here, not any message the screen shows.
        assertTrue(AppTestSupport.runUntil(() -> !failed.progress_dialog.isShowing(), 10000));
        reply.stop(0);
    }
}
