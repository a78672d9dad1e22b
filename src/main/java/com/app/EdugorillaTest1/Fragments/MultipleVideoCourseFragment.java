/*
 * refreshContent empties the shared list, shows the spinner and starts a chain at index 0. Each
 * callback adds its course and then requests the next id, so only one request is out at a time. A
 * generation number, raised on every refresh, lets the callbacks of an older chain return without
 * touching the list. The adapter holds the same list object, so it is redrawn after clearing and
 * again when the chain ends or fails.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.MultipleVideoCoursesAdapter;
import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.MainDashboard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Video tab of the dashboard when the exam has several video courses: the courses named by the
 * dashboard's video_course_ids, each loaded in turn (getVideoCoursesListV3) and listed through
 * MultipleVideoCoursesAdapter. Pull-to-refresh reloads them (not while a load runs).
 */
public class MultipleVideoCourseFragment extends Fragment {
    public RecyclerView rv_video_courses;
    public SwipeRefreshLayout swipe_refresh_layout;
    /**
     * Final so that the adapter keeps a reference to the same list; refreshes clear it instead of
     * replacing it.
     */
    public final ArrayList<MultipleVideoCoursesModal> video_course_list = new ArrayList<>();
    /**
     * Raised by each refresh; a callback whose captured value differs belongs to a dropped chain.
     */
    private int load_generation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_video_course, container, false);
        rv_video_courses = view.findViewById(R.id.rv_video_courses);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        rv_video_courses.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_video_courses.setAdapter(new MultipleVideoCoursesAdapter(getContext(), video_course_list));
        swipe_refresh_layout.setOnRefreshListener(() -> refreshContent(this));
        refreshContent(this);
        return view;
    }

    public static void refreshContent(MultipleVideoCourseFragment target) {
        target.load_generation++;
        target.video_course_list.clear();
        // Redraws the emptied list at once, so old rows are gone while the new chain runs.
        target.rv_video_courses.getAdapter().notifyDataSetChanged();
        target.swipe_refresh_layout.setRefreshing(true);
        // The host must be MainDashboard; an empty id array ends the chain at once and stops the
        // spinner.
        target.loadCourse(((MainDashboard) target.requireActivity()).video_courses_array, 0);
    }

    /**
     * The course a getVideoCoursesListV3 answer (body) holds, or null when it holds none.
     */
    public static MultipleVideoCoursesModal courseOf(String body) {
        Response res = ApiClient.getResponseModal(body);
        try {
            if (res.getStatus()) {
                String data = res.getResult().getData();
                JSONArray course_details = new JSONObject(data).getJSONArray("video_course_details");
                // The id is at index 0 and the name at index 1, and the count is the length of the
                // array at index 6; any absent part lands in the catch and gives null.
                return new MultipleVideoCoursesModal(course_details.getInt(0), course_details.getString(1),
                        course_details.getJSONArray(6).length(), data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads the course at index, then the next one, so the list keeps the order of the ids.
     */
    private void loadCourse(JSONArray video_course_ids, int index) {
        // Past the last id: rows added during the chain appear only with this redraw.
        if (index >= video_course_ids.length()) {
            swipe_refresh_layout.setRefreshing(false);
            rv_video_courses.getAdapter().notifyDataSetChanged();
            return;
        }
        final int generation = load_generation;
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        // optInt gives 0 for an entry that is not a number.
        apiInterface.getVideoCoursesListV3(video_course_ids.optInt(index)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Example: a refresh while chain 1 waits on index 2 raises the number to 2, so
                // that late answer sees 1, which differs, and returns without mixing lists.
                if (generation != load_generation) {
                    return;
                }
                MultipleVideoCoursesModal course = courseOf(response.body());
                // A course with no data is skipped, but the chain still goes on to the next id.
                if (course != null) {
                    video_course_list.add(course);
                }
                loadCourse(video_course_ids, index + 1);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (generation != load_generation) {
                    return;
                }
                // A failure ends the chain: later ids are not requested, and only the courses
                // loaded so far are shown.
                swipe_refresh_layout.setRefreshing(false);
                rv_video_courses.getAdapter().notifyDataSetChanged();
                if (getContext() != null) {
                    Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
