/*
 * Retain-instance usage violation whose message names the fragment whose retained instance was
 * requested.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class RetainInstanceViolation extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {
    public RetainInstanceViolation(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
