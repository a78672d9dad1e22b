/*
 * Checks that handlers made by HandlerFactory run their tasks on the looper they were given, and
 * that only an async handler marks its messages asynchronous. Both tasks are posted to the main
 * looper, which Robolectric keeps paused until idle() runs them in send order.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerFactoryTest {

    @Test
    public void handlersRunPostedTasksOnTheirLooperAndAsyncOnesSendAsyncMessages() {
        List<String> ran = new ArrayList<>();
        Handler async = HandlerFactory.INSTANCE.createHandler(Looper.getMainLooper(), true);
        Handler plain = HandlerFactory.INSTANCE.createHandler(Looper.getMainLooper(), false);
        // Records whether the task ran on the main looper.
        Message onMain = Message.obtain(async, () -> ran.add("async on " + Looper.myLooper().equals(Looper.getMainLooper())));
        Message plainMessage = Message.obtain(plain, () -> ran.add("plain"));
        async.sendMessage(onMain);
        plain.sendMessage(plainMessage);
        // Android sets the async flag while enqueueing a message on an async handler, so it can be
        // checked right after sending.
        assertTrue(onMain.isAsynchronous());
        assertFalse(plainMessage.isAsynchronous());

        shadowOf(Looper.getMainLooper()).idle();

        // With no sync barrier posted, async messages do not jump the queue, so the tasks run in
        // send order.
        assertEquals(List.of("async on true", "plain"), ran);
    }
}
