/*
 * Room table of video packages keyed by video_package_id, with a name, image uri text, the int
 * l2_id and the validity text.
 */
package com.app.EdugorillaTest1.Modals.LocalDataModals;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A video course (video package) with downloads; validity is its expiry, UTC "yyyy-MM-dd kk:mm:ss",
 * or null.
 */
@Entity(tableName = "video_course_details")
public class VideoCourseDetails {
    @PrimaryKey
    public int video_package_id;
    public String video_package_name;
    public String video_package_image_uri;
    /**
     * No foreign key is declared, so Room does not check l2_id against the l2_info table.
     */
    public int l2_id;
    /**
     * Kept as text, so Room does no date handling; any parsing or comparison happens in the
     * caller, and null is allowed.
     */
    public String validity;

    public VideoCourseDetails(int video_package_id, String video_package_name, String video_package_image_uri, int l2_id, String validity) {
        this.video_package_id = video_package_id;
        this.video_package_name = video_package_name;
        this.video_package_image_uri = video_package_image_uri;
        this.l2_id = l2_id;
        this.validity = validity;
    }
}
