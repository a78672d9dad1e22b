/*
 * Drives DeepLinkingActivity with view intents under Robolectric and checks which screen each link
 * leads to. open builds the activity through create only, takes the next activity it started and
 * requires the activity to finish; assertRoute then compares that intent's target class. App links
 * go through followAppLink, which Base64-encodes an act text into the digest query parameter and
 * runs the full lifecycle; openAppLink then waits for the screen it starts. The app-link and
 * paid-test cases need a running backend and a signed-in user, and they stop the server in
 * finally.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Returns null when the link started nothing, so callers that read the component need a link
     * that starts a screen; the url is the message shown if the finishing check fails.
     */
    private static Intent open(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity activity = Robolectric.buildActivity(DeepLinkingActivity.class, view).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(url, activity.isFinishing());
        return next;
    }

    private static void assertRoute(String url, Class<?> screen) {
        assertEquals(url, screen.getName(), open(url).getComponent().getClassName());
    }

    @Test
    public void routesOpenTheirScreens() {
        assertRoute("https://example.com/tests/101/slug", ShowPlans.class);
        assertRoute("https://example.com/daily_news", DailyNewsActivity.class);
        assertRoute("https://example.com/home#dashboard", MainDashboard.class);
        assertRoute("https://example.com/current_affairs", CurrentaffairActivity.class);
        // A fragment on a tests link keeps the same screen but selects a tab: #quiz gives tab "3",
        // as #Free_mock_test on the profile link gives "2".
        assertEquals("3", open("https://example.com/tests/101/slug#quiz").getStringExtra("tab"));
        assertEquals(5, open("https://example.com/quizapp/5").getIntExtra("id", 0));
        assertEquals(7, open("https://example.com/my_report/x/7").getIntExtra("id", 0));
        assertEquals(9, open("https://example.com/testapp/9").getIntExtra("id", 0));
        // A non-numeric id gives no usable number, so getIntExtra falls back to its default 0.
        assertEquals(0, open("https://example.com/quizapp/five").getIntExtra("id", 0));
        // A bare host starts nothing. It is built directly rather than through open, so whether
        // the activity finishes is not checked.
        assertNull(shadowOf(Robolectric.buildActivity(DeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))).create().get()).getNextStartedActivity());
        assertRoute("https://example.com/my_profile", MyProfile.class);
        assertEquals("2", open("https://example.com/my_profile#Free_mock_test").getStringExtra("tab"));
        // With an email query the profile link leads to MyPackageActivity instead, and the email
        // is kept in prefs.
        assertRoute("https://example.com/my_profile?email=asha@example.com", MyPackageActivity.class);
        assertEquals("asha@example.com", Prefs.getString("user_email_from_deep_linking", ""));

        // A user id is stored first; after the cart link opens CartActivity with pack_id as the
        // string "12", checkRecordExist("1") holds in the local database.
        Prefs.putInt("user_id", 1);
        Intent cart = open("https://example.com/cart/exam_package/12");
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("12", cart.getStringExtra("pack_id"));
        assertTrue(EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao().checkRecordExist("1"));
    }

    /** Opens an app link (appx_dl.html) whose digest is the Base64 of {act_code, act_data}. */
    private static void followAppLink(String act) {
        String digest = Base64.getEncoder().encodeToString(act.getBytes(StandardCharsets.UTF_8));
        // Uri.encode keeps any '+', '/' and '=' that Base64 produces intact inside the query
        // string.
        Robolectric.buildActivity(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/appx_dl.html?digest=" + Uri.encode(digest)))).setup();
    }

    /** The screen an app link opens. */
    private static Intent openAppLink(String act) {
        followAppLink(act);
        // Unlike open, this waits for a screen started after setup returns; 10000 is the wait
        // limit handed to nextStartedActivity.
        return AppTestSupport.nextStartedActivity(10000);
    }

    @Test
    public void appLinksOpenAVideoCourseAndAPdf() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            ProfileTest.signIn(server);
            // Act 22 with a course id yields the intent for VideoCourse, which loads two videos
            // for course 403.
            VideoCourse course = Robolectric.buildActivity(VideoCourse.class, openAppLink("{act_code: 22, act_data: 403}")).setup().get();
            assertEquals(2, course.videos_list.size());
            // Act 12 carries an e-book id, its title, its course id and course name. It opens the
            // PDF viewer and leaves exactly one e-book row with the finished status.
            Intent pdf = openAppLink("{act_code: 12, act_data: ['id:ebook4511', 'Biochemistry Handbook', 451, 'ICMR JRF E-Books']}");
            assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
            assertEquals(1, EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao()
                    .getRecordCountEbookClasses(C.KEY_VIDEO_DOWNLOAD_FINISHED));
            // Act 23 takes the same four-part list and also opens the PDF viewer.
            pdf = openAppLink("{act_code: 23, act_data: ['id:pdf40111', 'Cell Biology Notes', 401, 'ICMR JRF Biology Lectures']}");
            assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
            // With an empty list no screen is awaited; the only check is that the latest dialog is
            // not left showing.
            followAppLink("{act_code: 23, act_data: []}");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }

    @Test
    public void aPaidTestsInstructionsOfferBuyWhichOpensThePlans() {
        BackendServer server = DashboardTest.logInThroughTheApp();
        try {
            // The intent built for the testapp link, with id 1002, is handed to
            // InstructionActivity, so the test follows the link's real extras.
            Robolectric.buildActivity(InstructionActivity.class, open("https://example.com/testapp/1002")).setup();
            // The dialog appears only after setup has returned, hence the polling.
            assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Buy ICMR JRF Full Mock Tests to take this test.", ((TextView) dialog.findViewById(R.id.tv_custom_alert_body)).getText().toString());
            Button buy = dialog.findViewById(R.id.btn_custom_alert_button3);
            // The buy button must have a text colour other than white.
            assertNotEquals(Color.WHITE, buy.getCurrentTextColor());
            buy.performClick();
            Intent plans = AppTestSupport.nextStartedActivity(2000);
            assertEquals(ShowPlans.class.getName(), plans.getComponent().getClassName());
            // The plans screen receives id 11 for the package that sells this test.
            assertEquals(11, plans.getIntExtra("id", 0));
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }
}
