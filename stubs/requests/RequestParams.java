// Stand-in for Google datatransport's TransportContext (re-homed as requests.RequestParams), named by Fragments/ResultCallbackAdapter.
package requests;

public final class RequestParams {

    private final String backendName;

    public RequestParams(String backendName) {
        this.backendName = backendName;
    }
}
