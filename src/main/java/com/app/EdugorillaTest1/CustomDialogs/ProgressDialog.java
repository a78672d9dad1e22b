/*
 * Runs two rating dialogs on one Dialog built in the constructor. The first is an app rating
 * prompt that sends high ratings to the store listing and lower ones to a feedback form. The
 * second is an exam rating form that posts a star rating, a difficulty choice and a comment for
 * report rid. The difficulty choice is kept in the reaction field: three tile listeners set it,
 * and submit checks it. Preferences record whether the user rated now or chose later, and each
 * Later pushes the stored reminder value up by 10. rateMe recolors the star layers of a RatingBar
 * before it is used.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.pixplicity.easyprefs.library.Prefs;
import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;

public class ProgressDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Holds the difficulty choice. 0 means nothing is picked and blocks submit; the tiles set 1 or
     * 2, and onHardReactionClicked sets 3.
     */
    private int reaction = 0;
    /**
     * Report id, sent as report_id with the exam rating.
     */
    private int rid = 0;
    public final String appPackageName;

    /**
     * Shows the loader in place of the button, then posts report_id, rating, comment and the value
     * passed as want_to_read_again under the difficulty key. Both callbacks restore the views. A
     * true status shows success and dismisses the dialog; a false one shows the server's message
     * and leaves the form open for another try.
     */
    private void sendFeedback(Dialog dialog, String description, int readRate, int want_to_read_again, MKLoader mkLoader, Button btnSubmit) {
        mkLoader.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject params = new JSONObject();
        try {
            params.put("report_id", rid);
            params.put("difficulty", want_to_read_again);
            params.put("rating", readRate);
            params.put("comment", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("DATA POST: %s", new Object[]{params.toString()});
        Call<String> call = apiInterface.SubmitRating(RequestBody.create(MediaType.parse("application/json"), params.toString()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("feedback error: %s", new Object[]{t.getLocalizedMessage()});
                mkLoader.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // The response body is turned into a Response model before the status is checked,
                // so a body the parser can't read never reaches the branch below.
                Response answerStatusResponse = ApiClient.getResponseModal(response.body());
                mkLoader.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                if (answerStatusResponse.getStatus()) {
                    Toast.makeText(context, context.getString(R.string.text_success), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, answerStatusResponse.getMsg(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The single Dialog is created here from the context, after LocaleHelper.onAttach has run on
     * it, and is reused by whichever init method runs.
     */
    public ProgressDialog(Context context, int rid) {
        LocaleHelper.onAttach(context);
        this.dialog = new Dialog(context);
        this.context = context;
        this.rid = rid;
        this.appPackageName = context.getPackageName();
    }

    /**
     * Gives the layout passed as looksGood the light green highlight, resets the other two to the
     * page color, and records reaction 3.
     */
    public static void onHardReactionClicked(ProgressDialog this$0, LinearLayout looksGood, LinearLayout badLayout, LinearLayout veryGoodLayout, View view) {
        looksGood.setBackgroundColor(this$0.context.getResources().getColor(R.color.light_green));
        badLayout.setBackgroundColor(this$0.context.getResources().getColor(R.color.book_loading_page));
        veryGoodLayout.setBackgroundColor(this$0.context.getResources().getColor(R.color.book_loading_page));
        this$0.reaction = 3;
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps can't close it. Only Now or
     * Later dismiss it, and each one writes its outcome to preferences.
     */
    public void initDialog() {
        dialog.setContentView(R.layout.progress_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RatingBar ratingBar = dialog.findViewById(R.id.rb_rate);
        Button btnNow = dialog.findViewById(R.id.bt_now);
        Button btnLater = dialog.findViewById(R.id.bt_later);
        rateMe(ratingBar);
        dialog.setCancelable(false);

        btnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingBar.getNumStars();
                // Only a rating above 4 goes to the store. With whole steps that means five stars;
                // a 4.5 would also pass if the bar allows half steps. A rating of 4.0 opens the
                // feedback form instead.
                if (ratingBar.getRating() > 4) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    dialog.dismiss();
                    // Both branches write the same flags, marked as rated now and not deferred, so
                    // the prompt's state doesn't depend on which path was taken.
                    Prefs.putBoolean("RatingNow", true);
                    Prefs.putBoolean("Rating_Later", false);
                } else {
                    new FeedbackDialog(context).show("Feedback", true);
                    Prefs.putBoolean("RatingNow", true);
                    Prefs.putBoolean("Rating_Later", false);
                    dialog.dismiss();
                }
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later adds 10 to RateTime, so 0 becomes 10 and then 20 on the next Later. It
                // also sets countRemind back to 0 and marks the rating as deferred.
                int dayIndex = Prefs.getInt("RateTime", 0);
                Prefs.putBoolean("Rating_Later", true);
                Prefs.putInt("RateTime", dayIndex + 10);
                Prefs.putInt("countRemind", 0);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses the same Dialog as initDialog, so calling both on one instance leaves only the last
     * layout. This form is cancelable, and closing it without submitting sends nothing.
     */
    public void initExamRating() {
        dialog.setContentView(R.layout.exam_rating_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RatingBar ratingBar = dialog.findViewById(R.id.rb_rate);
        rateMe(ratingBar);
        LinearLayout looksGood = dialog.findViewById(R.id.li_happy);
        LinearLayout badLayout = dialog.findViewById(R.id.li_medium);
        LinearLayout goodLayout = dialog.findViewById(R.id.li_hard);
        EditText etFeedback = dialog.findViewById(R.id.et_description);
        Button btnSubmit = dialog.findViewById(R.id.send_feedback);
        MKLoader mkLoader = dialog.findViewById(R.id.MKLoader);

        // Selecting a tile paints it light green and the other two with the page color, so only
        // one of these tiles shows as chosen, and then stores its reaction code.
        looksGood.setOnClickListener(v -> {
            looksGood.setBackgroundColor(context.getResources().getColor(R.color.light_green));
            badLayout.setBackgroundColor(context.getResources().getColor(R.color.book_loading_page));
            goodLayout.setBackgroundColor(context.getResources().getColor(R.color.book_loading_page));
            reaction = 1;
        });

        badLayout.setOnClickListener(v -> {
            badLayout.setBackgroundColor(context.getResources().getColor(R.color.light_green));
            looksGood.setBackgroundColor(context.getResources().getColor(R.color.book_loading_page));
            goodLayout.setBackgroundColor(context.getResources().getColor(R.color.book_loading_page));
            reaction = 2;
        });
        goodLayout.setOnClickListener(new DualActionClickListener(this, goodLayout, looksGood, badLayout, 0));

        btnSubmit.setOnClickListener(v -> {
            String description = etFeedback.getText().toString();
            // The rating is cut to an int before the check, so a 0.5 becomes "0" and is rejected
            // just like no rating at all.
            String rate = String.valueOf((int) ratingBar.getRating());
            if (rate.equalsIgnoreCase("0")) {
                Toast.makeText(context, context.getString(R.string.please_select_rating), Toast.LENGTH_SHORT).show();
                return;
            }
            // The rating is checked before the difficulty, so when neither is chosen only the
            // rating message appears.
            if (reaction == 0) {
                Toast.makeText(context, context.getString(R.string.please_select_difficulty_level), Toast.LENGTH_SHORT).show();
                return;
            }
            sendFeedback(dialog, description, Integer.parseInt(rate), reaction, mkLoader, btnSubmit);
        });

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Tints the bar's progress drawable in two steps: first a DST_IN filter on the whole drawable,
     * then a SRC_ATOP filter on each layer. The code expects a LayerDrawable with at least three
     * layers; otherwise the cast or getDrawable throws.
     */
    public void rateMe(RatingBar rateMe) {
        LayerDrawable stars = (LayerDrawable) rateMe.getProgressDrawable();
        stars = (LayerDrawable) rateMe.getProgressDrawable();
        stars.setColorFilter(Color.parseColor("#FFD700"), PorterDuff.Mode.DST_IN);
        // layers: 2 filled stars, 1 partial stars, 0 empty stars
        stars.getDrawable(2).setColorFilter(Color.parseColor("#FFD700"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(Color.parseColor("#FFD700"), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_ATOP);
    }
}
