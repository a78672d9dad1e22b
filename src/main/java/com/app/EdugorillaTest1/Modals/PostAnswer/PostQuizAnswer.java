/*
 * Same shape as PostAnswer but named quizId and quizTime instead of testId and testTime, so the
 * payload keys differ between a quiz and a test.
 */
package com.app.EdugorillaTest1.Modals.PostAnswer;

import java.util.ArrayList;

public class PostQuizAnswer {
    private String defaultLanguage;
    private int quizId;
    private long quizTime;
    private String egUser;
    /**
     * Stores the list reference given, so changes made to that list after setting still show up
     * when the object is written.
     */
    private ArrayList<UserInput> userInput;

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public void setQuizTime(long quizTime) {
        this.quizTime = quizTime;
    }

    public void setEgUser(String egUser) {
        this.egUser = egUser;
    }

    public void setUserInput(ArrayList<UserInput> userInput) {
        this.userInput = userInput;
    }
}
