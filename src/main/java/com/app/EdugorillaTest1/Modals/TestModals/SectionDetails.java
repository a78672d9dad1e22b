/*
 * Serializable wrapper for the list of Sections of a test. The list is given once at construction,
 * and the getter returns that same list.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;
import java.util.ArrayList;

public class SectionDetails implements Serializable {
    private ArrayList<Sections> sectionsList;

    public SectionDetails(ArrayList<Sections> sectionsList) {
        this.sectionsList = sectionsList;
    }

    public ArrayList<Sections> getSectionsList() {
        return sectionsList;
    }
}
