package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Retrofit.ApiClient;

import com.app.EdugorillaTest1.Modals.PopularExamModelForNewDesign;
import com.app.EdugorillaTest1.Modals.PostAnswer.UpdateCoi;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.CoiView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import timber.log.Timber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pixplicity.easyprefs.library.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists popular exams as cards where at most one is shown as chosen at a time, and restyles the
 * shared "add more exam" button to name that exam.
 */
public class PopularAdaterForNewDesign extends RecyclerView.Adapter<PopularAdaterForNewDesign.Holder> {
    private ArrayList<PopularExamModelForNewDesign> data;
    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout ll_add_more_exam_btn;
    private TextView tv_add_more_exam;
    private ArrayList<Integer> list=new ArrayList<>();
    private UpdateCoi updateCoii=new UpdateCoi();
    /**
     * Adapter position of the card last made active, or -1 when none has been chosen yet.
     */
    private int previous_active_holder_position=- 1;

    public PopularAdaterForNewDesign(ArrayList<PopularExamModelForNewDesign> dat, RecyclerView recyclerView, LinearLayout ll_add_more_exam_btn, TextView tv_add_more_exam, Context appcontext) {

        data = dat;
        context = appcontext;
        this.recyclerView = recyclerView;
        this.ll_add_more_exam_btn = ll_add_more_exam_btn;
        this.tv_add_more_exam = tv_add_more_exam;
    }

    // Loads the current COI list, appends the chosen ids and sends the result back
    public void getCoi(ArrayList<Integer> ch){
        ApiInterface api = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = api.getCoi();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                JSONObject jsonObject;
                if (data == null) {
                    return;
                }

                try {
                    jsonObject = new JSONObject(data);
                    jsonObject=jsonObject.getJSONObject("result").getJSONObject("data");
                    JSONArray jsonArray=jsonObject.getJSONArray("coi");

                    for(int i=0;i<jsonArray.length();i++){
                        String s=String.valueOf(jsonArray.getJSONArray(i).get(0));
                        int nu=Integer.parseInt(s);
                        // The list is a field and is never cleared, so a second call appends the
                        // server ids again on top of the earlier ones.
                        list.add(nu);

                    }
                    // The chosen ids are appended after the server's ids with no removal of
                    // duplicates.
                    list.addAll(ch);
                    updateCoii.setCoi(list);
                    updateCoi(updateCoii);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Deactivates the previously active card before activating the new one; the order matters
     * because toggleHolderState flips state rather than setting it.
     */
    public void addChosenExam(PopularAdaterForNewDesign.Holder holder, int position) {
        // Previous selected exam getting unselected if any previous one exists
        if (previous_active_holder_position != -1) {
            // Returns null when the previous card is scrolled off screen; its model flag then
            // stays selected while the new one is also marked.
            Holder holder1 = (Holder) recyclerView.findViewHolderForAdapterPosition(previous_active_holder_position);
            // NULL pointer check
            if (holder1 != null) {
                toggleHolderState(holder1, previous_active_holder_position);
            } else {
                data.get(previous_active_holder_position).setIsSelected(false);
            }
        }
        // A second tap on the same card runs both toggles on it and leaves it unselected, while
        // the button still reads as chosen.
        toggleHolderState(holder, position);
        tv_add_more_exam.setTextColor(Color.parseColor("#ffffff"));
        tv_add_more_exam.setTypeface(tv_add_more_exam.getTypeface(), Typeface.BOLD);
        ll_add_more_exam_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
        if (Prefs.contains("app_btn_background_color")) {
            ll_add_more_exam_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString("app_btn_background_color", ""))));
        }
        if (Prefs.contains("btn_text_color")) {
            ViewColorUtils.applyTextColor("btn_text_color", tv_add_more_exam);
        }
        // The button text is the start_preparing string, a space, then the exam name, e.g.
        // "<start_preparing> Maths".
        tv_add_more_exam.setText(context.getString(R.string.start_preparing) + " " + data.get(position).getName());
        previous_active_holder_position = position;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        holder.li_title.setText(data.get(position).getName());
        Glide.with(context).load(data.get(position).getImageurl()).into(holder.testimage);
        boolean selected = data.get(position).getIsSelected();
        holder.all_exams_cardView.setCardElevation(selected ? 12 : 1);
        holder.radio_button_select_exam.setVisibility(selected ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is captured at bind time, so it is stale if items move without a
                // rebind.
                addChosenExam(holder, position);
            }
        });

        holder.radio_button_select_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addChosenExam(holder, position);
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_exam_list_item, parent, false);
        return new PopularAdaterForNewDesign.Holder(v);
    }

    /**
     * Flips the model flag and sets elevation 12 for selected or 1 for not; the radio button
     * visibility is flipped on its own and can drift from the flag if either changes elsewhere.
     */
    public void toggleHolderState(PopularAdaterForNewDesign.Holder holder, int position) {
        boolean active = data.get(position).getIsSelected();

        data.get(position).setIsSelected(!active);

        if (data.get(position).getIsSelected()) {
            holder.all_exams_cardView.setCardElevation(12);
        } else {
            holder.all_exams_cardView.setCardElevation(1);
        }

        //change the visibility of RadioButton
        holder.radio_button_select_exam.setVisibility((holder.radio_button_select_exam.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);

    }
    /**
     * Posts the COI as JSON built by Gson and opens CoiView on any response, including error
     * codes; failures are silently dropped.
     */
    public void updateCoi(UpdateCoi updateCoi){
        ApiInterface api = ApiClient.createService(false, ApiInterface.class);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(updateCoi));
        Call<String> userCall = api.updateCoi(requestBody);
        userCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Timber.d(String.valueOf(response.body()), new Object[0]);
                Intent intent=new Intent(context, CoiView.class);
                context.startActivity(intent);



            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView li_title;
        public ImageView testimage;
        public RadioButton radio_button_select_exam;
        private CardView all_exams_cardView;

        public Holder(View view) {
            super(view);
            testimage = (ImageView) view.findViewById(R.id.imageView7);
            li_title = (TextView) view.findViewById(R.id.l1_title);
            radio_button_select_exam = (RadioButton) view.findViewById(R.id.rd_btn_select_popular_exam);
            all_exams_cardView = (CardView) view.findViewById(R.id.all_exams_cardView);
        }
    }
}
