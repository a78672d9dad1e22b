/*
 * Read-only, Serializable profile: name, email, phone, image and address text, a coi list, a
 * nullable userId and a qualification, all filled from outside.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileCardModal implements Serializable {
    private String name;
    private String email;
    private String phoneNo;
    private String profileImage;
    private String address;
    /**
     * coi holds Strings here but Integers in UpdateCoi, so moving values between the two needs a
     * parse.
     */
    private ArrayList<String> coi;
    /**
     * Boxed, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer userId;
    private String qualification;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<String> getCoi() {
        return coi;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getQualification() {
        return qualification;
    }
}
