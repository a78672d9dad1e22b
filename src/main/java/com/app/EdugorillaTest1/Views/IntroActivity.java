/*
 * Drives the app's intro screen: it shows rotating quotations, platform counters and an optional
 * exam-content grid, and offers email, Google and Facebook login. onCreate starts three
 * asynchronous server calls: the social sign-in keys, the counters after a six-second delay, and
 * the exam content when the app is a single-exam build. The social keys decide which login buttons
 * appear and configure the Google client and the Facebook callback. Google results arrive through
 * onActivityResult and Facebook results through callbackManager; both build a form map that
 * loginFromSocial posts. On success, getProfileCard sends the user's attributes to MoEngage and
 * opens MainDashboard in a cleared task. The launch extras and the social keys live in fields and
 * are forwarded to every screen this activity opens.
 */
package com.app.EdugorillaTest1.Views;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.Auth;
import com.facebook.login.LoginResult;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.Profile;
import com.facebook.FacebookException;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import androidx.transition.TransitionManager;
import retrofit2.Callback;
import retrofit2.Call;
import com.moengage.core.Properties;
import com.moengage.core.MoEHelper;
import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;
import android.accounts.Account;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.App_Content;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Data_Object.Quotation;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.NumtoEngConvert;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.tuyenmonkey.mkloader.MKLoader;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.AuthenticationToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;


import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife.bind in onCreate and are null before that call. Several
 * members are public or package-visible because QuotationThread reads thread, quotation and
 * tv_quotation directly.
 */
public class IntroActivity extends EdugorillaAppCompatActivity {
    @BindView(R.id.login)
    public Button login, signup;
    @BindView(R.id.loader)
    public MKLoader loader;
    @BindView(R.id.ll_exam_counter)
    public LinearLayout ll_exam_counter, ll_quote, ll_content_social_login;
    @BindView(R.id.linearLayout)
    public CardView linearLayout;
    @BindView(R.id.exm_cvr)
    public TextView exm_cvr, tst_avail, tst_tkn, std, tv_quotation;
    @BindView(R.id.head1)
    public ImageView head1;
    @BindView(R.id.login_google)
    public ImageButton login_google, login_facebook;
    @BindView(R.id.content)
    public RecyclerView content;
    /**
     * Set to "google" or "facebook" just before loginFromSocial runs, because that method's
     * success analytics report it as the login source.
     */
    public String social_login_source = "";
    private LoginManager loginManager;
    private ProgressDialog social_progress;

    /**
     * Request code for the Google sign-in intent. onActivityResult sends results with this code to
     * the Google handler and every other code to the Facebook callbackManager.
     */
    private final int RC_SIGN_IN = 7;
    /**
     * Assigned near the end of onCreate. The Retrofit callbacks and click listeners that use it
     * run on the main thread only after onCreate returns, so they see it set.
     */
    private Context context;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays null until setUpSocialLogin runs, which happens only after the social-keys response
     * holds at least one non-empty key.
     */
    public CallbackManager callbackManager;
    /**
     * Both keys stay empty strings until the social-keys response fills them. They are forwarded
     * as the "fb" and "google" extras to the login and signup screens.
     */
    public String fb_key = "";
    public String google_key = "";
    /**
     * These three values are copied from the launching intent and passed unchanged to
     * LoginActivity, SignUpActivity and MainDashboard.
     */
    public Boolean to_be_show = false;
    public String activity_data = "";
    public String fire_base_exam_data = "";
    /**
     * Filled by a successful counters response. The failure path also uses them as defaults when
     * the "Test_Data" cache has no entry, so they are 0 unless an earlier request in this instance
     * succeeded.
     */
    private int Test_avail, Test_taken, Students, Exam_Covered;
    private SharedPreferences sharedPreferences;
    private ViewGroup tranistion_container;
    private SharedPreferences.Editor editor;
    /**
     * Read by QuotationThread on each tick and by onCreate for the first quotation shown.
     */
    Quotation quotation;
    /**
     * QuotationThread keeps looping while this thread reference is not interrupted.
     */
    Thread thread;
    private Handler quotation_handler;
    /**
     * Holds the names of the L3 entries returned by exam_data, in server order, as the data for
     * the two-column grid.
     */
    private ArrayList<String> content_data;
    /**
     * Written only by the startLoadingPackage response, which parses the L0 payload into Data.
     */
    private Data data;

    /**
     * Static entry point that delegates to the private instance method, so callers outside the
     * class can open signup for a given activity.
     */
    public static void openSignUp(IntroActivity target, View view) {
        target.openSignUp(view);
    }

    /**
     * Passes the same five extras as openNextScreen, so the signup screen gets the social keys and
     * the deep-link data too.
     */
    private void openSignUp(View view) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("fb", fb_key);
        intent.putExtra("google", google_key);
        intent.putExtra("to_be_show", to_be_show);
        intent.putExtra("activity_data", activity_data);
        intent.putExtra("firebase_exam_data", fire_base_exam_data);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before ButterKnife.bind, because binding
        // looks up views in the inflated decor view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Records that the intro has been shown, so code that reads "is_first_launch" sees false
        // from now on.
        Prefs.putBoolean("is_first_launch", false);
        // Both social buttons start hidden. setUpSocialLogin shows each one only when the server
        // returns its key.
        login_facebook.setVisibility(View.GONE);
        login_google.setVisibility(View.GONE);
        // Neither of these calls blocks. The keys request answers later through its callback.
        CommonMethods.checkInternetConnectivity(this);
        getSocialSigningKeys();
        // A Facebook app id cached in the "AnalyticsEssentials" preferences, if present,
        // configures the SDK and logs the screen event. Any exception from the SDK is logged and
        // does not stop onCreate.
        String apId = getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE).getString("fb_app_id", null);
        if (apId != null) {
            try {
                FacebookSdk.setApplicationId(apId);
                FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                AppEventsLogger.newLogger(this).logEvent("Intro Activity");
            } catch (Exception e) {
                Timber.e("Error in facebook analytics : %s", e.toString());
            }
        }

        // Animates the next layout change inside ll_exam_counter, which is the counters block
        // appearing after TestData succeeds.
        TransitionManager.beginDelayedTransition(ll_exam_counter, null);
        quotation = new Quotation();
        quotation_handler = new Handler();
        // Shows one quotation at once, so the text is not empty during the three seconds before
        // the thread's first update.
        tv_quotation.setText(quotation.getQuotation());
        // The extras are copied only when "activity_data" is present. Otherwise to_be_show stays
        // false and both data strings stay empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("activity_data") != null) {
                to_be_show = getIntent().getBooleanExtra("to_be_show", false);
                activity_data = getIntent().getStringExtra("activity_data");
                fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
            }
        }

        // The thread updates the quotation text through runOnUiThread, so it never touches views
        // from its own thread.
        thread = new QuotationThread(this);
        thread.start();

        login.setOnClickListener(view -> openNextScreen());

        // Method reference to the private openSignUp(View), which matches the click listener's
        // signature.
        signup.setOnClickListener(this::openSignUp);

        // Container passed to beginDelayedTransition in exam_data, so the grid card fades in.
        tranistion_container = (ViewGroup) findViewById(R.id.ll_container2);
        context = this;

        // Waits 6000 ms before requesting the counters, so quotations show first. A successful
        // response then hides ll_quote and shows the counters.
        new Handler().postDelayed(() -> {
            TestData();
        }, 6000);
        // The content card stays hidden unless exam_data gets an L3 response with a result.
        linearLayout.setVisibility(View.GONE);
        // Called after context is assigned, because exam_data passes context to
        // CommonMethods.isSingleApp right away.
        exam_data();
    }


    public static void openNextScreen(IntroActivity target) {
        target.openNextScreen();
    }

    /**
     * Opens LoginActivity with the keys and launch data. The intro stays in the back stack because
     * finish is not called here.
     */
    private void openNextScreen() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fb", fb_key);
        intent.putExtra("google", google_key);
        intent.putExtra("to_be_show", to_be_show);
        intent.putExtra("activity_data", activity_data);
        intent.putExtra("firebase_exam_data", fire_base_exam_data);
        startActivity(intent);
    }

    /**
     * Requests the L0 statistics, shows them with count-up animations and caches them in the
     * "Test_Data" preferences. On a network failure it animates the cached values instead.
     */
    @SuppressLint("SetTextI18n")
    private void TestData() {
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiInterface.getL0();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                // The body is wrapped in the app's Response model. A null result skips the whole
                // block and the quotations stay visible.
                Response response1 = ApiClient.getResponseModal(response.body());
                try {
                    if (response1.getResult() != null) {
                        JSONObject response_object = new JSONObject(response1.getResult().getData());
                        // Each field must hold an integer string. For example, "1200" parses to
                        // 1200, but "1200.5" throws NumberFormatException, which the JSONException
                        // handler below does not catch.
                        Test_avail = Integer.parseInt(response_object.get("tests_available").toString());
                        Students = Integer.parseInt(response_object.get("users_month").toString());
                        Test_taken = Integer.parseInt(response_object.get("questions_attempted").toString());
                        Exam_Covered = Integer.parseInt(response_object.get("exams_covered").toString());

                        tst_avail.setText(Integer.toString(Test_avail));
                        tst_tkn.setText(Integer.toString(Test_taken));
                        // This plain text lasts only until the first animation frame. Because eng
                        // is true for std, each frame replaces it with NumtoEngConvert output.
                        std.setText(Integer.toString(Students) + "+");
                        exm_cvr.setText(Integer.toString(Exam_Covered));

                        // The quote block and the counters share the screen area, so one is hidden
                        // when the other is shown.
                        ll_quote.setVisibility(View.GONE);
                        ll_exam_counter.setVisibility(View.VISIBLE);

                        // eng=false counts up through Utils.changeFormat of each animated value.
                        // eng=true shows the converted final value on every frame, so the number
                        // does not visibly count.
                        animateTextView(0, Test_avail, tst_avail, false);
                        animateTextView(0, Test_taken, tst_tkn, true);
                        animateTextView(0, Students, std, true);
                        animateTextView(0, Exam_Covered, exm_cvr, false);

                        // Caches the four counters for the offline fallback in onFailure. commit
                        // writes synchronously on the main thread.
                        sharedPreferences = getApplicationContext().getSharedPreferences("Test_Data", Context.MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        editor.putInt("Test_avail", Test_avail);
                        editor.putInt("Test_taken", Test_taken);
                        editor.putInt("Students", Students);
                        editor.putInt("Exam_Covered", Exam_Covered);
                        editor.commit();
                    }


                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The locals shadow the fields, so the defaults must be qualified with
                // IntroActivity.this. This path animates the numbers without switching ll_quote
                // and ll_exam_counter visibility.
                SharedPreferences pref = getSharedPreferences("Test_Data", Context.MODE_PRIVATE);
                int Test_avail, Students, Test_taken, Exam_Covered;
                Test_avail = pref.getInt("Test_avail", IntroActivity.this.Test_avail);
                Test_taken = pref.getInt("Test_taken", IntroActivity.this.Test_taken);
                Students = pref.getInt("Students", IntroActivity.this.Students);
                Exam_Covered = pref.getInt("Exam_Covered", IntroActivity.this.Exam_Covered);

                animateTextView(0, Test_avail, tst_avail, false);
                animateTextView(0, Test_taken, tst_tkn, true);
                animateTextView(0, Students, std, true);
                animateTextView(0, Exam_Covered, exm_cvr, false);
            }
        });
    }

    /**
     * Asks the server which social logins to offer. The social login block is hidden when the body
     * is null, the result is null, the data is "{}", parsing fails, both keys are empty or the
     * request fails.
     */
    private void getSocialSigningKeys() {

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiInterface.getSocial();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                if (response.body() != null) {
                    Timber.d("**social %s", response.body());

                    Response response1 = ApiClient.getResponseModal(response.body());
                    if (response1.getResult() == null) {
                        ll_content_social_login.setVisibility(View.GONE);
                        return;
                    }
                    String data = response1.getResult().getData();
                    // Only the exact text "{}" is checked here. Other empty objects such as "{ }"
                    // parse fine and reach the both-keys-empty branch.
                    if (!data.equals("{}")) {
                        try {
                            JSONObject jsonObj1 = new JSONObject(data);
                            String fb_app_id = "", google_sign_in = "";

                            if (jsonObj1.has("fb_app_id"))
                                fb_app_id = jsonObj1.get("fb_app_id").toString();
                            if (jsonObj1.has("google_client_id"))
                                google_sign_in = jsonObj1.get("google_client_id").toString();

                            // The block is shown if at least one key is non-empty.
                            // setUpSocialLogin then hides the individual button whose key is
                            // empty.
                            if (!google_sign_in.equals("") || !fb_app_id.equals("")) {
                                ll_content_social_login.setVisibility(View.VISIBLE);
                                fb_key = fb_app_id;
                                google_key = google_sign_in;
                                setUpSocialLogin(fb_app_id, google_sign_in);
                            } else {
                                ll_content_social_login.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            ll_content_social_login.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    } else {
                        ll_content_social_login.setVisibility(View.GONE);
                    }
                } else {
                    ll_content_social_login.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ll_content_social_login.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Configures Google sign-in when its key is non-empty and Facebook when its key is non-empty.
     * It always registers the Facebook result callback and wires both click handlers.
     */
    private void setUpSocialLogin(final String fb_app_id, String google_sign_in) {
        Timber.d("social ids facebood:  %s \n Google: %s", fb_app_id, google_sign_in);
        if (google_sign_in.equals(""))
            login_google.setVisibility(View.GONE);
        else {
            // The server sends only the prefix of the OAuth client id. For example, "123-abc"
            // becomes "123-abc.apps.googleusercontent.com".
            String CLIENT_ID = google_sign_in + ".apps.googleusercontent.com";

            // Default sign-in options plus the e-mail scope and an ID token for CLIENT_ID
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(CLIENT_ID).build();

            GoogleApiClient.Builder mGoogleApiBuilder = new GoogleApiClient.Builder(this);
            // enableAutoManage ties the client's connection to this activity's lifecycle. A
            // connection failure only shows a toast and leaves the button visible.
            mGoogleApiBuilder.enableAutoManage(this, connectionResult -> {
                Toast.makeText(context, getString(R.string.google_sign_in_not_available), Toast.LENGTH_SHORT).show();
            });
            mGoogleApiBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

            mGoogleApiClient = mGoogleApiBuilder.build();

            login_google.setVisibility(View.VISIBLE);
        }
        if (fb_app_id.equals(""))
            login_facebook.setVisibility(View.GONE);
        else {
            // Replaces any app id set earlier in onCreate from the "AnalyticsEssentials"
            // preferences with the one from the server.
            FacebookSdk.setApplicationId(fb_app_id);
            login_facebook.setVisibility(View.VISIBLE);
        }
        // The callback manager is created even when the Facebook key is empty, so onActivityResult
        // has a target whenever this method has run.
        callbackManager = new CallbackManagerImpl();
        loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Closes the progress dialog that startFacebookLogin opened before handing control
                // to the Facebook login UI.
                if (social_progress != null) {
                    social_progress.dismiss();
                }
                AccessToken accessToken = loginResult.getAccessToken();
                String idFacebook = accessToken.getUserId();

                // The Graph "me" request runs asynchronously. Its callback turns the JSON into a
                // Bundle and continues with loginFromFacebook, passing the user id taken from the
                // access token.
                GraphRequest request = (GraphRequest.newMeRequest(accessToken, (object, response) -> {
                    Timber.d("LoginActivity %s ", response.toString());
                    Bundle bFacebookData = getFacebookData(object);
                    loginFromFacebook(bFacebookData, idFacebook);
                }));
                Bundle parameters = new Bundle();
                // The two literals join into "...email,gender, ...". The Graph API accepts this
                // comma-separated field list with or without spaces.
                parameters.putString("fields", "id, first_name, last_name, email," +
                        "gender, birthday, location");
                request.setParameters(parameters);
                request.executeAsync();

            }

            @Override
            public void onCancel() {
                if (social_progress != null)
                    social_progress.dismiss();
            }

            @Override
            public void onError(FacebookException exception) {
                if (social_progress != null) {
                    social_progress.dismiss();
                }
                System.out.println("onError");
                exception.printStackTrace();
            }
        });
        // Both handlers go through the static helpers, passing this activity explicitly.
        login_facebook.setOnClickListener(view -> startFacebookLogin(this, "email", view));
        login_google.setOnClickListener(view -> startGoogleSignIn(this, view));
    }

    /**
     * Shows a progress dialog, then starts Facebook login with the single read permission given by
     * the email argument. The dialog is dismissed by the callbacks registered in setUpSocialLogin.
     */
    public static void startFacebookLogin(IntroActivity introActivity, String email, View view) {
        introActivity.social_progress = new ProgressDialog(introActivity.context);
        introActivity.social_progress.setMessage(introActivity.getString(R.string.getting_data_test));
        introActivity.social_progress.show();
        introActivity.loginManager.logInWithReadPermissions(introActivity, Arrays.asList(email));
    }

    /**
     * Delegates to signIn. The view argument is not used.
     */
    public static void startGoogleSignIn(IntroActivity introActivity, View view) {
        introActivity.signIn();
    }

    /**
     * Posts the social identity form to the combined login/signup endpoint under a non-cancelable
     * dialog. When the status is true, it logs a login or signup analytics event, stores the auth
     * header and continues with getProfileCard.
     */
    private void loginFromSocial(final Map<String, String> param) {
        final ProgressDialog progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage(getString(R.string.loggin_in));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Relative path, resolved against the base URL of the Retrofit client from ApiClient.
        final String url = "/api/v2/auth/loginsignup/fb/go/st1";
        ApiClient.getInstance()
                .getClient(false)
                .create(ApiInterface.class)
                .makePostRequestForm(url, param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The failure message is shown on a long snackbar anchored to the login
                        // button.
                        Utils.showSnackBarLong(login, t.getLocalizedMessage() + " Please try again!");
                        Timber.e("Social Login Error %s", t.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                        Timber.d("Response login social: %s", response.body());


                        Timber.d("Social Login response:   %s", response.body());
                        Response res = ApiClient.getResponseModal(response.body());
                        try {

                            // The dialog is dismissed before any parsing, so a parse exception
                            // caught below does not leave it on screen.
                            if (progressDialog != null) {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                            // The data is parsed before the status check, so unparseable data ends
                            // in the catch block even when the status is false.
                            JSONObject response_object = new JSONObject(res.getResult().getData());
                            if (res.getStatus()) {
                                // The session token is taken from this response header, not from
                                // Set-Cookie.
                                String cookies = response.raw().headers().get("X-Device-Logged-In-Auth");

                                Properties paramAnalytics = new Properties();
                                paramAnalytics.addAttribute("type", "success");
                                paramAnalytics.addAttribute("source", social_login_source);
                                paramAnalytics.addAttribute("app_name", getString(R.string.app_name));
                                paramAnalytics.addAttribute("app_package", getPackageName());
                                final Bundle data = new Bundle();
                                data.putString("type", "success");
                                data.putString("source", social_login_source);
                                // Only a "type" of "login" counts as a login. Any other value is
                                // logged as a signup.
                                if (response_object.get("type").toString().equals("login")) {
                                    AppController.logFacebookAndGoogleAnalyticsEvent(data, "login");
                                    MoEHelper.getInstance(getApplicationContext()).trackEvent("login", paramAnalytics);
                                } else {
                                    AppController.logFacebookAndGoogleAnalyticsEvent(data, "signup");
                                    MoEHelper.getInstance(getApplicationContext()).trackEvent("signup", paramAnalytics);
                                }


                                Timber.d("cookies %s", cookies != null ? "received" : "missing");
                                // The cookie and the logged-in flag are saved only when the header
                                // is present, but getProfileCard below runs either way.
                                if (cookies != null) {
                                    Prefs.putString("cookie", cookies);
                                    Prefs.putBoolean("is_logged_in", true);
                                }
                                getProfileCard();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Static helper that closes the dialog. The view parameter is there only to match the
     * click-listener lambda.
     */
    public static void dismissDialog(CustomAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Needs mGoogleApiClient built by setUpSocialLogin. That holds because the Google button is
     * shown only in that path. The result returns to onActivityResult with RC_SIGN_IN.
     */
    private void signIn() {
        // The dialog is not cancelable, so it stays until onActivityResult or onDestroy dismisses
        // it.
        social_progress = new ProgressDialog(context);
        social_progress.setMessage("Please wait....");
        social_progress.setCancelable(false);
        social_progress.show();
        GoogleSignInApi signInApi = Auth.GoogleSignInApi;
        GoogleApiClient googleApiClient = mGoogleApiClient;
        startActivityForResult(signInApi.getSignInIntent(googleApiClient), RC_SIGN_IN);
    }

    /**
     * Requests the same L0 endpoint as TestData, but parses the payload with Gson into the data
     * field. Failures are ignored.
     */
    private void startLoadingPackage() {
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiInterface.getL0();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Gson gson = new Gson();

                Response responseModal = ApiClient.getResponseModal(response.body());
                Timber.e("hello %s", responseModal.getResult().getData());
                data = gson.fromJson(responseModal.getResult().getData(), Data.class);
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    //googlesignin
    private void handleSignInResult(GoogleSignInResult result) {
        // A successful result continues to the server login. Of the failures, only status code 10
        // shows a dialog; any other failing code returns with no message.
        Timber.d("handleSignInResult: %s", result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            loginFromGoogle(acct);
        } else {
            if (result.getStatus().getStatusCode() == 10) {
                CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                customAlertDialog.setBody(getString(R.string.google_signin_is_not_available_now));
                // Button3's listener closes the dialog through the static dismissDialog helper.
                customAlertDialog.setButton3(getString(R.string.text_ok), view -> dismissDialog(customAlertDialog, view));
                customAlertDialog.show();
            }
        }
    }

    /**
     * Builds the form in a TreeMap, so the keys are sent in sorted order. Any exception while
     * reading the account shows a toast and logs a failed Google login to both analytics services.
     */
    private void loginFromGoogle(GoogleSignInAccount acct) {
        Map<String, String> param = new TreeMap<>();
        try {
            param.put("from", "google");
            param.put("id", acct.getId());
            param.put("name", acct.getDisplayName());
            param.put("email", acct.getEmail());
            param.put("idToken", acct.getIdToken());
            // For an account with no photo, getPhotoUrl() returns null. toString then throws, and
            // the catch block reports the failure.
            param.put("imgURL", acct.getPhotoUrl().toString());
            // Must be set before loginFromSocial, whose success analytics read it.
            social_login_source = "google";
            loginFromSocial(param);
            Timber.d("JSON OBJECT : %s ", param.keySet().toString());


        } catch (Exception e) {
            Toast.makeText(context, this.getString(R.string.error_in_login_please_Login_by_email), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();

            Properties paramAnalytics = new Properties();
            paramAnalytics.addAttribute("type", "fail");
            paramAnalytics.addAttribute("source", "google");
            paramAnalytics.addAttribute("error", e.getLocalizedMessage());
            paramAnalytics.addAttribute("app_name", getString(R.string.app_name));
            paramAnalytics.addAttribute("app_package", getPackageName());
            final Bundle data = new Bundle();
            data.putString("type", "fail");
            data.putString("source", "google");
            data.putString("error", e.getLocalizedMessage());
            AppController.logFacebookAndGoogleAnalyticsEvent(data, "login");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", paramAnalytics);
        }
    }

    //facebooklogin success
    private void loginFromFacebook(Bundle bFacebookData, String idFacebook) {
        // Sends the Graph id from the bundle as "id" and the access-token user id as "idToken".
        // Without an email, no request is made; a failed login is logged and an error dialog is
        // shown.
        Map<String, String> param = new TreeMap<>();
        try {
            param.put("from", "fb");
            param.put("id", bFacebookData.getString("idFacebook"));
            // A missing first or last name is concatenated as the text "null", because the Bundle
            // returns null for absent keys.
            param.put("name", bFacebookData.getString("first_name") + " "
                    + bFacebookData.getString("last_name"));
            param.put("email", bFacebookData.getString("email"));
            param.put("idToken", idFacebook);
            param.put("imgURL", bFacebookData.getString("profile_pic"));
            social_login_source = "facebook";
            // The server login needs an email, so an account that shares none stops here.
            if (bFacebookData.getString("email") != null) {
                loginFromSocial(param);
            } else {
                Properties paramAnalytics = new Properties();
                paramAnalytics.addAttribute("type", "fail");
                paramAnalytics.addAttribute("source", "facebook");
                paramAnalytics.addAttribute("error", "Email not updated in facebook account");
                paramAnalytics.addAttribute("app_name", getString(R.string.app_name));
                paramAnalytics.addAttribute("app_package", getPackageName());
                final Bundle data = new Bundle();
                data.putString("type", "fail");
                data.putString("source", "facebook");
                data.putString("error", "Email not updated in facebook account");
                AppController.logFacebookAndGoogleAnalyticsEvent(data, "login");
                MoEHelper.getInstance(getApplicationContext()).trackEvent("login", paramAnalytics);


                Dialogs dialogAlert = new Dialogs(context);
                // showErrorDialog is a static call that takes the context directly.
                Dialogs.showErrorDialog(context, getResources().getString(R.string.emalinotfound_error_message));

            }
            Timber.d("JSON OBJECT : %s ", param.keySet().toString());

        } catch (Exception e) {


            // Reached on any exception while building the form, including a null bundle from
            // getFacebookData.
            Toast.makeText(this.context, this.getString(R.string.error_in_login_by_social), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();

            Properties paramAnalytics = new Properties();
            paramAnalytics.addAttribute("type", "fail");
            paramAnalytics.addAttribute("source", "facebook");
            paramAnalytics.addAttribute("error", e.getLocalizedMessage());
            paramAnalytics.addAttribute("app_name", getString(R.string.app_name));
            paramAnalytics.addAttribute("app_package", getPackageName());
            final Bundle data = new Bundle();
            data.putString("type", "fail");
            data.putString("source", "facebook");
            data.putString("error", e.getLocalizedMessage());
            AppController.logFacebookAndGoogleAnalyticsEvent(data, "login");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", paramAnalytics);
        }
    }


    /**
     * Copies the Graph "me" JSON into a Bundle under the keys loginFromFacebook reads. It returns
     * null if "id" is missing or anything else throws.
     */
    private Bundle getFacebookData(JSONObject object) {

        try {
            Bundle bundle = new Bundle();
            String id = object.getString("id");

            URL profile_pic = new URL(
                    "https://graph.facebook.com/" + id + "/picture?width=200&height=150");
            Timber.d("profile_pic %s", profile_pic);
            bundle.putString("profile_pic", profile_pic.toString());
            bundle.putString("idFacebook", id);

            // Optional fields are copied only when present, so a missing one reads back as null
            // from the Bundle.
            if (object.has("first_name"))
                bundle.putString("first_name", object.getString("first_name"));
            if (object.has("last_name"))
                bundle.putString("last_name", object.getString("last_name"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
            if (object.has("gender"))
                bundle.putString("gender", object.getString("gender"));
            if (object.has("birthday"))
                bundle.putString("birthday", object.getString("birthday"));
            // Location is a nested object, and only its "name" string is kept.
            if (object.has("location"))
                bundle.putString("location", object.getJSONObject("location").getString("name"));

            return bundle;
        } catch (Exception e) {
            Timber.d("Error while getting facebook data: %s", e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Runs a 1000 ms integer animation from initialValue to finalValue. Each frame writes either
     * the formatted current value or the converted final value, as chosen by eng.
     */
    public void animateTextView(int initialValue, final int finalValue, final TextView textview, final boolean eng) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (!eng)
                    textview.setText(Utils.changeFormat(Integer.parseInt(valueAnimator.getAnimatedValue().toString())));
                if (eng)
                    textview.setText(NumtoEngConvert.convert(finalValue, context));
            }
        });
        valueAnimator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Dismisses the dialog opened by signIn before the result is handled, since handling
            // may open a dialog or start the network login.
            if (social_progress != null) {
                if (social_progress.isShowing())
                    social_progress.dismiss();
            }
            GoogleSignInApi signInApi = Auth.GoogleSignInApi;
            GoogleSignInResult result = signInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs only for a single-exam build. It fetches the L3 entries for the exam id in the string
     * resources and shows their names in a two-column grid inside the content card.
     */
    public void exam_data() {
        if (CommonMethods.isSingleApp(context)) {
            content_data = new ArrayList<>();
            ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            // The Exam_id string resource must contain an integer, because parseInt throws on
            // anything else.
            int exam_id = Integer.parseInt(getResources().getString(R.string.Exam_id).toString());
            Call<String> call = apiService.getL3(exam_id);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response response1 = ApiClient.getResponseModal(response.body());
                    Gson gson = new Gson();
                    if (response1.getResult() != null) {
                        L3Obj l3Obj = gson.fromJson(response1.getResult().getData(), L3Obj.class);
                        // Names are added in response order. A result with no L3 entries still
                        // shows the card with an empty grid.
                        for (int i = 0; i < l3Obj.getL3().size(); i++) {
                            content_data.add(l3Obj.getL3().get(i).getName());
                        }

                        // Starts the transition before the visibility changes, so the card
                        // appearing and the loader disappearing are animated together.
                        TransitionManager.beginDelayedTransition(tranistion_container, null);

                        linearLayout.setVisibility(View.VISIBLE);
                        loader.setVisibility(View.GONE);
                        content.setLayoutManager(new GridLayoutManager(IntroActivity.this, 2));
                        content.hasFixedSize();
                        App_Content adapter = new App_Content(content_data, IntroActivity.this);
                        content.setAdapter(adapter);

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Loads the logged-in user's profile, sends name, email, address, id, phone and interests to
     * MoEngage, then opens MainDashboard in a fresh task and finishes this activity. Any exception
     * shows the wrong-credentials toast.
     */
    public void getProfileCard() {

        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiService.getProfileCard();
        call.enqueue(new Callback<String>() {


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e("Error profilecard: %s", t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Gson gson = new Gson();
                Response response1 = ApiClient.getResponseModal(response.body());
                try {
                    Timber.d("response profile card: %s", response.body());

                    // The same body is parsed twice. Address, user id, phone and the Parcelable
                    // extra come from profile; name, email and interests come from profile_data.
                    ProfileCardModal profile = gson.fromJson(response1.getResult().getData(), ProfileCardModal.class);

                    Response response2 = ApiClient.getResponseModal(response.body());
                    ProfileCardModal profile_data = gson.fromJson(response2.getResult().getData(), ProfileCardModal.class);

                    final String fullname = profile_data.getName();
                    // Splits on the first space only. For example, "Alpha Beta Gamma" gives first
                    // name "Alpha" and last name "Beta Gamma", and a single-word name gets an
                    // empty last name.
                    String[] fullname_data = fullname.split(" ", 2);
                    String firstname, lastname;
                    if (fullname_data.length == 1) {
                        firstname = fullname_data[0];
                        lastname = "";
                    } else {
                        firstname = fullname_data[0];
                        lastname = fullname_data[1];
                    }
                    Context applicationContext = getApplicationContext();
                    MoEHelper.getInstance(applicationContext).setFullName(fullname);
                    MoEHelper.getInstance(applicationContext).setFirstName(firstname);
                    MoEHelper.getInstance(applicationContext).setLastName(lastname);
                    MoEHelper.getInstance(applicationContext).setEmail(profile_data.getEmail());
                    MoEHelper.getInstance(applicationContext).setUserAttribute("address", profile.getAddress());
                    MoEHelper.getInstance(applicationContext).setUniqueId(profile.getUserId().toString());

                    // The phone number is sent only when present, so a null value is never passed
                    // to MoEngage.
                    if (profile.getPhoneNo() != null)
                        MoEHelper.getInstance(applicationContext).setNumber(profile.getPhoneNo());
                    // Joins the interests with commas and then drops the trailing comma. For
                    // example, ["a","b"] builds "a,b," and becomes "a,b", while an empty list
                    // stays "".
                    StringBuilder interest = new StringBuilder("");
                    for (String s : profile_data.getCoi()) {
                        interest.append(s).append(",");
                    }
                    String interest_string = interest.toString();
                    if (interest_string.length() > 0) {
                        interest_string = interest_string.substring(0, interest_string.length() - 1);
                    }

                    MoEHelper.getInstance(applicationContext).setUserAttribute("coi", interest_string);

                    Intent intent = new Intent(context, MainDashboard.class);
                    intent.putExtra("result", 1);
                    intent.putExtra("profile_card", profile);
                    intent.putExtra("to_be_show", to_be_show);
                    intent.putExtra("activity_data", activity_data);
                    intent.putExtra("firebase_exam_data", fire_base_exam_data);
                    // Clearing the task removes this intro and any earlier screens, so Back from
                    // the dashboard does not return to login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Ends the Facebook SDK session once the server session exists. The app's own
                    // login state is kept in the stored cookie.
                    LoginManager loginManager = LoginManager.getInstance();
                    loginManager.logOut();
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(IntroActivity.this, getString(R.string.wrong_credentials), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing social progress dialog so it does not outlive the destroyed
        // activity's window.
        if (social_progress != null && social_progress.isShowing())
            social_progress.dismiss();
    }
}
