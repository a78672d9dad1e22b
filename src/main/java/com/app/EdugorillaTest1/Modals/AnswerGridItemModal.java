package com.app.EdugorillaTest1.Modals;

public class AnswerGridItemModal {

    public interface OnItemClickListener {
        void onItemClick(AnswerGridItemModal answerGridItemModal);
    }
}
