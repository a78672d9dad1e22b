/*
 * Robolectric tests of the content screens a logged-in user opens from the dashboard, its home tab
 * and the sign-up page, each against a fresh local backend. home builds the dashboard and waits
 * until its home fragment has loaded. next clicks a view and asserts which screen started, open
 * also builds that screen, and row lays out a list so its rows exist. The attempted-tests case
 * first creates a submitted attempt straight over HTTP and then opens the list. Every step that
 * waits on the backend polls with a timeout.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The quiz list, current affairs, about the exam, attempted tests and the web page, as a logged-in user opens them. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Set by logIn before every test and stopped after it, so each test starts against a new
     * server.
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

    /** The dashboard's home tab once the backend has filled it. */
    private static HomeFragment home() {
        // The home fragment is added only after the dashboard loads. The fragment list is
        // therefore searched again on every poll, and the one-element array lets the lambda store
        // the match, since a lambda can only capture effectively final locals.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        HomeFragment[] home = new HomeFragment[1];
        assertTrue(runUntil(() -> {
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home[0] = (HomeFragment) f;
            return home[0] != null && home[0].quiz_list.getAdapter() != null && home[0].bottom_about_exam_layout.getVisibility() == View.VISIBLE;
        }, 15000));
        // Clears starts made while the dashboard loaded, so next() sees only the one its click
        // causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home[0];
    }

    /** Clicks the view; the screen it starts must be of that class. */
    private static Intent next(View view, Class<?> screen) {
        view.performClick();
        Intent next = AppTestSupport.nextStartedActivity(5000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends android.app.Activity> T open(View view, Class<T> screen) {
        return Robolectric.buildActivity(screen, next(view, screen)).setup().get();
    }

    /**
     * Lays the list out at a fixed 1000 by 1000 so rows are created. The position is a child index
     * among the rows that were created, which matches the adapter position only while those rows
     * start at the top.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(position);
    }

    @Test
    public void viewAllQuizzesListsTheExamsQuizzesAndStartsOne() {
        MainQuizEngine quizzes = open(home().viewall_quiz, MainQuizEngine.class);
        RecyclerView list = quizzes.binding.recyclerQuizList;
        assertTrue(runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        // The expected title, double space included, must match the rendered text exactly.
        assertEquals("Genetics Challenge Quiz  2nd 2", ((TextView) row(list, 1).findViewById(R.id.l1_title)).getText().toString());
        // Starting the first quiz must pass its id to QuizActivity as the int extra "id".
        assertEquals(501, next(row(list, 0).findViewById(R.id.button_start_test), QuizActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void viewAllCurrentAffairsListsThemAll() {
        CurrentaffairActivity affairs = open(home().view_all_current_affair, CurrentaffairActivity.class);
        // Waits on the activity's own model list, which the adapter count below must then match.
        assertTrue(runUntil(() -> affairs.currentaffair_modals.size() == 2, 10000));
        RecyclerView list = affairs.binding.recyclerviewDetail;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Exam calendar published", ((TextView) row(list, 1).findViewById(R.id.item_currentaffair_title)).getText().toString());
    }

    @Test
    public void aboutTheExamShowsTheExamsPage() {
        AboutExamActivity about = open(home().button_get_details, AboutExamActivity.class);
        // The about screen's WebView must load the exam's about page on the backend that is
        // running.
        assertEquals(server.baseUrl() + "exams/101/about", shadowOf(about.binding.aboutExamWebView).getLastLoadedUrl());
    }

    @Test
    public void attemptedTestsListsTheSubmittedTestAndOpensItsReport() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = server.baseUrl() + "api/v1/android/";
        // The attempt is made over HTTP, outside the UI. test_data is requested with the session
        // cookie that Prefs holds and returns a per-test auth header. PostAnswers needs that
        // header, so this call must come first.
        String testAuth = http.newCall(new Request.Builder().url(base + "test_data?test_id=1001")
                .header("X-Device-Logged-In-Auth", Prefs.getString("cookie", "")).build()).execute().header("X-Device-Test-Auth");
        http.newCall(new Request.Builder().url(base + "PostAnswers").header("X-Device-Test-Auth", testAuth).post(RequestBody.create(MediaType.parse("application/json"),
                "{\"testId\":1001,\"userInput\":[{\"secData\":[{\"qid\":\"10011\",\"ansArr\":[2]}]}]}")).build()).execute();

        // The dashboard is built only after the attempt exists, so the attempted list loads it.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Attmpted_test_activty attempted = open(dashboard.tv_attemted_test, Attmpted_test_activty.class);
        assertTrue(runUntil(() -> attempted.attempted_test_list.getAdapter().getItemCount() == 1, 10000));
        View test = row(attempted.attempted_test_list, 0);
        // One question answered out of four must produce this score line, as the backend marked
        // it.
        assertEquals("Score 1 of 4: 1 right, 0 wrong, 3 not attempted", ((TextView) test.findViewById(android.R.id.text2)).getText().toString());
        Intent report = next(test, ResultActivity.class);
        // The report must open with the result id the backend recorded for the latest attempt.
        assertEquals(server.lastAttempt().get("rid").getAsInt(), report.getIntExtra("id", 0));
        assertEquals("ICMR JRF Mock Test 1", report.getStringExtra("title"));
    }

    @Test
    public void dataPolicyLinkOfSignUpShowsThePageUnderItsTitle() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Spanned text = (Spanned) signUp.tv_terms_and_privacy.getText();
        // Finds where the data-policy phrase starts in the styled text and calls the ClickableSpan
        // covering its first character, as a tap on that phrase would.
        int at = text.toString().indexOf(signUp.getString(R.string.data_policy));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(signUp.tv_terms_and_privacy);
        AppWebView page = Robolectric.buildActivity(AppWebView.class, AppTestSupport.nextStartedActivity(2000)).setup().get();
        assertEquals("Data Policy", ((TextView) page.findViewById(R.id.title_page)).getText().toString());
        String url = shadowOf(page.web_view).getLastLoadedUrl();
        // Only the prefix is checked; the value after digest= is not asserted.
        assertTrue(url, url.startsWith(server.baseUrl() + "static/media/android-wl-privacy-policy.html?digest="));
    }
}
