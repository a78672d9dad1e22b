/*
 * Declares only a callback type for passing on a chosen CourseModal; the class has no fields or
 * methods.
 */
package com.app.EdugorillaTest1.Adapter;

import com.app.EdugorillaTest1.Modals.CourseModal;

/**
 * Course list of the enquiry form; only its listener type is named (by Fragments/CallbackDispatcher).
 */
public class CourseAdapter {

    public interface CourseAdapterListener {
        void onCourseSelected(CourseModal courseModal);
    }
}
