// Stand-in for com.doodle.android:android-material-chips' Contact (not served by Maven Central): the person or item a
// chip stands for (only its display name is kept).
package com.doodle.android.chips.model;

import android.net.Uri;

public class Contact {

    private final String displayName;

    public Contact(String firstName, String lastName, String displayName, String emailAddress, Uri avatarUri) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
