/*
 * Serializable holder for one language: a numeric id, a full name and a language code, each set
 * through its own setter.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;

public class LanguageModalFull implements Serializable {
    private int id;
    private String full_name;
    private String lang_code;

    public void setId(int id) {
        this.id = id;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setLang_code(String lang_code) {
        this.lang_code = lang_code;
    }
}
