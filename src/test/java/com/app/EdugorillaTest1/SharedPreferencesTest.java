/*
 * Checks that the app's purchase store starts with no list, then returns the stored JSON purchases
 * in the order they were added, with package, txnid and date read into PurchaseData fields.
 */
package com.app.EdugorillaTest1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesTest {

    @Test
    public void purchaseListKeepsWhatItIsGiven() {
        SharedPreferences store = SharedPreferences.getsharedPrefInstance(RuntimeEnvironment.getApplication());
        // Before the first add the list is null, not empty.
        assertNull(store.getPurchaseData());
        store.addPurchaseData("{\"package\":301,\"txnid\":\"TXN1\",\"date\":1700000000000}");
        store.addPurchaseData("{\"package\":302,\"txnid\":\"TXN2\",\"date\":1700000000001}");
        assertEquals(2, store.getPurchaseData().size());
        PurchaseData second = store.getPurchaseData().get(1);
        // The JSON key "package" is read into the package_id field.
        assertEquals(302, second.package_id);
        assertEquals("TXN2", second.txnid);
        assertEquals(1700000000001L, second.date);
        // Order is preserved: the first purchase added stays at index 0.
        assertEquals("TXN1", store.getPurchaseData().get(0).txnid);
    }
}
