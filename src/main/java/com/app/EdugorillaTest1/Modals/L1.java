/*
 * Read-only id, name and list of L2ForNewDesign entries; nothing here assigns them, so they come
 * from outside.
 */
package com.app.EdugorillaTest1.Modals;

import java.util.ArrayList;

public class L1 {
    private Integer id;
    private String name;
    private ArrayList<L2ForNewDesign> l2;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A null list yields a new empty list that is not stored, so items added to that list are
     * lost.
     */
    public ArrayList<L2ForNewDesign> getL2() {
        return l2 == null ? new ArrayList<>() : l2;
    }
}
