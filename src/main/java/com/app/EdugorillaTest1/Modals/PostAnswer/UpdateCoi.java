/*
 * Holds a single Integer list named coi, stored as given.
 */
package com.app.EdugorillaTest1.Modals.PostAnswer;

import java.util.ArrayList;

public class UpdateCoi {
    private ArrayList<Integer> coi;

    public void setCoi(ArrayList<Integer> coi) {
        this.coi = coi;
    }
}
