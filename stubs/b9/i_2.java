// Stand-in for the Facebook login SDK's device-login dialog (obfuscated b9.i_2; sign-in is stood in), named by Fragments/ViewClickDispatcher.
package b9;

import androidx.fragment.app.DialogFragment;

public class i_2 extends DialogFragment {

    public static final a_2 S1 = new a_2();

    public static final class a_2 {
    }

    public void g() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
