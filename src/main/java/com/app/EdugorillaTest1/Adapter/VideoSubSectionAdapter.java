/*
 * A RecyclerView adapter listing video sub-sections: each row shows a title and a video count and
 * opens VideoCourse when tapped. The video_data string given at construction is forwarded with
 * every tap, together with the row's video id and title. The arrow icon is tinted by CommonMethods
 * when an icon colour preference exists, and otherwise uses a fixed drawable. The view holder
 * binds its views twice, first by findViewById and then through ButterKnife.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.VideoSubSectionModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.VideoCourse;

import java.util.ArrayList;

import com.pixplicity.easyprefs.library.Prefs;

public class VideoSubSectionAdapter extends RecyclerView.Adapter<VideoSubSectionAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<VideoSubSectionModal> data;
    /**
     * Replaced by the parent's context in onCreateViewHolder, so intents and resources use that
     * context afterwards.
     */
    private Context context;
    /**
     * Passed unchanged to every VideoCourse launch as the video_data extra.
     */
    private String video_data;
    public VideoSubSectionAdapter(Context context, ArrayList<VideoSubSectionModal> data, String video_data) {
        this.data = data;
        this.context = context;
        this.video_data = video_data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static entry point that delegates to the private overload of the same name.
     */
    public static void onItemClickStatic(VideoSubSectionAdapter target, VideoSubSectionModal modal, View v) {
        target.onItemClickStatic(modal, v);
    }

    /**
     * Launches VideoCourse with the adapter's video_data plus this row's id and title as extras.
     */
    private void onItemClickStatic(VideoSubSectionModal modal, View v) {
        Intent i = new Intent(context, VideoCourse.class);
        // The extra keys must match what VideoCourse reads.
        i.putExtra("video_data", VideoSubSectionAdapter.this.video_data);
        i.putExtra("video_sub_section_key", modal.getVideoId());
        i.putExtra("video_sub_section_title", modal.getVideoTitle());
        context.startActivity(i);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        VideoSubSectionModal modal = data.get(i);

        viewHolder.video_parent_title.setText(modal.getVideoTitle());


        // Example: 3 gives "3 " plus the R.string.videos text; 1 and 0 both use the singular
        // R.string.video text.
        if (modal.getTotalVideos() > 1) {
            viewHolder.tv_total_videos.setText(modal.getTotalVideos() + " " + context.getResources().getString(R.string.videos));
        } else {
            viewHolder.tv_total_videos.setText(modal.getTotalVideos() + " " + context.getResources().getString(R.string.video));
        }

        // The lambda captures this row's modal, so a recycled row gets a fresh listener on each
        // bind.
        viewHolder.cv_video_subsection.setOnClickListener(v -> onItemClickStatic(modal, v));
        // Only the key's presence is checked, not its value.
        if(Prefs.contains("icon_background_color")){
            CommonMethods.setImageDynamicColor(viewHolder.select_video_package, context.getDrawable(R.drawable.arrow_next));
        }else{
            viewHolder.select_video_package.setBackground(context.getDrawable(R.drawable.ic_video_package_arrow));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The assignment inside the call updates the stored context before inflation.
        View v = LayoutInflater.from(context = viewGroup.getContext()).inflate(R.layout.video_subsection_folder, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Static, so holders do not keep a reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_video_parent_title)
        public TextView video_parent_title, tv_total_videos;

        @BindView(R.id.cv_video_subsection)
        public CardView cv_video_subsection;

        @BindView(R.id.select_video_package)
        public ImageView select_video_package;

        public ViewHolder(View view) {
            super(view);

            video_parent_title = view.findViewById(R.id.tv_video_parent_title);
            cv_video_subsection = view.findViewById(R.id.cv_video_subsection);
            tv_total_videos = view.findViewById(R.id.tv_total_videos);
            select_video_package = view.findViewById(R.id.select_video_package);
            // Runs the generated binding, which looks up the same four ids again and throws if any
            // is missing, where findViewById alone would give null.
            ButterKnife.bind(this, view);
        }
    }
}
