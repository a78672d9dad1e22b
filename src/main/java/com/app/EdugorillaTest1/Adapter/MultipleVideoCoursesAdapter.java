/*
 * Binds each course of a list to a row showing its name and video count, and turns a tap on the
 * row into an activity launch. A row tap goes through the static onCourseClick, which passes the
 * adapter's context to openCourse with no intent flags. openCourse is public, so it can also be
 * called from outside with other flags. It picks the target screen by parsing the course's
 * video_data string as JSON, and both screens receive that same string as the video_data extra.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.VideoCourse;
import com.app.EdugorillaTest1.Views.VideoSubsection;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video courses of an exam with several (MultipleVideoCourseFragment). A course with folders
 * (folder_details) opens VideoSubsection with its folders; any other opens VideoCourse with its
 * videos.
 */
public class MultipleVideoCoursesAdapter extends RecyclerView.Adapter<MultipleVideoCoursesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<MultipleVideoCoursesModal> video_course_list;

    public MultipleVideoCoursesAdapter(Context context, ArrayList<MultipleVideoCoursesModal> video_course_list) {
        this.context = context;
        this.video_course_list = video_course_list;
    }

    /**
     * This is the static form of the row click, with the adapter passed in. The clicked view is
     * not read, and the flags are always 0 here, so the launch joins the current task.
     */
    public static void onCourseClick(MultipleVideoCoursesAdapter target, MultipleVideoCoursesModal course, View view) {
        openCourse(target.context, course, 0);
    }

    /** Opens the course with the intent flags given (a link opens it as a new task). */
    public static void openCourse(Context context, MultipleVideoCoursesModal course, int flags) {
        Intent intent;
        boolean has_folders;
        try {
            // Only the presence of the folder_details key counts, not its value. A video_data
            // string that is not a JSON object, such as an array or malformed text, throws
            // JSONException and falls to the VideoCourse branch.
            has_folders = new JSONObject(course.getVideo_data()).has("folder_details");
        } catch (JSONException e) {
            has_folders = false;
        }
        if (has_folders) {
            intent = new Intent(context, VideoSubsection.class);
            // The folder screen is keyed by the course name, while the video screen is keyed by
            // the course id.
            intent.putExtra("package_name", course.getVideo_course_name());
        } else {
            intent = new Intent(context, VideoCourse.class);
            intent.putExtra("video_course_id", course.getVideo_course_id());
        }
        intent.putExtra("video_data", course.getVideo_data());
        // setFlags replaces the intent's flags rather than adding to them, so the caller's value
        // becomes the whole flag set.
        intent.setFlags(flags);
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_video_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MultipleVideoCoursesModal course = video_course_list.get(position);
        holder.name.setText(course.getVideo_course_name());
        // The plural string is used only above one. A total of 1 gives "1 " plus R.string.video,
        // while 0 and 2 both take R.string.videos.
        holder.count.setText(course.getTotal_videos() + " " + context.getString(course.getTotal_videos() > 1 ? R.string.videos : R.string.video));
        // The listener is set again on every bind so that it captures the course for this
        // position, not the one the recycled holder showed before.
        holder.itemView.setOnClickListener(v -> onCourseClick(this, course, v));
    }

    @Override
    public int getItemCount() {
        return video_course_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView count;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_multiple_video_course_name);
            count = view.findViewById(R.id.item_multiple_video_course_count);
        }
    }
}
