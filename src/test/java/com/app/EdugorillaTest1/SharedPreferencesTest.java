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
        assertNull(store.getPurchaseData());
        store.addPurchaseData("{}");
        store.addPurchaseData("{}");
        assertEquals(2, store.getPurchaseData().size());
        assertEquals("[{},{}]", RuntimeEnvironment.getApplication()
                .getSharedPreferences("single_app", 0).getString("PURCHASE_DATA", null));
    }
}
