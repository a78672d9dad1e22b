/*
 * Shows a list of shipping addresses as rows, each with a checkbox, and lets at most one row be
 * chosen at a time. The chosen index lives in selected_position, which every row shares. A tap
 * updates that index and passes the chosen AddressModel, or null on deselect, to the hosting
 * CartActivity. It then rebinds all rows so each checkbox and background matches the new choice.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.AddressModel;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.CartActivity;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {


    private List<AddressModel> address_list;
    private Context context;
    /**
     * Index of the chosen row, or -1 when none is chosen; only the click handler below changes it.
     */
    private int selected_position = -1;


    public AddressAdapter(List<AddressModel> address_list , Context context){
        this.address_list = address_list;
        this.context = context;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_shipping_address_layout,parent,false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressModel addressModel = address_list.get(position);
        holder.tv_purchaser_name.setText(addressModel.getName());
        // Joins the fields into one line shaped like "address, landmark, state, country-pincode";
        // by string concatenation a null field appears as the word null.
        holder.tv_purchaser_address.setText(addressModel.getAddress() + ", " + addressModel.getLandmark() + ", " + addressModel.getState() + ", " + addressModel.getCountry() + "-" + addressModel.getPincode());
        holder.tv_purchaser_phone.setText(context.getString(R.string.shipping_phone_number) + " " + addressModel.getPhone() + "," + addressModel.getAlternate_phone());
        holder.tv_email.setText(context.getString(R.string.shipping_email) + " " + addressModel.getEmail());
        // The row label counts from 1, so position 0 is shown as address 1.
        holder.tv_address.setText(context.getString(R.string.address) + " " + String.valueOf(position+1));

        // The checked state is derived only from selected_position, because recycled views may
        // still carry an earlier row's state.
        holder.checkbox_address.setChecked(position == selected_position);

        holder.checkbox_address.setOnCheckedChangeListener(null);

        // The tag carries the bound position into the click handler, which reads it back instead
        // of capturing position.
        holder.checkbox_address.setTag(position);

        holder.checkbox_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();

                // Tapping the row that is already chosen clears the choice and sends null to the
                // activity; tapping any other row chooses it. The cast requires the adapter's
                // context to be a CartActivity.
                if (selected_position == pos) {
                    ((CartActivity) context).setShippingAddress(null);
                    selected_position = -1;
                } else {
                    ((CartActivity) context).setShippingAddress(addressModel);
                    selected_position = pos;
                }

                // Every row is rebound so the row chosen before loses its check and highlight.
                notifyDataSetChanged();
            }
        });

        // The chosen row gets the selected background and all other rows get white, which also
        // resets recycled rows.
        if (selected_position == position){
            holder.cl_selected_address.setBackgroundColor(context.getResources().getColor(R.color.selected_background));
        } else {
            holder.cl_selected_address.setBackgroundColor(context.getResources().getColor(R.color.html_white));
        }

    }

    @Override
    public int getItemCount() {
        return address_list.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_purchaser_name,tv_purchaser_address,tv_purchaser_phone,tv_address,tv_email;
        public ConstraintLayout cl_selected_address;
        public CheckBox checkbox_address;

        public AddressViewHolder(View itemView){
            super(itemView);
            this.tv_purchaser_name = itemView.findViewById(R.id.tv_purchaser_name);
            this.tv_purchaser_address = itemView.findViewById(R.id.tv_purchaser_address);
            this.tv_purchaser_phone = itemView.findViewById(R.id.tv_purchaser_phone);
            this.cl_selected_address = itemView.findViewById(R.id.cl_selected_address);
            this.checkbox_address = itemView.findViewById(R.id.checkbox_address);
            this.tv_address = itemView.findViewById(R.id.tv_address);
            this.tv_email = itemView.findViewById(R.id.tv_email);
        }
    }
}
