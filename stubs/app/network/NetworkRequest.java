// Stand-in for the payment SDK's network request (named by app/network/RequestTask): sends the request its Engine
// parameters describe (url, isPost, useCache, headers, body) with HttpURLConnection and reports the outcome.
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import core.Engine;
import core.Plugin;

public final class NetworkRequest implements Plugin {

    private Engine.Params params;

    @Override
    public void init(Engine engine, Engine.Params params) {
        this.params = params;
    }

    @Override
    public boolean isCachingAllowed() {
        return false;
    }

    public ApiLoader.Response2 execute() {
        ApiLoader.Response2 response = new ApiLoader.Response2();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) params.get("url")).openConnection();
            boolean isPost = (Boolean) params.get("isPost");
            connection.setRequestMethod(isPost ? "POST" : "GET");
            connection.setUseCaches((Boolean) params.get("useCache"));
            for (Map.Entry<?, ?> header : ((Map<?, ?>) params.get("headers")).entrySet()) {
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            String body = (String) params.get("body");
            if (isPost && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            response.statusCode = connection.getResponseCode();
            response.success = response.statusCode >= 200 && response.statusCode < 300;
            InputStream in = response.success ? connection.getInputStream() : connection.getErrorStream();
            response.message = in == null ? null : readAll(in);
            connection.disconnect();
        } catch (IOException e) {
            response.success = false;
            response.message = e.getMessage();
        }
        return response;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
