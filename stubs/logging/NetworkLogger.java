// Stand-in for the payment SDK's debug network logger (an OkHttp interceptor, named by app/network/SecureRequester):
// logs each request and the status it got.
package logging;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkLogger implements Interceptor {

    public final Context context;

    /**
     * Only the context is kept; collector, length, redaction and body-reading options are ignored.
     */
    public NetworkLogger(Context context, Object collector, Object maxContentLength, Object headersToRedact, Object alwaysReadResponseBody, int mask) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Log.d("NetworkLogger", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
