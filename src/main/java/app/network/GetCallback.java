/*
 * A chain stage that sends a GET through the owner's loader with the captured endpoint and
 * listener, using the headers it is given.
 */
package app.network;

import java.util.Map;

public final class GetCallback implements RequestChain.Stage {
    public final RequestChain owner;
    public final String endpoint;
    public final ResponseListener listener;

    @Override
    public void deliver(Map headers) {
        owner.loader.getRequest(endpoint, headers, listener);
    }

    public GetCallback(RequestChain owner, String endpoint, ResponseListener listener) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.listener = listener;
    }
}
