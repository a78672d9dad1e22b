/*
 * Immutable triple of an int id, a display name and a locale code; the final fields are set once
 * by the constructor and never change.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * A language the app can be shown in: its id (Helpers/C.LANG_*), its name and its locale code.
 */
public class LanguageModal {
    private final int id;
    private final String full_name;
    private final String lang_code;

    /**
     * Takes the values as given; nothing checks that the id or code is unique or non-null.
     */
    public LanguageModal(int id, String full_name, String lang_code) {
        this.id = id;
        this.full_name = full_name;
        this.lang_code = lang_code;
    }

    public int getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getLang_code() {
        return lang_code;
    }
}
