/*
 * data is kept as a generic Gson JsonElement so one field can hold a string, number, object or
 * array.
 */
package com.app.EdugorillaTest1.Modals;

import com.google.gson.JsonElement;

/**
 * result.data is read as JSON text: a string value is returned as it is, an object or array as
 * its JSON.
 */
public class Result {
    private JsonElement data;

    public String getData() {
        // A missing field and an explicit JSON null both give null.
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // getAsString drops string quotes, so "5" and 5 both give 5; toString gives compact JSON,
        // e.g. {"a":1}.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
