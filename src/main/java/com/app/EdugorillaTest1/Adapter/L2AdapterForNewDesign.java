/*
 * Drives a single-choice exam list inside ExamListForNewDesign and the activity's select-exam
 * button. Tapping a row toggles selectedItemIndex, and onBindViewHolder copies that index into
 * each item's selected flag, fonts and image border. The button counts flagged items and, when
 * exactly one is found, chains two requests. getCoi reads the current coi id list and moves the
 * chosen exam to its front. updateCoi then posts that list and finishes the activity, opening
 * MainDashboard unless flagForMainAppClientApp is 1. The activity's progressDialog stays shown
 * from the button tap until one of these callbacks dismisses it.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.L2ForNewDesign;
import com.app.EdugorillaTest1.Modals.PostAnswer.UpdateCoi;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.ExamListForNewDesign;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;

public class L2AdapterForNewDesign extends RecyclerView.Adapter<L2AdapterForNewDesign.ViewHolder> {
    private ArrayList<L2ForNewDesign> l2List;
    private OnL2ItemClicked1 l2ItemClicked1;
    private TextView btn_text;

    /**
     * -1 means no row is chosen; otherwise this is an index into l2List, and it is the value every
     * bind reads.
     */
    private int selectedItemIndex = -1; // Variable to keep track of the selected item index

    /**
     * When 1, a successful coi update writes "CoiNotOpen" and only finishes the activity; any
     * other value writes "CoiOpen", stores the new exam and opens MainDashboard.
     */
    public int flagForMainAppClientApp = 0;


    /**
     * Holds the progress dialog and the select-exam button views that this adapter shows, disables
     * and relabels.
     */
    public final ExamListForNewDesign activity;



    public L2AdapterForNewDesign(ExamListForNewDesign context, ArrayList<L2ForNewDesign> l2List, OnL2ItemClicked1 l2ItemClicked1) {
        activity=context;
        this.l2List = l2List;
        this.l2ItemClicked1 = l2ItemClicked1;
    }

    public interface OnL2ItemClicked{
        void onItemClicked(String name , int id);
    }

    /**
     * index is 1 or -1 as computed in handleItemClick; the passed callback routes back into
     * selectItem so the receiver can mark a row selected.
     */
    public interface OnL2ItemClicked1{
        void onItemClicked(int index,View view, L1Adapter.OnL1ItemClicked1 l2l1ItemClicked1);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

       public TextView li_title;
       public ImageView img;

        private TextView divider_item;

        public ViewHolder(View view) {
            super(view);

            li_title = view.findViewById(R.id.l1_title);
            img=  view.findViewById(R.id.imageView7);
            divider_item=view.findViewById(R.id.divider_item);

        }
    }

    public static void onSelectExamClick(L2AdapterForNewDesign l2AdapterForNewDesign, View view)
    {
        l2AdapterForNewDesign.handleSelectExamClick(view);
    }

    public static void onItemClick(L2AdapterForNewDesign l2AdapterForNewDesign, int position, ViewHolder viewHolder, View view)
    { l2AdapterForNewDesign.handleItemClick(position,viewHolder,view);
    }

    public static void selectItem(L2AdapterForNewDesign l2AdapterForNewDesign,int index)
    {
        l2AdapterForNewDesign.handleSelectItem(index);
    }
    /**
     * Scans the whole list, keeping the id and name of the last flagged item and a count. A count
     * of exactly 1 starts the network chain, 2 or more shows a toast, and 0 shows the exam_select
     * message.
     */
    private void handleSelectExamClick(View view) {
        Integer selected_exam_id = 0;
        String selected_exam_name= "";
        Integer selected_exam_cnt = 0;

        for (int i = 0; i < l2List.size(); i++) {
            if (l2List.get(i).isSelected()) {


                selected_exam_id = l2List.get(i).getId();
                selected_exam_name = l2List.get(i).getName();
                selected_exam_cnt = selected_exam_cnt + 1;




            }
        }

        if (selected_exam_cnt == 1)
        {

            // The button is made unclickable and dimmed to half alpha before the request starts,
            // so another tap cannot start a second chain. The callbacks below dismiss the dialog
            // but do not restore the button.
            activity.progressDialog.show();
            activity.getSelectExamRelativeLayoutButton().setClickable(false);
            activity.getSelectExamRelativeLayoutButton().setAlpha(0.5F);
            getCoi(selected_exam_id,selected_exam_name);

        } else if (selected_exam_cnt > 1 )
            Toast.makeText(activity,"More than 1 exam selection is not allowed", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity, activity.getResources().getString(R.string.exam_select), Toast.LENGTH_SHORT).show();
    }
    /**
     * The selection toggle runs first, but the model's flag is only rewritten when rows rebind. So
     * the isSelected read below still holds the state before this tap. For example, tapping an
     * unflagged row gives index 1.
     */
    private void handleItemClick(int position, ViewHolder viewHolder, View view) {
        updateCurrentSelectedItem(position);

        int index = !l2List.get(position).isSelected() ? 1 : -1; // 1 if the item was not selected before, else -1

        l2ItemClicked1.onItemClicked(index, viewHolder.itemView, selectedIndex -> selectItem(this, selectedIndex));

        // selectedItemIndex is now the tapped row, or -1 if the tap cleared it, so the button
        // label follows the toggle that just ran.
        if (selectedItemIndex != -1) {
            activity.getSelectExamTextViewButton().setText(activity.getResources().getString(R.string.start_preparing) + " " + l2List.get(selectedItemIndex).getName());
        activity.getSelectExamTextViewButton().setTextColor(Color.parseColor("#ffffff"));
        activity.getSelectExamTextViewButton().setTypeface(activity.getSelectExamTextViewButton().getTypeface(), Typeface.BOLD);
        activity.getSelectExamRelativeLayoutButton().setBackground(ContextCompat.getDrawable(activity, R.drawable.btn_bg));
        if (Prefs.contains("app_btn_background_color")) {
            // Color.parseColor throws if the stored string is not a valid color.
            activity.getSelectExamRelativeLayoutButton().setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString("app_btn_background_color", ""))));
        }
        if (Prefs.contains("btn_text_color")) {
            ViewColorUtils.applyTextColor("btn_text_color",activity.getSelectExamTextViewButton());
        }
    }
    else {
            activity.getSelectExamTextViewButton().setText(activity.getResources().getString(R.string.add_more_exam));
        }

}
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same activity button gets its listener reset on every bind; each call replaces the
        // previous one.
        activity.getSelectExamRelativeLayoutButton().setOnClickListener(v -> handleSelectExamClick(v)
        );

        // Only the last row hides its divider; a one-item list is just the case where row 0 is
        // also last.
        if (l2List.size() == 1 || position == l2List.size() - 1) {
            holder.divider_item.setVisibility(View.GONE);
        } else {
            holder.divider_item.setVisibility(View.VISIBLE);
        }

        holder.li_title.setText(l2List.get(position).getName());
        // Paths containing "static" are loaded by Glide relative to the app base URL; anything
        // else shows the bundled default image.
        if ((l2List.get(position).getImg()).contains("static")) {
            Glide.with(activity).load(CommonMethods.getBaseUrl() + l2List.get(position).getImg()).into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.default_exam);
        }

        // Check if the current item is the selected item
        l2List.get(position).setSelected(selectedItemIndex == position);

        // Get the appropriate typeface
        String fontPath = selectedItemIndex == position ? "fonts/poppins_bold.ttf" : "fonts/poppins_regular.ttf";
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);

        // Set typeface and style
        holder.li_title.setTypeface(typeface, selectedItemIndex == position ? Typeface.BOLD : Typeface.NORMAL);

        // Set background based on the selected state
        holder.img.setBackgroundResource(selectedItemIndex == position ? R.drawable.thick_red_border : R.drawable.img_bg1);

        // position is captured at bind time, so the listener stays correct only because every
        // selection change calls notifyDataSetChanged and rebinds all rows.
        holder.itemView.setOnClickListener(view -> onItemClick(this, position,holder,view));
    }

    /**
     * Because onBindViewHolder rewrites each bound row's flag from selectedItemIndex, the flag set
     * here survives the rebind only for the row at that index.
     */
    private void handleSelectItem(int index) {
        l2List.get(index).setSelected(true);
        notifyDataSetChanged();

    }

    /**
     * A negative index or a tap on the current row clears the selection; any other index replaces
     * it. Example: with row 2 chosen, tapping 2 gives -1 and tapping 4 gives 4.
     */
    private void updateCurrentSelectedItem(int clickedItem) {
        if (clickedItem <= -1 || selectedItemIndex == clickedItem) {
            selectedItemIndex = -1;
            notifyDataSetChanged();
            return;
        }

        selectedItemIndex = clickedItem;
        notifyDataSetChanged();
    }

    /**
     * Expects result.data.coi to be an array of arrays and takes element 0 of each inner array as
     * an exam id. A failed or empty response only dismisses the dialog. On a JSONException the
     * stack trace is printed.
     */
    public void getCoi(Integer user_selected_exam_id,String user_selected_exam_name) {
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getCoi();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                if (!response.isSuccessful() || body == null) {
                    activity.progressDialog.dismiss();
                    return;
                }
                try {

                    JSONObject jsonRESULTS = new JSONObject(body);
                    JSONObject jsonResult = jsonRESULTS.getJSONObject("result");
                    JSONObject jSONDATA = jsonResult.getJSONObject("data");
                    JSONArray jSONCOI = jSONDATA.getJSONArray("coi");


                    ArrayList<Integer> list = new ArrayList<>();
                    for (int i = 0; i < jSONCOI.length(); i++) {
                        list.add(Integer.parseInt(String.valueOf(jSONCOI.getJSONArray(i).get(0))));
                    }

                    UpdateCoi updateCoi=new UpdateCoi();

                    // The id is an Integer, so remove(Object) drops the first matching value
                    // rather than treating it as a position.
                    if (list.contains(user_selected_exam_id)) {
                        list.remove(user_selected_exam_id);
                    }

                    // Move the selected exam to the front of the list
                    list.add(0);
                    // The 0 appended above only grows the list; this loop shifts every id one slot
                    // right and the next line overwrites slot 0. Example: coi [5, 9] with exam 7
                    // goes to [5, 9, 0], then [5, 5, 9], then [7, 5, 9]; with exam 9 it goes from
                    // [5] to [9, 5].
                    for (int i = list.size() - 1; i > 0; --i) {
                        list.set(i, list.get(i - 1));
                    }
                    list.set(0,user_selected_exam_id);

                    updateCoi.setCoi(list);


                    // The second request runs only after this list is built, so the posted order
                    // always starts with the chosen exam.
                    updateCoi(updateCoi,user_selected_exam_id, user_selected_exam_name);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                activity.progressDialog.dismiss();

            }
        });
    }

    @Override
    public int getItemCount() {
        return l2List.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l2_dialog_list_item_test,parent,false);

        ViewHolder viewHolder = new ViewHolder (view);

        return viewHolder;
    }
    /**
     * Serializes the reordered list with Gson and posts it as a JSON body. A non-success response
     * only dismisses the dialog. On success the body is passed to getResponseModal, whose result
     * is not used, and logged. The "activity_killing" value is then written in the private
     * preferences file of the same name before the activity finishes.
     */
    public void updateCoi(UpdateCoi updateCoi,Integer user_selected_exam_id,String user_selected_exam_name) {

        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);

        Gson gson = new Gson();
        String j=gson.toJson(updateCoi);

        Call<String> call = apiService.updateCoi(RequestBody.create(MediaType.parse("application/json"), j) );
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (!response.isSuccessful()) {
                    activity.progressDialog.dismiss();
                    return;
                }

                ApiClient.getResponseModal(response.body());

                Timber.e(String.valueOf(response.body()), new Object[0]);

                SharedPreferences.Editor prefs = activity.getSharedPreferences("activity_killing",0).edit();

                if(flagForMainAppClientApp==1) {
                    prefs.putString("activity_killing", "CoiNotOpen");
                    prefs.apply();
                    activity.finish();
                } else {


                    prefs.putString("activity_killing", "CoiOpen");
                    prefs.apply();
                    activity.finish();
                    // The new exam is stored before MainDashboard starts, so the dashboard can
                    // read it when it opens.
                    CommonMethods.setNewExam(activity,user_selected_exam_id,user_selected_exam_name);

                    Intent intent2 = new Intent(activity, MainDashboard.class);
                    activity.startActivity(intent2);
                }

                activity.progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                activity.progressDialog.dismiss();

            }
        });

    }
}
