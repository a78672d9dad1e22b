package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void quizOfUnboughtPackageShowsBuyDialog() throws Exception {
        server = AppTestSupport.startBackend();
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl().replaceAll("/$", "") + "/api/v1/android/Login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"username\":\"asha@example.com\",\"password\":\"asha@123\"}".getBytes(StandardCharsets.UTF_8));
        }
        Prefs.putString("cookie", c.getHeaderField("X-Device-Logged-In-Auth"));
        Robolectric.buildActivity(QuizActivity.class, new Intent().putExtra("id", 502)).setup();
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_body) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_alert_body)).getText().toString().startsWith("Buy "), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Buy Package", ((TextView) dialog.findViewById(R.id.btn_custom_alert_button3)).getText().toString());
        dialog.findViewById(R.id.btn_custom_alert_button3).performClick();
        Intent plans = AppTestSupport.nextStartedActivity(2000);
        assertEquals(ShowPlans.class.getName(), plans.getComponent().getClassName());
        assertEquals(12, plans.getIntExtra("id", 0));
    }
}
