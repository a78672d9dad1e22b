/*
 * Shows level-2 exams with a name and an optional image, and reports taps through the
 * OnL2ItemClicked callback given at construction. Image values starting with "http" load as given,
 * and other values get the base URL put in front.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.L2ForNewDesign;
import com.app.EdugorillaTest1.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A level-2 exam list; a tap reports the exam's name and id to the listener.
 */
public class L2Adapter extends RecyclerView.Adapter<L2Adapter.ViewHolder> {

    /**
     * The implementer receives the name and id of the tapped exam, taken from the bound item.
     */
    public interface OnL2ItemClicked {
        void onItemClicked(String name, int id);
    }

    private final Context context;
    private final ArrayList<L2ForNewDesign> l2_list;
    /**
     * Called from every row's tap without a null check, so it must be non-null.
     */
    private final OnL2ItemClicked listener;

    public L2Adapter(Context context, ArrayList<L2ForNewDesign> l2_list, OnL2ItemClicked listener) {
        this.context = context;
        this.l2_list = l2_list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_l2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        L2ForNewDesign l2 = l2_list.get(position);
        holder.name.setText(l2.getName());
        // A null image starts no Glide load. For example, "exam.png" loads as the base URL
        // followed by "exam.png".
        if (l2.getImg() != null) {
            Glide.with(context).load(l2.getImg().startsWith("http") ? l2.getImg() : CommonMethods.getBaseUrl() + l2.getImg()).into(holder.image);
        }
        // The lambda captures the bound L2ForNewDesign, so the callback receives that item's
        // values even if the list changes later.
        holder.itemView.setOnClickListener(v -> listener.onItemClicked(l2.getName(), l2.getId()));
    }

    @Override
    public int getItemCount() {
        return l2_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_l2_image);
            name = view.findViewById(R.id.item_l2_name);
        }
    }
}
