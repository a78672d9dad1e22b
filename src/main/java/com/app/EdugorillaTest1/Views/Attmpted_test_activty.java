/*
 * Requests the user's attempts once at creation and adds them to the list the AttemptedAdapter was
 * built around. The empty message is then shown or hidden from that list's size.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.AttemptedAdapter;
import com.app.EdugorillaTest1.Modals.AttemptedModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Tests the user has attempted; started without extras. The backend's attempts of this user,
 * newest first; a row opens its ResultActivity.
 */
public class Attmpted_test_activty extends EduGorillaBaseAppCompatActivity {

    public RecyclerView attempted_test_list;
    /**
     * Final and handed to the adapter at creation, so the callback adds into it instead of
     * replacing it; the adapter shows new rows after notifyDataSetChanged.
     */
    public final List<AttemptedModal> attempted_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attmpted_test);
        ((TextView) findViewById(R.id.title_page)).setText(R.string.label_attempted_tests);
        findViewById(R.id.iv_close).setOnClickListener(view -> onBackClick(this, view));
        attempted_test_list = findViewById(R.id.attempted_test_list);
        attempted_test_list.setLayoutManager(new LinearLayoutManager(this));
        attempted_test_list.setAdapter(new AttemptedAdapter(attempted_list, this));
        getAttemptedTests();
    }

    public static void onBackClick(Attmpted_test_activty activity, View view) {
        activity.finish();
    }

    private void getAttemptedTests() {
        ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);
        apiInterface.makeGetRequest("/api/v1/android/attempted_tests").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response modal = ApiClient.getResponseModal(response.body());
                try {
                    // Rows are added only when the status is true; a false status leaves the list
                    // as it was.
                    if (modal.getStatus()) {
                        // The data string is a JSON array of attempt objects. The TypeToken gives
                        // Gson the generic List type so each element becomes an AttemptedModal.
                        attempted_list.addAll(new Gson().fromJson(modal.getResult().getData(), new TypeToken<List<AttemptedModal>>() {
                        }.getType()));
                        attempted_test_list.getAdapter().notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try, so the empty message is settled even when parsing
                // threw.
                findViewById(R.id.tv_empty).setVisibility(attempted_list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only logged; the list and the empty message stay untouched.
                Timber.e("Error Attempted: %s", t.getLocalizedMessage());
            }
        });
    }
}
