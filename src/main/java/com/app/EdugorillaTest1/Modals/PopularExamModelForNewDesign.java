/*
 * Selectable exam entry; id, name and imageurl are only read, while the selection flag is set
 * locally and starts false.
 */
package com.app.EdugorillaTest1.Modals;

public class PopularExamModelForNewDesign {
    private Integer id;
    private String name;
    private String imageurl;
    /**
     * The field is named isSelected, so mapping by field name uses the key "isSelected", not
     * "selected" as in L2ForNewDesign.
     */
    private boolean isSelected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
