// Stand-in for the PhonePe intent SDK's B2B API response (re-homed as b2bresponse.B2BResponse), named by Fragments/ChangeObserver.
package b2bresponse;

import sdkdata.JsonData;

public class B2BResponse {

    public final ResponseError error;
    public final JsonData body;
    public final TargetApp targetApp;

    public B2BResponse(ResponseError error, JsonData body, TargetApp targetApp) {
        this.error = error;
        this.body = body;
        this.targetApp = targetApp;
    }
}
