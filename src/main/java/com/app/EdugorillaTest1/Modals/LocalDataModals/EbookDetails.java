/*
 * Room table of ebooks keyed by a String id, each tied to an ebook course by the int
 * ebook_course_id, with a nullable status and pdf_uri text.
 */
package com.app.EdugorillaTest1.Modals.LocalDataModals;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded ebook; offline_download_status as in VideoDetails.
 */
@Entity(tableName = "ebook_details")
public class EbookDetails {
    @PrimaryKey
    @NonNull
    public String ebook_id;
    public String ebook_name;
    public int ebook_course_id;
    /**
     * Boxed Integer lets this column hold null, unlike the primitive ebook_course_id column, which
     * Room makes NOT NULL.
     */
    public Integer offline_download_status;
    public String pdf_uri;

    public EbookDetails(@NonNull String ebook_id, String ebook_name, int ebook_course_id, Integer offline_download_status, String pdf_uri) {
        this.ebook_id = ebook_id;
        this.ebook_name = ebook_name;
        this.ebook_course_id = ebook_course_id;
        this.offline_download_status = offline_download_status;
        this.pdf_uri = pdf_uri;
    }
}
