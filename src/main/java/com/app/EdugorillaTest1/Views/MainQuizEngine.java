/*
 * Fetches the current exam's quizzes from the server each time the screen resumes and shows them
 * in a vertical list. onCreate sets up the binding, the title, the close button and an adapter
 * over quiz_list. getQuizzes later refills that same list object and asks the adapter to redraw,
 * so the adapter and the fetch always share one list. The response's result data is read as a JSON
 * object, its "quizes" array is taken out, and Gson maps it to QuizList items.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.EdugorillaTest1.Adapter.QuizListAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.QuizList;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivityMainQuizEngineBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * List of the daily quizzes; started without extras. All quizzes of the current exam (the
 * "quizes" of getL3, of which the home card shows three); a row starts the quiz or shows its
 * result.
 */
public class MainQuizEngine extends EduGorillaBaseAppCompatActivity {

    /**
     * Set in onCreate; the fetch callback reaches the RecyclerView through it, so a fetch must not
     * start before onCreate has run.
     */
    public ActivityMainQuizEngineBinding binding;
    /**
     * Final because the adapter keeps this exact reference; assigning a new list here would leave
     * the adapter drawing the old one.
     */
    public final List<QuizList> quiz_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainQuizEngineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.title_page)).setText(R.string.label_latest_quiz);
        findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClick(this, view));
        binding.recyclerQuizList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerQuizList.setAdapter(new QuizListAdapter(this, quiz_list));
    }

    /** Reloaded on each return, so a quiz just taken offers its result. */
    @Override
    public void onResume() {
        super.onResume();
        getQuizzes();
    }

    public static void onCloseClick(MainQuizEngine activity, View view) {
        activity.finish();
    }

    /**
     * Example: data {"quizes":[{...},{...}]} becomes two QuizList rows. The request is
     * asynchronous, so the list updates after onResume has already returned.
     */
    private void getQuizzes() {
        ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);
        apiInterface.getL3(CommonMethods.getExamId(this)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response modal = ApiClient.getResponseModal(response.body());
                try {
                    String quizzes = new JSONObject(modal.getResult().getData()).getJSONArray("quizes").toString();
                    // Clearing before adding makes each resume replace the rows rather than append
                    // a second copy. If getJSONArray fails on the line above, the previous rows
                    // stay as they were.
                    quiz_list.clear();
                    quiz_list.addAll(new Gson().fromJson(quizzes, new TypeToken<List<QuizList>>() {
                    }.getType()));
                    binding.recyclerQuizList.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    // Parse failures are only printed; the screen gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only logged, and the list keeps whatever the last
                // successful fetch put in it.
                Timber.e("Error Attempted: %s", t.getLocalizedMessage());
            }
        });
    }
}
