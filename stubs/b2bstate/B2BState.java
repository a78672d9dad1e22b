// Stand-in for the PhonePe intent SDK's payment-gateway states (re-homed as b2bstate.B2BState), named by Fragments/ChangeObserver.
package b2bstate;

import android.os.Bundle;

import b2bresponse.B2BResponse;

public abstract class B2BState {

    public static final class ResponseReceived extends B2BState {
        public final B2BResponse response;

        public ResponseReceived(B2BResponse response) {
            this.response = response;
        }
    }

    public static final class Completed extends B2BState {
        public final String result;
        public final Boolean cancelled;
        public final Bundle extras;

        public Completed(String result, Boolean cancelled, Bundle extras) {
            this.result = result;
            this.cancelled = cancelled;
            this.extras = extras;
        }
    }
}
