/*
 * Lists PlansModal entries and wires two actions into each row. The contents link builds a
 * TestseriesDescriptionDialog from the plan's exam_list and object_descendents, the same pair
 * OfferViewAdapter takes. The choose button gets a PositionedClickListener built from this
 * adapter, the row position, the plan and kind 1. The private choosePlan starts CartActivity with
 * the plan id as a string extra.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.PlansModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.TestseriesDescriptionDialog;
import com.app.EdugorillaTest1.Views.CartActivity;

import java.util.ArrayList;

/**
 * The plans of a test series, one row each (name, price, validity). "What's included" shows the
 * plan's contents; choosing a plan opens the cart with its package (pack_id), which the cart
 * puts in the user's cart row, as for a cart link.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<PlansModal> plans;

    public PlansAdapter(Context context, ArrayList<PlansModal> plans) {
        this.context = context;
        this.plans = plans;
    }

    /**
     * This is the static entry point taking the adapter, position, plan and view. Position and
     * view are not read; the private overload does the work.
     */
    public static void choosePlan(PlansAdapter adapter, int position, PlansModal plan, View view) {
        adapter.choosePlan(plan);
    }

    private void choosePlan(PlansModal plan) {
        // The id is sent as a String, so the receiver has to read pack_id with getStringExtra; an
        // int read of the same key would return its default.
        context.startActivity(new Intent(context, CartActivity.class).putExtra("pack_id", String.valueOf(plan.id)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlansModal plan = plans.get(position);
        holder.tv_plan_name.setText(plan.name);
        // The price and validity are the format arguments of their string resources, so the layout
        // of the text lives in those resources.
        holder.tv_plan_price.setText(context.getString(R.string.plan_price, plan.price));
        holder.tv_plan_validity.setText(context.getString(R.string.plan_validity, plan.validity));
        // A new dialog is built on every tap, and setDialog runs before showDialog.
        holder.tv_plan_contents.setOnClickListener(view -> {
            TestseriesDescriptionDialog dialog = new TestseriesDescriptionDialog(context, plan.exam_list, plan.object_descendents);
            dialog.setDialog();
            dialog.showDialog();
        });
        // The listener is given the position and plan as they are at bind time.
        holder.btn_choose_plan.setOnClickListener(new PositionedClickListener(this, position, plan, 1));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_plan_name, tv_plan_price, tv_plan_validity, tv_plan_contents, btn_choose_plan;

        public ViewHolder(View view) {
            super(view);
            tv_plan_name = view.findViewById(R.id.tv_plan_name);
            tv_plan_price = view.findViewById(R.id.tv_plan_price);
            tv_plan_validity = view.findViewById(R.id.tv_plan_validity);
            tv_plan_contents = view.findViewById(R.id.tv_plan_contents);
            btn_choose_plan = view.findViewById(R.id.btn_choose_plan);
        }
    }
}
