/*
 * Room table of videos keyed by the int video_id, each tied to its package by video_package_id;
 * title, duration, size in KB, thumbnail, video_uri and video_url are stored as given.
 */
package com.app.EdugorillaTest1.Modals.LocalDataModals;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A downloaded video. offline_download_status holds C.KEY_VIDEO_DOWNLOAD_*: null while the
 * download runs, 1 when it has finished.
 */
@Entity(tableName = "video_details")
public class VideoDetails {
    @PrimaryKey
    public int video_id;
    public String video_title;
    public float video_duration;
    public long video_file_size_kb;
    public String video_thumbnail_url;
    /**
     * video_uri and video_url are separate columns; nothing here derives one from the other.
     */
    public String video_uri;
    public int video_package_id;
    /**
     * Boxed so this column can be null; every primitive column in this table is NOT NULL in Room.
     */
    public Integer offline_download_status;
    public String video_url;

    public VideoDetails(int video_id, String video_title, float video_duration, long video_file_size_kb, String video_thumbnail_url,
                        String video_uri, int video_package_id, Integer offline_download_status, String video_url) {
        this.video_id = video_id;
        this.video_title = video_title;
        this.video_duration = video_duration;
        this.video_file_size_kb = video_file_size_kb;
        this.video_thumbnail_url = video_thumbnail_url;
        this.video_uri = video_uri;
        this.video_package_id = video_package_id;
        this.offline_download_status = offline_download_status;
        this.video_url = video_url;
    }
}
