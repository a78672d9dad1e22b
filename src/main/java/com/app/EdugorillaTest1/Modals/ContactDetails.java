/*
 * A contact phone number and email, with getters only and no way to set them in this class.
 */
package com.app.EdugorillaTest1.Modals;

public class ContactDetails {
    private String contact_no;
    private String contact_email;

    public String getContact_no() {
        return contact_no;
    }

    public String getContact_email() {
        return contact_email;
    }
}
