// Stand-in for the Facebook SDK's GraphResponse (the Facebook Graph API is a service that is not rebuilt here): the
// JSON object a request got back, or its error.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {

    private final JSONObject graphObject;
    private final String error;

    GraphResponse(JSONObject graphObject, String error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    /**
     * Package-private here; the real SDK's getJSONObject is public.
     */
    JSONObject getJSONObject() {
        return graphObject;
    }

    @Override
    public String toString() {
        return "{Response:  responseCode: " + (error == null ? 200 : 400) + ", graphObject: " + graphObject
                + ", error: " + error + "}";
    }
}
