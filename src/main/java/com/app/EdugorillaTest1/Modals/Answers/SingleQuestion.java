/*
 * One question's answer state: its id, template and language, the chosen answers, start and end
 * times, status and whether it is the current question.
 */
package com.app.EdugorillaTest1.Modals.Answers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer state of one question; it starts not visited (status 3) with no answer.
 */
public class SingleQuestion implements Serializable {
    private String qid;
    private String qtmpl;
    private String lang_code;
    /**
     * There is no setter: callers change answers through the list returned by getAnswer_list,
     * which is this same list.
     */
    private ArrayList<String> answer_list = new ArrayList<>();
    /**
     * Both times stay 0 until set.
     */
    private long startTime;
    private long endTime;
    /**
     * Section.setAllcount counts this value, so a change shows only after a recount.
     */
    private int status = 3;
    private boolean cuurent;

    public SingleQuestion(String qid, String qtmpl, String lang_code) {
        this.qid = qid;
        this.qtmpl = qtmpl;
        this.lang_code = lang_code;
    }

    public String getQid() {
        return qid;
    }

    public String getQtmpl() {
        return qtmpl;
    }

    public String getLang_code() {
        return lang_code;
    }

    public ArrayList<String> getAnswer_list() {
        return answer_list;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCuurent() {
        return cuurent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCuurent(boolean cuurent) {
        this.cuurent = cuurent;
    }
}
