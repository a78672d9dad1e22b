/*
 * Wraps a list of L3 entries with a name and url that can be changed here; the list itself has no
 * setter.
 */
package com.app.EdugorillaTest1.Modals;

import java.util.ArrayList;

public class L3Obj {
    private ArrayList<L3> l3;
    private String name;
    private String url;

    /**
     * Returns the stored list itself or null, so changes made through it change this object.
     */
    public ArrayList<L3> getL3() {
        return l3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
