/*
 * Lists test groups by name and, once a request to each group's URL returns, prefixes the name
 * with how many sections in the result have a non-empty entry list. Binding copies the item's URL
 * into a shared field that loadView reads, and loadView tags the name view with its call so that a
 * response for a recycled row is ignored. Requests run asynchronously, and a failure leaves the
 * plain name.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

public class L3TestnameCountAdapter extends RecyclerView.Adapter<L3TestnameCountAdapter.L3TestViewholder> {
    public int total_test = 0;
    public Context context;
    /**
     * Written by onBindViewHolder immediately before loadView reads it, so it holds the URL of the
     * last bound row.
     */
    public String URL;
    public ArrayList<L3Obj> item;
    private Call<String> call2;

    public L3TestnameCountAdapter(ArrayList<L3Obj> datalist, Context context) {
        this.item = datalist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    /**
     * Shows the plain name first, so a recycled row never keeps another group's count while its
     * own request is pending.
     */
    public void loadView(final L3TestViewholder holder, final String l3_name) {
        holder.l3_test_name.setText(l3_name);
        // Clearing the tag also makes any older response for this view fail the check in
        // onResponse, even when the new item has no URL.
        holder.l3_test_name.setTag(null);
        if (URL != null) {
            ApiInterface requestInterface = ApiClient.createService(true, ApiInterface.class);
            call2 = requestInterface.makeGetRequest(URL);
            holder.l3_test_name.setTag(call2);

            call2.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // Only the call most recently stored on this view may update it.
                    if (holder.l3_test_name.getTag() != call) {
                        return;
                    }
                    // A null body or result throws only inside the try. onFailure does nothing, so
                    // the row keeps its plain name.
                    Response m = ApiClient.getResponseModal(response.body());
                    ArrayList<L4> l4List = new ArrayList<>();
                    try {
                        if (m.getResult().getData() != null) {
                            JSONArray test_list = new JSONArray(m.getResult().getData());
                            // Shared by all rows, so it is reset before each count.
                            total_test = 0;
                            for (int i = 0; i < test_list.length(); i++) {
                                L4 l3_item = new Gson().fromJson(test_list.get(i).toString(), L4.class);
                                // Counts sections rather than entries: three sections where one
                                // has an empty list give total_test 2, shown as "2 " followed by
                                // the name.
                                if (!l3_item.getL5().isEmpty()) {
                                    l4List.add(l3_item);
                                    total_test++;
                                }
                            }
                            holder.l3_test_name.setText(total_test + " " + l3_name);
                        }
                    } catch (Exception e) {
                        // Errors are only logged, and the name stays without a count.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final L3TestViewholder holder, final int position) {
        final L3Obj currentItem = item.get(position);

        URL = currentItem.getUrl();

        loadView(holder, currentItem.getName());
    }

    @Override
    public L3TestViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_l3_name_count_layout, parent, false);
        return new L3TestViewholder(layoutView);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class L3TestViewholder extends RecyclerView.ViewHolder {
        public TextView l3_test_name, test_total_count;

        public L3TestViewholder(View parentView) {
            super(parentView);
            l3_test_name = parentView.findViewById(R.id.l3_test_name);
            test_total_count = parentView.findViewById(R.id.l3_test_total);
        }
    }
}
