/*
 * Posts a multipart form to the generic handler with the action name and the stored exam id. It
 * then turns the answer's data, a JSON array of arrays, into one clickable text row per course.
 * The same private load runs at view creation and on every pull-to-refresh, through a static
 * helper that forwards to it. On failure only the spinner is switched off, and the rows already
 * shown stay.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.EbookActivity;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * E-library tab of the dashboard when the exam has several e-book courses: lists them (rows
 * [id, name, image] of get_ebook_courses_with_l2_id); a course opens EbookActivity with its id and
 * name. Pull-to-refresh reloads the list.
 */
public class EbookCourseFragment extends Fragment {
    public SwipeRefreshLayout swipe_refresh_layout;
    public LinearLayout ll_ebook_courses;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebook_course, container, false);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        ll_ebook_courses = view.findViewById(R.id.ll_ebook_courses);
        // Each pull starts a new request, and either callback switches the spinner off again.
        swipe_refresh_layout.setOnRefreshListener(() -> loadCourses(this));
        // The first load starts at once, without the spinner being shown.
        loadCourses();
        return view;
    }

    public static void loadCourses(EbookCourseFragment target) {
        target.loadCourses();
    }

    private void loadCourses() {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_ebook_courses_with_l2_id")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(requireContext()))).build();
        ApiClient.createService(false, ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                swipe_refresh_layout.setRefreshing(false);
                Response res = ApiClient.getResponseModal(response.body());
                // The spinner is stopped before this check, so it is reset even when the page has
                // been detached and the answer is dropped.
                if (getContext() == null) return;
                if (!res.getStatus()) {
                    Toast.makeText(getContext(), res.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONArray courses = new JSONArray(res.getResult().getData());
                    // Parsing comes before clearing, so an unreadable data string leaves the old
                    // rows on screen, and a bad row mid-loop keeps the rows built before it.
                    ll_ebook_courses.removeAllViews();
                    for (int i = 0; i < courses.length(); i++) {
                        // Each row is itself an array: the id is at index 0 and the name at index
                        // 1; the image at index 2 is not read.
                        int id = courses.getJSONArray(i).getInt(0);
                        String name = courses.getJSONArray(i).getString(1);
                        TextView row = new TextView(getContext());
                        row.setPadding(24, 24, 24, 24);
                        row.setText(name);
                        // id and name are locals of this iteration, so each row's click carries
                        // its own course; is_online is always true from this list.
                        row.setOnClickListener(v -> startActivity(new Intent(getContext(), EbookActivity.class)
                                .putExtra("ebook_course_id", id).putExtra("ebook_course_name", name).putExtra("is_online", true)));
                        ll_ebook_courses.addView(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed call only stops the spinner; no message is shown.
                swipe_refresh_layout.setRefreshing(false);
            }
        });
    }
}
