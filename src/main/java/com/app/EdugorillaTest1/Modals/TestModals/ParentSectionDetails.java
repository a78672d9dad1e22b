/*
 * Serializable wrapper around the list of Parents parts of a test. No code here sets the list, so
 * it is null on a freshly built instance.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;
import java.util.ArrayList;

public class ParentSectionDetails implements Serializable {
    private ArrayList<Parents> list_parent;

    public ArrayList<Parents> getList_parent() {
        return list_parent;
    }
}
