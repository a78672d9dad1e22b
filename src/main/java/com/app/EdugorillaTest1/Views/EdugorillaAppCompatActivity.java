/*
 * Lets each pre-login screen start in the app's language by passing the base context through
 * LocaleHelper before the activity attaches it.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Helpers.LocaleHelper;

/**
 * Base of the screens shown before login (slides, landing, login, sign-up, OTP): the app's language,
 * without the session guard of EduGorillaBaseAppCompatActivity.
 */
public class EdugorillaAppCompatActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // The context is wrapped before super attaches it, so later resource lookups use the
        // wrapped one.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
