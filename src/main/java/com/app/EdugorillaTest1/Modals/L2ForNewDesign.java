/*
 * One selectable entry with an id, a name and image text; only the selected flag can change here,
 * and it starts false.
 */
package com.app.EdugorillaTest1.Modals;

public class L2ForNewDesign {
    private Integer id;
    private String name;
    private String img;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only the local flag; id, name and img stay as they were filled from outside.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
