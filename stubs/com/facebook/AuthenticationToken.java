// Stand-in for the Facebook SDK's AuthenticationToken (Facebook login is a service that is not rebuilt here): the
// current OpenID token; this login never issues one, so only clearing it is offered.
package com.facebook;

public final class AuthenticationToken {

    private static volatile AuthenticationToken currentAuthenticationToken;

    private AuthenticationToken() {
    }

    public static void setCurrentAuthenticationToken(AuthenticationToken authenticationToken) {
        currentAuthenticationToken = authenticationToken;
    }
}
