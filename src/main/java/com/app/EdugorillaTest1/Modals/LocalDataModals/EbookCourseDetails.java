/*
 * Room table of ebook courses keyed by ebook_course_id, each with a name, an image link text and
 * an l2_id.
 */
package com.app.EdugorillaTest1.Modals.LocalDataModals;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ebook_course_details")
public class EbookCourseDetails {
    /**
     * The key is an int that Room does not auto-generate, so the caller supplies it.
     */
    @PrimaryKey
    public int ebook_course_id;
    public String ebook_course_name;
    public String ebook_course_image_url;
    /**
     * A plain NOT NULL column with no declared foreign key, so Room does not check it against any
     * other table.
     */
    public int l2_id;

    public EbookCourseDetails(int ebook_course_id, String ebook_course_name, String ebook_course_image_url, int l2_id) {
        this.ebook_course_id = ebook_course_id;
        this.ebook_course_name = ebook_course_name;
        this.ebook_course_image_url = ebook_course_image_url;
        this.l2_id = l2_id;
    }
}
