/*
 * A daily news item filled field by field through setters: title, body, date and image, all
 * strings, so the date and image are kept as the text given.
 */
package com.app.EdugorillaTest1.Modals;

public class DailyNewsModals {
    private String title;
    private String body;
    private String date;
    private String image;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }
}
