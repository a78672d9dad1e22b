/*
 * One section: its id and the SecData entries for its questions, both stored by reference.
 */
package com.app.EdugorillaTest1.Modals.PostAnswer;

import java.util.ArrayList;

public class UserInput {
    private String secId;
    private ArrayList<SecData> secData;

    public void setSecId(String secId) {
        this.secId = secId;
    }

    public void setSecData(ArrayList<SecData> secData) {
        this.secData = secData;
    }
}
