package com.app.EdugorillaTest1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Views.Splash;
import com.pixplicity.easyprefs.library.Prefs;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Starts the backend replacement for a test and runs the main looper while the app waits for it. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend on a free local port and points the app's BASE_URL setting at it (no trailing slash). */
    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start(0);
        Prefs.putString("BASE_URL", server.baseUrl().replaceAll("/$", ""));
        return server;
    }

    /**
     * Ends a test that used the backend: lets the app's requests answer, closes the windows the test opened, then
     * stops the backend. Robolectric runs the main looper once more while it sets up the next test, before that
     * test's application exists; a late answer or picture must then find no window of this test to lay out.
     */
    public static void stopBackend(BackendServer server) {
        Dispatcher requests = ((OkHttpClient) ApiClient.getInstance().getClient(false).callFactory()).dispatcher();
        runUntil(() -> requests.runningCallsCount() == 0, 10000);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : windows.getWindowViews().toArray(new View[0])) windows.removeView(window, true);
        server.stop();
    }

    /** Points BASE_URL at a local server that answers every request with this HTTP status and body, counting the requests. */
    public static HttpServer pointAtReply(int status, String body, AtomicInteger requests) throws IOException {
        HttpServer reply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        reply.start();
        Prefs.putString("BASE_URL", "http://127.0.0.1:" + reply.getAddress().getPort());
        return reply;
    }

    /** Starts the app at Splash and runs it until Splash has stored the settings it fetches (the colours among them). */
    public static void startAtSplash() {
        Robolectric.buildActivity(Splash.class).setup();
        if (!runUntil(() -> Prefs.contains("heading_text_color"), 10000)) throw new AssertionError("Splash stored no colours");
    }

    /** Runs the main looper until done is true or the time is up; returns done's last answer. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next activity the app starts within the time, or null. */
    public static Intent nextStartedActivity(long timeoutMillis) {
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return next[0];
    }
}
