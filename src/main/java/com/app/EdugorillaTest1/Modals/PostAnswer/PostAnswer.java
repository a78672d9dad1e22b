/*
 * Answer payload for one test: language, test id, test time, user and a list of UserInput
 * sections, each holding SecData entries; when written with Gson each field name becomes its JSON
 * key.
 */
package com.app.EdugorillaTest1.Modals.PostAnswer;

import java.util.ArrayList;

public class PostAnswer {
    private String defaultLanguage;
    private int testId;
    /**
     * Reads 0 until setTestTime is called, and a 0 is still written out, unlike unset String
     * fields, which Gson leaves out by default.
     */
    private long testTime;
    private String egUser;
    private ArrayList<UserInput> userInput;

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public void setEgUser(String egUser) {
        this.egUser = egUser;
    }

    public void setUserInput(ArrayList<UserInput> userInput) {
        this.userInput = userInput;
    }
}
