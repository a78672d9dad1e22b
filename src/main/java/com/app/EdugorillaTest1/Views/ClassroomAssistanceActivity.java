/*
 * Shows the month's scheduled classes, each with its tests, in a pull-to-refresh list. onCreate
 * binds the views, sets up the list, colours and a blocking progress dialog. Each onResume and
 * each swipe calls getUpcomingTest. That method posts the current month and rebuilds
 * schedule_classes_data from the answer. It then switches between the list and the not-found
 * layout.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ClassroomAssistanceAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestDetailsModal;
import com.app.EdugorillaTest1.Modals.TestModals.ClassroomAssistanceModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pixplicity.easyprefs.library.Prefs;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every view field below stays null until ButterKnife.bind in onCreate fills it, so nothing may
 * touch them before that call.
 */
public class ClassroomAssistanceActivity extends EduGorillaBaseAppCompatActivity {

    @BindView(R.id.rv_classroom_data)
    public RecyclerView rv_classroom_data;
    @BindView(R.id.scheduled_test_not_found)
    public LinearLayout scheduled_test_not_found;
    @BindView(R.id.img_test_not_found)
    public ImageView img_test_not_found;
    @BindView(R.id.classroom_swipe_refresh)
    public SwipeRefreshLayout classroom_swipe_refresh;
    @BindView(R.id.iv_close)
    public ImageView close_scheduled_exams;
    @BindView(R.id.title_page)
    public TextView tv_scheduled_exam;
    /**
     * A new list is assigned at the start of each load, so an adapter from an earlier load keeps
     * the old instance.
     */
    public ArrayList<ClassroomAssistanceModal> schedule_classes_data = new ArrayList<>();
    public ClassroomAssistanceAdapter scheduled_test_adapter;
    /**
     * Created in onCreate; the network callbacks only dismiss it.
     */
    public ProgressDialog progress_dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_exam);
        // Binds against the decor view, so the layout must be set first or the required ids are
        // not found.
        ButterKnife.bind(this, getWindow().getDecorView());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_classroom_data.setLayoutManager(linearLayoutManager);
        rv_classroom_data.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Pull-to-refresh is only enabled while the first item is fully visible
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                classroom_swipe_refresh.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
        // A swipe reloads the whole list. The spinner stops when the server answers.
        classroom_swipe_refresh.setOnRefreshListener(this::getUpcomingTest);
        setAppDynamicColor();
        close_scheduled_exams.setOnClickListener(this::handleCloseClick);
        tv_scheduled_exam.setText(getString(R.string.scheduled_exams));
        progress_dialog = new ProgressDialog(this);
        progress_dialog.setMessage(getResources().getString(R.string.loading_please_wait));
        progress_dialog.setIndeterminate(true);
        progress_dialog.setCancelable(false);
        // The dialog is shown once here but is dismissed by each answer or failed load. On later
        // reloads isShowing() is false, so the dismissals do nothing.
        progress_dialog.show();
    }


    /**
     * Static form that forwards to the private handler; the click listener in onCreate uses the
     * one-argument instance method directly.
     */
    public static void handleCloseClick(ClassroomAssistanceActivity target, View v) {
        target.handleCloseClick(v);
    }

    private void handleCloseClick(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUpcomingTest();
    }

    /**
     * Lets code holding an activity instance trigger the same reload that onResume and a swipe
     * perform.
     */
    public static void refreshUpcomingTest(ClassroomAssistanceActivity target) {
        target.getUpcomingTest();
    }

    /**
     * Builds a JSON body with the current period and posts it. It then parses result.data, where
     * each entry becomes a ClassroomAssistanceModal holding its list of TestDetailsModal. Both
     * callbacks run later, so the activity views must still be bound when they arrive.
     */
    private void getUpcomingTest() {
        schedule_classes_data = new ArrayList<>();
        ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);
        JSONObject object = new JSONObject();
        try {
            // Two-digit month, a colon and a four-digit year in the default locale and time zone;
            // the third month gives "03:" followed by the year.
            object.put("period", new SimpleDateFormat("MM:yyyy").format(new Date()));
        } catch (JSONException e) {
            // put with a string key and a non-null string value does not fail in practice; the
            // catch satisfies the checked signature.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        Call<String> call = apiInterface.getUpcomingTest(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseModal = ApiClient.getResponseModal(response.body());
                if (progress_dialog.isShowing()) {
                    progress_dialog.dismiss();
                }
                // Stops the swipe spinner for every answer, whether or not the body is usable.
                classroom_swipe_refresh.setRefreshing(false);
                // The status model is built before the null check, so getResponseModal receives
                // the raw body even when it is null. A body with a false status leaves the views
                // unchanged.
                if (response.body() != null && responseModal.getStatus()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // getString followed by re-parsing accepts "result" and "data" either as
                        // nested JSON or as JSON text inside a string. A missing key throws
                        // JSONException, and the catch below only logs it.
                        JSONObject result = new JSONObject(jsonObject.getString("result"));
                        JSONArray dataArray = new JSONArray(result.getString("data"));
                        // With an empty list the old adapter stays attached but the list is
                        // hidden behind the not-found layout.
                        if (dataArray.length() == 0) {
                            scheduled_test_not_found.setVisibility(View.VISIBLE);
                            rv_classroom_data.setVisibility(View.GONE);
                        } else {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                // "test_details" is read the same way, so it may be an array or a
                                // string holding one.
                                JSONArray test_details = new JSONArray(dataObject.getString("test_details"));
                                ArrayList<TestDetailsModal> detailModals = new ArrayList<>();
                                for (int k = 0; k < test_details.length(); k++) {
                                    JSONObject detailsObj = test_details.getJSONObject(k);
                                    // Each test is stored as its name and id, in that order, both
                                    // taken as strings.
                                    detailModals.add(new TestDetailsModal(detailsObj.getString("test_name"), detailsObj.getString("test_id")));
                                }
                                // The schedule's name, its tests, then its start and end values,
                                // kept as the server's strings.
                                schedule_classes_data.add(new ClassroomAssistanceModal(dataObject.getString("sch_name"), detailModals, dataObject.getString("sch_start"), dataObject.getString("sch_end")));
                                scheduled_test_not_found.setVisibility(View.GONE);
                                rv_classroom_data.setVisibility(View.VISIBLE);
                                // The adapter is rebuilt after each schedule is added, so once the
                                // loop ends the attached adapter wraps the full list.
                                scheduled_test_adapter = new ClassroomAssistanceAdapter(schedule_classes_data, ClassroomAssistanceActivity.this);
                                rv_classroom_data.setAdapter(scheduled_test_adapter);
                                scheduled_test_adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progress_dialog.isShowing()) {
                    progress_dialog.dismiss();
                }
                classroom_swipe_refresh.setRefreshing(false);
                // Shows the failure's message briefly; the list keeps whatever it showed before.
                Toast.makeText(getApplicationContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The title is recoloured only when "heading_text_color" is stored; the back icon always goes
     * through the shared helper.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_scheduled_exam);
        }
        CommonMethods.setImageDynamicColor(close_scheduled_exams, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }
}
