// Stand-in for Google Play services' Api key (play-services-base, not on the class path): names one API that a
// GoogleApiClient is built with; O is the type of the options given with it.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
