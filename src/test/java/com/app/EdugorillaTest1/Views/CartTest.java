/*
 * Robolectric tests of the cart screen reached through a cart deep link served by a local backend.
 * The first signs in and opens the link. It then checks the refusals for a coupon and for
 * checkout, deletes the item through its confirmation dialog and brings it back through a reload
 * from the local Room database. The second opens the same link from a logged-out start and follows
 * the chain of screens through login back to the cart. Rows are found by their visible name,
 * refusals are read from the latest toast, and cart contents are checked through the DAO.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDao;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A cart link fills the cart; a coupon the backend does not hold and the payment are refused, the cart stays; an item is removed after its confirmation; the refresh kind reloads the cart; a link opened logged out is kept through login. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private BackendServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    /**
     * Scans the inflated cart rows in order and returns the first whose name text matches exactly,
     * or null when none does. Tests use the null both to wait for a row to appear and to confirm
     * that it is gone.
     */
    private static View rowOf(CartActivity cart, String name) {
        for (int i = 0; i < cart.ll_cart_items.getChildCount(); i++) {
            View row = cart.ll_cart_items.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_cart_item_name)).getText().toString().equals(name)) return row;
        }
        return null;
    }

    /**
     * Calls equals on the expected text, so a null from getTextOfLatestToast before any toast is
     * shown just gives false. Only the latest toast counts.
     */
    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartLinkListsThePackageAndCheckoutKeepsIt() throws Exception {
        server = AppTestSupport.startBackend();
        ProfileTest.signIn(server);
        // The link activity is only created; the intent it starts is taken from its shadow and
        // used to build the cart.
        Activity link = Robolectric.buildActivity(DeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "cart/exam_package/301"))).create().get();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        assertTrue(runUntil(() -> rowOf(cart, "ICMR JRF Complete Pack") != null, 10000));
        assertEquals("₹699", ((TextView) rowOf(cart, "ICMR JRF Complete Pack").findViewById(R.id.tv_cart_item_price)).getText().toString());

        cart.et_coupon.setText("NOPE10");
        cart.findViewById(R.id.btn_apply_coupon).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        // A coupon the backend does not know stops checkout with this toast.
        assertTrue(runUntil(() -> toastIs("Invalid coupon code"), 10000));
        cart.et_coupon.setText("JRF20");
        cart.findViewById(R.id.btn_apply_coupon).performClick();
        cart.findViewById(R.id.btn_checkout).performClick();
        // With a coupon the backend accepts, checkout gets past the coupon and stops at the
        // payment step instead.
        assertTrue(runUntil(() -> toastIs("Online payment is not available"), 10000));
        EduGorillaDao dao = EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao();
        // A refused checkout must leave the stored cart entry (kind test_series, key "1") still
        // pointing at package 301.
        assertEquals(Integer.valueOf(301), dao.getCartItemById("test_series", "1"));

        rowOf(cart, "ICMR JRF Complete Pack").findViewById(R.id.iv_cart_item_delete).performClick();
        // The delete icon opens a confirmation dialog; its first button closes it and leaves the
        // entry untouched.
        Dialog keep = ShadowDialog.getLatestDialog();
        keep.findViewById(R.id.btn_custom_alert_button1).performClick();
        assertFalse(keep.isShowing());
        assertEquals(Integer.valueOf(301), dao.getCartItemById("test_series", "1"));
        rowOf(cart, "ICMR JRF Complete Pack").findViewById(R.id.iv_cart_item_delete).performClick();
        // The third button confirms. The DAO already returns null at the next line, while the row
        // list updates later, hence the poll.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_alert_button3).performClick();
        assertNull(dao.getCartItemById("test_series", "1"));
        assertTrue(runUntil(() -> rowOf(cart, "ICMR JRF Complete Pack") == null, 10000));

        // Writes the entry straight back into the database, so only a reload from storage can
        // bring the row back. The runnable of kind 1 is then run on the cart.
        dao.updateCartItemField("1", "test_series", 301);
        new ActivityRunnable(cart, 1).run();
        assertTrue(runUntil(() -> rowOf(cart, "ICMR JRF Complete Pack") != null, 10000));
    }

    @Test
    public void aCartLinkOpenedLoggedOutShowsItsPackageAfterLogin() {
        // Starts from an empty local database, so the cart holds nothing before the link is
        // opened.
        EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        server = AppTestSupport.startBackend();
        AppTestSupport.startAtSplash();
        Robolectric.buildActivity(DeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "cart/exam_package/301"))).create();
        // Setting up the cart that the link started is what must start LoginActivity, which is
        // read next.
        Robolectric.buildActivity(CartActivity.class, nextStarted(CartActivity.class)).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("asha@123");
        // After login the app must start the cart again; the package row showing there proves the
        // link's package survived the login.
        login.findViewById(R.id.login).performClick();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, nextStarted(CartActivity.class)).setup().get();
        assertTrue(runUntil(() -> rowOf(cart, "ICMR JRF Complete Pack") != null, 10000));
    }

    /** The next start of this screen within the time (starts of other screens on the way are skipped). */
    private static Intent nextStarted(Class<?> screen) {
        // Each wait takes up to ten seconds, and intents for other screens are thrown away. Null
        // comes back once a wait finds nothing, without an assertion, so a missing screen fails
        // later in the caller.
        Intent next;
        do next = AppTestSupport.nextStartedActivity(10000);
        while (next != null && !next.getComponent().getClassName().equals(screen.getName()));
        return next;
    }
}
