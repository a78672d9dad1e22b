/*
 * Write-only holder of the three login values; when written with Gson the field names username,
 * password and country_code become the JSON keys, and unset ones are left out.
 */
package com.app.EdugorillaTest1.Modals;

public class LoginParameter {
    private String username;
    private String password;
    private String country_code;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
