/*
 * Adds named static entry points on top of ActivityAnswers: close, next question, jump from an
 * answer-grid item, and toggle the answer sheet. Each one forwards to the inherited handler with
 * the same arguments and adds no behaviour of its own.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;

import com.app.EdugorillaTest1.Modals.AnswerGridItemModal;

/**
 * Answers of a quiz, question by question: the answer review of ActivityAnswers (started with
 * "answers").
 */
public class QuizAnswerActivity extends ActivityAnswers {

    public static void closeClicked(QuizAnswerActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Forwards to closeClicked, so it also goes back.
     */
    public static void v(QuizAnswerActivity activity, View view) {
        closeClicked(activity, view);
    }

    /**
     * onNextClick, onAnswerGridItemClick and onAnswerSheetClick are inherited from
     * ActivityAnswers; changing them there changes these entry points too.
     */
    public static void nextQuestionClicked(QuizAnswerActivity activity, View view) {
        onNextClick(activity, view);
    }

    public static void gotoQuestionFromModal(QuizAnswerActivity activity, AnswerGridItemModal answerGridItemModal) {
        onAnswerGridItemClick(activity, answerGridItemModal);
    }

    public static void toggleSheetClicked(QuizAnswerActivity activity, View view) {
        onAnswerSheetClick(activity, view);
    }
}
