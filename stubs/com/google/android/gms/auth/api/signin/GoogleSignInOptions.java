// Stand-in for Google Play services' GoogleSignInOptions (play-services-auth, the Google sign-in service is not rebuilt
// here): the scopes asked for and whether an ID token for a server client id is wanted.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(
            new HashSet<>(Arrays.asList(new Scope(Scopes.OPEN_ID), new Scope(Scopes.PROFILE))), false, null);

    private final Set<Scope> scopes;
    private final boolean idTokenRequested;
    private final String serverClientId;

    private GoogleSignInOptions(Set<Scope> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = scopes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    boolean hasScope(String scopeUri) {
        return scopes.contains(new Scope(scopeUri));
    }

    boolean isIdTokenRequested() {
        return idTokenRequested;
    }

    /**
     * The builder here offers only requestEmail and requestIdToken and must be seeded with
     * existing options; the Play services builder also has a no-argument constructor and methods
     * such as requestProfile, requestScopes and requestServerAuthCode.
     */
    public static final class Builder {

        private final Set<Scope> scopes;
        private boolean idTokenRequested;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            scopes = new HashSet<>(options.scopes);
            idTokenRequested = options.idTokenRequested;
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            scopes.add(new Scope(Scopes.EMAIL));
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            idTokenRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            if (idTokenRequested) {
                scopes.add(new Scope(Scopes.OPEN_ID));
            }
            return new GoogleSignInOptions(new HashSet<>(scopes), idTokenRequested, serverClientId);
        }
    }
}
