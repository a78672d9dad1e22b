/*
 * Holds one video entry: its ids, title, progress and duration, thumbnail, attached PDFs, course
 * name and image, and offline state. Everything is fixed at construction except the download
 * status, which setDownloadStatus can replace in place.
 */
package com.app.EdugorillaTest1.Modals;

import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;

import java.util.ArrayList;

public class VideoCourseModal {
    private int videoId;
    private String title;
    private float progress;
    private float duration;
    private int videoCourseId;
    private boolean videoFlag;
    private String thumbnailUrl;
    private boolean validityIsDate;
    private ArrayList<PdfViewModals> pdfList;
    /**
     * A boxed Boolean, so getIsPdf may return null. Unboxing it without a null check throws
     * NullPointerException.
     */
    private Boolean isPdf;
    private String courseName;
    private String courseImageUrl;
    /**
     * An Integer rather than an int, so it can be null; check for null before unboxing it.
     */
    private Integer downloadStatus;
    private Long fileSizeKb;
    private String videoUri;

    /**
     * The constructor takes fifteen positional arguments, several of them sharing a type: two
     * floats, two booleans and many Strings. The compiler cannot catch swapped values, so every
     * call site must keep this exact order.
     */
    public VideoCourseModal(int videoId, String title, float progress, float duration, int videoCourseId, boolean videoFlag,
                            String thumbnailUrl, boolean validityIsDate, ArrayList<PdfViewModals> pdfList, Boolean isPdf,
                            String courseName, String courseImageUrl, Integer downloadStatus, Long fileSizeKb, String videoUri) {
        this.videoId = videoId;
        this.title = title;
        this.progress = progress;
        this.duration = duration;
        this.videoCourseId = videoCourseId;
        this.videoFlag = videoFlag;
        this.thumbnailUrl = thumbnailUrl;
        this.validityIsDate = validityIsDate;
        // The list is kept by reference, so later edits to it are seen through getPdfList.
        this.pdfList = pdfList;
        this.isPdf = isPdf;
        this.courseName = courseName;
        this.courseImageUrl = courseImageUrl;
        this.downloadStatus = downloadStatus;
        this.fileSizeKb = fileSizeKb;
        this.videoUri = videoUri;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public float getDuration() {
        return duration;
    }

    public int getVideoCourseId() {
        return videoCourseId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setDownloadStatus(Integer downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public boolean isVideoFlag() {
        return videoFlag;
    }

    public ArrayList<PdfViewModals> getPdfList() {
        return pdfList;
    }

    public Boolean getIsPdf() {
        return isPdf;
    }

    public Integer getDownloadStatus() {
        return downloadStatus;
    }

    public String getVideoUri() {
        return videoUri;
    }
}
