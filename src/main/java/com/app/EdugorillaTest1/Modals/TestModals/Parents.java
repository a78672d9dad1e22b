/*
 * Serializable holder of one part: its name as JSON text, its time, and the SubSectionID that
 * lists the ids of its sections.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One part of a test with parts; the part name is kept as JSON text (keyed by language id).
 */
public class Parents implements Serializable {
    private String part_name;
    private int sec_time;
    private SubSectionID subSectionID;

    /**
     * Parses part_name afresh on every call, so edits to the returned object are not kept. Text
     * that is not a JSON object throws JSONException.
     */
    public JSONObject getPartName() throws JSONException {
        return new JSONObject(part_name);
    }

    public int getSec_time() {
        return sec_time;
    }

    public void setSec_time(int sec_time) {
        this.sec_time = sec_time;
    }

    public SubSectionID getSubSectionID() {
        return subSectionID;
    }
}
