/*
 * Immutable: all four fields are final and set only by the constructor, so an item keeps its
 * values for its lifetime.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * One course of the video tab's course list: its id, name, number of videos and the course data
 * (getVideoCoursesListV3's result.data) handed on as "video_data".
 */
public class MultipleVideoCoursesModal {
    private final int video_course_id;
    private final String video_course_name;
    private final int total_videos;
    /**
     * Kept as raw JSON text rather than parsed, so a receiver must parse it again; nothing here
     * checks that it is valid JSON.
     */
    private final String video_data;

    /**
     * Takes the values as given; total_videos is not derived from video_data, so the two can
     * disagree.
     */
    public MultipleVideoCoursesModal(int video_course_id, String video_course_name, int total_videos, String video_data) {
        this.video_course_id = video_course_id;
        this.video_course_name = video_course_name;
        this.total_videos = total_videos;
        this.video_data = video_data;
    }

    public int getVideo_course_id() {
        return video_course_id;
    }

    public String getVideo_course_name() {
        return video_course_name;
    }

    public int getTotal_videos() {
        return total_videos;
    }

    public String getVideo_data() {
        return video_data;
    }
}
