/*
 * Shows packages as rows, each with a radio button and a text block listing the package's sections
 * and items, and keeps one selected position. A row click goes through SubsectionClickListener to
 * the static helpers, which call selectPackage. selectPackage updates selected_position and
 * rebinds the old and new rows so only one radio stays checked. It then hands the chosen package
 * to the listener.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageParentModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * The packages an activation key can unlock, each with what it contains. One package can be
 * chosen at a time; the choice is reported to the listener.
 */
public class BuyPackageParentAdapter extends RecyclerView.Adapter<BuyPackageParentAdapter.ViewHolder> {

    public interface OnPackageSelectedListener {
        void onPackageSelected(BuyPackageParentModal buyPackageParentModal);
    }

    private final Context context;
    private final ArrayList<BuyPackageParentModal> package_list;
    private final OnPackageSelectedListener listener;
    /**
     * Starts as NO_POSITION, so no radio is checked until the first choice. It is an index, so it
     * follows positions, not packages, if package_list is reordered.
     */
    private int selected_position = RecyclerView.NO_POSITION;

    public BuyPackageParentAdapter(Context context, ArrayList<BuyPackageParentModal> package_list, OnPackageSelectedListener listener) {
        this.context = context;
        this.package_list = package_list;
        this.listener = listener;
    }

    /**
     * The position argument is used as given; the package argument and the view are ignored.
     */
    public static void onPackagePositionClick(BuyPackageParentAdapter target, BuyPackageParentModal buy_package, int position, View view) {
        target.selectPackage(position);
    }

    public static void onPackageClick(BuyPackageParentAdapter target, BuyPackageParentModal buy_package, View view) {
        // Finds the position with indexOf, which uses equals and returns the first match, or -1
        // (NO_POSITION) when the package is not in the list; selectPackage then ignores it.
        target.selectPackage(target.package_list.indexOf(buy_package));
    }

    private void selectPackage(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: with row 2 selected and row 5 clicked, rows 2 and 5 are rebound, row 2's radio
        // is cleared and row 5's is checked, and then the listener gets package 5. Clicking the
        // selected row again rebinds it twice and reports it again.
        int previous_position = selected_position;
        selected_position = position;
        if (previous_position != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous_position);
        }
        notifyItemChanged(position);
        listener.onPackageSelected(package_list.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BuyPackageParentModal buy_package = package_list.get(position);
        holder.name.setText(buy_package.getName());

        // Each child is a section of the package followed by its items, one bullet a line.
        StringBuilder contents = new StringBuilder();
        if (buy_package.getBuyPackageChildModalArrayList() != null) {
            for (BuyPackageChildModal child : buy_package.getBuyPackageChildModalArrayList()) {
                if (contents.length() > 0) {
                    contents.append('\n');
                }
                contents.append(child.getName());
                for (String sub_child : child.getSubChild()) {
                    contents.append("\n  \u2022 ").append(sub_child);
                }
            }
        }
        holder.contents.setText(contents);
        // A package with no children, or with a null child list, hides the contents view.
        holder.contents.setVisibility(contents.length() > 0 ? View.VISIBLE : View.GONE);

        // Radio state comes only from selected_position, so a recycled row never keeps a stale
        // check.
        holder.radio.setChecked(position == selected_position);
        holder.itemView.setOnClickListener(new SubsectionClickListener(this, buy_package, 0));
    }

    @Override
    public int getItemCount() {
        return package_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radio;
        public TextView name;
        public TextView contents;

        public ViewHolder(View view) {
            super(view);
            radio = view.findViewById(R.id.item_buy_package_radio);
            name = view.findViewById(R.id.item_buy_package_name);
            contents = view.findViewById(R.id.item_buy_package_contents);
        }
    }
}
