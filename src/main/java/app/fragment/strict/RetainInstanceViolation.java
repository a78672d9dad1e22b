package app.fragment.strict;

import androidx.fragment.app.Fragment;

/**
 * The 0 passed on is a flag understood by the parent class.
 */
public final class RetainInstanceViolation extends FragmentStateViolation {
    public RetainInstanceViolation(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment, 0);
    }
}
