/*
 * Renders the top level of the exam list. Each row shows an L1 name and owns a nested
 * RecyclerView. On every bind that nested list gets a new LinearLayoutManager and a new
 * L2AdapterForNewDesign, with this adapter passed as its click callback. Tapping the title flips
 * the nested list between visible and gone through toggleL2List. The nested list's visibility is
 * kept only in the view, and binding does not reset it.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.L1;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.ExamListForNewDesign;

import java.util.ArrayList;

/**
 * Level-1 groups of the exam list: each row is a group title over its exams (an L2AdapterForNewDesign);
 * tapping the title folds or unfolds the exams.
 */
public class L1Adapter extends RecyclerView.Adapter<L1Adapter.L1ViewHolder> implements L2AdapterForNewDesign.OnL2ItemClicked1 {

    /**
     * Serves as the Context for the nested layout managers and is passed to each
     * L2AdapterForNewDesign.
     */
    private final ExamListForNewDesign activity;
    private final ArrayList<L1> l1_list;

    public interface OnL1ItemClicked {
        void onItemClicked(String name, int index, TextView l1item);
    }

    public interface OnL1ItemClicked1 {
        void onItemClicked(int index);
    }

    public L1Adapter(ExamListForNewDesign activity, ArrayList<L1> l1_list) {
        this.activity = activity;
        this.l1_list = l1_list;
    }

    public static void toggleL2List(L1Adapter adapter, int position, L1ViewHolder holder, View view) {
        // VISIBLE becomes GONE, and any other state becomes VISIBLE.
        holder.rv_l2.setVisibility(holder.rv_l2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClicked(int index, View view, OnL1ItemClicked1 l2l1ItemClicked1) {
    }

    @Override
    public L1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new L1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_l1_exam_group, parent, false));
    }

    @Override
    public void onBindViewHolder(L1ViewHolder holder, int position) {
        L1 l1 = l1_list.get(position);
        holder.l1_title.setText(l1.getName());
        // A new layout manager and adapter are created on each bind, replacing whatever the
        // recycled nested list held.
        holder.rv_l2.setLayoutManager(new LinearLayoutManager(activity));
        holder.rv_l2.setAdapter(new L2AdapterForNewDesign(activity, l1.getL2(), this));
        // The lambda captures the position and holder of this bind.
        holder.l1_title.setOnClickListener(view -> toggleL2List(this, position, holder, view));
    }

    @Override
    public int getItemCount() {
        return l1_list.size();
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its L1Adapter.
     */
    public class L1ViewHolder extends RecyclerView.ViewHolder {
        public TextView l1_title;
        public RecyclerView rv_l2;

        public L1ViewHolder(View view) {
            super(view);
            l1_title = view.findViewById(R.id.l1_group_title);
            rv_l2 = view.findViewById(R.id.rv_l2_exams);
        }
    }
}
