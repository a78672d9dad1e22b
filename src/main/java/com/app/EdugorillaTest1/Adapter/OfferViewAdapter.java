/*
 * Shows a JSON array of exam names as a list, one row per element. Each row's arrow depends on
 * whether its name is a key of a second JSON object, so both must use the same name strings. Both
 * JSON values are kept as given and read only at bind time, so later changes to them show up on
 * the next bind.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The exams of a package, one row each: the exam name, with the arrow shown when the package's
 * descendants list something under that name.
 */
public class OfferViewAdapter extends RecyclerView.Adapter<OfferViewAdapter.ViewHolder> {

    private final Context context;
    private final JSONArray exam_list;
    private final JSONObject object_descendents;

    public OfferViewAdapter(Context context, JSONArray exam_list, JSONObject object_descendents) {
        this.context = context;
        this.exam_list = exam_list;
        this.object_descendents = object_descendents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.offer_view_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optString does not throw for an element that is not a string; a number, for example, is
        // turned into its text.
        String name = exam_list.optString(position);
        holder.list_name.setText(name);
        // has() needs an exact key match, case included, so "SSC" and "ssc" are different names.
        holder.iv_arrow.setVisibility(object_descendents.has(name) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The row count follows the array's length at the time RecyclerView asks for it.
        return exam_list.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView list_name;
        public ImageView iv_arrow;

        public ViewHolder(View view) {
            super(view);
            list_name = view.findViewById(R.id.list_name);
            iv_arrow = view.findViewById(R.id.iv_arrow);
        }
    }
}
