/*
 * Mutable sign-up form: name, email, phone, country code, password and its confirmation, plus
 * extra fields as a Gson JsonObject.
 */
package com.app.EdugorillaTest1.Modals;

import com.google.gson.JsonObject;

public class SignUpModal {
    private String full_name;
    private String email;
    private String phone;
    private String country_code;
    private String password;
    /**
     * Only settable here; nothing in this class compares it with password.
     */
    private String conf_pass;
    /**
     * The field is custom_fields while the accessors are getCustomFields and setCustomFields;
     * mapping by field name uses custom_fields as the key.
     */
    private JsonObject custom_fields;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConf_pass(String conf_pass) {
        this.conf_pass = conf_pass;
    }

    /**
     * Returns the stored JsonObject itself, so adding to it changes this form's extra fields.
     */
    public JsonObject getCustomFields() {
        return custom_fields;
    }

    public void setCustomFields(JsonObject custom_fields) {
        this.custom_fields = custom_fields;
    }
}
