/*
 * Serializable pair of a title and a description, so it can travel through Java serialization, for
 * instance in a Bundle; both fields start null until set.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

public class ExamupdatesModel implements Serializable {
    private String title;
    private String description;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
