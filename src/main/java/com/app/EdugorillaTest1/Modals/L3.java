/*
 * Read-only node with an id, a name, url text, a bought_status text and a list of L4 entries, all
 * filled from outside.
 */
package com.app.EdugorillaTest1.Modals;

import java.util.ArrayList;

public class L3 {
    private int id;
    private String name;
    private String url;
    private String bought_status;
    private ArrayList<L4> l4;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getBought_status() {
        return bought_status;
    }

    /**
     * Unlike L1.getL2, this returns null when l4 is absent, so callers must check before looping
     * over it.
     */
    public ArrayList<L4> getL4() {
        return l4;
    }
}
