/*
 * Keeps the chosen language in default shared preferences and builds contexts whose configuration
 * uses it. onAttach(context, language) stores the language before building the context, so a later
 * onAttach(context) sees the same language.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the app language: onAttach(context, language) stores it, onAttach(context) wraps a
 * context in the stored language (the context is returned as it is until one is stored);
 * setDefaultLang puts the default locale back to the stored language, else the system's.
 */
public final class LocaleHelper {

    /**
     * Preference key; a missing value (null) means no language was ever chosen.
     */
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private LocaleHelper() {
    }

    public static Context onAttach(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, null);
        return language == null ? context : setLocale(context, language);
    }

    public static Context onAttach(Context context, String language) {
        persist(context, language);
        return setLocale(context, language);
    }

    public static void setDefaultLang(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, null);
        // Falls back to the first locale of the system configuration, the device's top language,
        // not the app's current one.
        Locale.setDefault(language == null ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(language));
    }

    private static void persist(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
    }

    /**
     * Also sets the JVM default locale. The configuration is copied, so the passed context's
     * resources keep their old locale and only the returned context uses the new one, with layout
     * direction taken from the language.
     */
    private static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
