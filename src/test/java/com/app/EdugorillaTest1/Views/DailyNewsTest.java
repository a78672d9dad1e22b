/*
 * A single Robolectric test of the daily-news screen's paging against a local backend, after
 * signing in. It waits for a first page of ten items and checks the first item's title and date.
 * It then asks for page 2 and expects two more items added after the first ten. The backend is
 * stopped in finally, so a failed assertion still shuts it down.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.EdugorillaTest1.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DailyNewsTest {

    @Test
    public void pagesThroughTheNews() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            AppTestSupport.startAtSplash();
            ProfileTest.signIn(server);
            DailyNewsActivity screen = Robolectric.buildActivity(DailyNewsActivity.class).setup().get();
            // The news list fills after the screen's request returns, so its size is polled.
            assertTrue(runUntil(() -> screen.daily_news_modals.size() == 10, 10000));
            assertEquals("Scientists map a new protein fold", screen.daily_news_modals.get(0).getTitle());
            assertEquals("May 03, 2024", screen.daily_news_modals.get(0).getDate());
            // A full first page asks for the next one; its short page is the last.
            screen.getData(2);
            // Page 2 must add to the list, not replace it: ten plus two gives twelve, with the
            // last item at index 11.
            assertTrue(runUntil(() -> screen.daily_news_modals.size() == 12, 10000));
            assertEquals("Campus recruitment drive", screen.daily_news_modals.get(11).getTitle());
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }
}
