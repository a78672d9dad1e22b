/*
 * Loads every exam once in onCreate. Each server row becomes a PopularExamModelForNewDesign, and
 * each distinct category becomes a tab along the way. The exams list is shared with the adapter,
 * which draws it and holds the selection flags. The pick button walks that same list, may set the
 * current exam, and passes the chosen ids back to the adapter.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.PopularAdaterForNewDesign;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.PopularExamModelForNewDesign;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivityAllExamsPopularExamsForNewDesignBinding;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Exam picker (popular and all exams), opened for a logged-in user who has no exam set. Splash
 * starts it with "data", "student", "test_taken" and "test_avail". Lists every exam (getAllInterests);
 * the button adds the chosen exams to the user's courses of interest (PopularAdaterForNewDesign, then
 * CoiView). A user with no exam yet gets the first chosen one as the current exam. The tabs are the
 * exams' categories (getAllInterests names each exam's category); a tab opens ExamListForNewDesign
 * with the category's "id" and "title".
 */
public class AllExamsPopularExamsForNewDesign extends EduGorillaBaseAppCompatActivity {

    /**
     * The adapter holds this list by reference. Rows added in loadExams appear once it is
     * notified, and the selection flags it sets are what onPickClicked reads.
     */
    private final ArrayList<PopularExamModelForNewDesign> exams = new ArrayList<>();
    private PopularAdaterForNewDesign adapter;
    private TabLayout categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAllExamsPopularExamsForNewDesignBinding binding = ActivityAllExamsPopularExamsForNewDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        categories = binding.tabLayoutCourses;
        RecyclerView recyclerView = findViewById(R.id.rv_all_exams);
        LinearLayout button = findViewById(R.id.ll_add_more_exam_btn);
        TextView buttonText = findViewById(R.id.tv_add_more_exam);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopularAdaterForNewDesign(exams, recyclerView, button, buttonText, this);
        recyclerView.setAdapter(adapter);
        button.setOnClickListener(v -> onPickClicked());
        loadExams();
    }

    /**
     * The store's answer to an update check: an immediate update when it has a newer version, as on
     * the dashboard.
     */
    public static void handleAppUpdateResult(AllExamsPopularExamsForNewDesign target, AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // Delegates to the dashboard's handler, so both screens react to an update check the same
        // way.
        MainDashboard.handleAppUpdateResult(target, appUpdateManager, appUpdateInfo);
    }

    private void loadExams() {
        ApiInterface api = ApiClient.createService(false, ApiInterface.class);
        api.getAllInterests().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // The result's data is a JSON array of positional rows: 0 exam id, 1 exam
                    // name, 2 category id, 3 category title.
                    JSONArray rows = new JSONArray(ApiClient.getResponseModal(response.body()).getResult().getData());
                    Gson gson = new Gson();
                    for (int i = 0; i < rows.length(); i++) {
                        // Each row is rebuilt as an object with "id" and "name" keys so Gson can
                        // map it onto the model.
                        JSONObject exam = new JSONObject().put("id", rows.getJSONArray(i).get(0)).put("name", rows.getJSONArray(i).get(1));
                        exams.add(gson.fromJson(exam.toString(), PopularExamModelForNewDesign.class));
                        // Every row offers its category; addCategory skips titles that already
                        // have a tab.
                        addCategory(rows.getJSONArray(i).getInt(2), rows.getJSONArray(i).getString(3));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Timber.e(e, "getAllInterests");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a network failure shows a toast; a reply that fails to parse is only
                // logged.
                Toast.makeText(AllExamsPopularExamsForNewDesign.this, getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void addCategory(int id, String title) {
        // Tabs are matched by title text, not by id, so two categories with equal titles share the
        // first tab and its id.
        for (int i = 0; i < categories.getTabCount(); i++) if (title.contentEquals(categories.getTabAt(i).getText())) return;
        TabLayout.Tab tab = categories.newTab().setText(title);
        // The tab is added unselected, so adding tabs fires no tab selection.
        categories.addTab(tab, false);
        // The listener sits on the tab's view, so every tap opens the category list, even on a tab
        // that is already selected; id and title are captured per tab.
        tab.view.setOnClickListener(v -> startActivity(new Intent(this, ExamListForNewDesign.class).putExtra("id", id).putExtra("title", title)));
    }

    private void onPickClicked() {
        ArrayList<Integer> chosen = new ArrayList<>();
        for (PopularExamModelForNewDesign exam : exams) {
            if (exam.getIsSelected()) {
                // Only the first selected exam in list order can become the current exam, and only
                // when none is stored yet. For example, with A, B and C where B and C are
                // selected, B is set.
                if (chosen.isEmpty() && CommonMethods.getExamIDBase(this) == null) {
                    CommonMethods.setNewExam(this, exam.getId(), exam.getName());
                }
                chosen.add(exam.getId());
            }
        }
        // With nothing selected the user is prompted and the adapter is never called.
        if (chosen.isEmpty()) {
            Toast.makeText(this, getString(R.string.exam_select), Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.getCoi(chosen);
    }
}
