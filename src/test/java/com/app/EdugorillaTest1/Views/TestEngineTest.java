/*
 * Runs free test 1001 in the test engine against the local backend: opening it from the
 * instructions screen, answering and submitting, a failed submission, pausing and resuming, the
 * pause reminder, and proctored submission. Setup starts the backend, signs in through
 * ProfileTest's helper and empties the default Paper book, clearing whatever the app kept there
 * from earlier tests. openTest goes from instructions through the recorded Intent to
 * MainTestEngine and waits until section 0's fragment shows four options; page and options reach
 * into the engine's pager, and answer picks an option and presses Save and next. Scores and counts
 * are read back from the attempt the server recorded.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Labour;
import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.R;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class TestEngineTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        // Signs in before any screen opens, so the engine's requests carry a session.
        ProfileTest.signIn(server);
        Paper.book().destroy();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /** Opens free test 1001 as the tests tab does (instructions screen with the test "id"), then starts it. */
    private ActivityController<MainTestEngine> openTest() {
        // The instructions screen takes the test id as the int extra id.
        InstructionActivity instructions = Robolectric.buildActivity(InstructionActivity.class, new Intent().putExtra("id", 1001)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The start button becomes enabled later, so the test waits instead of clicking at once.
        assertTrue(runUntil(() -> instructions.findViewById(R.id.instruction_start).isEnabled(), 10000));
        instructions.findViewById(R.id.instruction_start).performClick();
        Intent start = AppTestSupport.nextStartedActivity(2000);
        assertEquals(MainTestEngine.class.getName(), start.getComponent().getClassName());
        ActivityController<MainTestEngine> controller = Robolectric.buildActivity(MainTestEngine.class, start).setup();
        // The adapter, the first fragment, its view and the four option views appear at different
        // times; && short-circuits, so later calls never see a null page or view.
        assertTrue(runUntil(() -> page(controller.get(), 0) != null && page(controller.get(), 0).getView() != null && options(controller.get(), 0).getChildCount() == 4, 10000));
        return controller;
    }

    private static TestEngineFragment page(MainTestEngine engine, int section) {
        // Null until the pager has an adapter; otherwise the fragment the adapter's getItem gives
        // for that section index.
        return engine.viewPager.getAdapter() == null ? null : (TestEngineFragment) ((FragmentStatePagerAdapter) engine.viewPager.getAdapter()).getItem(section);
    }

    private static LinearLayout options(MainTestEngine engine, int section) {
        return page(engine, section).getView().findViewById(R.id.test_engine_options);
    }

    private static void answer(MainTestEngine engine, int section, int option) {
        options(engine, section).getChildAt(option).performClick();
        engine.findViewById(R.id.button_save_next).performClick();
        // A condition that is never true just runs the looper for 100 ms, giving the save and any
        // page change time to post.
        runUntil(() -> false, 100);
    }

    @Test
    public void freeTestFromTestsTabShowsFirstQuestion() {
        MainTestEngine engine = openTest().get();
        assertEquals("ICMR JRF Mock Test 1", engine.exam_title.getText().toString());
        assertEquals("What is 15 % of 200?", ((TextView) page(engine, 0).getView().findViewById(R.id.test_engine_question)).getText().toString());
        assertEquals("30", ((CompoundButton) options(engine, 0).getChildAt(2)).getText().toString());
    }

    @Test
    public void submittedAnswersAreScoredAndTheReportShowsTheScore() {
        MainTestEngine engine = openTest().get();
        answer(engine, 0, 2);
        answer(engine, 0, 0);
        // Two saved answers in section 0 move the pager on to section 1.
        assertTrue(runUntil(() -> engine.viewPager.getCurrentItem() == 1, 5000));
        answer(engine, 1, 1);
        // The last answer is left by going back to the first section, not by Save and next.
        options(engine, 1).getChildAt(0).performClick();
        // Choosing section 0 in the section spinner moves the pager back.
        engine.spinner_tst.setSelection(0);
        assertTrue(runUntil(() -> engine.viewPager.getCurrentItem() == 0, 5000));
        engine.submit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Four answered: three saved with Save and next plus the one kept by changing section.
        assertEquals("4", ((TextView) confirm.findViewById(R.id.tv_answered)).getText().toString());
        confirm.findViewById(R.id.btn_right).performClick();
        // Waits for both the server's record of the attempt and the result dialog with its proceed
        // button.
        assertTrue(runUntil(() -> server.lastAttempt() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed) != null, 10000));
        JsonObject attempt = server.lastAttempt();
        assertEquals(2, attempt.get("correct").getAsInt());
        assertEquals(2, attempt.get("wrong").getAsInt());
        assertEquals(0, attempt.get("unattempted").getAsInt());
        // With four one-mark questions, 2 right and 2 wrong score 1.5, so each wrong answer costs
        // a quarter mark: 2 - 2 x 0.25 = 1.5.
        assertEquals(1.5, attempt.get("score").getAsDouble(), 0.001);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        Intent result = AppTestSupport.nextStartedActivity(2000);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the attempt's rid as its id extra.
        assertEquals(attempt.get("rid").getAsInt(), result.getIntExtra("id", 0));
        ResultActivity report = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertTrue(runUntil(() -> ((TextView) report.findViewById(R.id.result_score)).getText().toString().equals("Score: 1.5 of 4"), 10000));
        assertEquals("ICMR JRF Mock Test 1", ((TextView) report.findViewById(R.id.result_title)).getText().toString());
        assertEquals("Wrong: 2", ((TextView) report.findViewById(R.id.result_wrong)).getText().toString());
    }

    @Test
    public void anErrorAnswerToTheSubmissionIsNotResentAndTheTestCanBeSubmittedAgain() throws Exception {
        MainTestEngine engine = openTest().get();
        answer(engine, 0, 2);
        // Saved so the real backend can be restored once the failing server is stopped.
        String backend = Prefs.getString("BASE_URL", "");
        AtomicInteger posts = new AtomicInteger();
        // Every request now gets HTTP 500 with an empty body and is counted in posts.
        HttpServer reply = AppTestSupport.pointAtReply(500, "", posts);
        engine.submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(runUntil(() -> posts.get() > 0 && !ShadowDialog.getLatestDialog().isShowing(), 10000));
        // Runs the looper half a second longer so any repeated submission would reach the counter;
        // exactly one must have arrived.
        runUntil(() -> false, 500);
        assertEquals(1, posts.get());
        reply.stop(0);
        Prefs.putString("BASE_URL", backend);
        // The same engine submits again to the real backend; the single saved answer, option 2 of
        // the first question, counts as correct.
        engine.submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(runUntil(() -> server.lastAttempt() != null, 10000));
        assertEquals(1, server.lastAttempt().get("correct").getAsInt());
    }

    @Test
    public void pausedTestResumesWithAnswersAndTimeLeft() throws Exception {
        MainTestEngine engine = openTest().get();
        // Selects option 2 without saving; the resumed test must still show it checked.
        options(engine, 0).getChildAt(2).performClick();
        // Over two seconds of real time pass before pausing, so the countdown has moved.
        Thread.sleep(2100);
        engine.button_pause.performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        // Exiting from the pause dialog starts the dashboard and queues the reminder checked
        // below.
        pause.findViewById(R.id.btn_exit).performClick();
        Intent exit = AppTestSupport.nextStartedActivity(2000);
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class, exit).setup().get();
        // The dashboard built from the exit Intent must end up on tab 1 once its tabs exist.
        assertTrue(runUntil(() -> dashboard.tl_bottom_nav.getTabCount() > 1 && dashboard.tl_bottom_nav.getSelectedTabPosition() == 1, 15000));
        assertTrue(reminderQueued());
        // Opening the instructions and going back keeps the paused copy.
        ActivityController<InstructionActivity> look = Robolectric.buildActivity(InstructionActivity.class, new Intent().putExtra("id", 1001)).setup();
        assertTrue(runUntil(() -> look.get().findViewById(R.id.instruction_start).isEnabled(), 10000));
        // Full teardown runs whatever the screen does on leaving, which must not drop the paused
        // copy.
        look.pause().stop().destroy();

        MainTestEngine resumed = openTest().get();
        assertTrue(((CompoundButton) options(resumed, 0).getChildAt(2)).isChecked());
        String left = resumed.countdown_timer.getText().toString();
        // The times are compared as strings; with fixed HH:MM:SS digits this orders them as times,
        // so the time left must lie between 00:09:51 and 00:09:58.
        assertTrue(left, left.compareTo("00:09:58") <= 0 && left.compareTo("00:09:50") > 0);
        // Resuming the paused test removes the queued reminder.
        assertFalse(reminderQueued());
    }

    @Test
    public void thePauseReminderIsPostedOnItsOwnChannel() {
        // The worker's input: an examData array of title and test id, and preDuration as a string.
        Data input = new Data.Builder().putStringArray("examData", new String[]{"Free Mock Test", "1001"}).putString("preDuration", "15").build();
        // Labour is built with hand-made WorkerParameters and doWork is called directly, so
        // WorkManager scheduling plays no part.
        new Labour(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The reminder is looked up under notification id 121.
        Notification reminder = shadowOf(manager).getNotification(121);
        assertEquals("Free Mock Test " + RuntimeEnvironment.getApplication().getString(R.string.text_pause_reminder_text),
                reminder.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must have been created in the manager.
        assertNotNull(manager.getNotificationChannel(reminder.getChannelId()));
    }

    /** Whether the paused-test reminder of test 1001 waits in WorkManager. */
    private static boolean reminderQueued() throws Exception {
        // Reminders are tagged with the test id; only ENQUEUED work counts, so cancelled or
        // finished work reads as not queued.
        for (WorkInfo work : WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("1001").get())
            if (work.getState() == WorkInfo.State.ENQUEUED) return true;
        return false;
    }

    @Test
    public void proctoredTestIsSubmittedOnSecondLeave() {
        // Proctoring is switched on before the engine opens.
        Prefs.putBoolean("proctor_feature", true);
        ActivityController<MainTestEngine> controller = openTest();
        options(controller.get(), 0).getChildAt(2).performClick();
        // The first leave shows the countdown warning and sends no attempt.
        controller.pause();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.countdown_text));
        assertEquals(null, server.lastAttempt());
        // Coming back and leaving again submits the test, with its one correct answer.
        controller.resume().pause();
        assertTrue(runUntil(() -> server.lastAttempt() != null, 10000));
        assertEquals(1, server.lastAttempt().get("correct").getAsInt());
    }
}
