/*
 * Room entity with one row per user_id; each public field is a column of the same name, so
 * renaming a field renames its column.
 */
package com.app.EdugorillaTest1.Modals.LocalDataModals;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The cart of one user: the id of the item of each kind in it, or null.
 */
@Entity(tableName = "cart_item_details")
public class CartItemDetails {
    @PrimaryKey
    @NonNull
    public String user_id;
    /**
     * Boxed Integer makes each of these six columns nullable, so a kind with nothing in the cart
     * is stored as null rather than 0.
     */
    public Integer book;
    public Integer pi;
    public Integer test_series;
    public Integer video_course;
    public Integer ebook;
    public Integer live_class;

    /**
     * All seven values are passed together; the parameter names match the fields, which lets Room
     * use this constructor when it reads rows.
     */
    public CartItemDetails(@NonNull String user_id, Integer book, Integer pi, Integer test_series, Integer video_course, Integer ebook, Integer live_class) {
        this.user_id = user_id;
        this.book = book;
        this.pi = pi;
        this.test_series = test_series;
        this.video_course = video_course;
        this.ebook = ebook;
        this.live_class = live_class;
    }
}
