/*
 * Holds a test's id, name and time as text, two flags, and the ParentSectionDetails and
 * SectionDetails objects; all come through the constructor as given.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;

/**
 * The test details, the first item of the test data: ids, times and the sections.
 */
public class ArrayItemOne implements Serializable {
    private String test_id;
    private String test_name;
    /**
     * Text, not a number, so readers must parse it; it is the only field with a setter, so the
     * time can be replaced after creation while the rest stay fixed.
     */
    private String test_time;
    private boolean sec_timing;
    private boolean optionalQueInSec;
    /**
     * These two objects are serialized with this one when AllTestData goes into a parcel, so
     * unless null their classes must be Serializable too.
     */
    private ParentSectionDetails parentSectionDetails;
    private SectionDetails sectionDetails;

    /**
     * No checks: nulls and any text are kept, and AllQuizData.getQuizId later parses test_id as an
     * int.
     */
    public ArrayItemOne(String test_id, String test_name, String test_time, boolean sec_timing, boolean optionalQueInSec,
                        ParentSectionDetails parentSectionDetails, SectionDetails sectionDetails) {
        this.test_id = test_id;
        this.test_name = test_name;
        this.test_time = test_time;
        this.sec_timing = sec_timing;
        this.optionalQueInSec = optionalQueInSec;
        this.parentSectionDetails = parentSectionDetails;
        this.sectionDetails = sectionDetails;
    }

    public String getTest_id() {
        return test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public String getTest_time() {
        return test_time;
    }

    public void setTest_time(String test_time) {
        this.test_time = test_time;
    }

    public boolean isSec_timing() {
        return sec_timing;
    }

    public boolean isOptionalQueInSec() {
        return optionalQueInSec;
    }

    public ParentSectionDetails getParentSectionDetails() {
        return parentSectionDetails;
    }

    public SectionDetails getSectionDetails() {
        return sectionDetails;
    }
}
