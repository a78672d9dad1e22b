/*
 * Serializable record of one section, built by AllQuizDataParser. It holds the section id, its
 * names per language, the questions as array text, its time, and max_que_attempt, which is 0 when
 * the data lacks it.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;

/**
 * One section of a test; its questions are kept as the JSON array text they came in.
 */
public class Sections implements Serializable {
    private String section_id;
    private SectionName section_name;
    /**
     * Text form of the questions JSON array. Readers must parse it again with new JSONArray to
     * reach individual questions.
     */
    private String sectionQuestions;
    private int sec_time;
    private int maxQueAttempt;

    public Sections(String section_id, SectionName section_name, String sectionQuestions, int sec_time, int maxQueAttempt) {
        this.section_id = section_id;
        this.section_name = section_name;
        this.sectionQuestions = sectionQuestions;
        this.sec_time = sec_time;
        this.maxQueAttempt = maxQueAttempt;
    }

    public String getSection_id() {
        return section_id;
    }

    public SectionName getSection_name() {
        return section_name;
    }

    public String getSectionQuestions() {
        return sectionQuestions;
    }

    public int getSec_time() {
        return sec_time;
    }

    /**
     * sec_time is the only value here that can change after construction.
     */
    public void setSec_time(int sec_time) {
        this.sec_time = sec_time;
    }

    public int getMaxQueAttempt() {
        return maxQueAttempt;
    }
}
