/*
 * Shows the user's course list from the server, with the entry for the current exam moved to the
 * top. onCreate binds and looks up the views, shows the add-more button except under three package
 * names, and starts a load. onResume clears a stored flag, wires the close button and loads again,
 * so a fresh screen sends two requests. When the server list lacks the current exam, getCoi sends
 * an update that adds it and restarts the activity once, marked by the "coi_reopened" extra.
 */
package com.app.EdugorillaTest1.Views;

import timber.log.Timber;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.CoiAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.CoiItem;
import com.app.EdugorillaTest1.Modals.PostAnswer.UpdateCoi;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pixplicity.easyprefs.library.Prefs;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class CoiView extends EduGorillaBaseAppCompatActivity {

    /**
     * Found with findViewById in onCreate; its click listener is set in onResume.
     */
    private ImageView close;
    private RecyclerView recyclerView;
    /**
     * Replaced on each successful parse; the entry matching the current exam sits at index 0.
     */
    public ArrayList<CoiItem> list = new ArrayList<>();
    @BindView(R.id.ll_progress_layout)
    public LinearLayout progress_layout;
    @BindView(R.id.add_exams)
    public TextView add_exams;
    @BindView(R.id.course_content)
    public TextView course_content;
    @BindView(R.id.iv_add_exam)
    public ImageView iv_add_exam;
    @BindView(R.id.mk_loader)
    public MKLoader mk_loader;
    /**
     * Looked up by id rather than bound; it is clickable even when the visibility check below
     * leaves it as the layout sets it.
     */
    private ConstraintLayout add_more_Exams_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        ButterKnife.bind(this, getWindow().getDecorView());

        add_more_Exams_btn = findViewById(R.id.add_more_rl);

        Toolbar toolbar = findViewById(R.id.courses_toolbar);
        setSupportActionBar(toolbar);

        close = findViewById(R.id.close_course);
        recyclerView = findViewById(R.id.coi);

        // The first package name is compared ignoring case and the other two exactly; any other
        // package shows the button.
        if (!getPackageName().equalsIgnoreCase("com.app.testseries.sampleclienta") && !getPackageName().equals("com.app.testseries.sampleclientb") && !getPackageName().equals("com.app.testseries.sampleclientc")) {
            add_more_Exams_btn.setVisibility(View.VISIBLE);
        }
        add_more_Exams_btn.setOnClickListener(this::openAllExams);

        getCoi();
        setAppDynamicColor();
    }


    /**
     * Static form that forwards to the private handler used as the click listener.
     */
    public static void openAllExams(CoiView target, View v) {
        target.openAllExams(v);
    }

    private void openAllExams(View v) {
        startActivity(new Intent(this, AllExamsPopularExamsForNewDesign.class));
    }

    /**
     * Same forwarding pattern, for the close button that onResume wires.
     */
    public static void openMainDashboard(CoiView target, View v) {
        target.openMainDashboard(v);
    }

    private void openMainDashboard(View v) {
        startActivity(new Intent(this, MainDashboard.class));
    }

    /**
     * Fetches the course list. Each entry is an array where index 0 is a course id, index 1 the
     * first CoiItem argument and index 3 the third; index 2 is not read. The loader is shown at
     * the start and hidden on every outcome.
     */
    private void getCoi() {
        mk_loader.setVisibility(View.VISIBLE);
        // The layout manager is replaced on every call, which happens on create and on every
        // resume.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiInterface.getCoi();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                mk_loader.setVisibility(View.GONE);
                // A null body, as sent with an error status, leaves nothing to parse.
                String data = response.body();
                if (data == null) {
                    return;
                }
                try {

                    JSONObject jsonObject = new JSONObject(data);
                    // Here "result" and "data" must be JSON objects and "coi" an array, or
                    // JSONException ends the parse with the loader hidden.
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONObject data_obj = result.getJSONObject("data");
                    JSONArray data_array = data_obj.getJSONArray("coi");

                    Boolean isMatchExamId = Boolean.FALSE;

                    list = new ArrayList<>();
                    Integer examId = CommonMethods.getExamId(getApplicationContext());

                    for (int i = 0; i < data_array.length(); i++) {
                        JSONArray jsonArray = data_array.getJSONArray(i);
                        // Going through String.valueOf accepts the id either as a JSON number or
                        // as a numeric string; text that is not a number throws
                        // NumberFormatException, which this catch does not handle.
                        int stdCourseId = Integer.parseInt(String.valueOf(jsonArray.get(0)));
                        if (stdCourseId == examId.intValue()) {
                            isMatchExamId = true;
                            // Inserting at index 0 puts the match first; if several entries share
                            // the exam id, the last one found ends up first.
                            list.add(0, new CoiItem(String.valueOf(jsonArray.get(1)), stdCourseId, String.valueOf(jsonArray.get(3))));
                        } else {
                            list.add(new CoiItem(String.valueOf(jsonArray.get(1)), stdCourseId, String.valueOf(jsonArray.get(3))));
                        }

                    }

                    if (isMatchExamId) {
                        CoiAdapter adapter = new CoiAdapter(list, recyclerView, CoiView.this, mk_loader);
                        recyclerView.setAdapter(adapter);
                        // Logs the finished list at error level.
                        Timber.e(String.valueOf(list), new Object[0]);
                        mk_loader.setVisibility(View.GONE);
                    } else {
                        // The current exam is missing from the user's courses: add it and restart this screen
                        ArrayList<Integer> list = new ArrayList<>();
                        for (int i = 0; i < data_array.length(); i++) {
                            JSONArray jsonArray = data_array.getJSONArray(i);
                            Integer stdCourseId = Integer.parseInt(String.valueOf(jsonArray.get(0)));
                            list.add(stdCourseId);
                        }
                        // The current exam id goes after every server id; server ids 3 and 7 with
                        // exam 9 give [3, 7, 9].
                        list.add(examId);
                        UpdateCoi updateCoi = new UpdateCoi();
                        updateCoi.setCoi(list);
                        CommonMethods.updateCoi(updateCoi);
                        // The extra is only set on the restarted screen, so the restart happens at
                        // most once and the second pass shows the list as it is.
                        if (getIntent().getBooleanExtra("coi_reopened", false)) {
                            // CoiView.this.list is named explicitly because the local Integer list
                            // hides the field.
                            recyclerView.setAdapter(new CoiAdapter(CoiView.this.list, recyclerView, CoiView.this, mk_loader));
                            return;
                        }
                        // Reuses this activity's own intent with CLEAR_TOP and the marker extra;
                        // the zero transitions around finish and start hide the restart.
                        getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getIntent().putExtra("coi_reopened", true);
                        finish();
                        overridePendingTransition(0, 0);
                        // The reopened screen loads again. If the server still lacks the exam, it
                        // shows the list without restarting.
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                } catch (JSONException e) {
                    mk_loader.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mk_loader.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Mode 0 is MODE_PRIVATE; the "activity_killing" value is reset to an empty string only
        // when it holds something else.
        SharedPreferences prefs = getSharedPreferences("activity_killing", 0);
        if (!prefs.getString("activity_killing", "").equals("")) {
            SharedPreferences.Editor editor = getSharedPreferences("activity_killing", 0).edit();
            editor.putString("activity_killing", "");
            editor.apply();
        }

        // Close opens the main dashboard instead of finishing this screen.
        close.setOnClickListener(this::openMainDashboard);

        getCoi();

    }

    /**
     * Each colour is applied only if its key is stored; Color.parseColor throws
     * IllegalArgumentException on a stored string it cannot read.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("app_btn_background_color")) {
            add_more_Exams_btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString("app_btn_background_color", ""))));
        }
        if (Prefs.contains("btn_text_color")) {
            ViewColorUtils.applyTextColor("btn_text_color", add_exams);
        }
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", course_content);
        }
        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_close_black_24dp));
        setImageDynamicColor(iv_add_exam, getDrawable(R.drawable.ic_baseline_plus_sign));
    }

    /**
     * Tints the drawable with SRC_IN, keeping its shape and replacing its colour; without
     * "btn_text_color" the image view keeps its layout icon.
     */
    private void setImageDynamicColor(ImageView imageView, Drawable drawable) {
        if (Prefs.contains("btn_text_color")) {
            drawable.setColorFilter(Color.parseColor(Prefs.getString("btn_text_color", "")), PorterDuff.Mode.SRC_IN);
            imageView.setImageDrawable(drawable);
        }
    }

}
