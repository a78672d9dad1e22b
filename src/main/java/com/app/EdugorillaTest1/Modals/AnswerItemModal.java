/*
 * One question's options, the user's input and the correct answers as string lists. There are no
 * setters, so they arrive filled or stay null.
 */
package com.app.EdugorillaTest1.Modals;

import java.util.List;

public class AnswerItemModal {
    private List<String> options;
    private List<String> user_input;
    private List<String> correct;

    public List<String> getOptions() {
        return options;
    }

    public List<String> getUser_input() {
        return user_input;
    }

    public List<String> getCorrect() {
        return correct;
    }
}
