/*
 * Lists course-of-interest items with an image, a name and a current marker that shows only on the
 * first row. Tapping a row moves that item to the top of coi_list, makes it the new exam through
 * CommonMethods.setNewExam and shows the loader. It then replaces the whole task with
 * MainDashboard and finishes this screen.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.CoiItem;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.CoiView;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.bumptech.glide.Glide;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

/**
 * The user's courses of interest, the current exam first. Picking a course moves it to the top,
 * makes it the current exam and reopens the dashboard for it.
 */
public class CoiAdapter extends RecyclerView.Adapter<CoiAdapter.ViewHolder> {

    private final ArrayList<CoiItem> coi_list;
    private final RecyclerView recycler_view;
    private final CoiView activity;
    private final MKLoader mk_loader;

    public CoiAdapter(ArrayList<CoiItem> coi_list, RecyclerView recycler_view, CoiView activity, MKLoader mk_loader) {
        this.coi_list = coi_list;
        this.recycler_view = recycler_view;
        this.activity = activity;
        this.mk_loader = mk_loader;
    }

    /**
     * The position argument is ignored; the holder's current adapter position is used instead.
     */
    public static void onHolderClick(CoiAdapter target, ViewHolder holder, int position, View view) {
        target.selectCourse(holder);
    }

    private void selectCourse(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: tapping the row at position 3 removes it and inserts it at 0, shifting old rows
        // 0-2 down by one. notifyItemMoved animates the move, and notifyItemRangeChanged(0, 4)
        // rebinds rows 0-3, so the current marker moves to the picked row and leaves the old first
        // row.
        CoiItem coi = coi_list.remove(position);
        coi_list.add(0, coi);
        notifyItemMoved(position, 0);
        notifyItemRangeChanged(0, position + 1);
        recycler_view.scrollToPosition(0);

        // The loader stays visible until this screen is finished after starting the dashboard.
        mk_loader.setVisibility(View.VISIBLE);
        CommonMethods.setNewExam(activity, coi.getCourseId(), coi.getName());
        Intent intent = new Intent(activity, MainDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coi, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CoiItem coi = coi_list.get(position);
        holder.name.setText(coi.getName());
        holder.current.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        String image = coi.getImage();
        // Relative image paths get CommonMethods.getBaseUrl() as a prefix; paths starting with
        // http are used as they are.
        Glide.with(activity).load(image.startsWith("http") ? image : CommonMethods.getBaseUrl() + image).into(holder.image);
        // The listener reads the position from the holder at tap time, so it stays correct after
        // items move.
        holder.itemView.setOnClickListener(v -> selectCourse(holder));
    }

    @Override
    public int getItemCount() {
        return coi_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView current;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_coi_image);
            name = view.findViewById(R.id.item_coi_name);
            current = view.findViewById(R.id.item_coi_current);
        }
    }
}
