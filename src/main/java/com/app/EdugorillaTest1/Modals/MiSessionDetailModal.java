/*
 * Mutable record of one session: date and link text, a teacher's name and email, and a
 * packageIndex; every value is stored as given.
 */
package com.app.EdugorillaTest1.Modals;

public class MiSessionDetailModal {
    /**
     * Plain text; nothing here parses or checks its format.
     */
    private String interviewDate;
    private String interviewLink;
    private String teacherEmail;
    private String teacherName;
    /**
     * Reads 0 until set, so an unset index and index 0 look the same.
     */
    private int packageIndex;

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public void setInterviewLink(String interviewLink) {
        this.interviewLink = interviewLink;
    }

    public void setTeacherEmail(String teacherEmail) {
        this.teacherEmail = teacherEmail;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setPackageIndex(int packageIndex) {
        this.packageIndex = packageIndex;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public String getInterviewLink() {
        return interviewLink;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getPackageIndex() {
        return packageIndex;
    }
}
