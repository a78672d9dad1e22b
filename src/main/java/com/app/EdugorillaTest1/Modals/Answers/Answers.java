/*
 * Wraps a test's answer sections in one Serializable object; every section and question it holds
 * is Serializable too, so the whole tree can be serialized.
 */
package com.app.EdugorillaTest1.Modals.Answers;

import java.io.Serializable;
import java.util.ArrayList;

public class Answers implements Serializable {
    private ArrayList<Section> sectionList;

    public Answers(ArrayList<Section> sectionList) {
        this.sectionList = sectionList;
    }

    public ArrayList<Section> getSectionList() {
        return sectionList;
    }

    public void setSectionList(ArrayList<Section> sectionList) {
        this.sectionList = sectionList;
    }
}
