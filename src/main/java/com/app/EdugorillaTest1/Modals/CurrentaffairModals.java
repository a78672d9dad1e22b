/*
 * A current-affairs entry with id, title and date, each settable and readable; the date is kept as
 * text and never parsed.
 */
package com.app.EdugorillaTest1.Modals;

public class CurrentaffairModals {
    private int id;
    private String title;
    private String date;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
