package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void firstRunSlidesContinueToTheLandingScreenOfThisSingleExamApp() {
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        slider.findViewById(R.id.btn_continue).performClick();
        assertEquals(IntroActivity.class.getName(), AppTestSupport.nextStartedActivity(1000).getComponent().getClassName());
        assertTrue(slider.isFinishing());
    }

    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void passwordLoginReachesTheDashboardAndKeepsTheSession() {
        login("asha@example.com", "asha@123");
        Intent next;
        do next = AppTestSupport.nextStartedActivity(10000);
        while (next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
        assertFalse(Prefs.getString("cookie", "").isEmpty());
        assertTrue(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = login("asha@example.com", "wrong-pass");
        AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals(login.getString(R.string.wrong_credentials), ShadowToast.getTextOfLatestToast());
        Intent next;
        while ((next = AppTestSupport.nextStartedActivity(500)) != null)
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginWithTheReturnRoute() {
        ActivationKeyActivity screen = Robolectric.buildActivity(ActivationKeyActivity.class).setup().get();
        Intent next = AppTestSupport.nextStartedActivity(1000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ActivationKeyActivity.class.getCanonicalName(), next.getStringExtra("nextActivity"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndTheExamKeys() {
        Prefs.putString("cookie", "session");
        Prefs.putBoolean("is_logged_in", true);
        com.app.EdugorillaTest1.Helpers.CommonMethods.setNewExam(org.robolectric.RuntimeEnvironment.getApplication(), 101, "ICMR JRF");
        ActivationKeyActivity screen = Robolectric.buildActivity(ActivationKeyActivity.class).setup().get();
        screen.initiateLogoutProcess();
        assertEquals("", Prefs.getString("cookie", "x"));
        assertFalse(Prefs.getBoolean("is_logged_in", true));
        assertEquals("", com.app.EdugorillaTest1.Helpers.CommonMethods.getExamName(screen));
        assertFalse(screen.getSharedPreferences("exam_id", 0).contains("exam_id"));
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStartedActivity(1000).getComponent().getClassName());
    }
}
