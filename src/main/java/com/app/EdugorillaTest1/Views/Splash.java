/*
 * Runs the app's startup screen: it fetches the client's base URL, then checks for an app update,
 * and then moves on to the next screen. Each network step is an asynchronous Retrofit call whose
 * callback starts the next step. The chain is getBaseUrlCheckAppUpdateAndLoadLanguage, then
 * fetchLocalDataAndWorkOffline, then hitApiToCheckAppUpdate, then showAlertDialogForBadEntries,
 * then getAppDynamicColorsAndGotoNextActivity, and finally gotoNextActivity. Along the way it
 * cleans up expired or broken video downloads in the local Room database. It also logs app-open
 * analytics and stores topic keys, language codes and the Facebook app id in preferences. The
 * chain stops early only when the update dialog is shown.
 */
package com.app.EdugorillaTest1.Views;

import com.facebook.appevents.AppEventsLogger;
import retrofit2.Callback;
import com.moengage.core.Properties;
import com.moengage.core.MoEHelper;
import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.AppUpdateAvailableDialog;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.FileUtil;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Shuffle;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.VideoPackageAndL2Tuple;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Services.DownloadEngineService;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tuyenmonkey.mkloader.MKLoader;

import com.facebook.FacebookSdk;

import okhttp3.MultipartBody;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import com.moengage.core.listeners.AppBackgroundListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Splash screen is a animation screen to give a wait to get start a fresh activity
 */

public class Splash extends AppCompatActivity {
    /**
     * Display time in milliseconds; no method here reads it.
     */
    private static final int SPLASH_DISPLAY_TIME = 3500;
    /**
     * Sent as extras to the next screen; nothing in this class assigns them, so they go out as the
     * int default.
     */
    private int Students, Test_taken, Test_avail;
    /**
     * Holds the raw data string from the topic response; it is also saved under "key" in the
     * "apicheck" preferences.
     */
    public String exam_key;

    private Data data;
    /**
     * Set to this activity in onCreate before the startup chain begins, so every callback can use
     * it.
     */
    private Context context;
    /**
     * Wall-clock time in milliseconds captured at the start of onCreate.
     */
    public long init_mili_time;
    /**
     * Room database of downloaded video courses, opened in onCreate; the bad-entry cleanup reads
     * and writes it.
     */
    public EduGorillaDatabase downloaded_video_database;

    @BindView(R.id.mkLoaderEdugorilla)
    public MKLoader mkLoaderEdugorilla;

    @BindView(R.id.mkLoaderWhiteLabel)
    public MKLoader mkLoaderWhiteLabel;

    @BindView(R.id.logo)
    public ImageView logo;

    @BindView(R.id.splash_container)
    public ConstraintLayout splash_container;

    @BindView(R.id.gfs_splash)
    public LottieAnimationView gfs_splash;

    /**
     * Points at one of the two bound loaders, chosen in fetchLocalDataAndWorkOffline;
     * gotoNextActivity and the update failure path hide it, so they depend on that assignment
     * having run first.
     */
    public MKLoader progressbar;

    static {
        // Runs once when the class loads, before any layout inflation, so vector drawables
        // referenced from resources can load on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Second link of the chain, reached from both callbacks of the base URL request. It queues the
     * topic and language refreshes, styles the screen for the branded or white-label build, and
     * starts the update check. Any exception here is swallowed, so the chain then stops without
     * navigating.
     */
    private void fetchLocalDataAndWorkOffline() {
        try {
            checkapicalldate();
            loadlanguage();

            // The default build shows the branded logo, background colour and loader, then checks
            // for updates at once.
            if (!CommonMethods.isWhiteLabelApp(context)) {
                logo.setImageDrawable(getDrawable(R.drawable.gorilla_white));
                logo.setVisibility(View.VISIBLE);
                progressbar = mkLoaderEdugorilla;
                splash_container.setBackgroundColor(getResources().getColor(R.color.splash_background_edugorilla));
                progressbar.setVisibility(View.VISIBLE);
                hitApiToCheckAppUpdate();
            }
            /*
             * White-label app: check for an update once the splash animation or loader is shown
             */
            else {
                progressbar = mkLoaderWhiteLabel;
                // For this one package the update check waits for the Lottie animation to finish,
                // so the animation plays in full before any dialog or navigation. In this branch
                // the loader is assigned but never made visible.
                if (context.getPackageName().equals("com.app.testseries.gibbonforschool")) {
                    gfs_splash.setVisibility(View.VISIBLE);
                    gfs_splash.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hitApiToCheckAppUpdate();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else {
                    // Other white-label builds show their own logo and loader and check at once.
                    logo.setVisibility(View.VISIBLE);
                    progressbar = mkLoaderWhiteLabel;
                    progressbar.setVisibility(View.VISIBLE);
                    hitApiToCheckAppUpdate();
                }
            }
        /*
         * Store facebook app id in local storage
         */
            storeFacebookAppID();
        } catch (Exception e) {
        }
    }

    /**
     * Subscribes this device to a Firebase Cloud Messaging topic; the success listener is empty,
     * and failures are not handled.
     */
    private void topicSubscribe(String examKey) {
        FirebaseMessaging.getInstance().subscribeToTopic(examKey).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the layout inflates, so it marks the earliest point of this screen.
        init_mili_time = System.currentTimeMillis();
        setContentView(R.layout.activity_splash);
        // Binds the @BindView fields from the decor view; they are null until this runs.
        ButterKnife.bind(Splash.this, getWindow().getDecorView());
        downloaded_video_database = EduGorillaDatabase.getDBInstance(this);
        topicSubscribe("eg_1_general_channel"); //eg_1_general_channel is topic_name

        // Assigned before getBaseUrlCheckAppUpdateAndLoadLanguage, which reads
        // context.getPackageName().
        context = this;
        /*
           Store the bundled base url if internet is not available and none is saved yet
         */
        boolean internet = CommonMethods.InternetConnectionStatus((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        // A saved base URL is never overwritten here when offline, so an earlier server-supplied
        // value survives.
        if (!internet && !Prefs.contains("BASE_URL")) {
            Prefs.putString("BASE_URL", getString(R.string.BASE_URL));
        }

        // Both the success and failure callbacks of this request go on to
        // fetchLocalDataAndWorkOffline, so startup continues when offline. A response with a false
        // status or an empty body also continues the chain.
        getBaseUrlCheckAppUpdateAndLoadLanguage();

        // Clears values left over from an earlier purchase or deep-link flow, so they do not carry
        // into this session.
        Prefs.remove("email_id_ts_pack_bought");
        Prefs.remove("user_email_from_deep_linking");

        Properties app_open_analytics = new Properties();

        Date mSimpleDateFormat = new Date();

        app_open_analytics.addAttribute("appOpenDate", mSimpleDateFormat);
        app_open_analytics.addAttribute("app_name", getString(R.string.app_name));
        app_open_analytics.addAttribute("app_package", getPackageName());

        AppController.logFacebookAndGoogleAnalyticsEvent(new Bundle(), "app_open");

        MoEHelper.getInstance(context).trackEvent("app_open", app_open_analytics);

        // Set last used application information
        MoEHelper.getInstance(context).setUserAttribute("last_app_package_name", getPackageName());
        MoEHelper.getInstance(context).setUserAttribute("last_app_name", getString(R.string.app_name));
        // The version strings here and in hitApiToCheckAppUpdate are hard-coded separately, so a
        // release must update both.
        MoEHelper.getInstance(context).setUserAttribute("last_app_version_name", "01.01.265");
        MoEHelper.getInstance(context).setUserAttribute("last_app_version_code", 265);

        // Only single-exam builds report their fixed exam id.
        if (CommonMethods.isSingleApp(context)) {
            MoEHelper.getInstance(context).setUserAttribute("last_app_l2_id_used", getString(R.string.Exam_id));
        }

        /*
         * Records app_session_exit through the registered analytics callback.
         */
        AppBackgroundListener appExitCallback = (exitContext, exitData) -> {
            Properties app_session_exit = new Properties();
            app_session_exit.addAttribute("app_name", getString(R.string.app_name));
            app_session_exit.addAttribute("app_package", getPackageName());

            AppController.logFacebookAndGoogleAnalyticsEvent(new Bundle(), "app_session_exit");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("app_session_exit", app_session_exit);
        };

        MoEHelper sdkInstance = MoEHelper.getDefaultInstance();
        // Registration is skipped when the SDK has no default instance.
        if (sdkInstance != null) {
            sdkInstance.addAppBackgroundListener(appExitCallback);
        }

        // Filled by storeFacebookAppID on an earlier launch. On first launch it is null, and the
        // SDK is started from that method's callback instead.
        String fb_app_id = getApplicationContext()
                .getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                .getString("fb_app_id", null);

        if (fb_app_id != null) {
            try {
                FacebookSdk.setApplicationId(fb_app_id);
                FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                AppEventsLogger.newLogger(this).logEvent("AppOpen");
            } catch (Exception e) {
                Timber.e("Error in facebook analytics : %s", e.toString());
                storeFacebookAppID();
            }
        }

        // Lower-case key, separate from the "BASE_URL" key used by the startup chain.
        Prefs.putString("base_url", CommonMethods.getBaseUrl());

        Shuffle shuffler = new Shuffle();
        // Computed and stored again on every launch.
        String domainSalt = shuffler.getDomainSalt(context);
        Prefs.putString("domain_salt", domainSalt);

        final String defaultLanguage = Locale.getDefault().getLanguage();

        Prefs.putString("package_name", "com.edugorilla.icmr_junior_research_fellowship_jrf_mocktest");

        // -34 is a sentinel meaning no language is stored yet. On first launch the device language
        // maps to a code: en→1, hi→2, kn→3, es→6. Any other language leaves the value unset, so
        // the check runs again next launch. A locale is applied only on later launches: for
        // example, a stored 2 attaches "hi". The -24 default in the else-if branches never
        // applies, because a value is known to exist there.
        if ((Prefs.getInt("lang_default", -34) == -34)) {
            switch (defaultLanguage) {
                case "en":
                    Prefs.putInt("lang_default", 1);
                    break;
                case "es":
                    Prefs.putInt("lang_default", 6);
                    break;
                case "kn":
                    Prefs.putInt("lang_default", 3);
                    break;
                case "hi":
                    Prefs.putInt("lang_default", 2);
                    break;
            }
        } else if (Prefs.getInt("lang_default", -24) == 1) {
            LocaleHelper.onAttach(context, "en");
        } else if (Prefs.getInt("lang_default", -24) == 2) {
            LocaleHelper.onAttach(context, "hi");
        } else if (Prefs.getInt("lang_default", -24) == 3) {
            LocaleHelper.onAttach(context, "kn");
        } else if (Prefs.getInt("lang_default", -24) == 6) {
            LocaleHelper.onAttach(context, "es");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Refreshes topic subscriptions at most once every three days. The first run, when
     * "shared_is_created" is missing, always refreshes. Both dates are formatted with day, month
     * and year only, so they parse to midnight. Their difference is then divided by 86,400,000 ms
     * with integer division: 259,200,000 ms gives 3 and triggers a refresh, while 172,800,000 ms
     * gives 2 and does not. Errors are only printed, and startup goes on.
     */
    private void checkapicalldate() {
        SharedPreferences pref = Splash.this.getSharedPreferences("apicheck", MODE_PRIVATE);
        if (pref.getBoolean("shared_is_created", false)) {

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy");
                String dateNow = sdf.format(new Date());
                String stored_date = pref.getString("api_call_date", "01/12/2020");
                Date d1 = sdf.parse(stored_date);
                Date d2 = sdf.parse(dateNow);
                long difference_In_Time = d2.getTime() - d1.getTime();
                long difference_In_Days = (difference_In_Time / (1000 * 60 * 60 * 24));
                if (difference_In_Days >= 3) {
                    getopicforsubscribe();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getopicforsubscribe();
        }

    }

    /*
       Picks the next screen from the first launch, language and login state:
       -> SliderActivity, IntroActivity, LoginActivity or LanguageActivity
       -> AllExamsPopularExamsForNewDesign
       -> MainDashboard
     */
    private void gotoNextActivity(Data data) {
        Intent activity = null;
        boolean is_first_launch = Prefs.getBoolean("is_first_launch", true);

        if (is_first_launch) {
            activity = new Intent(Splash.this, SliderActivity.class);
        } else if (CommonMethods.isSingleApp(context)) {
            activity = new Intent(Splash.this, IntroActivity.class);
        } else {
            activity = new Intent(Splash.this, LoginActivity.class);
        }

        boolean lang_found = Prefs.getBoolean("is_lang_default_set", false);
        // Missing language setup overrides the first-launch, intro and login choice.
        if (!lang_found)
            activity = new Intent(Splash.this, LanguageActivity.class);

        boolean is_logged_in = Prefs.getBoolean("is_logged_in", false);
        if (is_logged_in) {
            String communication_key = CommonMethods.getExamIDBase(context);
            if (communication_key == null) {
                activity = new Intent(Splash.this, AllExamsPopularExamsForNewDesign.class);
            } else {
                activity = new Intent(Splash.this, MainDashboard.class);
            }
        }

        activity.putExtra("data", data);
        activity.putExtra("student", Students);
        activity.putExtra("test_taken", Test_taken);
        activity.putExtra("test_avail", Test_avail);
        progressbar.setVisibility(View.GONE);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the next screen does not
        // return here. finish() closes this screen as well.
        startActivity(activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Compares the hard-coded current version with the server's "latest_version", part by part.
     * For example, with current 01.01.265: latest "1.2.0" shows the dialog because minor 1 < 2.
     * "1.1.270" also shows it because build 265 < 270. "1.1.265" or "0.9.0" continue to
     * getAllData. Once the dialog is shown, this method does not continue the chain.
     */
    private void hitApiToCheckAppUpdate() {
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.makeGetRequest("/api/v1/android/app_update_version");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response response_modal = ApiClient.getResponseModal(response.body());
                if (response_modal.getStatus()) {
                    try {
                        JSONObject data_in_json_format = new JSONObject(response_modal.getResult().getData());
                        JSONArray features_updated = data_in_json_format.getJSONArray("features_updated");
                        int build_number = data_in_json_format.getInt("build_number");
                        String newUpdateInApp = data_in_json_format.getString("latest_version");
                        // Builds a numbered list with one feature per line, for example "1. a\n2.
                        // b"; an empty array gives "".
                        String new_features_content = "";
                        StringBuilder sb = new StringBuilder();
                        for (int f_i = 0; f_i < features_updated.length(); f_i++) {
                            if (f_i == 0)
                                sb.append((f_i + 1) + ". ").append(features_updated.getString(f_i));
                            else
                                sb.append("\n" + (f_i + 1) + ". ").append(features_updated.getString(f_i));
                        }

                        new_features_content = sb.toString();
                        String currentVersion = "01.01.265";

                        String[] current_version_array = currentVersion.split("\\.");
                        // Integer.parseInt drops the leading zeros, so "01" compares as 1.
                        int major_current_version = Integer.parseInt(current_version_array[0]);
                        int minor_current_version = Integer.parseInt(current_version_array[1]);
                        int build_current_version = Integer.parseInt(current_version_array[2]);

                        String[] latest_version_array = newUpdateInApp.split("\\.");
                        int major_latest_version = Integer.parseInt(latest_version_array[0]);
                        int minor_latest_version = Integer.parseInt(latest_version_array[1]);
                        int build_latest_version = Integer.parseInt(latest_version_array[2]);

                        if (major_current_version < major_latest_version || (major_current_version == major_latest_version && minor_current_version < minor_latest_version)) {
                            AppUpdateAvailableDialog dialog = new AppUpdateAvailableDialog(Splash.this);
                            dialog.show(newUpdateInApp, new_features_content);
                        } else if (major_current_version == major_latest_version && minor_current_version == minor_latest_version && build_current_version < build_latest_version) {
                            AppUpdateAvailableDialog dialog = new AppUpdateAvailableDialog(Splash.this);
                            dialog.show(newUpdateInApp, new_features_content);
                        } else {
                            getAllData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getAllData();
                    }
                } else {
                    getAllData();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // Hides the loader before continuing without update information.
                progressbar.setVisibility(View.GONE);
                getAllData();
                Toast.makeText(Splash.this, "Could not reach to server!", Toast.LENGTH_LONG).show();
                Timber.e(throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Delegates to the bad-entry check, which then leads to navigation.
     */
    private void getAllData() {
        showAlertDialogForBadEntries();
    }

    //This function will set the colors of UI elements from Server Response and GotoNextActivity
    @SuppressLint("NewApi")
    private void getAppDynamicColorsAndGotoNextActivity(Data data) {
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getAppFeatureStatus(CommonMethods.getExamId(context));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    Response response_modal = ApiClient.getResponseModal(response.body());
                    if (response_modal.getStatus()) {
                        if (response.body() != null) {
                            String str_data_api = response_modal.getResult().getData();
                            JSONObject data_in_json_format = new JSONObject(str_data_api);
                            if (data_in_json_format.has("ft_app_theme_color_codes")) {
                                // The colour map arrives as a JSON string inside the data object,
                                // so it is parsed a second time. A missing colour key throws, and
                                // the catch still navigates, but any colours after that key are
                                // not saved.
                                JSONObject ft_app_theme_color_codes = new JSONObject(data_in_json_format.getString("ft_app_theme_color_codes"));
                                Prefs.putString("app_btn_background_color", ft_app_theme_color_codes.getString("app_btn_background_color"));
                                Prefs.putString("btn_text_color", ft_app_theme_color_codes.getString("btn_text_color"));
                                Prefs.putString("heading_text_color", ft_app_theme_color_codes.getString("heading_text_color"));
                                Prefs.putString("description_text_color", ft_app_theme_color_codes.getString("description_text_color"));
                                Prefs.putString("drawer_menu_color", ft_app_theme_color_codes.getString("drawer_menu_color"));
                                Prefs.putString("drawer_menu_text_color", ft_app_theme_color_codes.getString("drawer_menu_text_color"));
                                Prefs.putString("icon_background_color", ft_app_theme_color_codes.getString("icon_background_color"));
                            }
                        }
                    }
                    gotoNextActivity(data);
                } catch (Exception e) {
                    gotoNextActivity(data);
                    Toast.makeText(Splash.this, getString(R.string.could_not_reach_to_server), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                gotoNextActivity(data);
                Toast.makeText(Splash.this, getString(R.string.could_not_reach_to_server), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a multipart form (action and client id) through a client built for this package name.
     * A successful response stores the returned base URL, which later requests use. Both callbacks
     * continue to fetchLocalDataAndWorkOffline, and a failure also shows a reload toast.
     */
    private void getBaseUrlCheckAppUpdateAndLoadLanguage() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("action", "get_client_domain_with_id");
        builder.addFormDataPart("client_id", AppController.context.getString(R.string.client_id));
        MultipartBody requestBody = builder.build();
        ApiClient.getInstance().getClientSplash(false, context.getPackageName().toString())
                .create(ApiInterface.class)
                .androidGenericHandler(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        Response responseModal = ApiClient.getResponseModal(response.body());
                        // A null body, or a false status, keeps the stored URL.
                        if (null != response.body() && responseModal.getStatus()) {
                            Prefs.putString("BASE_URL", responseModal.getResult().getData());
                        }
                        fetchLocalDataAndWorkOffline();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        fetchLocalDataAndWorkOffline();
                        Toast.makeText(Splash.this, context.getString(R.string.something_wrong_reload), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Only single-exam builds fetch topics. The call is asynchronous, so the return value is
     * whatever exam_key held when the request was queued. The response sets the field later.
     */
    private String getopicforsubscribe() {

        if (CommonMethods.isSingleApp(context)) {
            String l2_id = String.valueOf(CommonMethods.getExamId(Splash.this));
            String l3_id = getResources().getString(R.string.L3_id);
            ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
            Call<String> call = apiService.getSubscribe(l2_id, l3_id);
            call.enqueue(new Callback<String>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Timber.d("Response: %s", response.body());
                    Response response_modal = ApiClient.getResponseModal(response.body());
                    if (!response_modal.getStatus()) {
                        Timber.d(response_modal.getMsg());
                    } else {
                        try {
                            exam_key = response_modal.getResult().getData();
                            String date, stringJsonObjectList;

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
                            Date todaysDate = new Date();
                            date = dateFormat.format(todaysDate);
                            // Saves today's date in the same "dd MM yyyy" format that
                            // checkapicalldate parses. commit writes synchronously, so the
                            // three-day window starts now.
                            SharedPreferences.Editor editor = getSharedPreferences("apicheck", MODE_PRIVATE).edit();
                            editor.putBoolean("shared_is_created", true);
                            editor.putString("api_call_date", date);
                            editor.putString("key", exam_key);
                            editor.commit();

                            stringJsonObjectList = response_modal.getResult().getData();
                            // Turns a JSON-array string into space-separated keys: ["a","b"]
                            // becomes a b, which splits into two topics to subscribe. Keys that
                            // contain spaces, commas or quotes would be split or altered.
                            stringJsonObjectList = stringJsonObjectList.replace("\"", "").replace(",", " ").replace("[", "").replace("]", "");

                            String[] keyList = stringJsonObjectList.split(" ");

                            for (String key : keyList) {
                                topicSubscribe(key);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    Timber.e("Error profile card: %s", "failed" + throwable.getLocalizedMessage());
                }
            });
        }
        return exam_key;
    }


    /**
     * First removes downloaded courses whose validity has passed, without navigating. Then it
     * looks for videos whose status is null. If any exist, a dialog offers to restart those
     * downloads (Yes) or delete them (No), and both choices navigate afterwards. With none, it
     * navigates at once.
     */
    private void showAlertDialogForBadEntries() {

        try {
            List<VideoCourseDetails> videoCourses = downloaded_video_database.dao().getAllVideoCourses();
            for (int i = 0; i < videoCourses.size(); i++) {

                try {
                    if (videoCourses.get(i).validity != null) {
                        // "kk" is the 1 to 24 hour field. Both sides are in UTC. Formatting and
                        // re-parsing the current time drops its milliseconds, so the comparison is
                        // in whole seconds.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                        TimeZone gmtZone = TimeZone.getTimeZone("UTC");
                        sdf.setTimeZone(gmtZone);

                        Date currentDate = new Date();
                        String formattedCurrentDate = sdf.format(currentDate);

                        Date currrentDateParsed = sdf.parse(formattedCurrentDate);
                        Date validityDate = sdf.parse(videoCourses.get(i).validity);


                        // Strictly later than validity counts as expired; a course exactly at its
                        // validity time is kept.
                        if (currrentDateParsed.getTime() > validityDate.getTime()) {

                            List<VideoPackageAndL2Tuple> videos = downloaded_video_database.dao().getAllVideosFromVideoCourse(videoCourses.get(i).video_package_id);
                            Toast.makeText(context, videoCourses.get(i).video_package_name + " " + getResources().getString(R.string.video_course_expired), Toast.LENGTH_SHORT).show();
                            // false means the files and database rows are removed, not
                            // re-downloaded. This call does not start navigation.
                            deleteBadEntriesFromDatabase(videos, false, false);
                        }

                    }

                } catch (ParseException e) {
                    // A validity string that cannot be parsed becomes an unchecked exception. The
                    // outer catch handles only IllegalStateException, so this one leaves the
                    // method.
                    throw new RuntimeException(e);
                }
            }

            List<VideoPackageAndL2Tuple> allNullStatusVideos = downloaded_video_database.dao().getAllNullStatusVideos();
            if (allNullStatusVideos.size() > 0) {

                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setTitle(context.getResources().getString(R.string.some_downloads_are_cancelled));
                customAlertDialog.setBody(context.getResources().getString(R.string.do_you_want_to_restart));
                customAlertDialog.setButton1(context.getResources().getString(R.string.text_yes), v -> {
                    deleteBadEntriesFromDatabase(allNullStatusVideos, true);
                    customAlertDialog.dismiss();
                });
                customAlertDialog.setButton3(context.getResources().getString(R.string.text_no), v -> onBadEntriesRejected(allNullStatusVideos, customAlertDialog, v));
                customAlertDialog.show();
            } else {
                getAppDynamicColorsAndGotoNextActivity(new Data());
            }

        } catch (IllegalStateException exception) {
            exception.printStackTrace();
            // The file name here must match the name the database is opened with.
            if (context.getDatabasePath("EGDatabase").exists()) {
                if (Objects.requireNonNull(exception.getLocalizedMessage()).contains("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number")) {
                    context.deleteDatabase("EGDatabase");
                }
            }
            getAppDynamicColorsAndGotoNextActivity(new Data());

        }

    }

    /**
     * Static entry point that forwards to the instance method on the given activity.
     */
    public static void onBadEntriesRejected(Splash target, List<VideoPackageAndL2Tuple> allNullStatusVideos, CustomAlertDialog customAlertDialog, View v) {
        target.onBadEntriesRejected(allNullStatusVideos, customAlertDialog, v);
    }

    /**
     * Handles the dialog's No choice: the files and rows are removed rather than downloaded again,
     * and navigation follows.
     */
    private void onBadEntriesRejected(List<VideoPackageAndL2Tuple> allNullStatusVideos, CustomAlertDialog customAlertDialog, View v) {
        deleteBadEntriesFromDatabase(allNullStatusVideos, false);
        customAlertDialog.dismiss();
    }

    /**
     * Two-argument form, used by the dialog buttons, which always navigates after the cleanup.
     */
    private void deleteBadEntriesFromDatabase(List<VideoPackageAndL2Tuple> nullVideoEntries, Boolean downloadNow) {
        deleteBadEntriesFromDatabase(nullVideoEntries, downloadNow, true);
    }

    private void deleteBadEntriesFromDatabase(List<VideoPackageAndL2Tuple> nullVideoEntries, Boolean downloadNow, boolean gotoNext) {

        for (int i = 0; i < nullVideoEntries.size(); i++) {
            // A null URI or thumbnail URL on an entry throws here and stops the loop.
            String videoUriCorruptLocation = nullVideoEntries.get(i).getVideoUri().replace("file://", "");
            String videoThumbnailCorruptLocation = nullVideoEntries.get(i).getVideoThumbnailUrl().replace("file://", "");

            //delete files from system, then download again or delete from database
            FileUtil.deleteDownloadedFile(context, videoUriCorruptLocation);
            FileUtil.deleteDownloadedFile(context, videoThumbnailCorruptLocation);
            if (downloadNow) {
                DownloadEngineService.downloadVideosForSplash(context, nullVideoEntries.get(i).getVideoUrl(), nullVideoEntries.get(i).getVideoId(), nullVideoEntries.get(i).getVideoUri());

            } else
                downloaded_video_database.dao().deleteVideoInTransaction(nullVideoEntries.get(i).getVideoId(), nullVideoEntries.get(i).getVideoPackageId(), nullVideoEntries.get(i).getL2Id());

        }

        if (gotoNext) {
            getAppDynamicColorsAndGotoNextActivity(new Data());
        }
    }

    /**
     * Fetches the Facebook app id only when none is stored yet. It saves the id and starts the SDK
     * for this launch, so later launches can start it directly in onCreate. A data value of "{}"
     * means the server has no social settings.
     */
    private void storeFacebookAppID() {
        String fb_app_id = getApplicationContext()
                .getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                .getString("fb_app_id", null);
        if (fb_app_id != null) return;

        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getSocial();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {
                    // A body whose response model has no result throws here; this is not caught by
                    // the JSONException handler.
                    String data = ApiClient.getResponseModal((String) response.body()).getResult().getData();
                    if (!data.equals("{}")) {
                        try {
                            JSONObject data_in_json_format = new JSONObject(data);
                            if (data_in_json_format.has("fb_app_id")) {
                                String fb_app_id = data_in_json_format.get("fb_app_id").toString();
                                SharedPreferences.Editor editor = getApplicationContext()
                                        .getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE)
                                        .edit();
                                editor.putString("fb_app_id", fb_app_id);
                                // apply writes in the background; the in-memory value is visible
                                // at once to later reads.
                                editor.apply();

                                if (fb_app_id != null) {
                                    try {
                                        // Facebook app events listeners
                                        FacebookSdk.setApplicationId(fb_app_id);
                                        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                                        AppEventsLogger.newLogger(Splash.this).logEvent("AppOpen");
                                    } catch (Exception e) {
                                        Timber.e("Error in facebook analytics : %s", e.toString());
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Caches the available languages. Each top-level key of the response becomes the name of its
     * own SharedPreferences file, holding that entry's "symbol" as "lang_code". For example,
     * {"x":{"symbol":"hi"}} stores "hi" in file "x". Failures are only printed and do not block
     * startup.
     */
    public void loadlanguage() {
        //List of the languages available
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getLanguages();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    // A null body makes the JSONObject constructor throw; the catch handles it.
                    JSONObject result = new JSONObject(response.body());
                    for (int i = 0; i < result.names().length(); i++) {
                        String language_map_name = result.names().getString(i);
                        JSONObject languageobj = result.getJSONObject(language_map_name);
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(language_map_name, Context.MODE_PRIVATE).edit();
                        editor.putString("lang_code", languageobj.getString("symbol"));
                        editor.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
