/*
 * Robolectric tests of a logged-in user's dashboard against a local backend. They cover the home
 * and tests tabs, exam switching through the picker and the courses list, contact-us outside
 * working hours, sharing in another language and rate-us. logIn creates the backend and session
 * before each test, and stopBackend shuts it down and resets the default locale. The static
 * helpers tab, rows, laidOut, openPicker and logInThroughTheApp are also used by the other
 * dashboard tests. Most steps poll with a timeout, because screens fill in only after backend
 * calls return.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import backend.BackendServer;

/** J11-J13 (exam picker), J22, J28, J35: a logged-in user's dashboard, its home and tests tabs, exam switch, contact and share. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Set by logIn before every test and stopped after it.
     */
    private BackendServer server;

    @Before
    public void logIn() {
        server = logInThroughTheApp();
    }

    /** Starts the backend, then Splash, and logs the seeded user in through LoginActivity. */
    static BackendServer logInThroughTheApp() {
        // Each caller gets its own server, which it must stop after use.
        BackendServer server = AppTestSupport.startBackend();
        ProfileTest.signIn(server);
        return server;
    }

    @After
    public void stopBackend() {
        AppTestSupport.stopBackend(server);
        // Puts the JVM default locale back to US, so a language change made by one test does not
        // carry into the next.
        Locale.setDefault(Locale.US);
    }

    /**
     * Returns the first attached fragment of that class, or null before it has been added; callers
     * poll until it is not null.
     */
    static <T extends Fragment> T tab(MainDashboard dashboard, Class<T> kind) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) return kind.cast(f);
        return null;
    }

    /**
     * Gives 0 when the list or its adapter is missing, so it can be polled before the screen has
     * loaded.
     */
    static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeTabIsFilledFromTheBackendForTheAppsExamAndItsOfferOpensInTheApp() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // The toolbar shows the exam the user is logged in with, read before any tab loads.
        assertEquals("ICMR JRF", dashboard.exam_title_toolbar.getText().toString());
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, HomeFragment.class) != null
                && rows(tab(dashboard, HomeFragment.class).test_progress_list) == 2
                && rows(tab(dashboard, HomeFragment.class).quiz_list) > 0, 15000));
        HomeFragment home = tab(dashboard, HomeFragment.class);
        // The offer card shows up after the lists, so it gets its own wait.
        assertTrue(AppTestSupport.runUntil(() -> home.custome_card.getVisibility() == View.VISIBLE, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.custome_image.performClick();
        Intent offer = AppTestSupport.nextStartedActivity(1000);
        // The offer opens a cart link on the running backend for package 301.
        assertEquals(server.baseUrl() + "cart/exam_package/301", offer.getDataString());
        // The intent names no component, so it is resolved through the package manager to confirm
        // the app's own link handler receives it.
        assertEquals(DeepLinkingActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(offer, 0).activityInfo.name);
    }

    @Test
    public void testsTabListsTheFreeTestsOfTheExam() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, MyTestFragment.class) != null
                && rows(tab(dashboard, MyTestFragment.class).free_test_list_recycler_view) > 0, 15000));
    }

    /**
     * Fixed 1000 by 1000 measure and layout so rows exist; returns the same list for chaining.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** Courses (CoiView) → add more → the exam picker, as the app opens it. */
    static AllExamsPopularExamsForNewDesign openPicker() {
        CoiView courses = Robolectric.buildActivity(CoiView.class).setup().get();
        // The add-more entry must have a background drawable set.
        assertNotNull(courses.findViewById(R.id.add_more_rl).getBackground());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        courses.findViewById(R.id.add_more_rl).performClick();
        Intent open = AppTestSupport.nextStartedActivity(2000);
        assertEquals(AllExamsPopularExamsForNewDesign.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(AllExamsPopularExamsForNewDesign.class, open).setup().get();
    }

    @Test
    public void aCategoryChosenInThePickerListsItsExamsAndChoosingOneReopensTheDashboard() {
        TabLayout categories = openPicker().findViewById(R.id.tab_layout_courses);
        assertTrue(AppTestSupport.runUntil(() -> categories.getTabCount() == 2, 10000));
        // Clicking a category tab opens the list of exams in that category.
        categories.getTabAt(0).view.performClick();
        Intent open = AppTestSupport.nextStartedActivity(2000);
        assertEquals(ExamListForNewDesign.class.getName(), open.getComponent().getClassName());
        ExamListForNewDesign list = Robolectric.buildActivity(ExamListForNewDesign.class, open).setup().get();
        assertEquals("Medical Research", list.tv_title.getText().toString());
        assertTrue(AppTestSupport.runUntil(() -> rows(list.rv_exams1) == 1, 10000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Each row of the outer list holds an inner exam list. The second exam of the first row is
        // clicked, and the button then confirms the choice.
        RecyclerView exams = laidOut(list.rv_exams1).getChildAt(0).findViewById(R.id.rv_l2_exams);
        laidOut(exams).getChildAt(1).performClick();
        laidOut(exams);
        list.button_rl.performClick();
        // Confirming may wait on the backend, so the wait is longer here.
        Intent next = AppTestSupport.nextStartedActivity(10000);
        assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
        // The chosen exam must be stored as 102, and the dashboard it starts must show that exam's
        // title.
        assertEquals(102, (int) CommonMethods.getExamId(list));
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class, next).setup().get();
        assertEquals("CSIR NET Life Sciences", dashboard.exam_title_toolbar.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anExamAddedThroughThePickerCanBeChosenFromTheCourses() {
        AllExamsPopularExamsForNewDesign picker = openPicker();
        RecyclerView exams = picker.findViewById(R.id.rv_all_exams);
        assertTrue(AppTestSupport.runUntil(() -> rows(exams) == 3, 10000));
        View add = picker.findViewById(R.id.ll_add_more_exam_btn);
        // Runs pending main-thread work so layout has finished before positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        add.getLocationInWindow(at);
        // The button's top in the window plus its height must not pass the bottom of the decor
        // view. For example, a top of 1100 with a height of 100 needs a window at least 1200 tall.
        assertTrue(exams.getHeight() > 0 && at[1] + add.getHeight() <= picker.getWindow().getDecorView().getHeight());
        // Selects the third exam, then adds it, which must bring the user back to the courses
        // list.
        laidOut(exams).getChildAt(2).performClick();
        picker.findViewById(R.id.ll_add_more_exam_btn).performClick();
        Intent back = AppTestSupport.nextStartedActivity(10000);
        assertEquals(CoiView.class.getName(), back.getComponent().getClassName());
        CoiView updated = Robolectric.buildActivity(CoiView.class, back).setup().get();
        RecyclerView list = updated.findViewById(R.id.coi);
        // After the addition the courses list holds two exams; choosing the second stores exam 201
        // and opens the dashboard.
        assertTrue(AppTestSupport.runUntil(() -> rows(list) == 2, 10000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        laidOut(list).getChildAt(1).performClick();
        Intent next = AppTestSupport.nextStartedActivity(5000);
        assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("201", updated.getSharedPreferences("exam_id", 0).getString("exam_id", null));
        assertEquals("GATE CSE", updated.getSharedPreferences("exam_name", 0).getString("exam_name", null));
    }

    @Test
    public void contactUsOutsideWorkingHoursShowsTheHoursAndPlacesNoCall() {
        // Opening and closing hours are set to the same minute, which the test treats as outside
        // working hours.
        server.setWorkingHours("00:00", "00:00");
        // The call permission is granted, so the absence of a call comes from the hours rule and
        // not from a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // Waits until the dashboard has saved the contact details from the backend before opening
        // the sheet.
        assertTrue(AppTestSupport.runUntil(() -> dashboard.getSharedPreferences("contact_details", 0).contains("contact_details_value"), 10000));
        dashboard.tv_contact_us.performClick();
        assertTrue(AppTestSupport.runUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("Contact Us") != null, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ContactUsBottomSheet) dashboard.getSupportFragmentManager().findFragmentByTag("Contact Us")).tv_phone.performClick();
        // The dialog must quote the configured hours back to the user.
        assertTrue(AppTestSupport.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Our support team answers calls from 00:00 to 00:00.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000));
        // No activity may start within half a second, so no call is placed.
        assertNull(AppTestSupport.nextStartedActivity(500));
    }

    @Test
    public void shareTextFollowsTheAppLanguage() {
        // Switches the app language before the dashboard is built, so the share text is built in
        // that language.
        LocaleHelper.onAttach(RuntimeEnvironment.getApplication(), "hi");
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.tv_share.performClick();
        Intent chooser = AppTestSupport.nextStartedActivity(2000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The escaped phrase must appear in the text, showing that the share text used the
        // selected language's strings.
        assertTrue(text, text.contains("\u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902"));
        // The store link is included regardless of language.
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.app.EdugorillaTest1"));
    }

    @Test
    public void rateUsOpensTheStoreListingOrTheFeedbackForm() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.rate_us.performClick();
        // Rate-us opens a dialog; its rate option must start the store listing and close the
        // dialog.
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.tv_rate).performClick();
        assertEquals("market://details?id=com.app.EdugorillaTest1", AppTestSupport.nextStartedActivity(2000).getDataString());
        assertFalse(rating.isShowing());

        dashboard.rate_us.performClick();
        // The feedback option must show a dialog containing the feedback input field.
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_feedback));
    }
}
