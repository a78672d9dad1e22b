/*
 * Receives the quiz-data response that QuizActivity requests once its language map is loaded, and
 * either prepares the activity for the test or closes the screen. On a true status it parses the
 * payload and sends view_quiz_start to the analytics helpers. It also stores the device test
 * header in Prefs for the later answer upload, copies answers, the section-timing flag, the
 * section count and the quiz id into the activity's fields, and calls startTest. A false status
 * picks an alert by code, and its dismiss button finishes the activity. On any exception it first
 * looks for a report id in the body and opens that result instead.
 */
package com.app.EdugorillaTest1.Views;

import com.moengage.core.Properties;
import com.moengage.core.MoEHelper;
import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Parsers.AllQuizDataParser;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

// Handles the quiz data response and starts the test or shows the matching error dialog
class QuizActivity$3 implements Callback<String> {

    /**
     * Activity whose package-visible fields this callback writes and which every error branch
     * finishes.
     */
    public final QuizActivity quizActivity;

    /**
     * Loading dialog opened by getLanguages and passed on through getAllQuizDataRetrofit, so one
     * spinner covers both requests and is closed here.
     */
    public final ProgressDialog progressDialog;

    public QuizActivity$3(QuizActivity quizActivity, ProgressDialog progressDialog) {
        this.quizActivity = quizActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<String> call, final retrofit2.Response<String> fetchResult) {
        String s = "Response form retrofit data: " + fetchResult.body();
        Timber.d(s, new Object[0]);
        try {
            // Dismissed before parsing so the spinner is gone whichever branch follows, including
            // one where getResponseModal or the parser throws.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Response res1 = ApiClient.getResponseModal(fetchResult.body());
            if (res1.getStatus()) {
                // Stored on the activity before startTest runs because the timer, submission and
                // summary code later read allQuizData from the field rather than from the
                // argument.
                quizActivity.allQuizData = new AllQuizDataParser().parseData(res1.getResult().getData());
                Properties analyticsParams = new Properties();
                analyticsParams.addAttribute("quiz_name", quizActivity.allQuizData.getQuizName());
                analyticsParams.addAttribute("quiz_id", quizActivity.allQuizData.getQuizId());
                analyticsParams.addAttribute("app_name", quizActivity.context.getString(R.string.app_name));
                analyticsParams.addAttribute("app_package", quizActivity.context.getPackageName());
                Bundle bundle = new Bundle();
                bundle.putString("quiz_name", quizActivity.allQuizData.getQuizName());
                bundle.putInt("quiz_id", quizActivity.allQuizData.getQuizId());
                AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "view_quiz_start");
                MoEHelper.getInstance(quizActivity.context.getApplicationContext()).trackEvent("view_quiz_start", analyticsParams);

                // The map is complete here because getLanguages fills it before it enqueues this
                // request.
                quizActivity.allQuizData.setLanguageModalFullTreeMap(quizActivity.languageModalFullTreeMap);
                // submitTestToServer later reads "test_cookie" from Prefs and passes it with the
                // answers; when the header is absent, the value stored earlier is left as it is.
                String testCookie = fetchResult.raw().headers().get("X-Device-Test-Auth");
                if (testCookie != null) {
                    Prefs.putString("test_cookie", testCookie);
                }
                quizActivity.answers = quizActivity.allQuizData.getAnswers();
                // isSecTime decides whether the countdown runs per section or for the whole test,
                // and total_section feeds the sections-left warning in submitQuiz.
                quizActivity.isSecTime = quizActivity.allQuizData.getArrayItemOne().isSec_timing();
                quizActivity.total_section = quizActivity.allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().size();
                quizActivity.quiz_id = quizActivity.allQuizData.getQuizId();
                quizActivity.startTest(quizActivity.allQuizData);
            } else {
                CustomAlertDialog customAlertDialog;
                if (res1.getCode() == 400) {
                    customAlertDialog = new CustomAlertDialog(quizActivity);
                    customAlertDialog.setBody(res1.getMsg());
                    customAlertDialog.setButton3(quizActivity.getString(R.string.dismiss), this::onDismissClick);

                } else if (res1.getCode() == 411) {
                    customAlertDialog = new CustomAlertDialog(quizActivity);
                    // For code 411 the msg field is itself JSON text holding info and l3_id; if it
                    // is not, the JSONException reaches the outer catch, which toasts and finishes
                    // instead of showing this dialog.
                    JSONObject jsonObject = new JSONObject(res1.getMsg());
                    String info = jsonObject.getString("info");
                    customAlertDialog.setBody(info);
                    final int l3_id = jsonObject.getInt("l3_id");
                    customAlertDialog.setButton1(quizActivity.getString(R.string.dismiss), this::onBuyPackageDismissClick);
                    // The Buy Package listener is built from this callback, the parsed l3_id and
                    // the dialog.
                    customAlertDialog.setButton3("Buy Package", new QuizActivity$3$1(this, l3_id, customAlertDialog));
                } else if (res1.getCode() == 413) {
                    customAlertDialog = new CustomAlertDialog(quizActivity);
                    customAlertDialog.setBody(res1.getMsg());
                    customAlertDialog.setButton3(quizActivity.getString(R.string.dismiss), this::onLimitDismissClick);
                } else {
                    customAlertDialog = new CustomAlertDialog(quizActivity);
                    customAlertDialog.setBody("Something went wrong, Please contact support.");
                    customAlertDialog.setButton3(quizActivity.getString(R.string.dismiss), this::onErrorDismissClick);
                }
                // Every branch above assigns customAlertDialog, so exactly one alert is shown for
                // a false status.
                customAlertDialog.show();
            }
        } catch (Exception e) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            try {
                // Walks result, then data, and when data holds report_id sends the user to
                // QuizResultActivity for that report. getString returns a nested object's JSON
                // text, so each level parses whether the server sent an object or an escaped
                // string.
                if (fetchResult.body() != null) {
                    JSONObject jsonObject = new JSONObject(fetchResult.body());
                    if (jsonObject.has("result")) {
                        jsonObject = new JSONObject(jsonObject.getString("result"));
                        if (jsonObject.has("data")) {
                            jsonObject = new JSONObject(jsonObject.getString("data"));
                            if (jsonObject.has("report_id")) {
                                int rid = jsonObject.getInt("report_id");
                                Intent intent = new Intent(quizActivity.context, QuizResultActivity.class);
                                intent.putExtra("id", Integer.valueOf(rid));
                                // allQuizData is still null when the failure happened before the
                                // parse assigned it, so the title falls back to "Quiz".
                                intent.putExtra("title", quizActivity.allQuizData != null ? quizActivity.allQuizData.getQuizName() : "Quiz");
                                quizActivity.startActivity(intent);
                                quizActivity.finish();
                                // Returning here skips the toast and the second finish below.
                                return;
                            }
                        }
                    }
                }
            } catch (JSONException jsonException) {
                // A body that is not the expected JSON is only logged, and control falls through
                // to the generic toast and finish.
                jsonException.printStackTrace();
            }
            s = "EXCEPTION IN PARSING DATA: " + e.getLocalizedMessage();
            Timber.e(s, new Object[0]);
            Toast.makeText(quizActivity, quizActivity.getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
            quizActivity.finish();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only closes the spinner while the activity runs; unlike the other failure paths this
        // neither toasts nor finishes, so the screen stays open with no quiz loaded.
        if (quizActivity.isActivityRunning()) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
        Timber.d("Response form retrofit data: " + t.getLocalizedMessage(), new Object[0]);
    }

    /**
     * The static forwarders pair each alert button with a private handler; all four handlers do
     * the same thing and finish the activity.
     */
    public static void onDismissClick(QuizActivity$3 target, View view) {
        target.onDismissClick(view);
    }

    private void onDismissClick(View view) {
        quizActivity.finish();
    }

    public static void onBuyPackageDismissClick(QuizActivity$3 target, View view) {
        target.onBuyPackageDismissClick(view);
    }

    private void onBuyPackageDismissClick(View view) {
        quizActivity.finish();
    }

    public static void onErrorDismissClick(QuizActivity$3 target, View view) {
        target.onErrorDismissClick(view);
    }

    private void onErrorDismissClick(View view) {
        quizActivity.finish();
    }

    public static void onLimitDismissClick(QuizActivity$3 target, View view) {
        target.onLimitDismissClick(view);
    }

    private void onLimitDismissClick(View view) {
        quizActivity.finish();
    }
}
