/*
 * Read-only name, exam, quote and picture text. With no constructor arguments or setters, the
 * fields stay null unless they are set by reflection.
 */
package com.app.EdugorillaTest1.Modals;

public class TestModel {
    private String name;
    private String exam;
    private String quotes;
    private String pic;

    public String getName() {
        return name;
    }

    public String getExam() {
        return exam;
    }

    public String getQuotes() {
        return quotes;
    }

    public String getPic() {
        return pic;
    }
}
