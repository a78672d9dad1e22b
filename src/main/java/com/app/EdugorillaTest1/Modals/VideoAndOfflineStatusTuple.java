/*
 * Public-field row holding a video's id, uri, size in kilobytes and download status. Its boxed
 * fields may hold null.
 */
package com.app.EdugorillaTest1.Modals;

public class VideoAndOfflineStatusTuple {
    public Integer video_id;
    public String video_uri;
    public Long video_file_size_kb;
    public Integer offline_download_status;
}
