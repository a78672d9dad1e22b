/*
 * Serializable holder of a list of section ids as text. No code here sets it, so a freshly built
 * instance returns null.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;
import java.util.ArrayList;

public class SubSectionID implements Serializable {
    private ArrayList<String> list_section_id;

    public ArrayList<String> getList_section_id() {
        return list_section_id;
    }
}
