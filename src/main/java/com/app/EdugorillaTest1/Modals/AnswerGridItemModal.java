/*
 * An immutable grid cell, plus a click callback type that hands the clicked cell back to the
 * listener.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * One cell of the answer grid: the 0-based index of the question it stands for.
 */
public class AnswerGridItemModal {

    private final int questionIndex;

    public AnswerGridItemModal(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public interface OnItemClickListener {
        void onItemClick(AnswerGridItemModal answerGridItemModal);
    }
}
