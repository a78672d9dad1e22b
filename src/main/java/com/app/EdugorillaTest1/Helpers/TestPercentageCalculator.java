/*
 * Fetches progress data over the network and reduces it to a pair of given and total counts,
 * posted into a fresh MutableLiveData on each call. The quiz count comes from one request. The
 * test count fires one request per L3 item and posts only after every request has either answered
 * or failed, summing the L5 rows of all responses. postValue lets the callbacks publish from any
 * thread. When a quiz response cannot be parsed, or its request fails, nothing is posted and
 * observers never get a value.
 */
package com.app.EdugorillaTest1.Helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.TestModals.TestPercentageModel;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Counts what the user has done: daily quizzes of an exam (attempted = has a report id) and the
 * practice tests behind a list of L3 items (attempted = index 7 of the L5 row is "true", as the
 * progress cards count them). Each answer arrives once through the returned LiveData.
 */
public class TestPercentageCalculator {

    private static TestPercentageCalculator instance;

    /**
     * Lazily creates one shared instance; synchronized so two first calls cannot make two.
     */
    public static synchronized TestPercentageCalculator getInstance() {
        if (instance == null) {
            instance = new TestPercentageCalculator();
        }
        return instance;
    }

    public LiveData<TestPercentageModel> getQuizCount(int exam_id) {
        MutableLiveData<TestPercentageModel> quiz_count = new MutableLiveData<>();
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.getL3(exam_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONArray quizes = new JSONObject(ApiClient.getResponseModal(response.body()).getResult().getData()).getJSONArray("quizes");
                    int given = 0;
                    for (int i = 0; i < quizes.length(); i++) {
                        // A quiz whose report_id is JSON null or absent counts as not given.
                        if (!quizes.getJSONObject(i).isNull("report_id")) {
                            given++;
                        }
                    }
                    quiz_count.postValue(new TestPercentageModel(given, quizes.length()));
                } catch (Exception e) {
                    Timber.e(e, "getQuizCount");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e(t, "getQuizCount");
            }
        });
        return quiz_count;
    }

    public LiveData<TestPercentageModel> getTestProgressCount(ArrayList<L3Obj> l3_list) {
        MutableLiveData<TestPercentageModel> test_count = new MutableLiveData<>();
        // A copy, so later changes to the caller's list cannot change the size that decides when
        // the final count is posted.
        ArrayList<L3Obj> items = new ArrayList<>(l3_list);
        int[] counts = new int[3]; // given, total, answered requests
        // An empty list posts 0 of 0 at once, since no callback would ever post.
        if (items.isEmpty()) {
            test_count.postValue(new TestPercentageModel(0, 0));
            return test_count;
        }
        ApiInterface api = ApiClient.getInstance().getClient(true).create(ApiInterface.class);
        for (L3Obj item : items) {
            api.makeGetRequest(item.getUrl()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        JSONArray l4_list = new JSONArray(ApiClient.getResponseModal(response.body()).getResult().getData());
                        for (int i = 0; i < l4_list.length(); i++) {
                            JSONArray l5_list = l4_list.getJSONObject(i).getJSONArray("l5");
                            for (int j = 0; j < l5_list.length(); j++) {
                                JSONArray l5 = l5_list.getJSONArray(j);
                                // Rows of 7 or fewer entries count toward the total but never as
                                // given.
                                if (l5.length() > 7 && "true".equals(l5.getString(7))) {
                                    counts[0]++;
                                }
                            }
                            counts[1] += l5_list.length();
                        }
                    } catch (Exception e) {
                        // A bad response keeps whatever was counted before the error, and it still
                        // counts as answered below.
                        Timber.e(e, "getTestProgressCount");
                    }
                    answered();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    answered();
                }

                private void answered() {
                    // Trace: with two items, the first returns 3 L5 rows with one "true" and the
                    // second fails; after both, counts[2] is 2 and 1 of 3 is posted.
                    if (++counts[2] == items.size()) {
                        test_count.postValue(new TestPercentageModel(counts[0], counts[1]));
                    }
                }
            });
        }
        return test_count;
    }
}
