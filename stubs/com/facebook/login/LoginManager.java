// Stand-in for the Facebook SDK's LoginManager (Facebook login is a service that is not rebuilt here): logging in
// starts the login screen for a result; when the result comes back, the login succeeds only with the login result a
// test has set, and otherwise fails because there is no Facebook account.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String LOGIN_ACTIVITY = "com.facebook.FacebookActivity";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final Set<String> PUBLISH_PERMISSIONS =
            new HashSet<>(Arrays.asList("ads_management", "create_event", "rsvp_event"));

    private static LoginManager instance;
    private static volatile LoginResult loginResult;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test only: the result of the user's next Facebook login; null for no Facebook account. */
    public static void setLoginResultForTest(LoginResult result) {
        loginResult = result;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        for (String permission : permissions) {
            if (permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                    || PUBLISH_PERMISSIONS.contains(permission))) {
                throw new FacebookException("Cannot pass a publish or manage permission (" + permission
                        + ") to a request for read authorization");
            }
        }
        Intent intent = new Intent().setClassName(activity, LOGIN_ACTIVITY)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        AuthenticationToken.setCurrentAuthenticationToken(null);
        Profile.setCurrentProfile(null);
    }

    private boolean onLoginResult(int resultCode, FacebookCallback<LoginResult> callback) {
        LoginResult result = loginResult;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (FacebookSdk.getApplicationId() == null) {
            callback.onError(new FacebookException("A Facebook app id must be set before logging in"));
        } else if (result == null) {
            callback.onError(new FacebookException("No Facebook account is signed in"));
        } else {
            // Only the access token is set; the real SDK also sets the authentication token and
            // loads the profile.
            AccessToken.setCurrentAccessToken(result.getAccessToken());
            callback.onSuccess(result);
        }
        return true;
    }
}
