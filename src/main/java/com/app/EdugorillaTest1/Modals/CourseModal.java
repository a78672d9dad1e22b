/*
 * Holds only the course name, with no setter.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * A course of the enquiry form's course list.
 */
public class CourseModal {

    private String name;

    public String getName() {
        return name;
    }
}
