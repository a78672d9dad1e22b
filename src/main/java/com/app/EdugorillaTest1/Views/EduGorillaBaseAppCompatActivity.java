/*
 * Base activity that tracks whether it is running, checks the login session when created, and
 * drives the test-progress notification service. onCreate sets the running flag and calls
 * redirectIfUserNotLoggedIn. That method either fetches the profile card and logs out when the
 * card cannot be parsed, or goes straight to the login screen. Logout clears the stored session,
 * exam and notification preferences and stops the service before opening login. Opening login, and
 * finishing this activity, happen only while activity_running is true. updateNotification chains
 * an L3 request with two LiveData observations before it decides whether to start the service.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.TestPercentageCalculator;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.TestPercentageModel;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Services.TestProgressNotificationService;

import java.util.ArrayList;

import com.moengage.core.MoEHelper;
import retrofit2.Callback;
import retrofit2.Call;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

public class EduGorillaBaseAppCompatActivity extends AppCompatActivity {

    /**
     * Set true in onCreate and onResume and false in onStop and onDestroy. initiateLoginProcess
     * reads it, so a stopped or destroyed activity never starts the login screen.
     */
    private boolean activity_running = false;

    /**
     * Returns at once for a white-label app or when either model is null. Otherwise it sends the
     * given and total counts for daily quizzes and practice tests as strings. It also sends the
     * varargs flags as a boolean array, which is empty when no flags are passed.
     */
    public void startNotificationService(TestPercentageModel test_percentage_model, TestPercentageModel daily_quiz_model, boolean... notification_types) {

        if (CommonMethods.isWhiteLabelApp(getApplicationContext())) {
            return;
        }

        if (daily_quiz_model != null && test_percentage_model != null) {

            Intent test_progress_intent = new Intent(this, TestProgressNotificationService.class);
            test_progress_intent.putExtra("daily_quiz_given", String.valueOf(daily_quiz_model.getGivenTest()));
            test_progress_intent.putExtra("daily_quiz_total", String.valueOf(daily_quiz_model.getTotalTest()));
            test_progress_intent.putExtra("practice_test_given", String.valueOf(test_percentage_model.getGivenTest()));
            test_progress_intent.putExtra("practice_test_total", String.valueOf(test_percentage_model.getTotalTest()));
            test_progress_intent.putExtra("notification_type", notification_types);
            // From API 26 a service started this way must use startForegroundService. Below that
            // level, plain startService is used.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(test_progress_intent);
            } else {
                startService(test_progress_intent);
            }

        }

    }

    /**
     * The exam id and the exam name each live in their own preferences file, named the same as the
     * key inside it.
     */
    private void clearCurrentUserExamData() {
        SharedPreferences prefs_current_user_exam_id = getSharedPreferences(
                "exam_id", MODE_PRIVATE);
        SharedPreferences.Editor exam_id_editor = prefs_current_user_exam_id.edit();
        exam_id_editor.remove("exam_id");
        exam_id_editor.apply();
        SharedPreferences prefs_current_user_exam_name = getSharedPreferences(
                "exam_name", MODE_PRIVATE);
        SharedPreferences.Editor exam_name_editor = prefs_current_user_exam_name.edit();
        exam_name_editor.remove("exam_name");
        exam_name_editor.apply();
    }

    /**
     * Puts this activity's canonical class name in the login intent as nextActivity. When this
     * activity was started with extras, it also packs all of them into one JSON string under
     * nextActivityIntentData. Any extra that JSONObject.put rejects is logged and left out.
     */
    private Intent getLoginActivityIntent() {
        Intent login_intent = new Intent(getApplicationContext(), LoginActivity.class);
        login_intent.putExtra("nextActivity", this.getClass().getCanonicalName());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            JSONObject object = new JSONObject();
            for (String key : extras.keySet()) {
                try {
                    object.put(key, extras.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            login_intent.putExtra("nextActivityIntentData", object.toString());
        }
        return login_intent;
    }

    private void initiateLoginProcess() {
        // finish runs only together with startActivity, so this activity leaves the back stack
        // just when login is actually opened.
        if (activity_running) {
            startActivity(getLoginActivityIntent());
            finish();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so every resource lookup in this activity goes
        // through the context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * The cookie, the login flag, the MoEHelper user, the service, the exam data and the
     * notification preferences are all cleared before initiateLoginProcess runs, because that call
     * may finish the activity. Resetting notification_types to an empty string sends
     * updateNotification into its branch that starts the service with no flags.
     */
    public void initiateLogoutProcess() {
        Prefs.putString("cookie", "");
        Prefs.putBoolean("is_logged_in", false);
        MoEHelper.getInstance(getApplicationContext()).logoutUser();
        stopTestNotificationService();
        clearCurrentUserExamData();
        SharedPreferences notificationSharedPref = getSharedPreferences(
                "notification", MODE_PRIVATE);
        SharedPreferences.Editor notificationEditor = notificationSharedPref.edit();
        notificationEditor.putBoolean("notification_value", false);
        notificationEditor.putString("notification_types", "");
        notificationEditor.apply();
        initiateLoginProcess();

    }

    public boolean isActivityRunning() {
        return activity_running;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag has to be true before the login check. redirectIfUserNotLoggedIn may call
        // initiateLoginProcess right away, and that call does nothing while the flag is false.
        activity_running = true;
        redirectIfUserNotLoggedIn();
        CommonMethods.checkInternetConnectivity(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity_running = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity_running = true;

    }

    @Override
    public void onStop() {
        super.onStop();
        activity_running = false;
    }


    /**
     * When the user is logged in, the profile card is requested asynchronously and the session
     * check happens in the callback. When the user is not logged in, login opens immediately.
     */
    public void redirectIfUserNotLoggedIn() {
        boolean isLoggedIn = Prefs.getBoolean("is_logged_in", false);
        if (isLoggedIn) {
            ApiInterface api = ApiClient.createService(false, com.app.EdugorillaTest1.Retrofit.ApiInterface.class);
            api.getProfileCard().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Gson objectsJson = new Gson();
                    Response profile_card = ApiClient.getResponseModal(response.body());
                    // A profile card that cannot be parsed means the session is no longer valid
                    try {
                        // The parsed object is not kept. The call only serves to throw when the
                        // data does not match ProfileCardModal.
                        objectsJson.fromJson(profile_card.getResult().getData(), ProfileCardModal.class);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), getString(R.string.logged_in_somewhere_else), Toast.LENGTH_SHORT).show();
                        initiateLogoutProcess();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure is only logged, and the stored session stays as it is.
                    t.printStackTrace();
                }
            });

        } else {
            initiateLoginProcess();
        }
    }

    /**
     * Opens the popular-exams screen when a logged-in user has no stored exam id, that is, when
     * getExamIDBase returns null. This activity is not finished, so Back returns to it.
     */
    public void sendToPopularExamsIfExamIdNotSet() {
        if (Prefs.getBoolean("is_logged_in", false)) {
            String exam_id = CommonMethods.getExamIDBase(getApplicationContext());
            if (exam_id == null) {
                Intent intent = new Intent(getApplicationContext(), AllExamsPopularExamsForNewDesign.class);
                startActivity(intent);
            }
        }

    }

    /**
     * The service is stopped by its class. Stopping it when it is not running has no effect.
     */
    public void stopTestNotificationService() {
        Intent test_progress_intent = new Intent(this, TestProgressNotificationService.class);
        stopService(test_progress_intent);
    }

    /**
     * Fetches the L3 list for the current exam and copies each entry's name and url into
     * l3datamodels. It then observes the quiz count and, inside that observer, the test-progress
     * count for those entries, both tied to this activity's lifecycle.
     */
    public void updateNotification() {
        final ArrayList<L3Obj> l3datamodels = new ArrayList<>();
        ApiInterface restInterface = ApiClient.createService(false, ApiInterface.class);
        restInterface.getL3(CommonMethods.getExamId(getApplicationContext()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> responseBody) {
                        try {
                            // When the body is null, every step below is skipped. Any exception
                            // thrown while parsing or iterating is caught and logged.
                            if (responseBody.body() != null) {
                                Response modals = ApiClient.getResponseModal(responseBody.body());
                                Gson jsonSerializer = new Gson();
                                L3Obj l3Obj = jsonSerializer.fromJson(modals.getResult().getData(), L3Obj.class);
                                for (int i = 0; i < l3Obj.getL3().size(); i++) {
                                    L3Obj l3datamodel = new L3Obj();
                                    l3datamodel.setName(l3Obj.getL3().get(i).getName());
                                    l3datamodel.setUrl(l3Obj.getL3().get(i).getUrl());
                                    l3datamodels.add(l3datamodel);
                                }
                                TestPercentageCalculator.getInstance().getQuizCount(CommonMethods.getExamId(getApplicationContext()))
                                        .observe(EduGorillaBaseAppCompatActivity.this, quiz_count -> {

                                            TestPercentageCalculator.getInstance().getTestProgressCount(l3datamodels).observe(EduGorillaBaseAppCompatActivity.this, test_progress_count -> {
                                                // Both flags default to false, so a stored list with
                                                // fewer than two values leaves the missing positions
                                                // false.
                                                boolean[] notification_types = new boolean[]{false, false};
                                                SharedPreferences notificationSharedPref = getSharedPreferences(
                                                        "notification", MODE_PRIVATE);
                                                // The stored value is a comma-separated boolean list
                                                // such as "true,false". The empty string, which
                                                // logout writes, takes the else branch.
                                                String notification_types_string = notificationSharedPref.getString("notification_types", "");
                                                SharedPreferences.Editor notificationEditor = notificationSharedPref.edit();
                                                if (!notification_types_string.equals("")) {
                                                    String[] temp_values = notification_types_string.split(",");
                                                    for (int i = 0; i < temp_values.length; i++) {
                                                        // Boolean.parseBoolean gives true only for "true",
                                                        // ignoring case. Any other text becomes false.
                                                        notification_types[i] = Boolean.parseBoolean(temp_values[i]);
                                                    }
                                                    // The service starts unless both flags are true. For
                                                    // example, "true,false" starts it with {true,
                                                    // false}, while "true,true" leaves it off and does
                                                    // not touch notification_value.
                                                    if (!notification_types[0] || !notification_types[1]) {
                                                        notificationEditor.putBoolean("notification_value", true);
                                                        notificationEditor.apply();
                                                        startNotificationService(test_progress_count, quiz_count, notification_types);
                                                    }
                                                } else {
                                                    // With no stored flags, notification_value is set to
                                                    // true and the service starts with an empty flag
                                                    // array.
                                                    notificationEditor.putBoolean("notification_value", true);
                                                    notificationEditor.apply();
                                                    startNotificationService(test_progress_count, quiz_count);
                                                }
                                            });

                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed L3 request leaves the notification state unchanged.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
    }
}
