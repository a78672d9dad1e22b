/*
 * Checks three feedback paths against a local backend after sign-in: reporting a question through
 * ReportQuestionDialog, rating a test from ResultActivity, and opening ResultActivity for a report
 * the user has no attempt for. A bare activity serves as host for the question dialog. The rating
 * test first creates an attempt over plain HTTP with the post helper, mirroring the engine's
 * calls, so the report it rates has an attempt behind it. Each test waits for the backend's
 * lastReport or lastRating to appear before checking its fields.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.CustomDialogs.ReportQuestionDialog;
import com.app.EdugorillaTest1.R;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TestReportTest {
    private BackendServer server;
    /**
     * A plain activity built per test only to host the question report dialog.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        ProfileTest.signIn(server);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private HttpURLConnection post(String path, String testAuth, String json) throws Exception {
        // The "/$" regex drops one trailing slash from the base URL, so the joined path never
        // contains a double slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl().replaceAll("/$", "") + "/api/v1/android/" + path).openConnection();
        // A null body makes this a GET; any body, even "{}", makes it a POST.
        c.setRequestMethod(json == null ? "GET" : "POST");
        // Sends the login cookie that sign-in stored in Prefs, or an empty value if none is
        // stored.
        c.setRequestProperty("X-Device-Logged-In-Auth", Prefs.getString("cookie", ""));
        if (testAuth != null) c.setRequestProperty("X-Device-Test-Auth", testAuth);
        if (json != null) {
            // Output must be enabled before getOutputStream, or the body cannot be written.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the response code sends the request and reads the response, so callers can read
        // response headers from the returned connection.
        c.getResponseCode();
        return c;
    }

    @Test
    public void questionReportReachesBackend() {
        // Shows the report form for question 10011 of test 1001, section "1".
        new ReportQuestionDialog(activity, "test", "ICMR JRF Mock Test 1").show("10011", 1001, "1", "General Aptitude", 1, "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.better_spinner)).setText("Wrong answer");
        ((EditText) dialog.findViewById(R.id.et_mobile)).setText("Option C is right");
        // The reason typed into better_spinner is expected to reach the backend as report_key "2",
        // not as text.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppTestSupport.runUntil(() -> server.lastReport() != null, 10000));
        JsonObject report = server.lastReport();
        assertEquals("10011", report.get("qid").getAsString());
        assertEquals("2", report.get("report_key").getAsString());
        assertEquals(1001, report.get("test_id").getAsInt());
        assertEquals("1", report.get("sec_id").getAsString());
        // Only containment is checked, so the dialog may send the comment with other text around
        // it.
        assertTrue(report.get("comment").getAsString().contains("Option C is right"));
        // The dialog must close on its own once the report is sent.
        assertTrue(AppTestSupport.runUntil(() -> !dialog.isShowing(), 5000));
    }

    @Test
    public void testRatingReachesBackend() throws Exception {
        // The test auth token comes back as a response header of test_data and is needed for
        // PostAnswers.
        String token = post("test_data?test_id=1001", null, null).getHeaderField("X-Device-Test-Auth");
        post("StartTest", null, "{}");
        // Posts an attempt with no answers; the result screen below is opened with id 1, which the
        // rating must send back as report_id.
        post("PostAnswers", token, "{\"testId\":\"1001\",\"userInput\":[]}");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("id", 1).putExtra("title", "ICMR JRF Mock Test 1")).setup().get();
        result.findViewById(R.id.result_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rb_rate)).setRating(4);
        // Choosing the hard option must be sent as difficulty 3.
        dialog.findViewById(R.id.li_hard).performClick();
        ((EditText) dialog.findViewById(R.id.et_description)).setText("Fair paper");
        dialog.findViewById(R.id.send_feedback).performClick();
        assertTrue(AppTestSupport.runUntil(() -> server.lastRating() != null, 10000));
        JsonObject rating = server.lastRating();
        assertEquals(1, rating.get("report_id").getAsInt());
        assertEquals(4, rating.get("rating").getAsInt());
        assertEquals(3, rating.get("difficulty").getAsInt());
        assertEquals("Fair paper", rating.get("comment").getAsString());
    }

    @Test
    public void reportOfNoAttemptOfTheUserClosesWithTheServersMessage() {
        // Report 7 belongs to no attempt of this user, so the backend answers with an error the
        // screen shows in its alert.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("id", 7)).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_body) != null, 10000));
        assertEquals("Report not found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_body)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_alert_button3).performClick();
        // Pressing the alert's button must finish the result screen instead of leaving it empty.
        assertTrue(result.isFinishing());
    }
}
