// Stand-in for Google Play services' GoogleSignInApi (the Google sign-in service is not rebuilt here): there is no
// Google account on the device unless a test sets one; the sign-in result gives that account with only the fields the
// sign-in options asked for.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private static GoogleSignInAccount signedInAccount;
    private static GoogleSignInOptions pendingOptions;

    /** Test only: the Google account the user picks in the next sign-in; null for none. */
    public static void setSignedInAccountForTest(GoogleSignInAccount account) {
        signedInAccount = account;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        if (options == null) {
            throw new IllegalStateException("Auth.GOOGLE_SIGN_IN_API must be added to the GoogleApiClient");
        }
        pendingOptions = options;
        return new Intent(ACTION_SIGN_IN).setPackage(client.getContext().getPackageName());
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // The intent is ignored: the result comes from the options saved by getSignInIntent and
        // the test account, and each start answers only once.
        GoogleSignInOptions options = pendingOptions;
        pendingOptions = null;
        if (options == null) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.INTERNAL_ERROR, "no sign-in was started"));
        }
        GoogleSignInAccount account = signedInAccount;
        if (account == null) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "no Google account"));
        }
        boolean id = options.hasScope(Scopes.OPEN_ID);
        boolean email = options.hasScope(Scopes.EMAIL);
        boolean profile = options.hasScope(Scopes.PROFILE);
        GoogleSignInAccount granted = new GoogleSignInAccount(
                id ? account.getId() : null,
                options.isIdTokenRequested() ? account.getIdToken() : null,
                email ? account.getEmail() : null,
                profile ? account.getDisplayName() : null,
                profile ? account.getPhotoUrl() : null);
        return new GoogleSignInResult(granted, new Status(CommonStatusCodes.SUCCESS));
    }
}
