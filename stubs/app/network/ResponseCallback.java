// Stand-in for the payment SDK's OkHttp callback (named by app/network/SecureRequester): hands the response body to
// the listener, as a success for a 2xx status and as an error with the status otherwise.
package app.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Callback {

    public final ResponseListener listener;

    public ResponseCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            String text = body == null ? null : body.string();
            if (response.isSuccessful()) {
                listener.onSuccess(text);
            } else {
                listener.onError(text, response.code());
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.onError(e.getMessage(), -1);
    }
}
