/*
 * A postal address with name, phones and email, exposed through getters only. It has no
 * constructor or setters, so its fields stay null unless filled from outside these methods.
 */
package com.app.EdugorillaTest1.Modals;

public class AddressModel {
    private String name;
    private String address;
    private String landmark;
    private String state;
    private String country;
    /**
     * Held as text, so leading zeros are kept.
     */
    private String pincode;
    private String phone;
    private String alternate_phone;
    private String email;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlternate_phone() {
        return alternate_phone;
    }

    public String getEmail() {
        return email;
    }
}
