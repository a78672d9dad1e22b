// Stand-in for the Stripe 3DS2 SDK's challenge action (not served), named by Fragments/ChangeObserver.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeAction {
}
