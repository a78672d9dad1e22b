// Stand-in for the Facebook SDK's GraphRequest (the Facebook Graph API is a service that is not rebuilt here): the "me"
// request answers with the user a test has set (by default only the token's user id), limited to the fields asked for;
// without an access token it fails.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    private static volatile JSONObject graphUser;

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    /** Test only: the Graph profile of the logged-in Facebook user; null for a profile with only the id. */
    public static void setGraphUserForTest(JSONObject user) {
        graphUser = user;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken != null ? accessToken : AccessToken.getCurrentAccessToken(), callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    public void executeAsync() {
        // Runs on the main thread with no network call; the real SDK queries the Graph API in the
        // background.
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = execute();
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse execute() {
        if (accessToken == null) {
            return new GraphResponse(null,
                    "An active access token must be used to query information about the current user.");
        }
        try {
            JSONObject user = graphUser != null ? graphUser : new JSONObject();
            String fields = parameters.getString("fields", "id,name");
            JSONObject answer = new JSONObject();
            // The id always comes back, from the test profile or else the token's user id.
            answer.put("id", user.optString("id", accessToken.getUserId()));
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (!name.isEmpty() && !name.equals("id") && user.has(name)) {
                    answer.put(name, user.get(name));
                }
            }
            return new GraphResponse(answer, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
    }
}
