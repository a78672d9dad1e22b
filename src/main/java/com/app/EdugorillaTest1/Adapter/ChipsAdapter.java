/*
 * Binds a list of strings to chip rows inflated from item_chip, one chip per string, in list
 * order.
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
 * The profile's courses of interest, one chip each.
 */
public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipHolder> {

    private final ArrayList<String> list;
    private final Context context;

    public ChipsAdapter(ArrayList<String> list, Context context) {
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing. A
        // non-null list is kept as given, so later changes to it appear once the adapter is
        // notified.
        this.list = list != null ? list : new ArrayList<>();
        this.context = context;
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(context).inflate(R.layout.item_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        holder.chip_text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final TextView chip_text;

        ChipHolder(View itemView) {
            super(itemView);
            chip_text = itemView.findViewById(R.id.chip_text);
        }
    }
}
