package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.LanguageModal;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Language picker that Splash opens while no language has been chosen. The ids and codes are
 * the ones Splash maps (1 en, 2 hi, 3 kn, 6 es). A choice is stored and the user goes on to the
 * screen Splash would have picked, with the extras Splash passed.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        findViewById(R.id.iv_language_back).setOnClickListener(view -> onBackClick(this, view));
        LinearLayout languageList = findViewById(R.id.ll_language_list);
        LanguageModal[] languages = {
                new LanguageModal(C.LANG_ENGLISH, getString(R.string.language_english), "en"),
                new LanguageModal(C.LANG_HINDI, getString(R.string.language_hindi), "hi"),
                new LanguageModal(C.LANG_KANNADA, getString(R.string.language_kannada), "kn"),
                new LanguageModal(C.LANG_SPANISH, getString(R.string.language_spanish), "es")};
        for (LanguageModal language : languages) {
            Button button = new Button(this);
            button.setText(language.getFull_name());
            button.setOnClickListener(view -> onLanguageSelected(this, language));
            languageList.addView(button);
        }
    }

    public static void onLanguageSelected(LanguageActivity activity, LanguageModal language) {
        Prefs.putInt(C.KEY_DEFAULT_LANGUAGE, language.getId());
        Prefs.putBoolean(C.KEY_IS_DEFAULT_LANGUAGE, true);
        LocaleHelper.onAttach(activity, language.getLang_code());
        activity.gotoNextActivity();
    }

    public static void onBackClick(LanguageActivity activity, View view) {
        activity.finish();
    }

    /**
     * Splash.gotoNextActivity's rules without the language one; the last matching rule wins.
     */
    private void gotoNextActivity() {
        Intent next;
        if (Prefs.getBoolean(C.KEY_IS_FIRST_LAUNCH, true)) {
            next = new Intent(this, SliderActivity.class);
        } else if (CommonMethods.isSingleApp(this)) {
            next = new Intent(this, IntroActivity.class);
        } else {
            next = new Intent(this, LoginActivity.class);
        }
        if (Prefs.getBoolean(C.KEY_IS_LOGGED_IN, false)) {
            if (CommonMethods.getExamIDBase(this) == null) {
                next = new Intent(this, AllExamsPopularExamsForNewDesign.class);
            } else {
                next = new Intent(this, MainDashboard.class);
            }
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            next.putExtras(extras);
        }
        startActivity(next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
