/*
 * Mutable quiz entry: name, question count, marks, duration, language, id and an optional report
 * id, all plain values stored as given.
 */
package com.app.EdugorillaTest1.Modals;

public class QuizList {
    private String name;
    private int q_count;
    private int marks;
    /**
     * A bare int; nothing here fixes its unit.
     */
    private int duration;
    private String lang;
    private int id;
    /**
     * Boxed so it can be absent: getReport_id returns null until set or filled from outside, and
     * unboxing that null to int throws NullPointerException.
     */
    private Integer report_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQ_count() {
        return q_count;
    }

    public void setQ_count(int q_count) {
        this.q_count = q_count;
    }

    public int getMarks() {
        return marks;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getReport_id() {
        return report_id;
    }

    /**
     * Takes an int, so once set the report id cannot be put back to null through this method.
     */
    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }
}
