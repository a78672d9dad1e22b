// Stand-in for the Stripe 3DS2 SDK's challenge outcome (not served), named by Fragments/LiveDataDispatcher.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeResult {
}
