// Stand-in for the Stripe address form's outcome (not served), named by Fragments/AddressResultAdapter and Adapter/MultiCallback.
package com.stripe.android.paymentsheet.addresselement;

public class AddressLauncherResult {
}
