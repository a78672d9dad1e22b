/*
 * Shows one card per test group, each with its name, a progress ring, a done/total score and a
 * start, resume or restart button. Binding a row stores the item's URL in a shared field, then
 * loadView fetches that URL, parses the result as a list of sections and counts the entries of
 * every section whose list is non-empty. A group with no entries at all is dropped from the list;
 * otherwise the row is filled in, but only if the holder still shows the same item. Tapping the
 * card or the button sends a local broadcast carrying the row's position.
 */
package com.app.EdugorillaTest1.Adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;

import com.pixplicity.easyprefs.library.Prefs;
import com.app.EdugorillaTest1.Helpers.AppColorHelper;
import retrofit2.Call;
import retrofit2.Callback;

public class L3TestProgrssAdapter extends RecyclerView.Adapter<L3TestProgrssAdapter.L3TestViewholder> {
    /**
     * Counters shared by all rows; each response resets true_status and total_test before
     * counting, and test_precent is derived from those two.
     */
    public int test_precent = 0;
    public int total_test = 0;
    public int true_status = 0;
    public Context context;
    /**
     * Set by onBindViewHolder just before loadView reads it, so it holds the URL of the row most
     * recently bound.
     */
    public String URL;
    public ArrayList<L3Obj> l3_items;
    private Call<String> call2;

    public L3TestProgrssAdapter(ArrayList<L3Obj> datalist, Context context) {
        this.l3_items = datalist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return l3_items.size();
    }

    /**
     * Does nothing when the item has no URL. The request runs asynchronously; onFailure is empty,
     * so a failed call leaves the row with only the name, ring colour and listeners set during
     * binding.
     */
    public void loadView(final L3TestViewholder holder, final L3Obj currentItem) {
        if (URL != null) {
            ApiInterface requestInterface = ApiClient.createService(true, ApiInterface.class);
            call2 = requestInterface.makeGetRequest(URL);

            call2.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                    Response m = ApiClient.getResponseModal(response.body());
                    ArrayList<L4> l4List = new ArrayList<>();
                    try {
                        if (m.getResult().getData() != null) {
                            JSONArray test_list = new JSONArray(m.getResult().getData());
                            true_status = 0;
                            total_test = 0;
                            for (int i = 0; i < test_list.length(); i++) {
                                L4 l3_item = new Gson().fromJson(test_list.get(i).toString(), L4.class);
                                if (!l3_item.getL5().isEmpty()) {
                                    l4List.add(l3_item);

                                    for (int j = 0; j < l3_item.getL5().size(); j++) {
                                        // An entry counts as done when its element at index 7 is
                                        // the string "true"; total_test grows by every entry in
                                        // the section, done or not.
                                        if (l3_item.getL5().get(j).get(7).equals("true")) {
                                            true_status++;
                                        }
                                    }
                                    total_test = total_test + l3_item.getL5().size();
                                }
                            }
                            // Removing the group and calling notifyDataSetChanged rebinds the
                            // remaining rows, which starts a fresh request for each of them.
                            if (total_test == 0) {
                                l3_items.remove(currentItem);
                                L3TestProgrssAdapter.this.notifyDataSetChanged();
                            } else {
                                // The holder may have been recycled for another item while the
                                // request ran; updating it then would put this group's numbers on
                                // the wrong card.
                                int boundPos = holder.getAdapterPosition();
                                if (boundPos == RecyclerView.NO_POSITION || l3_items.get(boundPos) != currentItem) {
                                    return;
                                }
                                // Integer percentage, rounded down: 3 done of 7 gives 300 / 7 =
                                // 42.
                                test_precent = (true_status * 100) / total_test;
                                // The ring is animated from 0 only on API 24 and later; on older
                                // releases this code never sets its progress.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    ObjectAnimator animation = ObjectAnimator.ofInt(holder.progressBarRound, "progress", 0, test_precent);
                                    animation.setDuration(1500);
                                    animation.start();
                                }
                                holder.test_progress_number.setText(true_status + "/" + total_test);
                                // Pads single digits with a leading zero: 3 of 7 shows "03/07", 3
                                // of 12 shows "03/12", and 12 of 15 shows "12/15".
                                if (true_status < 10 && total_test < 10) {
                                    holder.text_score.setText("0" + true_status + "/0" + total_test);

                                } else if (true_status < 10 && total_test >= 10) {
                                    holder.text_score.setText("0" + true_status + "/" + total_test);

                                } else if (true_status >= 10) {
                                    holder.text_score.setText(true_status + "/" + total_test);

                                }

                                // No entries done offers start, some done offers resume, and all
                                // done offers restart; for example 7 of 7 reaches the last branch.
                                if (true_status == 0) {
                                    holder.attempt_test.setText(R.string.start);
                                } else if (true_status > 0 && true_status < total_test) {
                                    holder.attempt_test.setText(R.string.resume);
                                } else {
                                    holder.attempt_test.setText(R.string.restart);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or updating stops the update at that point
                        // and is only logged.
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
        final L3Obj currentItem = l3_items.get(position);
        holder.l3_test_name.setText(currentItem.getName());

        // Stored in the shared field that loadView reads at the end of this method.
        URL = currentItem.getUrl();

        final String mcolor[] = {"#fba35a", "#de38a6", "#2ab280", "#1bac78"};
        // The colour cycles by position through four entries: position 5 uses index 1.
        holder.progressBarRound.getProgressDrawable().setColorFilter(Color.parseColor(mcolor[(position % 4)]), android.graphics.PorterDuff.Mode.SRC_IN);

        // Both listeners capture the position at bind time, not the holder's current adapter
        // position.
        holder.test_progress_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("data_for_swipe");
                intent.putExtra("card_position", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });

        holder.attempt_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("data_for_swipe");
                intent.putExtra("card_position", position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });

        // Button colours from preferences apply only when the key is stored; otherwise the
        // layout's own colours stay.
        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", holder.attempt_test);
        }
        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", holder.attempt_test);
        }

        loadView(holder, currentItem);
    }

    @Override
    public L3TestViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_test_progress_layout, parent, false);
        return new L3TestViewholder(layoutView);
    }

    /**
     * Caches the card's child views once per inflated layout, so binding avoids repeated lookups.
     */
    public class L3TestViewholder extends RecyclerView.ViewHolder {
        public TextView l3_test_name, test_progress_number, text_score;
        public RoundedHorizontalProgressBar test_progress_bar;
        public CardView test_progress_cv;
        public ProgressBar progressBarRound;
        public Button attempt_test;

        public L3TestViewholder(View parentView) {
            super(parentView);
            l3_test_name = parentView.findViewById(R.id.progress_test_name);
            test_progress_bar = parentView.findViewById(R.id.test_progress_bar);
            test_progress_number = parentView.findViewById(R.id.test_progress_number);
            test_progress_cv = parentView.findViewById(R.id.test_progress_cv);
            progressBarRound = parentView.findViewById(R.id.progressBar2);
            text_score = parentView.findViewById(R.id.text_score);
            attempt_test = parentView.findViewById(R.id.button_attempt_test);
        }
    }
}
