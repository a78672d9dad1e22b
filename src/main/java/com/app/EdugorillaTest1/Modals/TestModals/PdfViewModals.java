/*
 * Immutable record of a PDF entry: its name and text id, plus the two int ids, the course name and
 * the image address given with it.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

public class PdfViewModals {
    private String pdfName;
    private String pdfId;
    private int videoId;
    private int videoCourseId;
    private String courseName;
    private String courseImageUrl;

    /**
     * All six values are stored exactly as passed, with no checks.
     */
    public PdfViewModals(String pdfName, String pdfId, int videoId, int videoCourseId, String courseName, String courseImageUrl) {
        this.pdfName = pdfName;
        this.pdfId = pdfId;
        this.videoId = videoId;
        this.videoCourseId = videoCourseId;
        this.courseName = courseName;
        this.courseImageUrl = courseImageUrl;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getPdfId() {
        return pdfId;
    }
}
