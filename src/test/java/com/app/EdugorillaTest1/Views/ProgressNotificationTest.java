/*
 * Checks the foreground notification posted by TestProgressNotificationService. The first test
 * starts the service directly, puts string counts in the intent and reads the big text of its last
 * foreground notification. The second test goes through a signed-in ActivationKeyActivity instead.
 * It watches the queue of started services for the service's intent, so the counts must come from
 * the backend for the current exam.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Services.TestProgressNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** J36: the progress notification counts the tests given against the total. */
@RunWith(RobolectricTestRunner.class)
public class ProgressNotificationTest {

    @Test
    public void showsGivenAgainstTotal() {
        // All counts travel as strings, not ints, and notification_type carries two false flags.
        // With practice_test_given "1" and practice_test_total "3", the expected line reads
        // "Practice tests: 1 of 3".
        Intent counts = new Intent(RuntimeEnvironment.getApplication(), TestProgressNotificationService.class)
                .putExtra("practice_test_given", "1").putExtra("practice_test_total", "3")
                .putExtra("daily_quiz_given", "0").putExtra("daily_quiz_total", "2")
                .putExtra("notification_type", new boolean[]{false, false});
        // startCommand(0, 1) passes flags 0 and start id 1. The test expects a foreground
        // notification to exist after this call, and create() alone is not asked to produce one.
        TestProgressNotificationService service = Robolectric.buildService(TestProgressNotificationService.class, counts).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // String.valueOf turns an absent big text into the text "null". A missing extra then fails
        // the contains checks below with that text as the message, instead of throwing a
        // NullPointerException.
        String text = String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertTrue(text, text.contains("Practice tests: 1 of 3"));
        assertTrue(text, text.contains("Daily quizzes: 0 of 2"));
    }

    /** What a submitted test or quiz calls: the counts of the current exam are fetched again and shown. */
    @Test
    public void updateNotificationRestartsTheServiceWithTheCurrentExamsCounts() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            ProfileTest.signIn(server);
            Robolectric.buildActivity(ActivationKeyActivity.class).setup().get().updateNotification();
            Intent[] started = new Intent[1];
            // Started services are read one at a time until one targets
            // TestProgressNotificationService, so any other services started on the way are
            // skipped. The one-element array lets the lambda hand the matching intent out to the
            // assertion below.
            assertTrue(AppTestSupport.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                    && TestProgressNotificationService.class.getName().equals(started[0].getComponent().getClassName()), 10000));
            // The "2" is the daily quiz total the backend gives for the signed-in user's exam, the
            // same total the first test puts in by hand.
            assertEquals("2", started[0].getStringExtra("daily_quiz_total"));
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }
}
