/*
 * Strict-mode violation for reusing a fragment; the message names the fragment and the ID it
 * previously held.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends androidx.fragment.app.strictmode.Violation {

    public FragmentReuseViolation(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    }
}
