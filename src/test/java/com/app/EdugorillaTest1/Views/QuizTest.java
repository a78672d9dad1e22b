/*
 * Drives QuizActivity against the local backend after signing in. One test opens a quiz whose
 * package is not bought. It follows the buy dialog into ShowPlans, then the plan's contents
 * dialog, then CartActivity, and ends with the cart row stored in EduGorillaDatabase. The other
 * test answers a quiz on its first page, submits it and checks the counts on QuizResultActivity.
 * Both tests set the shared server field, and tearDown stops it after each one.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private BackendServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void quizOfUnboughtPackageShowsBuyDialog() throws Exception {
        server = AppTestSupport.startBackend();
        ProfileTest.signIn(server);
        // Quiz id 502 belongs to a package the signed-in user has not bought, so the screen
        // answers with a buy dialog rather than questions.
        Robolectric.buildActivity(QuizActivity.class, new Intent().putExtra("id", 502)).setup();
        // The dialog only exists after the backend replies. The wait therefore checks three things
        // in order before anything is read: that a dialog exists, that it has the custom alert
        // body, and that the body starts with "Buy ".
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_body) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_body)).getText().toString().startsWith("Buy "), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Buy Package", ((TextView) dialog.findViewById(R.id.btn_custom_alert_button3)).getText().toString());
        dialog.findViewById(R.id.btn_custom_alert_button3).performClick();
        // The "Buy Package" button opens ShowPlans with the package id 12 in the int extra "id",
        // not the quiz id 502.
        Intent plans = AppTestSupport.nextStartedActivity(2000);
        assertEquals(ShowPlans.class.getName(), plans.getComponent().getClassName());
        assertEquals(12, plans.getIntExtra("id", 0));

        ShowPlans screen = Robolectric.buildActivity(ShowPlans.class, plans).setup().get();
        // rv_plans has no adapter until the plans arrive from the backend, so the wait guards
        // every read of the list below.
        assertTrue(AppTestSupport.runUntil(() -> screen.rv_plans.getAdapter() != null, 10000));
        View plan = laidOut(screen.rv_plans).getChildAt(0);
        assertEquals(1, screen.rv_plans.getAdapter().getItemCount());
        assertEquals("ICMR JRF Complete Pack", ((TextView) plan.findViewById(R.id.tv_plan_name)).getText().toString());
        assertEquals("₹699", ((TextView) plan.findViewById(R.id.tv_plan_price)).getText().toString());
        assertEquals("Valid for 365 days", ((TextView) plan.findViewById(R.id.tv_plan_validity)).getText().toString());
        // The contents dialog has its own RecyclerView, which also needs laying out before its
        // rows exist. Rows 0 and 2 differ in whether their arrow is shown.
        plan.findViewById(R.id.tv_plan_contents).performClick();
        RecyclerView contents = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view));
        assertEquals(4, contents.getAdapter().getItemCount());
        assertEquals("ICMR JRF Full Mock Tests", ((TextView) contents.getChildAt(0).findViewById(R.id.list_name)).getText().toString());
        assertEquals(View.VISIBLE, contents.getChildAt(0).findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, contents.getChildAt(2).findViewById(R.id.iv_arrow).getVisibility());

        // Clears any activities recorded earlier, so the next one read is the one started by the
        // Choose Plan button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        plan.findViewById(R.id.btn_choose_plan).performClick();
        Intent cart = AppTestSupport.nextStartedActivity(2000);
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart row is checked only after CartActivity is built from that intent. The row is
        // looked up by type "test_series" and id "1", and 301 is expected.
        Robolectric.buildActivity(CartActivity.class, cart).setup();
        assertEquals(Integer.valueOf(301), EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao().getCartItemById("test_series", "1"));
    }

    /**
     * RecyclerView only creates its child views during layout, and Robolectric does not lay views
     * out on its own. Measuring with specs of 0 (UNSPECIFIED) and laying out at 1000 by 2000 gives
     * the rows room, so getChildAt(0) and getChildAt(2) return views rather than null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void quizAnsweredOnItsPageShowsItsResult() throws Exception {
        server = AppTestSupport.startBackend();
        ProfileTest.signIn(server);
        // Quiz id 501 is one the user can take, so its questions load into viewPager.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, new Intent().putExtra("id", 501)).setup().get();
        // Both the adapter and the first page's view must exist before the page can be searched.
        // Either one alone is not enough.
        assertTrue(AppTestSupport.runUntil(() -> quiz.viewPager.getAdapter() != null
                && ((QuizActivity.ViewPagerAdapter) quiz.viewPager.getAdapter()).getItem(0).getView() != null, 10000));
        View section = ((QuizActivity.ViewPagerAdapter) quiz.viewPager.getAdapter()).getItem(0).getView();
        LinearLayout page = section.findViewById(R.id.quiz_questions);
        // quiz_questions holds question texts and option buttons as plain children. Child 5 is a
        // question's text and child 6 the option that follows it, while child 2 comes earlier,
        // among the first question's children.
        assertTrue(((TextView) page.getChildAt(5)).getText().toString().endsWith("Plant cell walls are made of"));
        // Two questions get an answer and one is left alone. The result screen later reports this
        // as 1 of 3 scored, 1 wrong and 1 not attempted.
        page.getChildAt(2).performClick();
        page.getChildAt(6).performClick();
        assertTrue(((CompoundButton) page.getChildAt(6)).isChecked());
        section.findViewById(R.id.quiz_next).performClick();
        // quiz_next first asks for confirmation, and button3 confirms. The summary with
        // btn_proceed only appears after the backend answers, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_alert_button3).performClick();
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed) != null, 10000));
        assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_answered)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        Intent result = AppTestSupport.nextStartedActivity(2000);
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        QuizResultActivity shown = Robolectric.buildActivity(QuizResultActivity.class, result).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> ((TextView) shown.findViewById(R.id.result_score)).getText().toString().equals("Score: 1 of 3"), 10000));
        assertEquals("Wrong: 1", ((TextView) shown.findViewById(R.id.result_wrong)).getText().toString());
        assertEquals("Not attempted: 1", ((TextView) shown.findViewById(R.id.result_unattempted)).getText().toString());
        shown.findViewById(R.id.iv_close).performClick();
        assertTrue(shown.isFinishing());
    }
}
