/*
 * Shares one Retrofit setup across the app. Its single OkHttpClient adds the stored auth cookie as
 * a header, but only on requests to the base address's host. Retrofit is rebuilt only when the
 * stored base address changes, and its bodies arrive as plain strings. getResponseModal turns such
 * a string into a Response, first flattening result.data to text.
 */
package com.app.EdugorillaTest1.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Created lazily. Because getInstance is synchronized on the class, two threads that call it
     * first still share one instance.
     */
    private static ApiClient instance;
    private final OkHttpClient httpClient;
    private Retrofit retrofit;

    private ApiClient() {
        httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Read on every request, so a cookie saved later takes effect without rebuilding the
            // client.
            String cookie = Prefs.getString("cookie", "");
            HttpUrl base = HttpUrl.parse(getBaseUrl());
            // Comparing hosts keeps the header off requests to any other host. With no cookie, or
            // a base address that cannot be parsed, the request goes out unchanged.
            if (!cookie.isEmpty() && base != null && base.host().equals(request.url().host())) {
                request = request.newBuilder().header("X-Device-Logged-In-Auth", cookie).build();
            }
            return chain.proceed(request);
        }).build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static <T> T createService(boolean flag, Class<T> service) {
        return getInstance().getClient(flag).create(service);
    }

    public Retrofit getClient(boolean flag) {
        return build(getBaseUrl());
    }

    public Retrofit getClientSplash(boolean flag, String packageName) {
        return build(getBaseUrl());
    }

    private synchronized Retrofit build(String baseUrl) {
        // A different base string, for example after BASE_URL changes in Prefs, builds a new
        // Retrofit. The same OkHttpClient and its interceptor are reused across rebuilds.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    // callbacks on the main thread, as Retrofit does on a phone
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    private static String getBaseUrl() {
        String url = Prefs.getString("BASE_URL", "");
        // The stored value wins, and an empty one falls back to the BASE_URL string resource.
        if (url.isEmpty()) {
            url = AppController.context.getString(R.string.BASE_URL);
        }
        // Retrofit rejects a base address without a trailing slash, so one is added; for example,
        // a path ending in /api becomes /api/.
        return url.endsWith("/") ? url : url + "/";
    }

    public static Response getResponseModal(String body) {
        JsonObject root = null;
        // A body that fails to parse, or is not a JSON object, is treated as an empty object,
        // which gives a Response with unset fields.
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                root = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            root = null;
        }
        if (root == null) {
            root = new JsonObject();
        }
        JsonElement result = root.get("result");
        if (result != null && result.isJsonObject()) {
            JsonElement data = result.getAsJsonObject().get("data");
            // An object or array under data is replaced by its JSON text, so it reaches Response
            // as one string. For example, data [1,2] becomes "[1,2]". Primitive or null data is
            // left as it is.
            if (data != null && (data.isJsonObject() || data.isJsonArray())) {
                result.getAsJsonObject().addProperty("data", data.toString());
            }
        }
        return new Gson().fromJson(root, Response.class);
    }
}
