// Stand-in for the Facebook SDK's Profile (Facebook login is a service that is not rebuilt here): the current user's
// profile; this login never loads one, so only clearing it is offered.
package com.facebook;

public final class Profile {

    private static volatile Profile currentProfile;

    private Profile() {
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }
}
