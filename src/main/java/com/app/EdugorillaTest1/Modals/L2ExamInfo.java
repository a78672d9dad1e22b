/*
 * Public int and String fields, read directly or through the getters; an unset int reads 0.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * An exam with downloaded content and how many of its courses have some.
 */
public class L2ExamInfo {
    public int l2_id;
    public String l2_name;
    public int courses_count;

    public int getL2Id() {
        return l2_id;
    }

    public String getL2Name() {
        return l2_name;
    }

    public int getCoursesCount() {
        return courses_count;
    }
}
