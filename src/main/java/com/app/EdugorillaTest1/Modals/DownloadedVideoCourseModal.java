/*
 * A downloaded video's id, title, duration, package, thumbnail, download status, size in kilobytes
 * and file uri, held in public fields and read through getters.
 */
package com.app.EdugorillaTest1.Modals;

import androidx.room.Ignore;

/**
 * A downloaded video as the downloads screen lists it. No start time is stored with a download,
 * so it reads -1, "no progress saved".
 */
public class DownloadedVideoCourseModal {
    public int video_id;
    public String video_title;
    public float video_duration;
    public int video_package_id;
    public String video_thumbnail_url;
    /**
     * Boxed Integer and Long, so status and size can be null; unboxing them into int or long would
     * then throw.
     */
    public Integer offline_download_status;
    public Long video_file_size_kb;
    public String video_uri;
    @Ignore
    public float video_start_time = -1;

    public int getVideoId() {
        return video_id;
    }

    public String getVideoTitle() {
        return video_title;
    }

    public float getVideoStartTime() {
        return video_start_time;
    }

    public float getVideoDuration() {
        return video_duration;
    }

    public int getVideoPackageId() {
        return video_package_id;
    }

    public String getVideoThumbnailUrl() {
        return video_thumbnail_url;
    }

    public Integer getOfflineVideoStatus() {
        return offline_download_status;
    }

    public Long getVideoFileSizeKb() {
        return video_file_size_kb;
    }

    public String getVideoUri() {
        return video_uri;
    }
}
