/*
 * A RecyclerView adapter showing a read-only list of package child names. Each row inflates
 * offer_view_child, sets the item's name and hides the arrow icon.
 */
package com.app.EdugorillaTest1.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

public class ShowDeatilsAdapter extends RecyclerView.Adapter<ShowDeatilsAdapter.AnswersViewHolder> {

    /**
     * Held by reference, so changes made to the list by the caller show up after the adapter is
     * notified.
     */
    private ArrayList<BuyPackageChildModal> buyPackageChildModals;

    private Context context;


    /**
     * context is stored, but view inflation takes its context from the parent ViewGroup.
     */
    public ShowDeatilsAdapter(ArrayList<BuyPackageChildModal> buyPackageChildModals, Context context) {
        this.context = context;
        this.buyPackageChildModals = buyPackageChildModals;
    }


    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor must receive a list.
        return buyPackageChildModals.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AnswersViewHolder holder, int position) {

        // Only the name is shown; other fields of the modal are not read here.
        holder.details_list_item.setText(buyPackageChildModals.get(position).getName());
        // Hidden on every bind, so a recycled row never shows the arrow even if the layout does.
        holder.iv_arrow.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public AnswersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_view_child, parent, false);
        return new ShowDeatilsAdapter.AnswersViewHolder(view);
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class AnswersViewHolder extends RecyclerView.ViewHolder {

        public TextView details_list_item;
        public ImageView iv_arrow;

        public AnswersViewHolder(View itemView) {
            super(itemView);

            // Ids come from offer_view_child; if the layout lacks one, the field is null and
            // binding fails with a NullPointerException.
            details_list_item = itemView.findViewById(R.id.list_name);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);

        }
    }
}
