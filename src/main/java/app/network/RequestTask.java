/*
 * Runs one HTTP call off the main thread. doInBackground packs the URL, method, cache flags,
 * headers and body into engine params, then executes a NetworkRequest that the engine creates.
 * onPostExecute runs on the main thread and turns the returned Response2 into exactly one listener
 * callback.
 */
package app.network;

import android.os.AsyncTask;

import core.Engine;

import java.util.HashMap;
import java.util.Map;

public final class RequestTask extends AsyncTask {
    public final ApiLoader loader;
    public final String url;
    public final boolean isPost;
    public final boolean useCache;
    public final Map headers;
    public final String body;
    public final ResponseListener listener;

    public RequestTask(ApiLoader loader, String url,
                       boolean isPost, boolean useCache, Map headers,
                       String body, ResponseListener listener) {
        this.loader = loader;
        this.url = url;
        this.isPost = isPost;
        this.useCache = useCache;
        this.headers = headers;
        this.body = body;
        this.listener = listener;
    }
    @Override
    public Object doInBackground(Object[] params) {
        Engine engine = loader.engine;
        Map headers = this.headers;
        // A missing header map is sent as an empty one.
        if (headers == null) {
            headers = new HashMap<>();
        }
        Engine.Params requestParams = engine.resolve(Engine.Params.class);
        requestParams.put("url", url);
        requestParams.put("isPost", isPost);
        requestParams.put("useCache", useCache);
        // defaultCache is always false here. useCache follows the constructor flag, which
        // ApiLoader always passes as false.
        requestParams.put("defaultCache", Boolean.FALSE);
        requestParams.put("headers", headers);
        requestParams.put("body", body);
        return engine.create(NetworkRequest.class, requestParams).execute();
    }

    @Override
    public void onPostExecute(Object obj) {
        ApiLoader.Response2 response = (ApiLoader.Response2) obj;
        ResponseListener responseListener = listener;
        // With a null listener the result is dropped. Otherwise a success passes only the message,
        // and a failure passes the message plus the status code.
        if (responseListener != null) {
                if (response.success) {
                    responseListener.onSuccess(response.message);
                } else {
                    responseListener.onError(response.message, response.statusCode);
                }
        }
    }
}
