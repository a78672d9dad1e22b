/*
 * One question's entry: language code, question id, qtmpl text, a timer value, a state int and the
 * chosen answers as Strings.
 */
package com.app.EdugorillaTest1.Modals.PostAnswer;

import java.util.ArrayList;

public class SecData {
    private String langCode;
    private String qid;
    private String qtmpl;
    private long ques_timer;
    private int qState;
    private ArrayList<String> ansArr;

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQtmpl(String qtmpl) {
        this.qtmpl = qtmpl;
    }

    public void setQues_timer(long ques_timer) {
        this.ques_timer = ques_timer;
    }

    /**
     * The setter is setQState but the field is qState; field-based serialization writes the key
     * "qState".
     */
    public void setQState(int qState) {
        this.qState = qState;
    }

    public void setAnsArr(ArrayList<String> ansArr) {
        this.ansArr = ansArr;
    }
}
