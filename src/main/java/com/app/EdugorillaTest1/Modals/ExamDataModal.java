/*
 * Mutable holder for one exam: the full test data, an id, a time value, a name, an answer sheet
 * and a detail text, each stored as given with no checks or copying.
 */
package com.app.EdugorillaTest1.Modals;

import com.app.EdugorillaTest1.Modals.Answers.Answers;
import com.app.EdugorillaTest1.Modals.TestModals.AllTestData;

public class ExamDataModal {
    private AllTestData allTestData;
    private String id;
    /**
     * Reads 0 until setTime is called; nothing here fixes its unit.
     */
    private long time;
    private String examName;
    private Answers answers;
    private String examDetail;

    public AllTestData getAllTestData() {
        return allTestData;
    }

    public void setAllTestData(AllTestData allTestData) {
        this.allTestData = allTestData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setAnswers(Answers answers) {
        this.answers = answers;
    }

    /**
     * Nothing in this class assigns examDetail, so this returns null unless the object was filled
     * from outside, for instance by deserialization.
     */
    public String getExamDetail() {
        return examDetail;
    }
}
