/*
 * Immutable record of one e-book entry. It holds a text id and name, the int id and name of its
 * course, a thumbnail address and two flags.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

public class EbookModal {
    private String ebookId;
    private String ebookName;
    /**
     * A numeric id, unlike ebookId, which is text.
     */
    private int ebookCourseId;
    private String ebookCourseName;
    private String thumbnailUrl;
    private boolean ebookFlag;
    private boolean validityIsDate;

    /**
     * Every value is stored as passed with no checks, so a null string comes back unchanged from
     * its getter.
     */
    public EbookModal(String ebookId, String ebookName, int ebookCourseId, String ebookCourseName, String thumbnailUrl,
                      boolean ebookFlag, boolean validityIsDate) {
        this.ebookId = ebookId;
        this.ebookName = ebookName;
        this.ebookCourseId = ebookCourseId;
        this.ebookCourseName = ebookCourseName;
        this.thumbnailUrl = thumbnailUrl;
        this.ebookFlag = ebookFlag;
        this.validityIsDate = validityIsDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getEbookId() {
        return ebookId;
    }

    public String getEbookName() {
        return ebookName;
    }

    public int getEbookCourseId() {
        return ebookCourseId;
    }

    public String getEbookCourseName() {
        return ebookCourseName;
    }

    public boolean isEbookFlag() {
        return ebookFlag;
    }
}
