/*
 * Read-only record of one classroom schedule. It holds a name, start and end text, and the
 * TestDetailsModal list of the tests in it, all fixed at construction.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import com.app.EdugorillaTest1.Modals.TestDetailsModal;

import java.util.ArrayList;

public class ClassroomAssistanceModal {
    private String sch_name;
    private ArrayList<TestDetailsModal> test_details;
    private String sch_start;
    private String sch_end;

    /**
     * The caller's list is kept by reference. Later changes made through that list, or through
     * getTest_details, are seen by everyone holding it.
     */
    public ClassroomAssistanceModal(String sch_name, ArrayList<TestDetailsModal> test_details, String sch_start, String sch_end) {
        this.sch_name = sch_name;
        this.test_details = test_details;
        this.sch_start = sch_start;
        this.sch_end = sch_end;
    }

    public String getSch_name() {
        return sch_name;
    }

    public ArrayList<TestDetailsModal> getTest_details() {
        return test_details;
    }

    public String getSch_start() {
        return sch_start;
    }

    public String getSch_end() {
        return sch_end;
    }
}
