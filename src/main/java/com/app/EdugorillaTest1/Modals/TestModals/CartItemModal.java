/*
 * Builds an immutable cart item straight from one backend JSON row, without validating it.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import org.json.JSONObject;

/**
 * An item of the cart as the backend describes it: its cart column (item), id, name and price.
 */
public class CartItemModal {
    public final String item;
    public final int id;
    public final String name;
    public final String price;

    /**
     * Missing keys never throw here. Absent text fields fall back to optString's default, and an
     * absent id reads as 0.
     */
    public CartItemModal(JSONObject row) {
        this.item = row.optString("item");
        this.id = row.optInt("id");
        this.name = row.optString("name");
        this.price = row.optString("price");
    }
}
