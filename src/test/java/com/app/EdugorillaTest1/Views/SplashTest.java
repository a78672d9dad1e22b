/*
 * Drives Splash through three launch paths on a fresh backend, reading the activity each step
 * starts and the Prefs that Splash writes. A first launch stores the base URL and the button
 * colour from the backend and asks for a language. Splash then runs again and leads through the
 * slides to IntroActivity. A later launch with the language already set goes straight to
 * IntroActivity, and a launch for a client the backend does not know keeps the stored base URL and
 * still asks for a language.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        AppTestSupport.stopBackend(server);
    }

    @Test
    public void firstLaunchStoresBaseUrlAndColoursAsksTheLanguageAndTheSlidesLeadToTheLandingScreen() {
        // Stored first so that Splash's request reaches the test server.
        Prefs.putString("BASE_URL", server.baseUrl());
        Robolectric.buildActivity(Splash.class).setup();

        Intent language = AppTestSupport.nextStartedActivity(10000);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The stored URL loses its trailing slash; a value ending in "android/" would be stored
        // ending in "android".
        assertEquals(server.baseUrl().replaceAll("/$", ""), Prefs.getString("BASE_URL", ""));
        assertEquals("#D32F2F", Prefs.getString("app_btn_background_color", ""));

        LanguageActivity picker = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        // The language list is built from buttons, and child 0 is English. Its click stores
        // lang_default 1 and starts Splash again.
        Button english = (Button) ((LinearLayout) picker.findViewById(R.id.ll_language_list)).getChildAt(0);
        english.performClick();
        Intent splash = AppTestSupport.nextStartedActivity(1000);
        assertEquals(1, Prefs.getInt("lang_default", 0));
        // The second Splash run finds a language chosen and opens the slides instead of the
        // picker.
        Robolectric.buildActivity(Splash.class, splash).setup();
        Intent slides = AppTestSupport.nextStartedActivity(10000);
        assertEquals(SliderActivity.class.getName(), slides.getComponent().getClassName());
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class, slides).setup().get();
        slider.findViewById(R.id.btn_continue).performClick();
        assertEquals(IntroActivity.class.getName(), AppTestSupport.nextStartedActivity(1000).getComponent().getClassName());
    }

    @Test
    public void laterLaunchLoggedOutGoesToTheLandingScreenOfThisSingleExamApp() {
        // These two flags mark a later launch with a language already chosen. With no session
        // stored, the landing screen opens directly.
        Prefs.putBoolean("is_first_launch", false);
        Prefs.putBoolean("is_lang_default_set", true);
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(IntroActivity.class.getName(), AppTestSupport.nextStartedActivity(10000).getComponent().getClassName());
    }

    @Test
    public void anUnknownClientKeepsTheStoredBaseUrlAndStartsOn() {
        // With client "1" removed, the backend has no settings to give. BASE_URL therefore keeps
        // its exact value, trailing slash included, unlike the first test.
        server.removeClient("1");
        Prefs.putString("BASE_URL", server.baseUrl());
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(LanguageActivity.class.getName(), AppTestSupport.nextStartedActivity(10000).getComponent().getClassName());
        assertEquals(server.baseUrl(), Prefs.getString("BASE_URL", ""));
    }
}
