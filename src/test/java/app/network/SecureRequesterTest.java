/*
 * Sends one POST through a real local HTTP server and checks the headers and body it receives.
 * DeviceIdHeaderListener gets a device id, adds its headers to the starting map and hands the
 * chain to ChainedPostCallback. ChainedPostCallback posts the JSON body through SecureRequester
 * and reports to ResponseListener. The listener runs on another thread, so a latch holds the test
 * until a callback arrives.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureRequesterTest {

    @Test
    public void postWithDeviceHeadersReachesTheLocalServer() throws Exception {
        AtomicReference<Headers> headers = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the OS choose a free port, which is read back to build the endpoint.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler stores the request's headers and body for the checks that run after the
        // exchange, then replies 200 with a fixed JSON body.
        server.createContext("/pay", exchange -> {
            headers.set(exchange.getRequestHeaders());
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"accepted\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
        // Both callbacks count the latch down, so an error also ends the wait, and its status and
        // text appear in the outcome.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> outcome = new AtomicReference<>();
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                outcome.set(response);
                done.countDown();
            }

            @Override
            public void onError(String response, int statusCode) {
                outcome.set(statusCode + " " + response);
                done.countDown();
            }
        };
        RequestChain chain = new RequestChain(new SecureRequester());
        Map<String, String> start = new HashMap<>();
        // The surrounding spaces are deliberate: the server is expected to receive "M1", so header
        // values must be trimmed.
        start.put("X-MERCHANT-ID", " M1 ");
        try {
            new DeviceIdHeaderListener(chain, start, new ChainedPostCallback(chain, endpoint, "{\"amount\":5}", listener))
                    .onDeviceIdAvailable("123e4567-e89b-12d3-a456-426614174000");
            // If no callback arrives within 10 seconds, await returns false and the test fails.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            // Stopping in finally frees the port even when the wait or the request fails.
            server.stop(0);
        }

        assertEquals("{\"accepted\":true}", outcome.get());
        assertEquals("{\"amount\":5}", body.get());
        assertEquals("M1", headers.get().getFirst("X-MERCHANT-ID"));
        assertEquals("123e4567-e89b-12d3-a456-426614174000", headers.get().getFirst("X-DEVICE-ID"));
        // The UPI header is the device id upper-cased with its dashes removed: 123e4567-e89b-...
        // becomes 123E4567E89B....
        assertEquals("123E4567E89B12D3A456426614174000", headers.get().getFirst("X-DEVICE-UPI-ID"));
        assertEquals("no-cache", headers.get().getFirst("Cache-Control"));
        assertTrue(headers.get().getFirst("Content-Type").startsWith("application/json"));
    }
}
