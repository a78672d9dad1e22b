/*
 * Public-field row that joins a video's id, uri, thumbnail and url with its package id and l2_id.
 * The getters return the fields unchanged, and the fields can also be written directly.
 */
package com.app.EdugorillaTest1.Modals;

public class VideoPackageAndL2Tuple {
    public int video_id;
    public String video_uri;
    public String video_thumbnail_url;
    public String video_url;
    public int video_package_id;
    public int l2_id;

    public int getVideoId() {
        return video_id;
    }

    public String getVideoUri() {
        return video_uri;
    }

    public String getVideoThumbnailUrl() {
        return video_thumbnail_url;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public int getVideoPackageId() {
        return video_package_id;
    }

    public int getL2Id() {
        return l2_id;
    }
}
