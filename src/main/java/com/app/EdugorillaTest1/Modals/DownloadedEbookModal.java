/*
 * A downloaded e-book with its course details, held in public fields that the getters return
 * unchanged; the course id is a primitive int, so it reads 0 when unset.
 */
package com.app.EdugorillaTest1.Modals;

public class DownloadedEbookModal {
    public String ebook_id;
    public String ebook_name;
    public int ebook_course_id;
    public String ebook_course_name;
    public String ebook_course_image_url;

    public String getEbookId() {
        return ebook_id;
    }

    public String getEbookName() {
        return ebook_name;
    }

    public int getEbookCourseId() {
        return ebook_course_id;
    }

    public String getEbookCourseName() {
        return ebook_course_name;
    }

    public String getEbookCourseImageUrl() {
        return ebook_course_image_url;
    }
}
