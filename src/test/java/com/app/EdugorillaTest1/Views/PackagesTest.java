/*
 * Checks the package screens as the signed-in user, with a fresh backend for each test that setUp
 * starts and tearDown stops. One test submits an activation key that the backend rejects. The
 * other follows My packages from its empty state to the plans screen, then records a purchase on
 * the server and follows the bought series into the dashboard.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        ProfileTest.signIn(server);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void activationKeyIsRefusedAndNothingUnlocks() {
        // The show extra makes the screen open its activation dialog at once, so the latest dialog
        // is that one.
        ActivationKeyActivity screen = Robolectric.buildActivity(ActivationKeyActivity.class,
                new Intent().putExtra("show", true)).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_activation_key)).setText("ABCDE12345");
        dialog.findViewById(R.id.constraint_layout_submit).performClick();
        TextView error = dialog.findViewById(R.id.et_error_message);
        // The refusal arrives after the request completes, so the error text is polled.
        assertTrue(runUntil(() -> error.getText().toString().equals("Invalid activation key"), 10000));
        assertTrue(dialog.isShowing());
        // The package list stays without an adapter.
        assertNull(screen.recyclerview.getAdapter());
    }

    @Test
    public void myPackagesIsEmptyUntilAPurchaseIsRecorded() {
        MyPackageActivity empty = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
        // The empty box shows once the screen has loaded a package list with nothing in it.
        assertTrue(runUntil(() -> empty.rl_empty_box.getVisibility() == View.VISIBLE, 10000));
        // The get-it button leads to ShowPlans, whose intent is replayed by hand.
        empty.bt_get_it.performClick();
        ShowPlans plans = Robolectric.buildActivity(ShowPlans.class, AppTestSupport.nextStartedActivity(2000)).setup().get();
        // No plan id is stored: the plans of the app's exam (101) are listed.
        assertTrue(runUntil(() -> plans.rv_plans.getAdapter() != null, 10000));
        assertEquals(1, plans.rv_plans.getAdapter().getItemCount());

        // The purchase of package 302 is recorded directly on the server for the user, so a new
        // MyPackageActivity loads it.
        server.recordPurchase("asha@example.com", 302);
        MyPackageActivity bought = Robolectric.buildActivity(MyPackageActivity.class).setup().get();
        assertTrue(runUntil(() -> bought.recycler_view.getAdapter() != null, 10000));
        assertEquals(1, bought.recycler_view.getAdapter().getItemCount());
        assertNotEquals(View.VISIBLE, bought.rl_empty_box.getVisibility());

        // The bought series' entry (Adapter/ActionClickListener kind 0) opens the dashboard at its tests.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The ShowPlans intent still queued was cleared just above, so the intent read next comes
        // from this click. Laying out the list makes its first row exist.
        ViewGroup products = DashboardTest.laidOut(bought.recycler_view).getChildAt(0).findViewById(R.id.item_bought_package_products);
        products.getChildAt(0).performClick();
        Intent tests = AppTestSupport.nextStartedActivity(2000);
        assertEquals(MainDashboard.class.getName(), tests.getComponent().getClassName());
        assertTrue(tests.getBooleanExtra("attemptTest", false));
    }
}
