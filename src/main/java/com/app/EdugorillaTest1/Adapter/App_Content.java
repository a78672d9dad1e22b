/*
 * Shows a list of strings, one title per row, in a RecyclerView. The constructor keeps the
 * caller's list and an inflater built from the given context. Each row inflates item_app_content
 * and gets its title from the string at its position. The row count is the list size, so the list
 * should only change together with a notify call.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * The content titles (the exam's test series names) shown in a grid on the pre-login screen.
 */
public class App_Content extends RecyclerView.Adapter<App_Content.ViewHolder> {

    private final ArrayList<String> content_list;
    private final LayoutInflater layout_inflater;

    /**
     * The list is kept as given, so later changes to it appear on the next bind.
     */
    public App_Content(ArrayList<String> content_list, Context context) {
        this.content_list = content_list;
        this.layout_inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layout_inflater.inflate(R.layout.item_app_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(content_list.get(position));
    }

    @Override
    public int getItemCount() {
        return content_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_app_content_title);
        }
    }
}
