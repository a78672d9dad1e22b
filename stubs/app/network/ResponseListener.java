// Stand-in for the payment SDK's response listener (named by app/network/*): the body on success, or the body and
// HTTP status on failure.
package app.network;

public interface ResponseListener {

    void onSuccess(String response);

    void onError(String response, int statusCode);
}
