/*
 * Holds a quiz's ArrayItemOne details, its Answers and, once set, a TreeMap of LanguageModalFull
 * keyed by int; name and id are read through to the details on each call.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import com.app.EdugorillaTest1.Modals.Answers.Answers;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * A quiz as AllQuizDataParser reads it: its details (id, name, times, sections) and a fresh answer
 * sheet; the quiz id and name are those of the details.
 */
public class AllQuizData implements Serializable {
    private ArrayItemOne arrayItemOne;
    private Answers answers;
    /**
     * A TreeMap keeps its keys in ascending order, so iteration runs from the lowest key; it stays
     * null until the setter is called.
     */
    private TreeMap<Integer, LanguageModalFull> languageModalFullTreeMap;

    public AllQuizData(ArrayItemOne arrayItemOne, Answers answers) {
        this.arrayItemOne = arrayItemOne;
        this.answers = answers;
    }

    public String getQuizName() {
        return arrayItemOne.getTest_name();
    }

    /**
     * Parses test_id on every call: "1234" gives 1234, while null or text such as "12a" throws
     * NumberFormatException; both getters throw NullPointerException if arrayItemOne is null.
     */
    public int getQuizId() {
        return Integer.parseInt(arrayItemOne.getTest_id());
    }

    public ArrayItemOne getArrayItemOne() {
        return arrayItemOne;
    }

    public Answers getAnswers() {
        return answers;
    }

    public void setLanguageModalFullTreeMap(TreeMap<Integer, LanguageModalFull> languageModalFullTreeMap) {
        this.languageModalFullTreeMap = languageModalFullTreeMap;
    }
}
