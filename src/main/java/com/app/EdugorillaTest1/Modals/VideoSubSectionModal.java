/*
 * Immutable record of one video entry: its id and title, plus a total video count carried with it.
 * All three are fixed at construction.
 */
package com.app.EdugorillaTest1.Modals;

public class VideoSubSectionModal {
    private int videoId;
    private String videoTitle;
    private int totalVideos;

    public VideoSubSectionModal(int videoId, String videoTitle, int totalVideos) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.totalVideos = totalVideos;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public int getTotalVideos() {
        return totalVideos;
    }
}
