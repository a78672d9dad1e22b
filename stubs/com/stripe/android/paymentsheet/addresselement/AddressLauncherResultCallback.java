// Stand-in for the Stripe address form's result callback (not served), named by Fragments/AddressResultAdapter and Adapter/MultiCallback.
package com.stripe.android.paymentsheet.addresselement;

public interface AddressLauncherResultCallback {
    void onAddressLauncherResult(AddressLauncherResult result);
}
