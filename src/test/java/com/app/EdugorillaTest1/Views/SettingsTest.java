/*
 * Opens SettingsActivity the way a user does, through the dashboard's drawer, using a session that
 * the @Before logIn() creates for each test. The first test works every row in one sequence, so
 * later steps depend on earlier ones. The password change must succeed before the backend login
 * check, and logout comes last because it ends the session. The second test cancels and then
 * confirms account deletion. The private logIn(String) posts straight to the backend with OkHttp,
 * outside the app, to see what the server stored.
 */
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
import android.widget.EditText;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Settings from the drawer: language, the progress notification's kinds, change password, help, app info, log out, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer server;

    @Before
    public void logIn() {
        // Keeps the backend that the app logged in against, so stopBackend can stop it after each
        // test.
        server = DashboardTest.logInThroughTheApp();
    }

    @After
    public void stopBackend() {
        AppTestSupport.stopBackend(server);
    }

    private static SettingsActivity openFromTheDrawer() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        // Clears activities started while the dashboard was set up, so nextStartedActivity returns
        // the one opened by the settings row.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dashboard.tv_settings.performClick();
        Intent open = nextStartedActivity(2000);
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
    }

    @Test
    public void settingsRowsDoWhatTheySay() throws Exception {
        SettingsActivity settings = openFromTheDrawer();
        // The checkbox label fills in from backend counts. The pattern accepts any given count but
        // requires a total of at least 1, so "0 of 2" passes while "0 of 0" does not.
        assertTrue(runUntil(() -> settings.cb_daily_quizzes.getText().toString().matches("Daily quizzes: \\d+ of [1-9]\\d* given"), 10000));

        settings.findViewById(R.id.tv_settings_language).performClick();
        assertEquals(LanguageActivity.class.getName(), nextStartedActivity(2000).getComponent().getClassName());

        settings.cb_daily_quizzes.performClick();
        // notification_types stores one flag per kind, each followed by a comma. Ticking daily
        // quizzes sets the second flag, giving "false,true,", and ticking again returns it to
        // "false,false,".
        assertEquals("false,true,", settings.getSharedPreferences("notification", 0).getString("notification_types", ""));
        settings.cb_daily_quizzes.performClick();
        assertEquals("false,false,", settings.getSharedPreferences("notification", 0).getString("notification_types", ""));

        settings.findViewById(R.id.tv_settings_change_password).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_old_password)).setText("asha@123");
        ((EditText) password.findViewById(R.id.et_new_password)).setText("secret99");
        ((EditText) password.findViewById(R.id.et_new_confirm_password)).setText("secret99");
        // The test waits for the dialog to close, then checks the success toast. A direct backend
        // login with "secret99" confirms the new password was stored.
        password.findViewById(R.id.save_password).performClick();
        assertTrue(runUntil(() -> !password.isShowing(), 10000));
        assertEquals(settings.getString(R.string.password_change_success), ShadowToast.getTextOfLatestToast());
        assertTrue(logIn("secret99").contains("Login successful"));

        settings.findViewById(R.id.tv_settings_help).performClick();
        // Help adds a fragment tagged "Contact Us" instead of starting an activity, so the check
        // asks the fragment manager.
        assertTrue(runUntil(() -> settings.getSupportFragmentManager().findFragmentByTag("Contact Us") != null, 2000));

        settings.findViewById(R.id.tv_settings_info).performClick();
        assertEquals("Version 01.01.265", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        settings.findViewById(R.id.tv_settings_logout).performClick();
        // Logout goes through a confirmation alert whose button3 confirms. The Prefs checks below
        // use a default of true and contains, so they pass only if is_logged_in was written false
        // and user_id was removed.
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
        // Cancelling must close the dialog. The row is then tapped again to get a new dialog,
        // which is confirmed this time.
        confirm.findViewById(R.id.btn_cancel_delete).performClick();
        assertFalse(confirm.isShowing());

        settings.findViewById(R.id.tv_settings_delete_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_delete).performClick();
        assertTrue(runUntil(() -> !Prefs.getBoolean("is_logged_in", true), 10000));
        // This test never changes the password, so a login with the original password would
        // succeed if the account still existed.
        assertTrue(logIn("asha@123").contains("User does not exist"));
        // Some activity must start after deletion; which one is not checked.
        assertNotNull(nextStartedActivity(2000));
    }

    /** The backend's answer to a login of the seeded user with this password. */
    private String logIn(String password) throws Exception {
        // Posts the form fields username and password to the Login endpoint on the test server's
        // base URL. It returns the raw body text, which callers search for "Login successful" or
        // "User does not exist".
        Request login = new Request.Builder().url(server.baseUrl() + "api/v1/android/Login")
                .post(new FormBody.Builder().add("username", "asha@example.com").add("password", password).build()).build();
        return new OkHttpClient().newCall(login).execute().body().string();
    }
}
