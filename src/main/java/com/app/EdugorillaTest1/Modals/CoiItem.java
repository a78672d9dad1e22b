/*
 * An immutable course item whose name, course id and image are set once by the constructor.
 */
package com.app.EdugorillaTest1.Modals;

public class CoiItem {
    private String name;
    private int courseId;
    private String image;

    public CoiItem(String name, int courseId, String image) {
        this.name = name;
        this.courseId = courseId;
        this.image = image;
    }

    @Override
    public String toString() {
        // Lists every field for logging, e.g. CoiItem{name=X, courseId=3, image=null}.
        return "CoiItem{name=" + name + ", courseId=" + courseId + ", image=" + image + "}";
    }

    public String getName() {
        return name;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getImage() {
        return image;
    }
}
