// Stand-in for the Facebook SDK's sensitive user data check (re-homed as privacy.SensitiveViewChecker), named by Fragments/BackgroundTask.
package privacy;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

public final class SensitiveViewChecker {

    public static boolean isSensitive(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        int variation = ((TextView) view).getInputType() & InputType.TYPE_MASK_VARIATION;
        // Unlike the library check, person-name, postal-address and card-number fields are never
        // flagged.
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || (((TextView) view).getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE;
    }
}
