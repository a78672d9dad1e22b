/*
 * Runs the sign-in screen, which offers four routes: credential login (an email, or a phone number
 * with an optional country code), Google and Facebook sign-in, single sign-on inside an embedded
 * WebView, and a forgot-password flow that sends an OTP. Every successful route stores the
 * server's login header in Prefs under "cookie", sets "is_logged_in", and then calls
 * getProfileCard. getProfileCard loads the profile, pushes user attributes to analytics and
 * chooses the next screen from pending deep-link prefs, intent extras or the user's exam list.
 * Shared state comes from two public callbacks: updateLoginView sets is_international_app and
 * checkOtpVerification sets is_mobile_otp_enable. Views are bound in onCreate, and every click
 * handler and network callback relies on that binding.
 */
package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.ComponentProvider;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.LoginParameter;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.moengage.core.MoEHelper;
import com.moengage.core.Properties;
import com.pixplicity.easyprefs.library.Prefs;
import com.tuyenmonkey.mkloader.MKLoader;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Activity that owns all login UI state; the public static wrappers further down only forward to
 * private instance handlers of the same name.
 */
@SuppressLint({"BinaryOperationInTimber"})
public class LoginActivity extends EdugorillaAppCompatActivity {

    @BindView(R.id.login)
    public Button login;

    @BindView(R.id.email)
    public EditText email;

    @BindView(R.id.password)
    public EditText password;

    @BindView(R.id.tv_signup)
    public TextView tv_signup;

    @BindView(R.id.tv_welcome_back)
    public TextView tv_welcome_back;
    @BindView(R.id.tv_not_member)
    public TextView tv_not_member;
    @BindView(R.id.tv_login_to_your_account)
    public TextView tv_login_to_your_account;

    @BindView(R.id.tv_forget_password)
    public TextView tv_forget_password;

    @BindView(R.id.login_google)
    public ImageButton login_google;

    @BindView(R.id.login_main_container)
    public LinearLayout login_main_container;

    @BindView(R.id.login_facebook)
    public ImageButton login_facebook;

    @BindView(R.id.main_app_background_layout_login)
    public RelativeLayout main_app_background_layout_login;

    @BindView(R.id.single_app_background_layout_login)
    public RelativeLayout single_app_background_layout_login;

    @BindView(R.id.root_container_login)
    public ConstraintLayout root_container_login;

    @BindView(R.id.root_container_login1)
    public RelativeLayout root_container_login1;

    @BindView(R.id.ll_signup)
    public LinearLayout ll_signup;

    @BindView(R.id.sso_login)
    public TextView sso_login;
    @BindView(R.id.rl_sso_login)
    public RelativeLayout rl_sso_login;

    @BindView(R.id.wv_sso_login)
    public WebView wv_sso_login;

    @BindView(R.id.ll_sso_login)
    public LinearLayout ll_sso_login;

    // Full-screen loader shown during startup and while the SSO page loads; updateLoginView and
    // hideMkLoader hide it.
    @BindView(R.id.mk_loader)
    public MKLoader mk_loader;
    // A second loader that takes the place of the login button while a credential or profile
    // request is in flight; the button and this loader are always toggled as a pair.
    @BindView(R.id.MKLoader)
    public MKLoader mkLoader;

    @BindView(R.id.ll_content_social_login)
    public LinearLayout ll_content_social_login;

    // Country code picker, shown only for international apps while the email field holds nothing
    // but digits.
    @BindView(R.id.ccp)
    public CountryCodePicker ccp;

    @BindView(R.id.credentials_container)
    public LinearLayout credentials_container;

    @BindView(R.id.white_label_logo_login)
    public ImageView white_label_logo_login;

    private LoginManager loginManager;
    // Receives the Facebook login results that onActivityResult forwards for every request code
    // except RC_SIGN_IN.
    public CallbackManager callbackManager;
    private ProgressDialog social_progress;
    // Request code that lets onActivityResult tell the Google sign-in result apart from
    // Facebook's.
    private final int RC_SIGN_IN = 7;
    // Empty string means the provider is disabled; both keys are forwarded to SignUpActivity so it
    // can skip fetching them again.
    public String fb_key = "";
    public String google_key = "";
    // Read from "enabled_sms_provider" in checkOtpVerification. In white-label apps, 1 selects
    // phone OTP (email OTP for international apps), 2 or 3 selects email OTP, and any other value,
    // including null, shows no input row.
    public Integer is_mobile_otp_enable;

    // Values carried unchanged from the launching intent to CommonMethods.goToNextActivity once
    // login succeeds.
    private Data data_next_activity;
    public Boolean to_be_show = false;
    public String activity_data = "";
    public String fire_base_exam_data = "";

    private ProfileCardModal profileCardModal;


    private Dialog forget_password_dialog;
    private Dialog verify_otp_dialog;
    // Either "phone" or "email"; set each time the forgot-password dialog opens and read by
    // sendOTP to shape the request body.
    private String VERIFICATION_MODE;
    private Context context;

    public String text_email;
    public GoogleApiClient mGoogleApiClient;
    // "google" or "facebook"; used only as the analytics source when the social login request
    // completes.
    public String social_login_source = "";
    public Boolean is_international_app = false;
    // Stays empty unless the app is international and the typed identifier is not a valid email.
    public String country_code = "";



    // Static entry point that forwards to the private handler.
    public static void openSignUp(LoginActivity target, View view) {
        target.openSignUp(view);
    }

    // Starts sign-up and passes the social keys this screen already holds.
    private void openSignUp(View view) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("fb",fb_key);
        intent.putExtra("google",google_key);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before the ButterKnife bind below, otherwise
        // the bound fields stay null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        // Binding against the decor view fills every @BindView field; everything after this line
        // depends on it.
        ButterKnife.bind(this, getWindow().getDecorView());
        Prefs.putBoolean("is_first_launch", false);
        CommonMethods.checkSmsProviderEnabled(this, "LoginActivity");
        CommonMethods.checkInternationalAppAndDoCallback(this, "LoginActivity");
        // The form stays hidden until updateLoginView makes it visible, so users cannot type
        // before the international flag is known.
        login_main_container.setVisibility(View.INVISIBLE);
        getAppDynamicColor();
        CommonMethods.checkInternetConnectivity(this);

        // Standard apps show one of two backgrounds depending on whether the app is a single-exam
        // app.
        if(!CommonMethods.isWhiteLabelApp(context))
        {
            (CommonMethods.isSingleApp(context) ? single_app_background_layout_login : main_app_background_layout_login).setVisibility(View.VISIBLE);
        }
        else{
            // White-label apps pan the window instead of resizing it when the keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Two specific packages show a rectangular logo; every other white-label package gets
            // a centred form instead.
            if(context.getPackageName().equals("com.app.testseries.mocktest247")  || context.getPackageName().equals("com.app.testseries.englishtutoriallab"))
            {
                white_label_logo_login.setVisibility(View.VISIBLE);
                white_label_logo_login.setImageResource(R.drawable.logo_rect);
            }
            else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                root_container_login.setLayoutParams(lp);
                // For these packages sign-up is hidden and only login remains.
                if(context.getPackageName().equals("com.app.testseries.sharpglobalschool") || context.getPackageName().equals("com.app.testseries.aakashglobalschool") || context.getPackageName().equals("com.app.testseries.shoafatimaintercollege") || context.getPackageName().equals("com.app.testseries.we4uindia"))
                    ll_signup.setVisibility(View.GONE);
                // For these packages both sign-up and the credential fields are hidden, and only
                // the SSO button is offered.
                if(context.getPackageName().equals("com.app.testseries.vidyaonline") || context.getPackageName().equals("com.app.testseries.jansuvidhafoundation") || context.getPackageName().equals("com.app.testseries.oodlesin")){
                    ll_signup.setVisibility(View.GONE);
                    credentials_container.setVisibility(View.GONE);
                    rl_sso_login.setVisibility(View.VISIBLE);
                }
            }
        }



        // May be null; it is passed along as is to the next-activity helper.
        data_next_activity = (Data) getIntent().getSerializableExtra("data");
        // The three follow-up extras are read only when "activity_data" is present; otherwise the
        // field defaults stay in place.
        if(getIntent().getExtras() != null && getIntent().getStringExtra("activity_data") != null)
        {
            to_be_show = getIntent().getBooleanExtra("to_be_show", false);
            activity_data = getIntent().getStringExtra("activity_data");
            fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
        }

        // When either key arrives as an extra, the server lookup is skipped and those keys are
        // used directly; any exception is only printed and the social buttons stay in their layout
        // state.
        try {
            fb_key = getIntent().getStringExtra("fb");
            google_key = getIntent().getStringExtra("google");
            if (fb_key != null || google_key != null) {
                setUpSocialLogin(fb_key, google_key);
            } else {
                getSocialSigningKeys();
            }
        }
        catch (Exception e)
        {
            System.out.print(e);
        }



        // Method reference to the private single-argument overload, which chooses it over the
        // static two-argument one.
        login.setOnClickListener(this::onLoginClick);


        // Rejects any whitespace typed or pasted into the email field
        InputFilter filter = new InputFilter() {
            // Called for every insertion. If any inserted character is whitespace, the whole
            // insertion is replaced by nothing, so pasting "a b" inserts nothing at all. Returning
            // null accepts the text unchanged.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        email.setFilters(new InputFilter[]{filter});

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Set to true if any character is not an ASCII digit, for example "98a" or "a@b".
                // An empty field leaves it false.
                Boolean is_alphabhet = false;
                for (int index = 0; index < charSequence.length(); index++) {
                    if (charSequence.charAt(index) < '0' || charSequence.charAt(index) > '9')
                        is_alphabhet = true;
                }

                // The picker is shown only for international apps and only while the text is all
                // digits. For example, "98765" shows it and "98a" hides it, and an empty field on
                // an international app shows it.
                if (!is_international_app || is_alphabhet) {
                    ccp.setVisibility(View.GONE);
                }
                else{
                    ccp.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });

        // The SSO button is labelled with the app's own name.
        sso_login.setText(getResources().getString(R.string.app_name));
        rl_sso_login.setOnClickListener(this::onSsoLoginClick);

        ll_signup.setOnClickListener(this::openSignUp);

        tv_forget_password.setOnClickListener(this::onForgetPasswordClick);
    }

    // Asks the server which social providers are configured and enables the matching buttons; on
    // failure the social row is hidden.
    private void getSocialSigningKeys()
    {
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> callApi = apiInterface.getSocial();
        callApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                // A missing body leaves the social row in its layout state.
                if(response.body()==null )
                {
                    return;
                }

                Timber.d("**social %s", response.body());

                String result;
                result=ApiClient.getResponseModal(response.body()).getResult().getData();
                // An empty JSON object means no provider is configured.
                if(result.equals("{}"))
                {
                    return;
                }
                try {
                    JSONObject social_keys = new JSONObject(result);

                    String fb_key = "";
                    // Each key is optional; a missing key stays "" and disables that provider in
                    // setUpSocialLogin.
                    if(social_keys.has("fb_app_id"))
                        fb_key = social_keys.get("fb_app_id").toString();

                    String google_key = "";
                    if(social_keys.has("google_client_id"))
                        google_key = social_keys.get("google_client_id").toString();

                    // The row is shown when at least one key is present. The activity fields are
                    // updated before setup so that openSignUp forwards the fetched keys.
                    if(!google_key.equals("") || !fb_key.equals("")) {
                        ll_content_social_login.setVisibility(View.VISIBLE);
                        LoginActivity.this.fb_key = fb_key;
                        LoginActivity.this.google_key = google_key;
                        setUpSocialLogin(fb_key, google_key);
                    }

                } catch (JSONException error) {
                    error.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure the social login row is hidden.
                ll_content_social_login.setVisibility(View.GONE);
            }
        });

    }

    // Configures Google and Facebook sign-in for whichever keys are non-empty and wires both
    // button click listeners. It must run before any social button is used, because it creates
    // callbackManager and loginManager.
    private void setUpSocialLogin(String fb_key, String google_key) {

        Timber.d("social ids facebood:  %s \n Google: %s", fb_key, google_key);

        if (!google_key.equals("")) {
            // The server sends only the client id prefix, so the OAuth client domain suffix is
            // appended here before requesting an ID token.
            google_key = google_key + ".apps.googleusercontent.com";

            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(google_key)
                    .requestEmail()
                    .build();

            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            // enableAutoManage ties the client's connection to this activity's lifecycle; if the
            // connection fails, only a toast appears.
            builder.enableAutoManage(this, connectionResult -> Toast.makeText(context, getString(R.string.google_sign_in_not_available), Toast.LENGTH_SHORT).show());
            builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
            mGoogleApiClient = builder.build();
            login_google.setVisibility(View.VISIBLE);
        }


        if (!fb_key.equals("")) {
            // Switches the Facebook SDK to the app id fetched for this app.
            FacebookSdk.setApplicationId(fb_key);
            login_facebook.setVisibility(View.VISIBLE);
        }

        // Created even when no Facebook key exists, so onActivityResult always has a manager to
        // forward other request codes to.
        callbackManager = new CallbackManagerImpl();
        loginManager = LoginManager.getInstance();
        // On success, the access token is used for a Graph "me" request; its JSON is reduced by
        // getFacebookData and sent on through loginFromFacebook. Cancel and error only close the
        // progress dialog.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (social_progress != null)
                    social_progress.dismiss();

                final String id_fb = loginResult.getAccessToken().getToken();
                // One-element array so the lambda can assign a result while the captured variable
                // stays effectively final.
                final Bundle[] fb_data = new Bundle[1];
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        (object, response) -> {
                            Timber.d("LoginActivity %s ", response.toString());
                            fb_data[0] = getFacebookData(object);
                            loginFromFacebook(fb_data[0], id_fb);

                        });

                Bundle parameters = new Bundle();
                // Without an explicit fields list, the Graph request would not return email, name
                // or the other attributes getFacebookData reads.
                parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                if (social_progress != null)
                    social_progress.dismiss();
            }

            @Override
            public void onError(FacebookException e) {
                if (social_progress != null)
                    social_progress.dismiss();
                e.printStackTrace();
            }
        });

        // Listeners are set even for providers whose button stays hidden; "email" is the only read
        // permission requested.
        login_facebook.setOnClickListener(view -> onFacebookLoginClick("email", view));



        login_google.setOnClickListener(this::onGoogleLoginClick);
    }

    // Called with the international-app flag. It hides the startup loader, reveals the form and
    // sets the picker's visibility.
    public void updateLoginView(Boolean is_international_app)
    {
        this.is_international_app = is_international_app;
        mk_loader.setVisibility(View.GONE);
        login_main_container.setVisibility(View.VISIBLE);
        if (!is_international_app) {
            ccp.setVisibility(View.GONE);
        }
        else
        {
            ccp.setVisibility(View.VISIBLE);
        }

        // A pending deep-link purchase pre-fills the email once; all three related prefs are
        // removed so a later visit does not fill it again.
        if (Prefs.getBoolean("is_from_my_package_activity", false)) {
            email.setText(Prefs.getString("user_email_from_deep_linking", ""));
            Prefs.remove("is_from_my_package_activity");
            Prefs.remove("user_email_from_deep_linking");
            Prefs.remove("email_id_ts_pack_bought");
        }
    }

    // Shows a non-cancellable progress dialog and launches the Google account picker.
    // onActivityResult dismisses the dialog when the result arrives.
    private void signIn() {
        social_progress = new ProgressDialog(context);
        social_progress.setMessage("Please wait....");
        social_progress.setCancelable(false);
        social_progress.show();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    // Google results are matched by RC_SIGN_IN; every other request code goes to the Facebook
    // callback manager.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            social_progress.dismiss();
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);

        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    // A successful result goes straight to loginFromGoogle. Of the failures, only DEVELOPER_ERROR
    // shows a dialog; others, such as the user cancelling, are only logged.
    private void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult: %s", result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            loginFromGoogle(acct);
        }
        else
        {
            Timber.d("Google response: %s  %s", result.getStatus().getStatusMessage(), result.getStatus().getStatusCode());
            if(result.getStatus().getStatusCode() == CommonStatusCodes.DEVELOPER_ERROR)
            {
                CustomAlertDialog custom = new CustomAlertDialog(context );
                custom.setBody(getString(R.string.google_signin_is_not_available_now));
                custom.setButton3(getString(R.string.text_ok),v -> onAlertOkClick(custom, v));
                custom.show();
            }
        }
    }
    // Closes the alert; shared by the Google error dialog.
    public static void onAlertOkClick(CustomAlertDialog custom, View v) {
        custom.dismiss();
    }


    public static void onLoginClick(LoginActivity loginActivity, View view) {
        loginActivity.onLoginClick(view);
    }

    // Logs an app-open analytics event when a Facebook app id was saved, validates the fields,
    // chooses the identifier and country code, and starts the login request. The keyboard is
    // hidden on every path, including failed validation.
    private void onLoginClick(View view) {

        SharedPreferences analytics_prefs = getApplicationContext().getSharedPreferences(
                "AnalyticsEssentials", MODE_PRIVATE);
        // Prefs written elsewhere; when absent, the analytics event is skipped.
        String fb_app_id = analytics_prefs.getString("fb_app_id", null);
        if (fb_app_id != null) {
            try {
                FacebookSdk.setApplicationId(fb_app_id);
                FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                AppEventsLogger analytics = AppEventsLogger.newLogger(this.getApplication().getApplicationContext());
                analytics.logEvent("EdugorillaLogin");
            } catch (Exception e) {
                Timber.e("Error in facebook analytics : %s", e.toString());
            }
        }


        // Email is checked first, so an empty email with an empty password shows only the email
        // toast.
        if (ComponentProvider.isTextEmpty(email)) {
            Toast.makeText(this.context, this.getString(R.string.enter_email), Toast.LENGTH_SHORT).show();
        } else if (ComponentProvider.isTextEmpty(password)) {
            Toast.makeText(this.context, this.getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
        } else {
            // Input that is not an email is treated as a phone number, and the picker is attached
            // to the field so it can parse it. The country code is captured only for international
            // apps and stays "" otherwise.
            if (!isValidEmail(email.getText().toString().trim())) {
                ccp.registerCarrierNumberEditText(email);

                if (is_international_app) {
                    text_email = email.getText().toString().trim();
                    country_code = ccp.getSelectedCountryCode();
                }
                else
                {
                    text_email = email.getText().toString().trim();
                }
            }
            else
            {
                text_email = email.getText().toString().trim();
            }
            // The button is swapped for the loader before the request; TestLoginA repeats this
            // swap itself.
            mkLoader.setVisibility(View.VISIBLE);
            login.setVisibility(View.INVISIBLE);
            TestLoginA(text_email, password.getText().toString(), country_code);
        }
        Utils.hideSoftKeyboardView(login);
    }


    // Returns false for null; otherwise the whole text must match the platform's email pattern.
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    // Applies the server-provided theme colors; each view keeps its layout color when the matching
    // pref key is absent.
    public void getAppDynamicColor(){
        if (Prefs.contains("app_btn_background_color") )
        {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", login);
        }
        if (Prefs.contains("btn_text_color") )
        {
            ActivityUiHelpersKt.setButtonColor("btn_text_color",login);
        }

        if (Prefs.contains("description_text_color") )
        {
            ViewColorUtils.applyTextColor("description_text_color", tv_login_to_your_account);
        }
        if (Prefs.contains("heading_text_color")  )
        {
            ViewColorUtils.applyTextColor("heading_text_color",tv_forget_password);
            ViewColorUtils.applyTextColor("heading_text_color", tv_welcome_back);
            ViewColorUtils.applyTextColor("heading_text_color",tv_signup);
            ViewColorUtils.applyTextColor("heading_text_color", tv_not_member);
        }
    }



    // Static forwarder to the private loader hider.
    public static void hideMkLoader(LoginActivity target) {
        target.hideMkLoader();
    }

    private void hideMkLoader()
    {
        mk_loader.setVisibility(View.GONE);
    }

    // Waits three seconds after a page finishes before hiding the loader, which gives in-page
    // redirects time to show.
    private void hideLoader(){
        new Handler().postDelayed(this::hideMkLoader, 3000);
    }

    // Static forwarder that opens the SSO WebView.
    public static void onLoginViewClick(LoginActivity target, View view) {
        target.onSsoLoginClick(view);
    }

    // Swaps the form for the SSO container and shows the loader until the first page finishes.
    private void onSsoLoginClick(View view) {
        ll_sso_login.setVisibility(View.VISIBLE);
        root_container_login1.setVisibility(View.GONE);
        mk_loader.setVisibility(View.VISIBLE);
        webViewLogin();
    }

    // Loads the server's SSO start page with JavaScript, third-party cookies and a custom header.
    // The page reports success through the "Android" bridge.
    private void webViewLogin() {
        String Url = CommonMethods.getBaseUrl() + "/sso_client/login_initiate";
        root_container_login1.setVisibility(View.GONE);
        wv_sso_login.setVisibility(View.VISIBLE);
        wv_sso_login.getSettings().setJavaScriptEnabled(true);
        wv_sso_login.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieSyncManager.createInstance(wv_sso_login.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(wv_sso_login, true);
        CookieSyncManager.getInstance().sync();
        WebSettings Settings = wv_sso_login.getSettings();
        wv_sso_login.getSettings().setJavaScriptEnabled(true);
        Settings.setBuiltInZoomControls(true);
        // The bridge object is exposed to page scripts under the name "Android";
        // ssoSuccessCloseWindow is the only method it offers.
        wv_sso_login.addJavascriptInterface(new WebViewLoginInterface(this), "Android");

        // A header passed to loadUrl is sent only with that one request, which is why every link
        // is reloaded below with the same map.
        final Map<String, String> extra_header = new HashMap<>();
        extra_header.put("X-Device-WebView-Identifier", "web_view_android");
        wv_sso_login.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoader();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Intercepts each navigation and loads it again with the identifier header;
                // returning true stops the WebView from loading it without the header.
                wv_sso_login.loadUrl(request.getUrl().toString(), extra_header);
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wv_sso_login.loadUrl(url, extra_header);
                return true;
            }
        });
        wv_sso_login.loadUrl(Url,extra_header);
    }

    @Override
    public void onBackPressed() {
        WebView mWebView = wv_sso_login;
        if (mWebView.getVisibility()==mWebView.VISIBLE) {
            mWebView.setVisibility(mWebView.GONE);
            root_container_login1.setVisibility(View.VISIBLE);

            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
        }
        else{
            super.onBackPressed();
        }
    }


    private void onForgetPasswordClick(View view) {
        showForgetPasswordDialog();
    }

    public static void onGoogleLoginClick(LoginActivity target, View view) {
        target.onGoogleLoginClick(view);
    }

    private void onGoogleLoginClick(View view) {
        signIn();
    }
    public static void onLoginTextClick(LoginActivity target, String facebook, View view) {
        target.onFacebookLoginClick(facebook, view);
    }

    // Shows a progress dialog that can be cancelled, then requests the given read permission. The
    // result comes back through onActivityResult to callbackManager.
    private void onFacebookLoginClick(String facebook,View view) {
        social_progress = new ProgressDialog(context);
        social_progress.setMessage(getString(R.string.getting_data_test));
        social_progress.show();
        loginManager.logInWithReadPermissions(this, Arrays.asList(facebook));
    }


    // Copies the Graph fields into a Bundle and adds a profile picture URL built from the id.
    // Optional fields that are missing are left out, "location" is reduced to its nested "name",
    // and any exception, including a missing "id", returns null.
    private Bundle getFacebookData(JSONObject object) {

        try {
            Bundle bundle = new Bundle();
            String id = object.getString("id");

            URL profile_pic = new URL("https://graph.facebook.com/" + id + "/picture?width=200&height=150");
            Timber.d("profile_pic %s", profile_pic);
            bundle.putString("profile_pic", profile_pic.toString());

            bundle.putString("idFacebook", id);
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
            if (object.has("location"))
                bundle.putString("location", object.getJSONObject("location").getString("name"));

            return bundle;
        } catch (Exception e) {
            Timber.d("Error while getting facebook data: %s",e.getLocalizedMessage());
            return null;
        }
    }

    // Builds the social login form: from, id, name, email, idToken and imgURL. Without an email
    // the request is not sent; a failure is logged to both analytics services and an error dialog
    // is shown. Any exception, including a null bundle from getFacebookData, ends in the catch
    // with a toast and a failure event.
    private void loginFromFacebook(Bundle bundle,String Id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        try {
            treeMap.put("from", "fb");
            treeMap.put("id", bundle.getString("idFacebook"));
            // First and last names are joined with a single space.
            treeMap.put("name", bundle.getString("first_name") + " " + bundle.getString("last_name"));
            treeMap.put("email", bundle.getString("email"));
            treeMap.put("idToken", Id);
            treeMap.put("imgURL", bundle.getString("profile_pic"));
            social_login_source = "facebook";

            if(bundle.getString("email") != null) {

                loginFromSocial(treeMap);
            }
            else
            {
                Properties analyticsParams = new Properties();
                analyticsParams.addAttribute("type","fail");
                analyticsParams.addAttribute("source",social_login_source);
                analyticsParams.addAttribute("error","Email not updated in facebook account");
                analyticsParams.addAttribute("app_name",getString(R.string.app_name));
                analyticsParams.addAttribute("app_package",getPackageName());
                Bundle params = new Bundle();
                params.putString("type", "fail");
                params.putString("source",social_login_source);
                params.putString("error","Email not updated in facebook account");
                AppController.logFacebookAndGoogleAnalyticsEvent(params,"login");
                MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
                Dialogs dialogs = new Dialogs(context);
                dialogs.showErrorDialog(context,getResources().getString(R.string.emalinotfound_error_message)+context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()+getResources().getString(R.string.login));
            }
            // The log uses a copy without the token, so the access token never reaches the logs.
            TreeMap<String, String> loggable = new TreeMap<>(treeMap);
            loggable.remove("idToken");
            Timber.d("JSON OBJECT : %s ", loggable.toString());

        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_by_social), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();

            Properties analyticsParams = new Properties();
            analyticsParams.addAttribute("type","fail");
            analyticsParams.addAttribute("source","facebook");
            analyticsParams.addAttribute("error",e.getLocalizedMessage());
            analyticsParams.addAttribute("app_name",getString(R.string.app_name));
            analyticsParams.addAttribute("app_package",getPackageName());
            Bundle params = new Bundle();
            params.putString("type", "fail");
            params.putString("source","facebook");
            params.putString("error",e.getLocalizedMessage());
            AppController.logFacebookAndGoogleAnalyticsEvent(params,"login");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
        }
    }

    // Builds the same form as the Facebook path from the Google account and sends it. Any
    // exception while building the map, for example an account without a photo URL, goes to the
    // catch with a toast and failure analytics.
    private void loginFromGoogle(GoogleSignInAccount acct) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        try {
            treeMap.put("from", "google");
            treeMap.put("id", acct.getId());
            treeMap.put("name", acct.getDisplayName());
            treeMap.put("email", acct.getEmail());
            treeMap.put("idToken", acct.getIdToken());
            treeMap.put("imgURL", acct.getPhotoUrl().toString());
            social_login_source = "google";
            loginFromSocial(treeMap);
            TreeMap<String, String> loggable = new TreeMap<>(treeMap);
            loggable.remove("idToken");
            Timber.d("JSON OBJECT : %s ", loggable.toString());

        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_in_login_please_Login_by_email), Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s", e.getLocalizedMessage());
            e.printStackTrace();

            Properties analyticsParams = new Properties();
            analyticsParams.addAttribute("type","fail");
            analyticsParams.addAttribute("source","google");
            analyticsParams.addAttribute("error",e.getLocalizedMessage());
            analyticsParams.addAttribute("app_name",getString(R.string.app_name));
            analyticsParams.addAttribute("app_package",getPackageName());
            Bundle params = new Bundle();
            params.putString("type", "fail");
            params.putString("source","google");
            params.putString("error",e.getLocalizedMessage());
            AppController.logFacebookAndGoogleAnalyticsEvent(params,"login");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
        }

    }

    // Posts the social login form. On a positive status it logs "login" or "signup" depending on
    // the server's "type", stores the login header and continues to getProfileCard(true). A
    // negative status only closes the progress dialog.
    private void loginFromSocial(Map<String, String> treeMap) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(getString(R.string.loggin_in));
        progress.setCancelable(false);
        progress.show();
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> cal = apiInterface.makePostRequestForm("/api/v2/auth/loginsignup/fb/go/st1", treeMap);
        cal.enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, retrofit2.Response<String> rawResponse) {
                SharedPreferences analytics_prefs = getApplicationContext().getSharedPreferences(
                        "AnalyticsEssentials", MODE_PRIVATE);
                String fb_app_id = analytics_prefs.getString("fb_app_id", null);
                if (fb_app_id != null) {
                    try {
                        FacebookSdk.setApplicationId(fb_app_id);
                        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                        AppEventsLogger analytics = AppEventsLogger.newLogger(getApplication().getApplicationContext());
                        analytics.logEvent("SocialLogin");
                    } catch (Exception e) {
                        Timber.e("Error in facebook analytics : %s", e.toString());
                    }
                }
                Timber.d("Response login social: %s", rawResponse.body());
                Timber.d("Social Login response:   %s" , rawResponse.body());

                Response responseModal = ApiClient.getResponseModal(rawResponse.body());
                try {
                    // The data is parsed before the status check, so a body whose data is not a
                    // JSON object falls into the catch and shows the reload toast.
                    JSONObject obj = new JSONObject(responseModal.getResult().getData());

                    if (responseModal.getStatus()) {

                        Properties analyticsParams = new Properties();
                        analyticsParams.addAttribute("type","success");
                        analyticsParams.addAttribute("source",social_login_source);
                        analyticsParams.addAttribute("app_name",getString(R.string.app_name));
                        analyticsParams.addAttribute("app_package",getPackageName());
                        Bundle params = new Bundle();
                        params.putString("type", "success");
                        params.putString("source",social_login_source);

                        if(obj.get("type").toString().equals("login"))
                        {
                            AppController.logFacebookAndGoogleAnalyticsEvent(params,"login");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
                        }
                        else
                        {
                            AppController.logFacebookAndGoogleAnalyticsEvent(params,"signup");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("signup", analyticsParams);
                        }
                        // The session arrives in this response header; without it nothing is
                        // stored, yet the profile request still runs.
                        String cookies = rawResponse.headers().get("X-Device-Logged-In-Auth");
                        Timber.d("cookies received: %s", cookies != null);

                        if(cookies!=null) {
                            Prefs.putString("cookie", cookies);
                            Prefs.putBoolean("is_logged_in", true);
                        }
                        getProfileCard(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.something_wrong_reload), Toast.LENGTH_SHORT).show();
                } finally {
                    // Dismissing a dialog after its activity has started finishing can throw, so
                    // the dismissal happens only while this screen is alive.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                }

            }

            public void onFailure(Call<String> call, Throwable t) {
                Timber.e("Social Login Error %s", t.getLocalizedMessage());
                // On failure the server's error text is shown in a snackbar anchored to the login
                // button.
                progress.dismiss();
                Utils.showSnackBarLong(login, t.getLocalizedMessage() + " Please try again!");
            }
        });
    }

    // Sends the username and password as JSON, adding the country code only for international
    // apps. The result data is a number: 0 means wrong credentials, 1 means success, and any other
    // value shows a toast chosen by the message text. All three outcomes are logged as a "login"
    // event.
    public void TestLoginA(String str_user, String str_password,String country_code) {
        mkLoader.setVisibility(View.VISIBLE);
        login.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        LoginParameter params = new LoginParameter();
        params.setUsername(str_user);
        params.setPassword(str_password);
        if (is_international_app)
            params.setCountry_code(country_code);
        Gson gson = new Gson();
        Timber.d("LOGIN PARAMS: username %s", str_user);
        Call<String> call = apiInterface.Login(
                RequestBody.create(MediaType.parse("application/json"),
                        gson.toJson(params)));
        call.enqueue(new Callback<String>() {
            public void onFailure(Call<String> call, Throwable t) {

                mkLoader.setVisibility(View.INVISIBLE);
                login.setVisibility(View.VISIBLE);
            }

            public void onResponse(Call<String> call, retrofit2.Response<String> rawResponse) {
                Timber.d("Response success:   " + rawResponse.body());
                Response  responseModal = ApiClient.getResponseModal(rawResponse.body());
                if (responseModal.getResult()!=null) {
                    Bundle params= new Bundle();
                    Properties analyticsParams = new Properties();
                    analyticsParams.addAttribute("source","edugorilla");
                    params.putString("source","edugorilla");

                    // Data is parsed as an integer for each comparison; for example "1" takes the
                    // success branch.
                    if (Integer.valueOf(responseModal.getResult().getData()).intValue() == 0) {
                        analyticsParams.addAttribute("type","fail");
                        analyticsParams.addAttribute("error","");
                        params.putString("type", "fail");
                        params.putString("error", "Wrong Credentials");
                        Toast.makeText(LoginActivity.this, LoginActivity.this.context.getResources().getString(R.string.wrong_credentials), Toast.LENGTH_SHORT).show();
                        mkLoader.setVisibility(View.INVISIBLE);
                        login.setVisibility(View.VISIBLE);
                    } else if (Integer.valueOf(responseModal.getResult().getData()).intValue() == 1) {
                        String cookies = rawResponse.headers().get("X-Device-Logged-In-Auth");
                        Timber.d("cookies received: %s", cookies != null);
                        if (cookies!=null) {
                            Prefs.putString("cookie", cookies);
                            Prefs.putBoolean("is_logged_in", true);
                        }
                        Timber.d("cookie stored: %s", !Prefs.getString("cookie", "").isEmpty());
                        getProfileCard(false);
                        analyticsParams.addAttribute("type","success");
                        params.putString("type", "success");
                    }
                    else
                    {
                        mkLoader.setVisibility(View.INVISIBLE);
                        login.setVisibility(View.VISIBLE);
                        // The whole message must equal "Wrong Credentials"; any other text shows
                        // the user-does-not-exist toast.
                        if(responseModal.getMsg().matches("Wrong Credentials"))
                            Toast.makeText(LoginActivity.this, LoginActivity.this.context.getResources().getString(R.string.wrong_credentials), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(LoginActivity.this, LoginActivity.this.context.getString(R.string.user_does_not_exist),Toast.LENGTH_SHORT).show();
                    }

                    analyticsParams.addAttribute("app_name",getString(R.string.app_name));
                    analyticsParams.addAttribute("app_package",getPackageName());
                    AppController.logFacebookAndGoogleAnalyticsEvent(params,"login");
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsParams);
                } else {
                    mkLoader.setVisibility(View.INVISIBLE);
                    login.setVisibility(View.VISIBLE);
                    Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.no_int_connections), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    // Builds the forgot-password dialog and chooses phone or email OTP. Non-white-label apps
    // always use phone. White-label apps follow is_mobile_otp_enable; for example, 1 on a domestic
    // app gives phone, 1 on an international app gives email, and 2 gives email.
    private void showForgetPasswordDialog() {
        forget_password_dialog = new Dialog(context);
        forget_password_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        forget_password_dialog.setContentView(R.layout.forget_password_dialog_design);
        forget_password_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_submit = forget_password_dialog.findViewById(R.id.btn_submit);
        LinearLayout ll_forget_password_email = forget_password_dialog.findViewById(R.id.ll_forget_password_email);
        LinearLayout ll_forget_password_number = forget_password_dialog.findViewById(R.id.ll_forget_password_number);
        LinearLayout parent_layout = forget_password_dialog.findViewById(R.id.parent_layout);
        EditText et_email = forget_password_dialog.findViewById(R.id.et_email);
        EditText et_phone = forget_password_dialog.findViewById(R.id.et_phone);
        // This local loader belongs to the dialog layout and hides the activity field of the same
        // name within this method.
        MKLoader mkLoader = forget_password_dialog.findViewById(R.id.MKLoader);
        ImageView iv_close = forget_password_dialog.findViewById(R.id.iv_close);
        TextView tv_please_enter_phone_no = forget_password_dialog.findViewById(R.id.tv_please_enter_phone_no);
        iv_close.setOnClickListener(this::onForgetDialogCloseClick);
        parent_layout.setOnClickListener(Utils::hideSoftKeyboardView);

        if(CommonMethods.isWhiteLabelApp(context))
        {
            if(Objects.equals(is_mobile_otp_enable, 1)) {
                if (!is_international_app) {
                    ll_forget_password_number.setVisibility(View.VISIBLE);
                    VERIFICATION_MODE = "phone";
                } else {
                    ll_forget_password_email.setVisibility(View.VISIBLE);
                    VERIFICATION_MODE = "email";
                }
            }
            else if(Objects.equals(is_mobile_otp_enable, 2) || Objects.equals(is_mobile_otp_enable, 3)) {
                ll_forget_password_email.setVisibility(View.VISIBLE);
                VERIFICATION_MODE = "email";
            }
        }
        else{
            VERIFICATION_MODE = "phone";
            ll_forget_password_number.setVisibility(View.VISIBLE);
        }

        CommonMethods.setImageDynamicColor(iv_close,getDrawable(R.drawable.ic_close_white_24dp));
        if (Prefs.contains("app_btn_background_color"))
            AppColorHelper.applyBackgroundTint("app_btn_background_color", btn_submit);
        if (Prefs.contains("btn_text_color"))
            ActivityUiHelpersKt.setButtonColor("btn_text_color", btn_submit);

        if (Prefs.contains("heading_text_color") )
        {
            ViewColorUtils.applyTextColor("heading_text_color", tv_please_enter_phone_no);
        }


        // Checks that the field for the current mode is filled before sending the OTP; the
        // keyboard is hidden either way.
        btn_submit.setOnClickListener(clickedView -> {
            if (Objects.equals(VERIFICATION_MODE, "phone")) {
                if (ComponentProvider.isTextEmpty(et_phone)) {
                    Toast.makeText(this, getString(R.string.enter_mobile_first), Toast.LENGTH_SHORT).show();
                } else {
                    sendOTP(et_phone.getText().toString(), btn_submit, mkLoader);
                }
            } else {
                if (ComponentProvider.isTextEmpty(et_email)) {
                    Toast.makeText(this, getString(R.string.enter_email_first), Toast.LENGTH_SHORT).show();
                } else {
                    sendOTP(et_email.getText().toString(), btn_submit, mkLoader);
                }
            }
            Utils.hideSoftKeyboardView(btn_submit);
        });
        forget_password_dialog.show();
    }

    public static void onForgetDialogCloseClick(LoginActivity target, View view) {
        target.onForgetDialogCloseClick(view);
    }

    private void onForgetDialogCloseClick(View view) {
        Dialogs.dismissDialog(forget_password_dialog);
    }

    // Sends the identifier to the forgot-password endpoint. Phone mode sends only "phone"; email
    // mode sends an empty "phone" together with "email". On success the dialog closes and
    // VerificationActivity opens in forget-password mode with the signup auth header from the
    // response.
    private void sendOTP(String credential_value, Button btn_submit, MKLoader progress_dialog) {
        // The submit button is swapped for the dialog's loader until a response or failure
        // restores it.
        progress_dialog.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject loginjsonobject = new JSONObject();
        try {
            if (VERIFICATION_MODE == "phone") {
                loginjsonobject.put("phone", credential_value);
            } else {
                loginjsonobject.put("phone", "");
                loginjsonobject.put("email", credential_value);

            }

        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }

        Call<String> call = apiInterface.ForgotPassword(
                RequestBody.create(MediaType.parse("application/json"),
                        loginjsonobject.toString()));
        call.enqueue(new Callback<String>() {
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("response error: " + t.getLocalizedMessage());
                Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                progress_dialog.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
            }

            public void onResponse(Call<String> call, retrofit2.Response<String> rawResponse) {
                Timber.d("Response success:   " + rawResponse.body());
                Response responseModal = ApiClient.getResponseModal(rawResponse.body());
                progress_dialog.setVisibility(View.GONE);
                btn_submit.setVisibility(View.VISIBLE);
                if (responseModal.getStatus()) {
                    Dialogs.dismissDialog(forget_password_dialog);
                    // Header the verification screen needs for the follow-up request; it may be
                    // null if the server omits it.
                    String signup_auth_key = rawResponse.headers().get("X-Device-Signup-Auth");
                    Intent startSignupActivity = new Intent(context, VerificationActivity.class);
                    startSignupActivity.putExtra("credential_value", credential_value);
                    startSignupActivity.putExtra("X-Device-Signup-Auth", signup_auth_key);
                    startSignupActivity.putExtra("username", "");
                    startSignupActivity.putExtra("password", "");
                    startSignupActivity.putExtra("VERIFICATION_MODE", VERIFICATION_MODE);
                    startSignupActivity.putExtra("mode", VerificationActivity.MODE_FORGET_PASSWORD);
                    context.startActivity(startSignupActivity);
                } else {

                    // This one server message is replaced with a localized string; any other
                    // message is shown as received.
                    if (responseModal.getMsg().contains("Mobile number not registered with any user."))
                        Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.mobile_number_registered), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(LoginActivity.this, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    // Applies server settings: "enabled_sms_provider" is read only when present and not null.
    // "tag_line" holds a JSON string that is parsed again, and its optional "heading_1" and
    // "heading_2" replace the two header texts.
    public void checkOtpVerification(JSONObject data) throws JSONException{

        if(data.has("enabled_sms_provider") && !data.isNull("enabled_sms_provider"))
            is_mobile_otp_enable =  data.getInt("enabled_sms_provider");

        if(data.has("tag_line")) {

            JSONObject tagline = new JSONObject(data.getString("tag_line"));

            if(tagline.has("heading_1"))
                tv_welcome_back.setText(tagline.getString("heading_1"));

            if(tagline.has("heading_2"))
                tv_login_to_your_account.setText(tagline.getString("heading_2"));

        }

    }

    // Fetches the profile after any successful login, stores name, email and phone in Prefs, sets
    // analytics user attributes, and routes to the next screen. The flag is true only for the
    // social path, where a user with no exams sees a dialog instead of the exam picker. Any
    // exception restores the login button and shows a network toast.
    public void getProfileCard(final Boolean is_from_social_login){
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);


        Call<String> credentialsCall = apiInterface.getProfileCard();
        credentialsCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                login.setVisibility(View.VISIBLE);
                Timber.e("Error profilecard: "+t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> rawResponse) {
                Gson gson = new Gson();
                Response responseModal = ApiClient.getResponseModal(rawResponse.body());
                try {
                    Timber.d("response profile card: "+rawResponse.body());

                    profileCardModal = gson.fromJson(responseModal.getResult().getData(), ProfileCardModal.class);
                    Prefs.putString("full_name", profileCardModal.getName());
                    Prefs.putString("email", profileCardModal.getEmail());
                    Prefs.putString("mobile", profileCardModal.getPhoneNo());

                    Context applicationContext = getApplicationContext();
                    MoEHelper.getInstance(applicationContext).setUniqueId(profileCardModal.getUserId().toString());
                    if(profileCardModal.getPhoneNo()!=null)
                        MoEHelper.getInstance(applicationContext).setNumber(profileCardModal.getPhoneNo());

                    String name = profileCardModal.getName();
                    // Splits at the first space only; for example "x y z" gives first "x" and last
                    // "y z", and a single word leaves the last name empty.
                    String[] splitname = name.split(" ",2);

                    String firstname = "";
                    String lastname = "";
                    if(splitname.length==1){
                        firstname = splitname[0];
                    }
                    else{
                        firstname = splitname[0];
                        lastname = splitname[1];
                    }

                    MoEHelper.getInstance(applicationContext).setFullName(name);
                    MoEHelper.getInstance(applicationContext).setLastName(lastname);
                    MoEHelper.getInstance(applicationContext).setFirstName(firstname);
                    MoEHelper.getInstance(applicationContext).setEmail(profileCardModal.getEmail());
                    MoEHelper.getInstance(applicationContext).setUserAttribute("address", profileCardModal.getAddress());

                    // Joins the interests with commas and removes the trailing comma; ["a","b"]
                    // becomes "a,b", and an empty list gives "".
                    StringBuilder sb = new StringBuilder("");
                    for(String coi: profileCardModal.getCoi()){
                        sb.append(coi).append(",");
                    }
                    String coi = sb.toString();
                    if(coi.length() > 0){
                        coi = coi.substring(0, coi.length() - 1);
                    }

                    MoEHelper.getInstance(applicationContext).setUserAttribute("coi", coi);

                    // The user id is written only the first time, so an existing value is never
                    // overwritten.
                    if(!Prefs.contains("user_id"))
                        Prefs.putInt("user_id",profileCardModal.getUserId() );

                    // Pending deep links are checked in a fixed order: PDF, video course, video
                    // playback, e-book. Only the first match runs, and its prefs are removed
                    // before it opens so it is used only once. For the integer keys, -1 means none
                    // is pending.
                    if(!Objects.equals(Prefs.getString("open_e_book_pdf_from_link", ""), "")){
                        JSONArray openPdf = new JSONArray(Prefs.getString("open_e_book_pdf_from_link", ""));
                        boolean is_with_video = Prefs.getBoolean("is_with_video", false);
                        Prefs.remove("is_with_video");
                        Prefs.remove("open_e_book_pdf_from_link");
                        CommonMethods.openPDFFromLink(context, openPdf, is_with_video);
                    }
                    else if(Prefs.getInt("open_video_course_from_link", -1) != -1){
                        int course_id = Prefs.getInt("open_video_course_from_link", 0);
                        Prefs.remove("open_video_course_from_link");
                        CommonMethods.openVideoCourseFromLink(LoginActivity.this, course_id);
                    }
                    else if(!Objects.equals(Prefs.getString("play_videos_of_video_course_from_link", ""), "")){
                        JSONArray content = new JSONArray(Prefs.getString("play_videos_of_video_course_from_link", ""));
                        Prefs.remove("play_videos_of_video_course_from_link");
                        CommonMethods.playVideoFromVideoCourse(context, content);
                    }
                    else if(Prefs.getInt("open_ebook_course_from_link", -1) != -1){
                        int course_id = Prefs.getInt("open_ebook_course_from_link", 0);
                        Prefs.remove("open_ebook_course_from_link");
                        CommonMethods.openEBookFromLink(LoginActivity.this, course_id);
                    }
                    else {
                        // An explicit "nextActivity" class name wins over exam routing. Its JSON
                        // extras are copied only when their values are Integer, String, Boolean or
                        // Float; other types are skipped. The new task clears this one.
                        Bundle extras = getIntent().getExtras();
                        if(extras != null && extras.getString("nextActivity")!= null){
                            String class_name = extras.getString("nextActivity");
                            Intent intent = new Intent(context, Class.forName(class_name));
                            String data = extras.getString("nextActivityIntentData");
                            if(data != null){
                                JSONObject intentData = new JSONObject(data);
                                Iterator<String> iterator = intentData.keys();
                                while (iterator.hasNext()){
                                    String key = iterator.next();
                                    Object value = intentData.get(key);
                                    if(value instanceof Integer){
                                        intent.putExtra(key, (int) value);
                                    }
                                    else if(value instanceof String){
                                        intent.putExtra(key, (String) value);
                                    }
                                    else if(value instanceof Boolean){
                                        intent.putExtra(key, (Boolean) value);
                                    }
                                    else if (value instanceof  Float){
                                        intent.putExtra(key, (Float) value);
                                    }
                                }
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            CommonMethods.getCoiData(context, intent);
                        }
                        else{
                            // Multi-exam apps with no exam chosen yet ask the server for the
                            // user's exam list before opening the dashboard.
                            if (!CommonMethods.isSingleApp(context) && CommonMethods.getExamName(context).isEmpty()) {
                                ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
                                Call<String> callApi = apiInterface.getCoi();

                                callApi.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                                        // This checks the response object only; a null body throws
                                        // inside the try and is only printed, so the loader stays
                                        // on screen.
                                        if (response != null) {
                                            try {

                                                String result;
                                                result = ApiClient.getResponseModal(response.body()).getResult().getData();
                                                JSONArray coi = new JSONObject(result).getJSONArray("coi");
                                                // A social user with no exams sees the post-signup
                                                // dialog, keyed by email.
                                                if (is_from_social_login && coi.length() == 0) {
                                                    String fullName = profileCardModal.getEmail();
                                                    CommonMethods.showPasswordSentToEmailDialog(coi, fullName,  profileCardModal, to_be_show, activity_data, data_next_activity, fire_base_exam_data, LoginActivity.this, true);
                                                }
                                                else {
                                                    if (coi.length() > 0) {
                                                        try {
                                                            // The first entry is an [id, name] pair; for example
                                                            // [[12,"X"]] selects exam 12 named "X" before the
                                                            // dashboard opens.
                                                            CommonMethods.setNewExam(context, Integer.parseInt(coi.getJSONArray(0).get(0).toString()), coi.getJSONArray(0).get(1).toString());
                                                            Intent intent = new Intent(context, MainDashboard.class);
                                                            CommonMethods.goToNextActivity(intent, profileCardModal, to_be_show, activity_data, data_next_activity, fire_base_exam_data, context);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    else
                                                    {
                                                        // A credential user with no exams goes to the exam
                                                        // picker.
                                                        Intent intent = new Intent(context, AllExamsPopularExamsForNewDesign.class);
                                                        CommonMethods.goToNextActivity(intent, profileCardModal, to_be_show, activity_data, data_next_activity, fire_base_exam_data, context);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        mkLoader.setVisibility(View.INVISIBLE);
                                        login.setVisibility(View.VISIBLE);
                                        Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                // Single-exam apps, or users with an exam already chosen, go
                                // straight to the dashboard, started from the application context.
                                Intent intent = new Intent(context, MainDashboard.class);
                                CommonMethods.goToNextActivity(intent, profileCardModal, to_be_show, activity_data, data_next_activity, fire_base_exam_data, getApplicationContext());
                            }
                        }
                    }
                } catch (Exception e) {
                    mkLoader.setVisibility(View.INVISIBLE);
                    login.setVisibility(View.VISIBLE);
                    Toast.makeText(LoginActivity.this, LoginActivity.this.context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // True only when the page host equals the base URL host, ignoring case. A null URL, a URL
    // without a host, or a subdomain of the base host gives false.
    private boolean isBaseUrlPage(String url) {
        if (url == null)
            return false;
        String page_host = Uri.parse(url).getHost();
        String base_host = Uri.parse(CommonMethods.getBaseUrl()).getHost();
        return page_host != null && page_host.equalsIgnoreCase(base_host);
    }

    // Bridge object the SSO page calls when login completes; its methods run on a WebView
    // background thread.
    public class WebViewLoginInterface{
        private Activity activity;
        public WebViewLoginInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void ssoSuccessCloseWindow(final String token) {
            activity.runOnUiThread(() -> {
                if (isBaseUrlPage(wv_sso_login.getUrl()))
                    decodeLoginCookie(token);
            });
        }

        /**
         * Sends the token as the Cookie header in a form request to the generic handler. The
         * server returns the session value in data, which is stored as the login cookie before
         * getProfileCard(false); a negative status shows the server message.
         */
        private void decodeLoginCookie(final String token) {
            MultipartBody apiRequest = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("action", "decode_login_cookie_data").build();
            ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            HashMap<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Cookie", token);

            apiInterface.genericHandlerCustomHeaders(extraHeaders, apiRequest).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response edugoRes = ApiClient.getResponseModal(response.body());

                    if(edugoRes.getStatus()){
                        Prefs.putString("cookie", edugoRes.getResult().getData());
                        Prefs.putBoolean("is_logged_in", true);
                        getProfileCard(false);
                    }
                    else{
                        Toast.makeText(LoginActivity.this.context, edugoRes.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(LoginActivity.this, LoginActivity.this.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
