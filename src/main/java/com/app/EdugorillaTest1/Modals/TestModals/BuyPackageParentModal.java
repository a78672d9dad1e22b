/*
 * Mutable holder for the top level of a package listing. It holds a name, an int id and the list
 * of BuyPackageChildModal entries nested under it, all set and read through plain accessors.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.util.ArrayList;

public class BuyPackageParentModal {
    private String name;
    private int id;
    /**
     * The setter stores the caller's list itself rather than a copy, and the field is null until
     * that setter is called.
     */
    private ArrayList<BuyPackageChildModal> buyPackageChildModalArrayList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBuyPackageChildModalArrayList(ArrayList<BuyPackageChildModal> buyPackageChildModalArrayList) {
        this.buyPackageChildModalArrayList = buyPackageChildModalArrayList;
    }

    public ArrayList<BuyPackageChildModal> getBuyPackageChildModalArrayList() {
        return buyPackageChildModalArrayList;
    }
}
