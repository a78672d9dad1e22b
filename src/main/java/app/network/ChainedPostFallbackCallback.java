/*
 * A chain stage that, once it receives the header map, posts the captured endpoint, body and
 * listener through the owner's loader. Its behaviour matches ChainedPostCallback.
 */
package app.network;

import java.util.Map;

public final class ChainedPostFallbackCallback implements RequestChain.Stage {
    public final RequestChain owner;
    public final String endpoint;
    public final String body;
    public final ResponseListener listener;

    @Override
    public void deliver(Map headers) {
        owner.loader.postRequest(endpoint, headers, body, listener);
    }

    public ChainedPostFallbackCallback(RequestChain owner, String endpoint, String body, ResponseListener listener) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.body = body;
        this.listener = listener;
    }
}
