/*
 * Shows free level-5 tests as cards whose action text reads attempt or reattempt, based on index
 * 7. A tapped card opens InstructionActivity with the test id from index 0 and the adapter's
 * l3_id. Unlike L5Adapter there is no bought or free check, so every card opens its instructions
 * directly.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.InstructionActivity;

import java.util.ArrayList;

/**
 * The free tests strip of the Tests tab. Each entry is an L5 row of the test-series data: index 0
 * the test id, 1 its name, 7 "true" once attempted. A card opens the test's instructions.
 */
public class L5AdapterForFree extends RecyclerView.Adapter<L5AdapterForFree.ViewHolder> {

    private final ArrayList<ArrayList<String>> free_l5_list;
    private final Context context;
    /**
     * Sent with every launch as "l3_id", alongside the test's own id.
     */
    private final int l3_id;

    public L5AdapterForFree(ArrayList<ArrayList<String>> free_l5_list, Context context, int l3_id) {
        this.free_l5_list = free_l5_list;
        this.context = context;
        this.l3_id = l3_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_l5_free, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList<String> l5 = free_l5_list.get(position);
        holder.name.setText(l5.get(1));
        // Only the exact string "true" at index 7 selects the reattempt text, and each row needs
        // at least 8 entries.
        holder.action.setText(l5.get(7).equals("true") ? R.string.item_l5_free_reattempt : R.string.item_l5_free_attempt);
        // The lambda captures the row list itself rather than the position, so the tap opens the
        // test that was bound even if positions shift.
        holder.itemView.setOnClickListener(v -> openTest(l5));
    }

    private void openTest(ArrayList<String> l5) {
        Intent intent = new Intent(context, InstructionActivity.class);
        // Integer.valueOf throws NumberFormatException unless index 0 is a decimal integer; for
        // example, "12" gives 12.
        intent.putExtra("id", Integer.valueOf(l5.get(0)));
        intent.putExtra("l3_id", l3_id);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return free_l5_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView action;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_l5_free_name);
            action = view.findViewById(R.id.item_l5_free_action);
        }
    }
}
