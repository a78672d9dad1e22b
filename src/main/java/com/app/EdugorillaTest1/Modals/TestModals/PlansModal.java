/*
 * Copies one plan JSON object into public final fields in a single constructor pass. Absent scalar
 * keys read as 0 or as optString's default.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A plan of a test series: a package with its price, validity in days, the names of what it holds
 * (exam_list) and the topics under each of those names (object_descendents).
 */
public class PlansModal {
    public final int id;
    public final String name;
    public final String price;
    public final int validity;
    public final JSONArray exam_list;
    public final JSONObject object_descendents;

    public PlansModal(JSONObject plan) {
        this.id = plan.optInt("id");
        this.name = plan.optString("name");
        this.price = plan.optString("price");
        this.validity = plan.optInt("validity");
        // A missing or non-array exam_list becomes an empty array, so callers can loop over it
        // without a null check. optJSONArray is called once to test the value and once to keep it.
        this.exam_list = plan.optJSONArray("exam_list") == null ? new JSONArray() : plan.optJSONArray("exam_list");
        // The same rule applies here: if object_descendents is absent or not an object, the field
        // becomes an empty JSONObject.
        this.object_descendents = plan.optJSONObject("object_descendents") == null ? new JSONObject() : plan.optJSONObject("object_descendents");
    }
}
