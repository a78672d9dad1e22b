// Stand-in for the payment SDK's request chain (named by app/network/*Callback and DeviceIdHeaderListener): the
// sender its stages end in, and the stage contract that receives the collected headers.
package app.network;

import java.util.Map;

public final class RequestChain {

    public final RequestSender loader;

    public RequestChain(RequestSender loader) {
        this.loader = loader;
    }

    public interface Stage {

        void deliver(Map headers);
    }
}
