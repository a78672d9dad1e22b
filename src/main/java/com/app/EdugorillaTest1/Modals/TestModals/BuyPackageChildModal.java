/*
 * Mutable holder for one named entry together with the list of text items beneath it, filled and
 * read through plain setters and getters.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.util.ArrayList;

public class BuyPackageChildModal {
    private String name;
    private ArrayList<String> subChild;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubChild(ArrayList<String> subChild) {
        this.subChild = subChild;
    }

    public ArrayList<String> getSubChild() {
        return subChild;
    }
}
