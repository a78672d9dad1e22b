/*
 * Sends requests directly with OkHttp. execute builds a fresh client for each call with 15-second
 * connect and read timeouts, optional logging and certificate pins for one host. It then turns the
 * header map into OkHttp headers, prepares a JSON body and enqueues the call, so ResponseCallback
 * reports to the listener asynchronously. postRequest and getRequest differ only in the method
 * flag and the body they pass. init sets the engine, and without it logging is skipped.
 */
package app.network;

import android.content.Context;
import android.util.Base64;

import core.Engine;
import core.Plugin;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import logging.NetworkLogger;
import kotlin.text.Charsets;

public final class SecureRequester implements Plugin, RequestSender {

    public Engine engine;

    public void execute(ResponseListener listener, String endPoint, String body, Map headers, boolean isPost) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.connectTimeout(15000L, unit);
            builder.readTimeout(15000L, unit);

            Context context;
            // Logging needs both an initialized engine and a static context. If either is null, no
            // interceptor is added.
            NetworkLogger loggingInterceptor = (engine != null && (context = Engine.context) != null) ? new NetworkLogger(context, null, null, null, null, 30) : null;
            if (loggingInterceptor != null) {
                builder.addInterceptor(loggingInterceptor);
            }

            // Four SHA-256 public-key pins are bound to a single host name. Connections to that
            // host must present a chain matching at least one pin, while other hosts are not
            // pinned.
            ArrayList pinsList = new ArrayList();
            for (final String elem : new String[]{"sha256/47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU="}) {
                pinsList.add(elem);
            }
            for (final String elem : new String[]{"sha256/9Bwm9kIBsrAcvjMPTDjBzKtSD8OnnsGZPwlTJDMKteA="}) {
                pinsList.add(elem);
            }
            for (final String elem : new String[]{"sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="}) {
                pinsList.add(elem);
            }
            for (final String elem : new String[]{"sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="}) {
                pinsList.add(elem);
            }
            builder.certificatePinner(new CertificatePinner.Builder().add("gateway.example", (String[]) pinsList.toArray(new String[0])).build());

            OkHttpClient httpClient = builder.build();
            ArrayList headerStringList = new ArrayList(20);
            // Each header becomes a name followed by its trimmed value in one flat array, the
            // layout Headers.of expects. A null value fails here with an exception.
            for (String key : (Set<String>) headers.keySet()) {
                String value = (String) headers.get(key);
                Headers.of(key, value);
                headerStringList.add(key);
                headerStringList.add(value.trim());
            }
            String[] namesAndValues = (String[]) headerStringList.toArray(new String[headerStringList.size()]);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            String content;
            // A null body becomes an empty string. A non-null body must parse as a JSON object, or
            // a JSONException is thrown.
            if (body != null) {
                JSONObject jSONObject = new JSONObject(body);
                // Attach a decoded copy of the Base64 "request" payload.
                if (jSONObject.has("request")) {
                    // The field is read as Base64, decoded as UTF-8, and must itself be a JSON
                    // object. Its parsed form is added under a new key, and the original string is
                    // kept.
                    byte[] decoded = Base64.decode(jSONObject.getString("request"), Base64.DEFAULT);
                    Charset charset = Charsets.UTF_8;
                    String request = new String(decoded, charset);
                    jSONObject.put("xSPNVdecodedRequest", new JSONObject(request));
                }
                content = jSONObject.toString();
            } else {
                content = "";
            }
            RequestBody requestBody = RequestBody.create(mediaType, content);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(endPoint);
            Headers.Builder headersBuilder = new Headers.Builder();
            headersBuilder.addAll(Headers.of(namesAndValues));
            requestBuilder.headers(headersBuilder.build());
            CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
            // noCache yields a non-empty directive, so the else branch sets the Cache-Control
            // header.
            cacheControlBuilder.noCache();
            String cacheControl = cacheControlBuilder.build().toString();
            if (cacheControl.isEmpty()) {
                requestBuilder.removeHeader("Cache-Control");
            } else {
                requestBuilder.header("Cache-Control", cacheControl);
            }
            if (isPost) {
                requestBuilder.method("POST", requestBody);
            } else {
                // GET sends no body, so the prepared requestBody goes unused on this path.
                requestBuilder.method("GET", null);
            }
            Call call = httpClient.newCall(requestBuilder.build());
            // enqueue returns at once, and the response reaches the listener later on an OkHttp
            // thread through ResponseCallback.
            call.enqueue(new ResponseCallback(listener));
        } catch (Throwable thrown) {
            // Any failure while building the request, including JSON and Base64 errors, reaches
            // the caller unchanged rather than the listener.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void postRequest(String endPoint, Map headers, String body, ResponseListener listener) {
        execute(listener, endPoint, body, headers, true);
    }

    @Override
    public void getRequest(String endPoint, Map headers, ResponseListener listener) {
        execute(listener, endPoint, null, headers, false);
    }

    @Override
    public boolean isCachingAllowed() {
        return false;
    }

    @Override
    public void init(Engine engine, Engine.Params params) {
        this.engine = engine;
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
