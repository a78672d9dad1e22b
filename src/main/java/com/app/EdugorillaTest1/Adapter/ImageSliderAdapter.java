/*
 * Feeds a SliderViewAdapter with one page per entry of slider_list; the other constructor lists
 * are not stored. Each page loads the base URL plus the offer's image path with Glide, and passes
 * taps to CommonMethods.homeSliderClickListener together with the context. The static openCourse
 * passes its course to MultipleVideoCoursesAdapter.openCourse with 0 as the last argument.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.Modals.SliderModal;
import com.app.EdugorillaTest1.R;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * The home offer banners: one page per offer, showing its image; tapping a page follows the offer
 * the same way as the single banner card does.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderViewHolder> {

    /**
     * Used for the Glide loads, the tap handler and openCourse.
     */
    private final Context context;
    private final ArrayList<SliderModal> slider_list;

    /**
     * Only the offers are shown; the video course and image lists are not used by this slider, and
     * HomeFragment passes null for them.
     */
    public ImageSliderAdapter(Context context, ArrayList<MultipleVideoCoursesModal> video_course_list, ArrayList<String> image_url_list,
                              ArrayList<String> target_url_list, ArrayList<SliderModal> slider_list) {
        this.context = context;
        this.slider_list = slider_list;
    }

    /**
     * A video course's page opens the course, as a row of the video tab does.
     */
    public static void openCourse(ImageSliderAdapter target, MultipleVideoCoursesModal course, View view) {
        // The 0 is passed on unchanged; its meaning is decided inside
        // MultipleVideoCoursesAdapter.openCourse.
        MultipleVideoCoursesAdapter.openCourse(target.context, course, 0);
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        SliderModal offer = slider_list.get(position);
        // The base URL is always put in front with no check for an absolute address, so
        // getImage_url must hold a path relative to it.
        Glide.with(context).load(CommonMethods.getBaseUrl() + offer.getImage_url()).into(holder.image);
        holder.itemView.setOnClickListener(v -> CommonMethods.homeSliderClickListener(offer, context));
    }

    @Override
    public int getCount() {
        // The page count comes from slider_list alone, so the list must be non-null.
        return slider_list.size();
    }

    public static class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView image;

        public SliderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image_slider_image);
        }
    }
}
