// Stand-in for the PhonePe intent SDK's B2B API error (re-homed as b2bresponse.ResponseError), named by Fragments/ChangeObserver.
package b2bresponse;

public class ResponseError {

    public final String code;

    public ResponseError(String code) {
        this.code = code;
    }
}
