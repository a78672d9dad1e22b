package com.app.EdugorillaTest1.Modals;

public class PopularExamModelForNewDesign {
    private String name;
    private String imageurl;
    private boolean isSelected;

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
