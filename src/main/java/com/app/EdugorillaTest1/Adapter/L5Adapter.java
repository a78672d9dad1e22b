/*
 * Lists level-5 tests with their name and attempt status. Every tap goes to the private
 * openTest(View), which recovers the row position from the RecyclerView saved in
 * onAttachedToRecyclerView, so the adapter must be attached before any tap. If the L3 is not
 * bought and the test is not free, openTest opens ShowPlans for l3_id. Otherwise it opens
 * InstructionActivity with the test id parsed from index 0. All the static entry points lead to
 * that same method.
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
import com.app.EdugorillaTest1.Views.ShowPlans;

import java.util.ArrayList;

/**
 * A level-5 test list. Each entry is an L5 row of the test-series data: index 0 the test id, 1 its
 * name, 4 "1" when free, 7 "true" once attempted. A row opens the test's instructions, or, for a
 * paid test of an L3 not bought, the plans of that L3.
 */
public class L5Adapter extends RecyclerView.Adapter<L5Adapter.ViewHolder> {

    private final ArrayList<ArrayList<String>> l5_list;
    private final Context context;
    private final int l3_id;
    private final boolean bought;
    /**
     * Null until onAttachedToRecyclerView sets it; openTest reads it to turn the tapped view into
     * a position.
     */
    private RecyclerView recycler_view;

    public L5Adapter(Context context, ArrayList<ArrayList<String>> l5_list, int l3_id, boolean bought) {
        this.context = context;
        this.l5_list = l5_list;
        this.l3_id = l3_id;
        this.bought = bought;
    }

    public static void onLayoutClick(L5Adapter adapter, View view) {
        adapter.openTest(view);
    }

    public static void openTest(L5Adapter target, int position, View view) {
        target.openTest(view);
    }

    public static void onButtonClick(L5Adapter adapter, View view) {
        adapter.openTest(view);
    }

    private void openTest(View view) {
        // The position is looked up at tap time, so later insertions or moves do not change which
        // entry opens. NO_POSITION comes back while the view is being removed or has not been laid
        // out, and the tap is then dropped.
        int position = recycler_view.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ArrayList<String> l5 = l5_list.get(position);
        // If bought is false and index 4 is "0", the plans screen opens. If bought is true or
        // index 4 is "1", the code falls through to the instructions.
        if (!bought && !l5.get(4).equals("1")) {
            context.startActivity(new Intent(context, ShowPlans.class).putExtra("id", l3_id));
            return;
        }
        Intent intent = new Intent(context, InstructionActivity.class);
        // Integer.valueOf throws NumberFormatException unless index 0 is a decimal integer; for
        // example, "12" is sent as 12 under "id".
        intent.putExtra("id", Integer.valueOf(l5.get(0)));
        context.startActivity(intent);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recycler_view = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_l5, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrayList<String> l5 = l5_list.get(position);
        holder.name.setText(l5.get(1));
        // Only the exact string "true" shows attempted; "True" or "1" show not attempted. Every
        // row must hold at least 8 entries, since index 7 is read here.
        holder.status.setText(l5.get(7).equals("true") ? R.string.item_l5_attempted : R.string.item_l5_not_attempted);
        // The row view is passed along so that openTest can look up the position again at tap
        // time.
        holder.itemView.setOnClickListener(v -> onLayoutClick(this, v));
    }

    @Override
    public int getItemCount() {
        return l5_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView status;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_l5_name);
            status = view.findViewById(R.id.item_l5_status);
        }
    }
}
