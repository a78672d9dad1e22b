/*
 * Lists the L1 sub-exams of the exam whose id and title arrive as intent extras. onCreate binds
 * the views, sets up the toolbar and title, and calls setUpList1. That method records "l1" under
 * the pos preference and requests the list. On success, each element of the result's data array is
 * parsed into an L1 and shown through L1Adapter. The select-exam button only shows a toast asking
 * the user to pick an exam, and the close arrow gets its handler in onResume.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.L1Adapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.L1;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

import com.app.EdugorillaTest1.Application.AppController;
import retrofit2.Callback;
import retrofit2.Call;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;

public class ExamListForNewDesign extends EduGorillaBaseAppCompatActivity {
    private L1Adapter l1Adapter;
    private int id;
    public ProgressDialog progressDialog;
    @BindView(R.id.add_sub_exam_btn)
    public RelativeLayout button_rl;
    @BindView(R.id.rv_exams1)
    public RecyclerView rv_exams1;
    @BindView(R.id.loader)
    public MKLoader loader;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title_page)
    public TextView tv_title;
    @BindView(R.id.add_sub_exams)
    public TextView textView;
    @BindView(R.id.iv_close)
    public ImageView iv_close;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list_test);
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_please_wait));
        progressDialog.setCancelable(false);
        // getExtras() must not be null, so this screen needs to be started with extras. A missing
        // id reads as 0 and a missing title as null.
        String exam_title = getIntent().getExtras().getString("title");
        id = getIntent().getExtras().getInt("id");
        tv_title.setText(exam_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_exams1.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes never resize it, which lets it skip some layout
        // passes.
        rv_exams1.setHasFixedSize(true);
        setUpList1(id);
        setAppDynamicColor();

        button_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(ExamListForNewDesign.this, getResources().getString(R.string.choose_exam_proceed), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Static forwarder that runs the private close handler on the given activity.
     */
    public static void onCloseButtonClicked(ExamListForNewDesign target, View view) {
        target.onCloseButtonClicked(view);
    }

    private void onCloseButtonClicked(View view) {
        onBackPressed();
    }

    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_title);
        }
        CommonMethods.setImageDynamicColor(iv_close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    /**
     * Exposes the select-exam button and, below, its label to code that holds this activity.
     */
    public RelativeLayout getSelectExamRelativeLayoutButton() {
        return button_rl;
    }

    public TextView getSelectExamTextViewButton() {
        return textView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume, so the handler is attached again on every resume.
        iv_close.setOnClickListener(v -> onCloseButtonClicked(v));


    }

    public void setUpList1(int id) {
        ApiInterface restInterface = ApiClient.createService(false,com.app.EdugorillaTest1.Retrofit.ApiInterface.class);
        Call<String> responseBodyCall = restInterface.getL1(id);
        // Mode 0 is MODE_PRIVATE. "l1" is written before the request is sent, so it is stored
        // whatever the request's outcome.
        SharedPreferences sharedPreferences = getSharedPreferences("pos", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pos", "l1");
        editor.apply();
        responseBodyCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> responseBody) {
                Response modals = ApiClient.getResponseModal(responseBody.body());
                // When the status is false, the toast goes through the application context and the
                // list is left empty.
                if (modals.getStatus()) {
                    Gson jsonDeserializer = new Gson();
                    ArrayList<L1> l1_exams = new ArrayList<>();
                    try {
                        // data holds a JSON array. Each element is read back as a string and
                        // parsed by Gson into an L1. On a JSONException the adapter is not set,
                        // and the loader is still hidden below.
                        JSONArray jsonArray = new JSONArray(modals.getResult().getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            L1 l1Exam = jsonDeserializer.fromJson(jsonArray.getString(i), L1.class);
                            l1_exams.add(l1Exam);
                        }

                        l1Adapter = new L1Adapter(ExamListForNewDesign.this, l1_exams);
                        rv_exams1.setAdapter(l1Adapter);
                        loader.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(AppController.context, "No Items Found!", Toast.LENGTH_SHORT).show();
                }
                loader.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.setVisibility(View.GONE);
                // A duration of 1 equals Toast.LENGTH_LONG.
                Toast.makeText(ExamListForNewDesign.this, getResources().getString(R.string.network_fail_message_one), 1).show();
            }
        });
    }
}
