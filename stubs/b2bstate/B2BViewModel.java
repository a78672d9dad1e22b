// Stand-in for the PhonePe intent SDK's payment-gateway view model (re-homed as b2bstate.B2BViewModel), named by Fragments/ChangeObserver.
package b2bstate;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

public class B2BViewModel {

    public final MutableLiveData<B2BState> state = new MutableLiveData<>();

    public static void logIntentFailure(String intentUri, String targetPackage, String reason) {
        Log.w("B2BPGActivity", reason + " " + targetPackage + " " + intentUri);
    }
}
