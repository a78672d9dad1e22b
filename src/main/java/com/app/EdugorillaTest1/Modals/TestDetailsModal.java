/*
 * Name and id pair set once by the constructor; with no setters it keeps those values, and the id
 * stays text.
 */
package com.app.EdugorillaTest1.Modals;

public class TestDetailsModal {
    private String test_name;
    private String test_id;

    public TestDetailsModal(String test_name, String test_id) {
        this.test_name = test_name;
        this.test_id = test_id;
    }

    public String getTest_name() {
        return test_name;
    }

    public String getTest_id() {
        return test_id;
    }
}
