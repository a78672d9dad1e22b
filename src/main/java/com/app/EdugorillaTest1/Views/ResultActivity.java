/*
 * Loads one attempt's report from the backend and fills the result views. showReport is static so
 * the quiz result screen can reuse it with its own close action. The title is set at once from the
 * intent, then the asynchronous callback either fills score and counts or replaces the title with
 * an error text. Rating opens a dialog keyed by the same report id that was loaded.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.ProgressDialog;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Report of a submitted test; started with the report "id" (Integer) and the test "title". It
 * shows the attempt's score and counts (GET my_report) and is where the report is rated.
 */
public class ResultActivity extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // A missing extra gives 0; rid is captured by the rating listener below, so rating and
        // loading always use the same report.
        int rid = getIntent().getIntExtra("id", 0);
        showReport(this, rid, new ActionClickListener(this, 0));
        findViewById(R.id.result_rate).setOnClickListener(v -> new ProgressDialog(this, rid).initExamRating());
    }

    /**
     * Loads report rid (a test's or a quiz's attempt: result.data {name, score, max_score, correct,
     * wrong, unattempted}) into the screen's result views; a refused report is shown in a dialog
     * whose button runs close.
     */
    static void showReport(Activity screen, int rid, View.OnClickListener close) {
        TextView title = screen.findViewById(R.id.result_title);
        // Set before the request so the title shows while loading; the empty check in the callback
        // relies on an empty title meaning none was passed.
        title.setText(screen.getIntent().getStringExtra("title"));
        ApiClient.createService(false, ApiInterface.class).makeGetRequest("/api/v1/android/my_report?report_id=" + rid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response modal = ApiClient.getResponseModal(response.body());
                try {
                    // A false status means the backend refused the report; the dialog's button
                    // runs close, which each caller chooses (finish for the quiz screen, an
                    // ActionClickListener here).
                    if (!modal.getStatus()) {
                        CustomAlertDialog dialog = new CustomAlertDialog(screen);
                        dialog.setBody(modal.getMsg());
                        dialog.setButton3(screen.getString(R.string.dismiss), close);
                        dialog.show();
                        return;
                    }
                    // data is itself a JSON string; getString and getInt throw on a missing key,
                    // so one absent field sends the rest of the fill into the catch while lines
                    // already set stay shown.
                    JSONObject report = new JSONObject(modal.getResult().getData());
                    if (title.getText().length() == 0)
                        title.setText(report.getString("name"));
                    ((TextView) screen.findViewById(R.id.result_score)).setText(screen.getString(R.string.result_score, report.getString("score"), report.getString("max_score")));
                    ((TextView) screen.findViewById(R.id.result_correct)).setText(screen.getString(R.string.result_correct, report.getInt("correct")));
                    ((TextView) screen.findViewById(R.id.result_wrong)).setText(screen.getString(R.string.result_wrong, report.getInt("wrong")));
                    ((TextView) screen.findViewById(R.id.result_unattempted)).setText(screen.getString(R.string.result_unattempted, report.getInt("unattempted")));
                } catch (Exception e) {
                    // Overwrites the title even when some lines were already filled, e.g. a report
                    // without "unattempted" shows score, correct and wrong under this error title.
                    title.setText(R.string.something_wrong_reload);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only replaces the title; the score and count views keep
                // whatever the layout gave them.
                title.setText(R.string.network_fail_message_one);
            }
        });
    }

    public static void onBackClick(ResultActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * The button of the report's message dialog closes the result screen, as the quiz screen's
     * dismiss buttons close the quiz.
     */
    public static void onDialogButtonClick(ResultActivity activity, View view) {
        activity.finish();
    }
}
