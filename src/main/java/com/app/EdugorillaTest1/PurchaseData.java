/*
 * Gson target whose public fields are filled by reflection.
 */
package com.app.EdugorillaTest1;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase as the backend records it: the package bought, its transaction id and the time of
 * purchase (milliseconds since the epoch).
 */
public class PurchaseData {
    /**
     * Maps the JSON key "package" onto this field, because package is a Java keyword and cannot be
     * a field name.
     */
    @SerializedName("package")
    public int package_id;
    public String txnid;
    public long date;
}
