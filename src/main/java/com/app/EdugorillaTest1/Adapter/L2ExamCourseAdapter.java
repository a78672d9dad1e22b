/*
 * Lists exam groups with their names and course counts. Tapping a card opens the downloaded-ebook
 * screen or the downloaded-video screen for that group, depending on the feature string given at
 * construction. The arrow icon is tinted through CommonMethods when a custom icon_background_color
 * preference exists, and otherwise uses a fixed drawable.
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

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.L2ExamInfo;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MultipleDownloadedEbookCourse;
import com.app.EdugorillaTest1.Views.MultipleDownloadedVideoCourse;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class L2ExamCourseAdapter extends RecyclerView.Adapter<L2ExamCourseAdapter.ViewHolder> {

    public List<L2ExamInfo> l2_name_course_list;
    private LayoutInflater layout_inflator;
    private Context context;
    /**
     * "ebook" selects the ebook screen and any other value the video screen. It must not be null,
     * because openCourse calls equals on it.
     */
    private String feature;

    public L2ExamCourseAdapter(List<L2ExamInfo> l2_name_course_list, Context context,String feature) {
        this.l2_name_course_list = l2_name_course_list;
        this.layout_inflator = LayoutInflater.from(context);
        this.context = context;
        this.feature = feature;

    }

    public static void onCourseClick(L2ExamCourseAdapter l2ExamCourseAdapter, L2ExamInfo l2ExamInfo, View view)
    {
        l2ExamCourseAdapter.openCourse(l2ExamInfo,view);
    }

    /**
     * Starts the screen from the constructor's context, reached through the inflater, and passes
     * the group as L2_ID and L2_NAME extras.
     */
    private void openCourse(L2ExamInfo l2ExamInfo,View view) {

        feature.equals("ebook");
        Intent intent ;
        if(feature.equals("ebook")) {
            intent = new Intent(layout_inflator.getContext(), MultipleDownloadedEbookCourse.class);
        } else {
            intent = new Intent(layout_inflator.getContext(), MultipleDownloadedVideoCourse.class);
        }

        intent.putExtra("L2_ID", l2ExamInfo.getL2Id());
        intent.putExtra("L2_NAME", l2ExamInfo.getL2Name());
        layout_inflator.getContext().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return l2_name_course_list.size();
    }

    @Override
    public void onBindViewHolder(L2ExamCourseAdapter.ViewHolder holder, int position) {
        L2ExamInfo l2ExamInfo = l2_name_course_list.get(position);

        holder.l2_exam_course_name.setText(l2ExamInfo.getL2Name());

        int course_count = l2ExamInfo.getCoursesCount();

        // Only a count of exactly 1 uses the singular string. For example, 1 shows "1 course" and
        // 0 or 3 use the plural.
        holder.course_number.setText( course_count == 1 ? String.valueOf(course_count)+" "+context.getString(R.string.course) : String.valueOf(course_count)+" "+context.getString(R.string.courses));
        holder.card_view.setOnClickListener(v -> onCourseClick(this,l2ExamInfo,v));

        final boolean flag = Prefs.contains("icon_background_color");

        if(flag){
            CommonMethods.setImageDynamicColor(holder.arrow_next, context.getDrawable(R.drawable.arrow_next));
        }
        else {
            holder.arrow_next.setBackground(context.getDrawable(R.drawable.ic_video_package_arrow));
        }
    }


    @Override
    public L2ExamCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Replaces the constructor context with the RecyclerView's, so later getString and
        // drawable lookups use that one, while intents still use the inflater's context.
        context = viewGroup.getContext();

        View view = layout_inflator.inflate(R.layout.l2_item_list, viewGroup, false);

        return new L2ExamCourseAdapter.ViewHolder(view,viewType);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public CardView card_view;

        public TextView l2_exam_course_name;


        public TextView course_number;

        public ImageView arrow_next;


        public ViewHolder(View view, int viewType) {

            super(view);

            l2_exam_course_name = view.findViewById(R.id.l2_name);
            course_number = view.findViewById(R.id.course_number);
            card_view = view.findViewById(R.id.card_view);
            arrow_next = view.findViewById(R.id.iv_l2_course);


        }


    }
}
