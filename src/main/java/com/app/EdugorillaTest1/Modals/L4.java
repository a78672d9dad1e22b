/*
 * Holds a table of String rows and can copy the table or drop one row.
 */
package com.app.EdugorillaTest1.Modals;

import java.util.ArrayList;

public class L4 {
    private ArrayList<ArrayList<String>> l5;

    public ArrayList<ArrayList<String>> getL5() {
        return l5;
    }

    /**
     * Builds a new outer list and a new list per row, so edits to the copy's rows leave this table
     * alone; the Strings themselves are shared, as Strings never change. Throws
     * NullPointerException if l5 or any row is null.
     */
    public L4 getDeepCopy() {
        L4 copy = new L4();
        copy.l5 = new ArrayList<>();
        for (ArrayList<String> row : l5) {
            copy.l5.add(new ArrayList<>(row));
        }
        return copy;
    }

    /**
     * ArrayList.remove(int) shifts later rows down: removing 0 from three rows leaves the old rows
     * 1 and 2 at 0 and 1; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void deleteL5ByIdx(int index) {
        l5.remove(index);
    }
}
