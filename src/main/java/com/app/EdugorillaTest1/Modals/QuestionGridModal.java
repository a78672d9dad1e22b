/*
 * Mutable cell of a question grid: an int type, a current-question flag and a label text, each set
 * freely with no checks.
 */
package com.app.EdugorillaTest1.Modals;

public class QuestionGridModal {
    private int type;
    /**
     * Starts false; nothing here clears it on other cells, so keeping only one current cell is up
     * to the caller.
     */
    private boolean currentQuestion;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCurrentQuestion() {
        return currentQuestion;
    }

    public void setCurrentQuestion(boolean currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
