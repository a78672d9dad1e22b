/*
 * Builds one button per offered language at run time. A tap saves the language id and a flag that
 * a choice was made, applies the locale, and restarts Splash in a fresh task. Back only closes the
 * screen.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.LanguageModal;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Language picker that Splash opens while no language has been chosen. The ids and codes are
 * the ones Splash maps (1 en, 2 hi, 3 kn, 6 es). A choice is stored and Splash routes on.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.iv_language_back).setOnClickListener(view -> onBackClick(this, view));
        LinearLayout languageList = findViewById(R.id.ll_language_list);
        // The order in this array is the order the buttons appear in the list.
        LanguageModal[] languages = {
                new LanguageModal(C.LANG_ENGLISH, getString(R.string.language_english), "en"),
                new LanguageModal(C.LANG_HINDI, getString(R.string.language_hindi), "hi"),
                new LanguageModal(C.LANG_KANNADA, getString(R.string.language_kannada), "kn"),
                new LanguageModal(C.LANG_SPANISH, getString(R.string.language_spanish), "es")};
        for (LanguageModal language : languages) {
            Button button = new Button(this);
            button.setText(language.getFull_name());
            // Each lambda captures its own loop element, so every button saves its own language.
            button.setOnClickListener(view -> onLanguageSelected(this, language));
            languageList.addView(button);
        }
    }

    public static void onLanguageSelected(LanguageActivity activity, LanguageModal language) {
        // Both keys are written before the locale change and the restart, so Splash already sees
        // them when it starts.
        Prefs.putInt(C.KEY_DEFAULT_LANGUAGE, language.getId());
        Prefs.putBoolean(C.KEY_IS_DEFAULT_LANGUAGE, true);
        // LocaleHelper gets the two-letter code, for example "kn" for the Kannada button.
        LocaleHelper.onAttach(activity, language.getLang_code());
        activity.gotoNextActivity();
    }

    public static void onBackClick(LanguageActivity activity, View view) {
        activity.finish();
    }

    /**
     * Back to Splash, which now finds the language set and routes on by its own rules.
     */
    private void gotoNextActivity() {
        // Clearing the task removes this screen and everything below it, so Back from the new
        // Splash cannot return to the picker.
        startActivity(new Intent(this, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
