package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;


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
        ProfileTest.signIn(server);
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
