/*
 * Fetches the plans of one test series with a form POST and lists them. The request carries the
 * series id together with the app's exam id, and the reply's data array is turned row by row into
 * plan models for the adapter. A parse failure still installs an adapter, possibly partly filled,
 * and the empty text follows the list size, while a network failure only shows a toast.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.NavigationClickListener;
import com.app.EdugorillaTest1.Adapter.PlansAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.PlansModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import org.json.JSONArray;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Plans on offer; started with the test series "id" (int). Lists the backend's plans of that
 * series, or with id 0 those of the app's exam; a series without plans (or an unknown id) shows
 * the empty text.
 */
public class ShowPlans extends EduGorillaBaseAppCompatActivity {

    public RecyclerView rv_plans;
    public TextView tv_no_plans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_plans);
        rv_plans = findViewById(R.id.rv_plans);
        tv_no_plans = findViewById(R.id.tv_no_plans);
        rv_plans.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_close).setOnClickListener(new NavigationClickListener(this, 11));
        // A missing extra gives 0, which is sent as the series id.
        loadPlans(getIntent().getIntExtra("id", 0));
    }

    public static void onCloseClick(ShowPlans target, View view) {
        target.onBackPressed();
    }

    private void loadPlans(int l3_id) {
        // l3_id is the series id as passed; l2_id always comes from the stored exam id.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_test_series_plans").addFormDataPart("l3_id", String.valueOf(l3_id))
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamIDBase(this))).build();
        ApiClient.createService(false, ApiInterface.class).androidGenericHandler(form).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Built outside the try so rows parsed before a failure are still listed; e.g. if
                // the third row throws, two plans show and the empty text stays hidden.
                ArrayList<PlansModal> plans = new ArrayList<>();
                try {
                    Response modal = ApiClient.getResponseModal(response.body());
                    JSONArray rows = new JSONArray(modal.getResult().getData());
                    for (int i = 0; i < rows.length(); i++) {
                        plans.add(new PlansModal(rows.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    // Logged only; the list below is still installed with whatever was parsed.
                    Timber.e(e, "loadPlans");
                }
                rv_plans.setAdapter(new PlansAdapter(ShowPlans.this, plans));
                tv_no_plans.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // No adapter is set here, so neither the list nor the empty text changes.
                Toast.makeText(ShowPlans.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
