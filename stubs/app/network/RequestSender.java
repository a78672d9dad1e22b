// Stand-in for the payment SDK's request sender contract (named by app/network/*, implemented by ApiLoader and SecureRequester).
package app.network;

import java.util.Map;

public interface RequestSender {

    void postRequest(String endpoint, Map headers, String body, ResponseListener listener);

    void getRequest(String endpoint, Map headers, ResponseListener listener);
}
