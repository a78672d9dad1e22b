package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.nextStartedActivity;
import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Settings from the drawer: language, the progress notification's kinds, help, log out, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = DashboardTest.logInThroughTheApp();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static SettingsActivity openFromTheDrawer() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.tv_settings.performClick();
        Intent open = nextStartedActivity(2000);
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
    }

    @Test
    public void settingsRowsDoWhatTheySay() {
        SettingsActivity settings = openFromTheDrawer();
        assertTrue(runUntil(() -> settings.cb_daily_quizzes.getText().toString().matches("Daily quizzes: \\d+ of [1-9]\\d* given"), 10000));

        settings.findViewById(R.id.tv_settings_language).performClick();
        assertEquals(LanguageActivity.class.getName(), nextStartedActivity(2000).getComponent().getClassName());

        settings.cb_daily_quizzes.performClick();
        assertEquals("false,true,", settings.getSharedPreferences("notification", 0).getString("notification_types", ""));
        settings.cb_daily_quizzes.performClick();
        assertEquals("false,false,", settings.getSharedPreferences("notification", 0).getString("notification_types", ""));

        settings.findViewById(R.id.tv_settings_help).performClick();
        assertTrue(runUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("Contact Us") != null, 2000));

        settings.findViewById(R.id.tv_settings_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_alert_button3).performClick();
        assertFalse(Prefs.getBoolean("is_logged_in", true));
        assertFalse(Prefs.contains("user_id"));
        assertEquals(LoginActivity.class.getName(), nextStartedActivity(2000).getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountRemovesItFromTheBackend() throws Exception {
        SettingsActivity settings = openFromTheDrawer();
        settings.findViewById(R.id.tv_settings_delete_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel_delete).performClick();
        assertFalse(confirm.isShowing());

        settings.findViewById(R.id.tv_settings_delete_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_delete).performClick();
        assertTrue(runUntil(() -> !Prefs.getBoolean("is_logged_in", true), 10000));
        Request login = new Request.Builder().url(server.baseUrl() + "api/v1/android/Login")
                .post(new FormBody.Builder().add("username", "asha@example.com").add("password", "asha@123").build()).build();
        assertTrue(new OkHttpClient().newCall(login).execute().body().string().contains("User does not exist"));
        assertNotNull(nextStartedActivity(2000));
    }
}
