/*
 * Drives a breadcrumb of levels L0 to L4 above one list: choosing a level shows its title and
 * spacer and hides every deeper one, and choosing an exam also fetches its L3 packages. The view
 * fields are filled by ButterKnife.bind in onCreate and must not be used before it. showL3List
 * remembers the exam id so refreshList can repeat the fetch from the breadcrumb. L3ListCallback
 * turns the reply into names and hands them to showL3Names, which hides the spinner and shows
 * either the names or the coming-soon text.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.L3;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Test list walked down a breadcrumb (L0 to L4). The views are bound by TestListActivity_ViewBinding.
 * It must not declare anonymous classes: TestListActivity$3 is a class of its own (the L2 click
 * listener), and javac would give an anonymous class that name.
 */
public class TestListActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * Package-private rather than private so the ButterKnife binder can assign them.
     */
    TextView tv_L0_title;
    TextView tv_L1_title;
    TextView tv_L2_title;
    TextView tv_L3_title;
    TextView tv_L4_title;
    TextView v_L1_spacer;
    TextView v_L2_spacer;
    TextView v_L3_spacer;
    TextView v_L4_spacer;
    TextView coming_soon;
    RecyclerView common_recyclerview;
    ProgressBar progress_bar;
    HorizontalScrollView horizontalScrollView;
    TextView page_title;
    ImageView close;
    /**
     * Exam id of the last showL3List call; 0 until one happens, so an earlier refresh fetches with
     * id 0.
     */
    int l2Id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        // Must come before any use of the view fields; the layout manager is set once and later
        // loads only swap adapters.
        ButterKnife.bind(this);
        common_recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Puts the chosen L2 (exam) into the breadcrumb, drops the deeper levels and loads the exam's
     * L3 packages.
     */
    void showL3List(String l2Name, int l2Id) {
        // Stored before the request so a retry repeats this exam even if this fetch fails.
        this.l2Id = l2Id;
        tv_L2_title.setText(l2Name);
        tv_L2_title.setVisibility(View.VISIBLE);
        v_L2_spacer.setVisibility(View.VISIBLE);
        tv_L3_title.setVisibility(View.GONE);
        v_L3_spacer.setVisibility(View.GONE);
        tv_L4_title.setVisibility(View.GONE);
        v_L4_spacer.setVisibility(View.GONE);
        coming_soon.setVisibility(View.GONE);
        // Clearing the adapter empties the old list while the spinner is shown.
        common_recyclerview.setAdapter(null);
        progress_bar.setVisibility(View.VISIBLE);
        // The reply is handled by L3ListCallback, a named static class.
        ApiClient.createService(false, ApiInterface.class).getL3(l2Id).enqueue(new L3ListCallback(this));
    }

    /**
     * Puts the chosen L1 into the breadcrumb and drops the deeper levels.
     */
    public static void handleL1ItemClick(TestListActivity activity, String l1Name, int index, TextView l1item) {
        activity.tv_L1_title.setText(l1Name);
        activity.tv_L1_title.setVisibility(View.VISIBLE);
        activity.v_L1_spacer.setVisibility(View.VISIBLE);
        // Unlike showL3List, nothing is fetched here and the list keeps its current rows.
        activity.tv_L2_title.setVisibility(View.GONE);
        activity.v_L2_spacer.setVisibility(View.GONE);
        activity.tv_L3_title.setVisibility(View.GONE);
        activity.v_L3_spacer.setVisibility(View.GONE);
        activity.tv_L4_title.setVisibility(View.GONE);
        activity.v_L4_spacer.setVisibility(View.GONE);
    }

    /**
     * Loads the L3 list of the L2 in the breadcrumb again.
     */
    public static void onRetryClick(TestListActivity activity, View view) {
        refreshList(activity);
    }

    public static void refreshList(TestListActivity activity) {
        // The name is read back from the breadcrumb view, so it is the one the last showL3List
        // call set.
        activity.showL3List(activity.tv_L2_title.getText().toString(), activity.l2Id);
    }

    public static void onTestListViewClick(TestListActivity activity, View view) {
        refreshList(activity);
    }

    public static void hideLoader(TestListActivity activity) {
        activity.progress_bar.setVisibility(View.GONE);
    }

    public static void onBackClick(TestListActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onCloseClick(TestListActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void v(TestListActivity activity, View view) {
        activity.onBackPressed();
    }

    void showL3Names(List<String> names) {
        // Both callback paths end here, so the spinner is hidden after every returned request.
        progress_bar.setVisibility(View.GONE);
        common_recyclerview.setAdapter(new NameAdapter(names));
        // Empty covers a genuinely empty package list as well as a parse or network failure.
        coming_soon.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A body that does not parse, or a failed call, shows "coming soon" instead of a list.
     */
    static class L3ListCallback implements Callback<String> {
        private final TestListActivity activity;

        L3ListCallback(TestListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<String> call, retrofit2.Response<String> response) {
            List<String> names = new ArrayList<>();
            try {
                Response modal = ApiClient.getResponseModal(response.body());
                // Any exception while reading the body, such as unparseable JSON, is caught and
                // leaves names empty or partly filled.
                L3Obj l3Obj = new Gson().fromJson(modal.getResult().getData(), L3Obj.class);
                for (L3 l3 : l3Obj.getL3()) {
                    names.add(l3.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.showL3Names(names);
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            activity.showL3Names(new ArrayList<>());
        }
    }

    static class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameHolder> {
        private final List<String> names;

        NameAdapter(List<String> names) {
            this.names = names;
        }

        @NonNull
        @Override
        public NameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding is in raw pixels, not dp: 32 left and right, 24 top and bottom.
            row.setPadding(32, 24, 32, 24);
            return new NameHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull NameHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        static class NameHolder extends RecyclerView.ViewHolder {
            NameHolder(TextView row) {
                super(row);
            }
        }
    }
}
