// Stand-in for the Stripe address form launcher (not served), named by Fragments/AddressResultAdapter and Adapter/MultiCallback.
package com.stripe.android.paymentsheet.addresselement;

public class AddressLauncher {

    public static void a(AddressLauncherResultCallback callback, AddressLauncherResult result) {
        callback.onAddressLauncherResult(result);
    }

    public static void b(AddressLauncherResultCallback callback, AddressLauncherResult result) {
        a(callback, result);
    }
}
