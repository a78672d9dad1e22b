package com.app.EdugorillaTest1.Views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;

import com.facebook.appevents.AppEventsLogger;

import com.google.android.gms.auth.api.Auth;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.internal.CallbackManagerImpl;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.CustomSpinnerAdapter;
import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.CityModal;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.LoginParameter;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.SignUpModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.kusu.loadingbutton.LoadingButton;
import com.mukesh.OtpView;
import com.tuyenmonkey.mkloader.MKLoader;

import com.google.android.gms.common.ConnectionResult;

import com.facebook.FacebookSdk;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import timber.log.Timber;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import retrofit2.Callback;
import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pixplicity.easyprefs.library.Prefs;


import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;

import com.moengage.core.MoEHelper;

import com.moengage.core.Properties;

public class SignUpActivity extends EdugorillaAppCompatActivity {
    /**
     * Set to this activity in onCreate; the network callbacks and dialogs below use it for toasts,
     * intents and inflation.
     */
    Context context;
    /**
     * One JSONArray row per validated field, with key at index 0, label at 1, values at 2 and
     * mandatory flag 0 or 1 at 3; it is replaced with an empty array each time the extra-fields
     * response arrives, and validateFields reads only indexes 0, 1 and 3.
     */
    JSONArray json_array;
    @BindView(R.id.btn_verify_referral_code)
    public LoadingButton btn_verify_referral_code;
    @BindView(R.id.login_facebook)
    public ImageButton login_facebook;
    @BindView(R.id.main_app_background_layout_signup)
    public ConstraintLayout main_app_background_layout_signup;
    @BindView(R.id.single_app_background_layout_signup)
    public ConstraintLayout single_app_background_layout_signup;
    @BindView(R.id.city_loader)
    public MKLoader city_loader;
    @BindView(R.id.check_box_user_agreement)
    public CheckBox check_box_user_agreement;
    @BindView(R.id.et_referral_code)
    public TextInputEditText et_referral_code;
    @BindView(R.id.login_google)
    public ImageButton login_google;
    @BindView(R.id.tv_discount_message)
    public TextView tv_discount_message;
    @BindView(R.id.tv_terms_and_privacy)
    public TextView tv_terms_and_privacy;
    @BindView(R.id.signup_extra_fields_referral_code)
    public LinearLayout signup_extra_fields_referral_code;
    @BindView(R.id.signup_extra_fields_country)
    public LinearLayout signup_extra_fields_country;
    @BindView(R.id.signup_extra_fields_state)
    public LinearLayout signup_extra_fields_state;
    @BindView(R.id.signup_extra_fields_cities)
    public LinearLayout signup_extra_fields_cities;
    @BindView(R.id.signup_extra_fields_district)
    public LinearLayout signup_extra_fields_district;
    @BindView(R.id.terms_and_conditions_container)
    public LinearLayout terms_and_conditions_container;
    /**
     * Filled by validateFields while checking the phone row; onSignUpClick compares it with "91"
     * to choose mobile OTP over email OTP.
     */
    String selected_country_code;
    @BindView(R.id.spinner_cities)
    public Spinner spinner_cities;
    @BindView(R.id.spinner_country)
    public Spinner spinner_country;
    @BindView(R.id.spinner_state)
    public Spinner spinner_state;
    @BindView(R.id.spinner_district)
    public Spinner spinner_district;
    @BindView(R.id.sign_up)
    public Button sign_up;
    @BindView(R.id.ll_content_social_login)
    public LinearLayout ll_content_social_login;
    @BindView(R.id.tv_hello)
    public TextView tv_hello;
    @BindView(R.id.tv_login)
    public TextView tv_login;
    @BindView(R.id.mkLoader)
    public MKLoader mkLoader;
    ProgressDialog social_progress;
    @BindView(R.id.signup_loader)
    public MKLoader signup_loader;
    @BindView(R.id.signup_main_container)
    public ConstraintLayout signup_main_container;
    @BindView(R.id.root_container_signup)
    public ConstraintLayout root_container_signup;
    @BindView(R.id.link_to_login)
    public ConstraintLayout link_to_login;
    @BindView(R.id.tv_already_a_member)
    public TextView tv_already_a_member;
    @BindView(R.id.white_label_logo_signup)
    public ImageView white_label_logo_signup;
    /**
     * Name of the most recent dropdown field, overwritten by each call to updateDropDownFields.
     */
    public String dropdown_name;
    public String text_name;
    /**
     * Key of the most recent text field, overwritten by each call to updateEdttxtFields before its
     * row is built.
     */
    public String text_key;
    /**
     * Key of the most recent dropdown field; the per-field listeners capture their own parameter
     * copy, so later overwrites don't change where earlier dropdowns write.
     */
    public String drop_down_key;
    public EditText edit_text_phone;
    private Dialog truecallerDialog;
    private String truecaller_number = "";
    private AlertDialog permission_alert;
    /**
     * Request code for the Google sign-in intent; onActivityResult routes results with this code
     * to handleSignInResult and forwards any other code to the Facebook callbackManager.
     */
    private final int RC_SIGN_IN = 7;
    @BindView(R.id.linear_layout_signup_extra_fields)
    public LinearLayout linear_layout_signup_extra_fields;
    @BindView(R.id.country_code_picker)
    public CountryCodePicker country_code_picker;
    @BindView(R.id.tv_fill_detail)
    public TextView tv_fill_detail;
    /**
     * Built only when a non-empty Google client id reaches setUpSocialLogin; signIn needs it to
     * create the sign-in intent.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * Receives Facebook login results through onActivityResult; it exists only after
     * setUpSocialLogin has run.
     */
    public CallbackManager callbackManager;
    private LoginManager loginManager;
    private String class_of_students;
    private String school_college_name;
    private SignUpModal sign_up_modal;
    private String selected_state;
    private String selected_country;
    private String selected_district;
    private String selected_preference;
    private String selected_cities;
    private Map<String, ArrayList<CityModal>> cityMap;
    LinearLayout linear_layout_states_city;
    LinearLayout linear_layout_states_district;
    /**
     * Current value for each field key; an empty string means not yet filled, which validateFields
     * treats as missing when the row is mandatory. Builders reset their key to "" so stale values
     * from an earlier load don't pass validation.
     */
    HashMap<String, String> edit_text_map = new HashMap<>();
    /**
     * Chooses the branch in firstLogin: true after a social login, false after a password login
     * through TestLoginA.
     */
    public boolean is_from_social_login;
    private ProfileCardModal profileCardModal;
    /**
     * OTP mode read by onSignUpClick for white-label apps: 1 sends a mobile OTP for country code
     * "91" and an email OTP otherwise, 2 always sends an email OTP, 3 skips OTP and signs up
     * directly.
     */
    public Integer is_mobile_otp_enable;
    private CountDownTimer count_down_timer;
    /**
     * Pixel size resolved from the _10ssp dimension in onCreate; applied with COMPLEX_UNIT_PX to
     * the selected and drop-down spinner items.
     */
    public float text_size;
    /**
     * Flags below are filled from the server configuration in getSignUpExtraFields and decide
     * which rows and spinners appear and whether they carry a mandatory mark.
     */
    boolean is_text_mandatory_field=false ;
    boolean is_state_present=false ;
    boolean is_country_mandatory;
    boolean is_city_present=false ;
    boolean is_district_present=false ;
    boolean is_state_mandatory;
    boolean is_city_mandatory;
    boolean is_international_enable=false;
    boolean is_date_mandatory=false;
    boolean is_district_mandatory;

    /**
     * Holds the comma-separated values of the last dropdown, or the "values" entry of the last
     * fullname or email element, depending on which was parsed last.
     */
    String drop_down_text=null;
    /**
     * Serializable extra received from the caller and passed unchanged to
     * CommonMethods.goToNextActivity in firstLogin.
     */
    public Data data = null;
    /**
     * Social app ids, either taken from the intent or fetched by getSocialSigningKeys; signInClick
     * forwards them to LoginActivity under the same extra names.
     */
    public String fb_key = "", google_key = "";
    /**
     * These three values come from the intent only when an activity_data extra exists, and
     * firstLogin passes them on to the next screen.
     */
    public Boolean to_be_show = false;
    public String activity_data = "";
    public String fire_base_exam_data = "";
    /**
     * Set to "facebook" or "google" just before loginFromSocial, which reports it as the source
     * attribute in its analytics events.
     */
    public String social_login_source = "";
    /**
     * Login name for TestLoginA after sign-up: the email when the modal has one, otherwise the
     * phone number.
     */
    public String user_name = "";
    /**
     * True only after the server accepts the referral code; validateFields then adds the code as
     * referrer_code, and rejects a non-empty code that was never verified.
     */
    private Boolean is_coupon_verified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the @BindView fields would find no
        // views and stay null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        context = this;
        ButterKnife.bind(this, getWindow().getDecorView());
        // Marks that the app has moved past its first launch, so other screens reading this Prefs
        // key see false.
        Prefs.putBoolean("is_first_launch", false);
        AppController application = (AppController) getApplication();
        text_size = context.getResources().getDimension(R.dimen._10ssp);


        // The digest is a JSON array of the app name and the developer name (the white-label one
        // for white-label apps), encoded as UTF-8 and then Base64; for example ["X","Y"] becomes
        // the Base64 text of those nine bytes.
        List<String> dataList = new ArrayList<>();
        dataList.add(getResources().getString(R.string.app_name));
        if (CommonMethods.isWhiteLabelApp(context)==true){
            dataList.add(getResources().getString(R.string.whitelabel_developer_name));
        }
        else {
            dataList.add(getResources().getString(R.string.developer_name));
        }
        JSONArray jsonArray = new JSONArray(dataList);
        String baseString = jsonArray.toString();
        byte[] dataBytes = baseString.getBytes(StandardCharsets.UTF_8);
        // The encoded value is captured by the ClickableSpan classes below and appended as the
        // digest query parameter of the data policy page.
        String encoded = Base64StringConversion(dataBytes);

        CommonMethods.checkInternetConnectivity(this);

        // White-label apps get one clickable span, for the data policy only; the other branch
        // links both terms and data policy.
        if (CommonMethods.isWhiteLabelApp(context) == true) {
            String signUpText = getString(R.string.terms_and_privacy_policy_whitelabel);
            String dataPolicy = getString(R.string.data_policy);
            SpannableString signUpSpannable = new SpannableString(signUpText);

            // The data_policy string must appear inside the sign-up text; otherwise indexOf
            // returns -1 and setSpan rejects the negative start with an IndexOutOfBoundsException.
            int startData = signUpText.indexOf(dataPolicy);
            int endData = startData + dataPolicy.length();

            ClickableSpan dataGoTo = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, AppWebView.class);
                    intent.putExtra("title", getString(R.string.data_policy));
                    // The URL is built at click time from CommonMethods.getBaseUrl(), so it
                    // follows whatever base URL is current when the user taps.
                    String final_url = CommonMethods.getBaseUrl() + "/static/media/android-wl-privacy-policy.html?digest=" + encoded;
                    intent.putExtra("url", final_url);
                    startActivity(intent);
                }
            };

            signUpSpannable.setSpan(dataGoTo, startData, endData, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_terms_and_privacy.setText(signUpSpannable);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan
            // objects.
            tv_terms_and_privacy.setMovementMethod(LinkMovementMethod.getInstance());
            terms_and_conditions_container.setVisibility(View.VISIBLE);
            // Pan mode moves the window instead of resizing it when the keyboard opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Two specific package names show the rectangular logo; every other white-label app
            // centres the root container with new layout params instead.
            if (context.getPackageName().equals("com.app.testseries.mocktest247") || context.getPackageName().equals("com.app.testseries.englishtutoriallab")) {
                white_label_logo_signup.setVisibility(View.VISIBLE);
                white_label_logo_signup.setImageResource(R.drawable.logo_rect);

            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                root_container_signup.setLayoutParams(params);
            }
        } else {
            String signUpText = getString(R.string.i_agree_with);
            String termsAndConditions = getString(R.string.terms_and_conditions);
            String dataPolicy = getString(R.string.data_policy);

            SpannableString signUpSpannable = new SpannableString(signUpText);

            // Both substrings must be present in the i_agree_with text, for the same indexOf
            // reason as the white-label branch.
            int startTermsAndConditions = signUpText.indexOf(termsAndConditions);
            int endTermsAndConditions = startTermsAndConditions + termsAndConditions.length();

            int startData = signUpText.indexOf(dataPolicy);
            int endData = startData + dataPolicy.length();

            ClickableSpan goTo = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, AppWebView.class);
                    intent.putExtra("title", getString(R.string.terms_and_conditions));
                    String final_url = "https://edugorilla.com/terms-and-conditions/";
                    intent.putExtra("url", final_url);
                    startActivity(intent);
                }
            };

            ClickableSpan dataGoTo = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, AppWebView.class);
                    intent.putExtra("title", getString(R.string.data_policy));
                    String final_url = CommonMethods.getBaseUrl() + "/static/media/android-wl-privacy-policy.html?digest=" + encoded;
                    intent.putExtra("url", final_url);
                    startActivity(intent);
                }
            };

            signUpSpannable.setSpan(goTo, startTermsAndConditions, endTermsAndConditions, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            signUpSpannable.setSpan(dataGoTo, startData, endData, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_terms_and_privacy.setText(signUpSpannable);
            tv_terms_and_privacy.setMovementMethod(LinkMovementMethod.getInstance());
            terms_and_conditions_container.setVisibility(View.VISIBLE);
            // Single-app builds and the main app use different background layouts; only one of
            // them is made visible.
            if (CommonMethods.isSingleApp(context))
                single_app_background_layout_signup.setVisibility(View.VISIBLE);
            else {
                main_app_background_layout_signup.setVisibility(View.VISIBLE);
            }
        }
        // Read before the keys so the intent extras are known when firstLogin later needs them.
        data = (Data) getIntent().getSerializableExtra("data");
        // The three navigation extras are read only when activity_data is present; otherwise the
        // defaults declared on the fields stay.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("activity_data") != null) {
            to_be_show = getIntent().getBooleanExtra("to_be_show", false);
            activity_data = getIntent().getStringExtra("activity_data");
            fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
        }
        try{
            fb_key = getIntent().getStringExtra("fb");
            google_key = getIntent().getStringExtra("google");
            // With neither key in the intent the keys are fetched from the server; otherwise setup
            // is delayed by 2000 ms and reads the extras again when it runs.
            if ((fb_key == null) && (google_key == null))
                getSocialSigningKeys();
            else {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setUpSocialLogin(getIntent().getStringExtra("fb"), getIntent().getStringExtra("google"));
                    }
                }, 2000);
            }
        }catch (Exception ex){
            System.out.print(ex);
        }
        Utils.appInstalledOrNot("com.truecaller", context);
        // The lambda captures the AppController so the referral toasts use the application
        // context.
        btn_verify_referral_code.setOnClickListener(view -> onVerifyReferralClick(application, view));
        // Shows the referral row when the server reports the feature as on; the coupon element in
        // the extra-fields response can also show it.
        getReferralCodeStatus();
        CommonMethods.checkSmsProviderEnabled(this, "SignUpActivity");
        // The form stays hidden until getStates (when state is enabled) or the country_field
        // branch makes it visible.
        signup_main_container.setVisibility(View.INVISIBLE);
        CommonMethods.checkInternationalAppAndDoCallback(this, "SignUpActivity");
        setAppDynamicColor();
        // Sign-up clicks go through validateFields before any request is made; see onSignUpClick.
        sign_up.setOnClickListener(view -> onSignUpClick(application, view));
        link_to_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInClick(v);
            }
        });
    }

    /**
     * Static forwarder so code holding only an activity reference can trigger the private click
     * handler.
     */
    public static void signInClick(SignUpActivity signUpActivity, View v) {
        signUpActivity.signInClick(v);
    }

    /**
     * Opens LoginActivity with the social keys under the same extra names onCreate reads;
     * REORDER_TO_FRONT brings an existing LoginActivity forward instead of stacking a new one, and
     * this screen then finishes.
     */
    private void signInClick(View v) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fb", fb_key);
        intent.putExtra("google", google_key);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
        finish();
    }


    /**
     * Each colour is applied only when its Prefs key exists, so the layout's own colours remain as
     * the default.
     */
    private void setAppDynamicColor() {
        if(Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", sign_up);
        }
        if(Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", sign_up);
        }
        if (Prefs.contains("description_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", tv_fill_detail);
        }
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_login);
            ViewColorUtils.applyTextColor("heading_text_color", tv_already_a_member);
            ViewColorUtils.applyTextColor("heading_text_color", tv_hello);
        }

    }


    /**
     * Fetches the social app ids; the response envelope is unwrapped with
     * ApiClient.getResponseModal and the inner data string is parsed as JSON. For example
     * {"fb_app_id":"123","google_client_id":""} shows the social row and sets up Facebook only.
     */
    private void getSocialSigningKeys() {
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getSocial();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // A null body leaves the social row and keys as they were.
                if (response.body() != null) {
                    Timber.i("**social %s",response.body());
                    String social_string = ApiClient.getResponseModal(response.body()).getResult().getData();
                    // An empty object means no social login is configured, so nothing is shown or
                    // set up.
                    if (!social_string.equals("{}")) {
                        try {
                            JSONObject social_json_object = new JSONObject(social_string);
                            String facebook_id = social_json_object.has("fb_app_id") ? social_json_object.get("fb_app_id").toString() : "";
                            String google_id = social_json_object.has("google_client_id") ? social_json_object.get("google_client_id").toString() : "";
                            // Missing keys count as empty strings; the row appears and setup runs
                            // only when at least one id is non-empty.
                            if (!google_id.equals("") || !facebook_id.equals("")) {
                                ll_content_social_login.setVisibility(View.VISIBLE);
                                fb_key = facebook_id;
                                google_key = google_id;
                                setUpSocialLogin(facebook_id, google_id);
                            }
                        } catch (JSONException e) {
                            ll_content_social_login.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ll_content_social_login.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Configures whichever providers have non-empty ids: Google gets a GoogleApiClient requesting
     * email and an id token, Facebook gets its application id set globally. The Facebook callback
     * and both click listeners are registered in every case, after the visibility changes.
     */
    private void setUpSocialLogin(String facebookId, String googleId) {
        Timber.i("social ids facebood:  %s \n Google: %s",facebookId,googleId);
        if (!googleId.equals("")) {
            // The server sends only the prefix of the web client id, so the Google domain suffix
            // is appended; "abc" becomes "abc.apps.googleusercontent.com".
            googleId = googleId.concat(".apps.googleusercontent.com");
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(googleId).build();
            // enableAutoManage ties the client's connection to this activity's lifecycle and sends
            // connection failures to onGoogleSignInError.
            mGoogleApiClient = new GoogleApiClient.Builder(SignUpActivity.this).enableAutoManage(SignUpActivity.this, this::onGoogleSignInError).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
            login_google.setVisibility(View.VISIBLE);
        }

        if(!facebookId.equals("")) {
            FacebookSdk.setApplicationId(facebookId);
            login_facebook.setVisibility(View.VISIBLE);
        }
        callbackManager = new CallbackManagerImpl();
        loginManager = LoginManager.getInstance();
        // The callback runs after onActivityResult forwards the Facebook result to
        // callbackManager.
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Graph "me" request runs asynchronously; its JSON and the access token string
                // go to onJsonResponse.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> onJsonResponse(loginResult.getAccessToken().getToken(), object, response));
                Bundle parameters = new Bundle();
                // Only these profile fields are requested; getFacebookData copies each one only
                // when present.
                parameters.putString("fields", "id,email,first_name,last_name,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // social_progress was created in onFacebookLoginClick, which must run before this
                // callback can fire.
                social_progress.dismiss();
            }

            @Override
            public void onError(FacebookException e) {
                Timber.e("social error facebook: %s", e.toString());
                social_progress.dismiss();
            }
        });
        login_facebook.setOnClickListener(view -> onFacebookLoginClick("email", view));
        login_google.setOnClickListener(this::onGoogleLoginClick);
    }

    /**
     * Static forwarder to the private Graph response handler.
     */
    public static void onJsonResponse(SignUpActivity target, String token, JSONObject object, GraphResponse response) {
        target.onJsonResponse(token, object, response);
    }

    /**
     * getFacebookData returns null on any parse error, and loginFromFacebook then fails on its
     * first bundle read inside its try, showing the social-login error toast.
     */
    private void onJsonResponse(String token, JSONObject object, GraphResponse response) {
        Bundle bundle = getFacebookData(object);
        loginFromFacebook(bundle, token);
    }

    /**
     * Called by the auto-managed GoogleApiClient when it cannot connect; only a toast is shown.
     */
    private void onGoogleSignInError(ConnectionResult signInCallbackResult ) {
        Toast.makeText(context,getString(R.string.google_sign_in_not_available),Toast.LENGTH_SHORT).show();
    }

    public static void dismissSignInAlertClick(CustomAlertDialog customAlertDialog, View v) {
        onDismissAlertClick(customAlertDialog, v);
    }

    /**
     * Used as the OK handler of the Google error dialog in handleSignInResult.
     */
    private static void onDismissAlertClick(CustomAlertDialog customAlertDialog, View v ) {
        customAlertDialog.dismiss();
    }

    private void onGoogleLoginClick(View v) {
        signIn();
    }

    /**
     * Loads the state list and fills spinner_state with a placeholder at position 0 followed by
     * one entry per state object; spinner position p maps to state_json_array index p - 1, so
     * position 2 reads object 1. Picking a state loads its cities and districts when those fields
     * are enabled.
     */
    public void getStates() {
        (ApiClient.createService(false, ApiInterface.class)).getStates().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> response, retrofit2.Response<String> fsResponse) {
                ArrayList<String> spinnerArray = new ArrayList<>();
                try {
                    // The form is revealed here only when the configuration enabled states;
                    // otherwise the list is still fetched but stays hidden.
                    if(is_state_present==true) {
                        signup_main_container.setVisibility(View.VISIBLE);
                        linear_layout_signup_extra_fields.setVisibility(View.VISIBLE);
                        signup_extra_fields_state.setVisibility(View.VISIBLE);
                        signup_loader.setVisibility(View.GONE);
                    }
                    // Reset before parsing so a mandatory state fails validation until the user
                    // picks one.
                    edit_text_map.put("state","");
                    JSONArray state_json_array = new JSONArray(fsResponse.body());
                    // The placeholder carries a * when state is mandatory, matching the label in
                    // the row added by addSpinnerRow.
                    if (is_state_mandatory==true){
                        spinnerArray.add("State*");
                    } else {
                        spinnerArray.add("State");
                    }

                    for (int i = 0; i < state_json_array.length(); i++) {
                        JSONObject state_json_object = state_json_array.getJSONObject(i);
                        String value = state_json_object.getString("name");
                        spinnerArray.add(value);

                    }
                    ArrayAdapter<String> arrayAdapter = new CustomSpinnerAdapter(SignUpActivity.this,
                            android.R.layout.simple_list_item_1, spinnerArray) {
                        // Position 0 is the placeholder, drawn grey in the drop-down so it reads
                        // as a hint.
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                // Set the disable item text color
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
                            return view;
                        }
                    };
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_state.setAdapter(arrayAdapter);
                    spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String state_id = null;
                            TextView textView = (TextView) view;
                            // Picking the placeholder leaves edit_text_map unchanged, so a state
                            // chosen earlier stays recorded.
                            if (position != 0) {
                                selected_state = spinner_state.getSelectedItem().toString();
                                edit_text_map.put("state",selected_state);
                                try {
                                    // The state id is read from the same parsed array captured by
                                    // this listener, offset by one for the placeholder.
                                    JSONObject selectedStateObject = state_json_array.getJSONObject(position - 1);
                                    state_id = selectedStateObject.getString("id");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A missing id (JSON error above) skips loading cities and
                                // districts.
                                if (state_id != null) {
                                    if (is_city_present==true) {
                                        signup_extra_fields_cities.setVisibility(View.VISIBLE);
                                        getCities(state_id);
                                    }
                                    if (is_district_present==true) {
                                        signup_extra_fields_district.setVisibility(View.VISIBLE);
                                        getDistricts(state_id);
                                    }
                                }


                            } else {
                                // Set the hint text color gray
                                ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                            }
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                } catch (Exception e) {
                    // Any parsing or view error lands here, leaving the state spinner as it was
                    // before this response.
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Hides the form loader so the screen isn't stuck on a spinner after a failed
                // call.
                signup_loader.setVisibility(View.GONE);
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches every city and keeps those whose state_id equals the selected state id as text;
     * getString turns a numeric id 7 into "7", so it matches a selected id of "7". The list starts
     * with a City or City* placeholder.
     */
    private void getCities(String selected_state_id) {
        city_loader.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getCities().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> response, retrofit2.Response<String> fsResponse) {
                try {
                    city_loader.setVisibility(View.GONE);
                    // Cleared so a city picked for a previous state doesn't survive a state
                    // change.
                    edit_text_map.put("city","");
                    // Parsing the JSON string
                    ArrayList<String> spinnerArray = new ArrayList<>();
                    if(is_city_mandatory==true){
                        spinnerArray.add("City*");
                    }
                    else {
                        spinnerArray.add("City");
                    }
                    JSONArray jsonArray = new JSONArray(fsResponse.body());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String state_id = jsonObject.getString("state_id");
                        // Objects.equals also tolerates a null state id from either side without
                        // throwing.
                        if (Objects.equals(selected_state_id, state_id)) {
                            String value = jsonObject.getString("name");
                            spinnerArray.add(value);
                            }
                    }
                    ArrayAdapter<String> arrayAdapter = new CustomSpinnerAdapter(SignUpActivity.this,
                            android.R.layout.simple_list_item_1, spinnerArray) {
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                // Set the disable item text color
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
                            return view;
                        }
                    };
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_cities.setAdapter(arrayAdapter);

                    spinner_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            TextView textView = (TextView) view;
                            // As with states, the placeholder position leaves the stored city
                            // untouched.
                            if (position != 0) {
                                selected_cities = spinner_cities.getSelectedItem().toString();
                                edit_text_map.put("city",selected_cities);
                            } else {
                                // Set the hint text color gray
                                ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                            }
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                } catch (Exception e) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                city_loader.setVisibility(View.GONE);
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads all district groups and appends the district names of the group whose state_id matches
     * the selected state. The list starts with the select_district string and a District or
     * District* entry; a match removes the select_district entry, so for districts ["A","B"] the
     * result is District*, A, B.
     */
    private void getDistricts(String selected_state_id) {
        city_loader.setVisibility(View.VISIBLE);

        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getDistricts().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> fsResponse) {
                // The shared city loader is hidden as soon as any response arrives, before
                // parsing.
                city_loader.setVisibility(View.GONE);
                // Create an ArrayList to hold the district names
                ArrayList<String> spinnerArray = new ArrayList<>();
                spinnerArray.add(getString(R.string.select_district));
                try {
                    // Cleared so a district from a previous state doesn't survive a state change.
                    edit_text_map.put("district","");
                    if(is_district_mandatory==true){
                        spinnerArray.add("District*");
                    }
                    else {
                        spinnerArray.add("District");
                    }
               JSONArray jsonArray = new JSONArray(fsResponse.body());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String district_id = jsonObject.getString("state_id");

                    if (Objects.equals(selected_state_id, district_id)) {
                        // ArrayList.remove(Object) drops the first entry equal to the
                        // select_district string.
                        spinnerArray.remove(getString(R.string.select_district));
                        JSONArray districtsArray = jsonObject.getJSONArray("districts");
                        for (int j = 0; j < districtsArray.length(); j++) {
                            String value = districtsArray.getString(j);
                            spinnerArray.add(value);
                            }
                        }
                    }

                    ArrayAdapter<String> arrayAdapter = new CustomSpinnerAdapter(SignUpActivity.this,
                            android.R.layout.simple_list_item_1, spinnerArray) {
                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View view = super.getDropDownView(position, convertView, parent);
                            TextView tv = (TextView) view;
                            if (position == 0) {
                                // Set the disable item text color
                                tv.setTextColor(Color.GRAY);
                            } else {
                                tv.setTextColor(Color.BLACK);
                            }
                            // Recomputes the same _10ssp dimension that onCreate stored in
                            // text_size.
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._10ssp));
                            return view;
                        }
                    };
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_district.setAdapter(arrayAdapter);

                    spinner_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            TextView textView = (TextView) view;
                            if (position != 0) {
                                selected_district = spinner_district.getSelectedItem().toString();
                                edit_text_map.put("district",selected_district);
                            } else {
                                // Set the hint text color gray
                                textView = (TextView) parent.getChildAt(0);
                                textView.setTextColor(Color.GRAY);
                            }
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._10ssp ));

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                } catch (Exception e) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                city_loader.setVisibility(View.GONE);
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the countries JSON from a raw resource found by name, fills spinner_country with a
     * placeholder and each object's "text", and records the picked name under "country". It runs
     * even when international mode is off; then no country row exists in json_array, so
     * validateFields never checks this entry.
     */
    final void getCountries() {
        edit_text_map.put("country","");
        ArrayList<String> spinnerArray = new ArrayList<>();
        // A missing resource gives id 0, and openRawResource then throws
        // Resources.NotFoundException, which the catch below does not cover.
        int resourceId = getResources().getIdentifier("countries", "raw", getPackageName());
        InputStream inputStream = getResources().openRawResource(resourceId);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // Lines are joined without separators, which JSON parsing tolerates since whitespace
            // between tokens is optional.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String jsonString = stringBuilder.toString();
            JSONArray jsonArray = new JSONArray(jsonString);
            if (is_country_mandatory == true) {
                spinnerArray.add(0, "Country*");
            } else {
                spinnerArray.add(0, "Country");
            }
            // Extract the country names from the JSONArray and add them to spinnerArray
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String country = jsonObject.getString("text");
                spinnerArray.add(country);

            }
            // simple_spinner_item is used for the collapsed view here, unlike the state and city
            // spinners.
            ArrayAdapter<String> arrayAdapter = new CustomSpinnerAdapter(SignUpActivity.this,
                    android.R.layout.simple_spinner_item, spinnerArray) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if (position == 0) {
                        // Set the disable item text color
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
                    return view;
                }
            };
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_country.setAdapter(arrayAdapter);
            spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    TextView textView = (TextView) view;
                    // The placeholder position leaves any earlier country choice in place.
                    if (position != 0) {
                        selected_country = spinner_country.getSelectedItem().toString();
                        edit_text_map.put("country",selected_country);
                    } else {
                        // Set the hint text color gray
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.GRAY);
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,text_size);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }


    }

    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    // Input filter that rejects any typed whitespace
    private static CharSequence filterWhitespace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the whole inserted chunk if any character in it is whitespace, so
        // pasting "ab c" inserts nothing; returning null keeps the input as typed.
        for (int i = start; i < end; ++i) {
            if (Character.isWhitespace(source.charAt(i)))
                return "";
        }
        return null;
    }

    /**
     * Builds a fresh SignUpModal on each call and walks json_array: an empty value fails only when
     * the row's index 3 is 1, and non-empty values go to the named setters or into customFields.
     * It returns false at the first failing check after showing a toast, otherwise true once the
     * referral check passes.
     */
    private boolean validateFields() {
        sign_up_modal = new SignUpModal();
        JsonObject customFields = new JsonObject();
        // Each row is handled inside its own try, so an exception in one row skips that row and
        // moves on.
        for (int i = 0; i < json_array.length(); i++) {
            try {
                JSONArray jsonArray = json_array.getJSONArray(i);
                String key_name = jsonArray.getString(0);
                // Rows whose key has no map entry are skipped entirely.
                if (edit_text_map.containsKey(key_name)) {
                    String value = edit_text_map.get(key_name);
                    if (value.isEmpty()) {
                        is_text_mandatory_field = jsonArray.getInt(3) == 1;
                        if (is_text_mandatory_field) {
                            // The label at index 1 already carries the * for mandatory rows, so
                            // the toast reads like "Email* " followed by is_missing.
                            Toast.makeText(context, jsonArray.getString(1) + " " + getString(R.string.is_missing), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    } else {
                        // String.matches compares the whole string with a regex, and these plain
                        // keys contain no regex metacharacters, so each acts as an equality test.
                        if (key_name.matches("full_name")) {
                            String full_name = edit_text_map.get("full_name");
                            sign_up_modal.setFull_name(full_name);
                        }
                        if (key_name.matches("email")) {
                            if(isValidEmail(edit_text_map.get("email"))==true) {
                                String email = edit_text_map.get("email");
                                sign_up_modal.setEmail(email);
                            } else {
                                Toast.makeText(this, getString(R.string.text_email_not_valid), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }
                        if (key_name.matches("phone")) {
                            // The picker's chosen code, its default when the user never picked
                            // one.
                            selected_country_code = country_code_picker.getSelectedCountryCode();
                            // The phone row passes only when the picker reports a valid full
                            // number; the country code goes into the modal only in international
                            // mode.
                            if (country_code_picker.isValidFullNumber()) {
                                if(is_international_enable==true){
                                    sign_up_modal.setCountry_code(selected_country_code);
                                    String phone = edit_text_map.get("phone");
                                    sign_up_modal.setPhone(phone);
                                } else {
                                    String phone = edit_text_map.get("phone");
                                    sign_up_modal.setPhone(phone);
                                }
                            }
                            else {
                                Toast.makeText(this, getString(R.string.invalid_mobile_no), Toast.LENGTH_SHORT).show();
                                return false;
                            }

                        }
                        if (key_name.matches("password")) {
                            // Fewer than 6 characters fails, so "abc12" (5) is rejected and
                            // "abc123" passes.
                            if (value.length() < 6) {
                                Toast.makeText(this, getString(R.string.too_short), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            String password = edit_text_map.get("password");
                            sign_up_modal.setPassword(password);
                            // The confirm_password entry comes from its own text row; the two
                            // values must be equal under String.equals.
                            String confirmPassword = edit_text_map.get("confirm_password");
                            if (confirmPassword.isEmpty()) {
                                Toast.makeText(this, getString(R.string.text_confirm_password_missing), Toast.LENGTH_SHORT).show();
                                return false;
                            } else {
                                if (password.equals(confirmPassword)) {
                                    sign_up_modal.setConf_pass(confirmPassword);

                                } else {
                                    Toast.makeText(this, getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                            }

                        }
                        // Every other key, including confirm_password, state, city, country and
                        // dropdown keys, becomes a custom field with its raw value.
                        if ((key_name.matches("full_name") || key_name.matches("password") || key_name.matches("email") || key_name.matches("phone")) == false) {
                            customFields.addProperty(key_name, value);
                            sign_up_modal.setCustomFields(customFields);
                        }
                    }
                }
            }catch (Exception ex){

            }
        }
        // A verified code is sent trimmed as referrer_code; an unverified non-empty code blocks
        // sign-up, and an empty field is fine.
        if (is_coupon_verified) {
            customFields.addProperty("referrer_code", et_referral_code.getText().toString().trim());
        } else if (!et_referral_code.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_apply_coupon_code), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Set again here so the modal holds customFields even when no custom row was filled.
        sign_up_modal.setCustomFields(customFields);
        return true;
    }

    /**
     * Encodes with java.util.Base64 from API 26 and android.util.Base64 before it; the DEFAULT
     * flag of the Android encoder adds line breaks, so older devices get a trailing newline in the
     * digest. The two conditions are complements, so exactly one branch runs.
     */
    private static String Base64StringConversion(byte[] data) {

        String encoded="";
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
            encoded = Base64.getEncoder().encodeToString(data);
        }else if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.O){
            encoded = android.util.Base64.encodeToString(data, android.util.Base64.DEFAULT);
        }
        return encoded;
    }

    /**
     * Static forwarder to the private Facebook click handler.
     */
    public static void facebookLoginClick(SignUpActivity target, String s, View v) {
        target.onFacebookLoginClick(s, v);
    }

    /**
     * Shows social_progress before login so the Facebook callbacks have a dialog to dismiss; s is
     * the single read permission requested, "email" from the listener set in setUpSocialLogin.
     */
    private void onFacebookLoginClick(String s, View v) {
        social_progress = new ProgressDialog(context);
        social_progress.setMessage(getString(R.string.getting_data_test));
        social_progress.show();
        loginManager.logInWithReadPermissions(SignUpActivity.this, Arrays.asList(s));
    }

    /**
     * Copies the Graph user into a Bundle: the id, a profile picture URL built from it with width
     * 200 and height 150, and each optional field only when present, with location reduced to its
     * nested name. Any exception, including a missing id, returns null.
     */
    final Bundle getFacebookData(JSONObject object) {
        try {
            String id = object.getString("id");
            Bundle bundle = new Bundle();
            URL profile_pic = new URL("https://graph.facebook.com/" + id + "/picture?width=200&height=150");
            Timber.d("profile_pic %s",profile_pic);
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
            Timber.i("Error while getting facebook data: %s",e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Builds the form for the shared social endpoint with from = "fb"; the TreeMap keeps the keys
     * sorted alphabetically. The request is sent only when the Bundle has an email; without one an
     * error dialog explains that no email was found.
     */
    final void loginFromFacebook(Bundle bundle, String accessToken) {
        Map<String, String> params = new TreeMap<>();
        try {
            params.put("from", "fb");
            params.put("id", bundle.getString("idFacebook"));
            // The display name joins first and last name with a single space.
            params.put("name", bundle.getString("first_name") + " " + bundle.getString("last_name"));
            params.put("email", bundle.getString("email"));
            params.put("idToken", accessToken);
            params.put("imgURL", bundle.getString("profile_pic"));

            if (bundle.getString("email") != null) {
                social_login_source = "facebook";
                loginFromSocial(params);
            } else {
                new Dialogs(context);
                Dialogs.showErrorDialog(context, getResources().getString(R.string.emalinotfound_error_message));

            }
            Timber.i("JSON OBJECT : %s ",params.keySet().toString());
            Timber.i("JSON OBJECT : %s ",params.keySet().toString());

        } catch (Exception e) {
            Toast.makeText(context,getString(R.string.error_in_login_by_social),Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s",e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same form as the Facebook path with from = "google" and the Google id token; a missing photo
     * URL is sent as an empty string. Google logins carry no email check here.
     */
    private void loginFromGoogle(GoogleSignInAccount acct) {

        Map<String, String> params = new TreeMap<>();
        try {
            params.put("from", "google");
            params.put("id", acct.getId());
            params.put("name",acct.getDisplayName());
            params.put("email", acct.getEmail());
            params.put("idToken", acct.getIdToken());
            params.put("imgURL", acct.getPhotoUrl() == null ? "" : acct.getPhotoUrl().toString());
            social_login_source = "google";
            loginFromSocial(params);
            Timber.i("JSON OBJECT : %s ",params.keySet().toString());
        } catch (Exception e) {
            Toast.makeText(context,getString(R.string.error_in_login_please_Login_by_email),Toast.LENGTH_LONG).show();
            Timber.e("SOCIAL LOGIN ERROR: %s",e.getLocalizedMessage());
            e.printStackTrace();
        }

    }
    /**
     * Static forwarder to the dialog dismiss handler.
     */
    public static void dismissTruecallerClick(SignUpActivity target, View v) {
        target.onTruecallerDismissClick(v);
    }

    private void onTruecallerDismissClick(View v) {
        truecallerDialog.dismiss();
    }
    /**
     * Posts the social form and shows a non-cancelable progress dialog until a response arrives.
     * On a true status it logs analytics, stores the login header as the cookie and calls
     * getProfileCard with is_from_social_login set; any parse error is only printed.
     */
    private void loginFromSocial(Map<String, String> params) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.loggin_in));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).makePostRequestForm("/api/v2/auth/loginsignup/fb/go/st1", params).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> response,Throwable t) {
                // The dialog is dismissed only while the activity is not finishing, because its
                // window belongs to this activity.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                }

                Timber.e("Social Login Error %s",t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<String> response, retrofit2.Response<String> fsResponse) {
                Timber.i("Response login social: %s",fsResponse.body());
                progressDialog.dismiss();
                Timber.i("Social Login response:   %s",fsResponse.body());
                Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                try {
                    // The data string is parsed before the status check, so a non-JSON data field
                    // sends both outcomes to the catch below.
                    JSONObject data = new JSONObject(fsResponseModal.getResult().getData());
                    if (fsResponseModal.getStatus()==true) {
                        // The Facebook app event is logged only when an id was stored under
                        // fb_app_id in the AnalyticsEssentials preferences; failures there are
                        // logged and don't stop the login.
                        String fb_facebook_app_id = getApplicationContext().getSharedPreferences("AnalyticsEssentials", MODE_PRIVATE).getString("fb_app_id",null);
                        if (fb_facebook_app_id!=null) {
                            try{
                                FacebookSdk.setApplicationId(fb_facebook_app_id);
                                FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                                AppEventsLogger.newLogger(getApplication().getApplicationContext()).logEvent("SoicalLogin");
                            }catch (Exception exception){
                                Timber.e("Error in facebook analytics : %s",exception.toString());
                            }
                        }

                        Properties analyticsEvent = new Properties();
                        analyticsEvent.addAttribute("type", "success");
                        analyticsEvent.addAttribute("source", social_login_source);
                        analyticsEvent.addAttribute("app_name", getString(R.string.app_name));
                        analyticsEvent.addAttribute("app_package", getPackageName());
                        Bundle eventValue = new Bundle();
                        eventValue.putString("type", "success");
                        eventValue.putString("source", social_login_source);
                        // The data object's type field decides whether the event is reported as
                        // login or signup to both analytics calls.
                        if (data.get("type").toString().equals("login")) {
                            AppController.logFacebookAndGoogleAnalyticsEvent(eventValue, "login");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("login", analyticsEvent);
                        } else {
                            AppController.logFacebookAndGoogleAnalyticsEvent(eventValue, "signup");
                            MoEHelper.getInstance(getApplicationContext()).trackEvent("signup", analyticsEvent);
                        }
                        // The session token comes back in this response header; storing it with
                        // is_logged_in true is what later requests rely on, and a missing header
                        // leaves Prefs untouched.
                        String cookies = fsResponse.raw().headers().get("X-Device-Logged-In-Auth");
                        Timber.i("cookies received: %s",cookies != null);
                        if (cookies != null) {
                            Prefs.putString("cookie", cookies);
                            Prefs.putBoolean("is_logged_in", true);
                        }
                        is_from_social_login = true;
                        getProfileCard();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void verifyReferralClick(SignUpActivity target, AppController application, View v) {
        target.onVerifyReferralClick(application, v);
    }

    /**
     * An empty field shows a fill-first toast; otherwise the trimmed code must be exactly 10
     * characters, so " ABCDE12345 " is verified and "ABC123" gets the length toast.
     * Whitespace-only input is not empty, so it trims to 0 and gets the length toast.
     */
    private void onVerifyReferralClick(AppController application, View v) {
        if (et_referral_code.getText().toString().isEmpty()) {
            Toast.makeText(application, getResources().getString(R.string.please_fill_referral_code_first), Toast.LENGTH_SHORT).show();
        } else if (et_referral_code.getText().toString().trim().length()==10) {
            verifyReferralCode(et_referral_code.getText().toString().trim());
        } else {
            Toast.makeText(application, getResources().getString(R.string.referral_code_length_should_be_ten_digit), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the code as a multipart form with one unnamed JSON part holding an empty object and a
     * referrer_code field. The field is made non-focusable while the call runs; on success it
     * stays that way with a check mark and green message, while rejection or failure clears it and
     * restores focus.
     */
    private void verifyReferralCode(String referral_code) {
        btn_verify_referral_code.showLoading();
        et_referral_code.setFocusable(false);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject dataObject = new JSONObject();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addPart(MultipartBody.Part.create(null, RequestBody.create(MediaType.parse("application/json"), dataObject.toString())));
        builder.addFormDataPart("referrer_code", referral_code);
        Call<String> call = apiService.verifyReferralCode(builder.build());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> response, retrofit2.Response<String> fsResponse) {
                Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                if (fsResponse.body() != null && fsResponseModal.getStatus()) {
                    btn_verify_referral_code.hideLoading();
                    btn_verify_referral_code.setButtonText("✓");
                    tv_discount_message.setText(fsResponseModal.getMsg());
                    tv_discount_message.setTextColor(context.getResources().getColor(R.color.green));
                    // Only this line sets the flag validateFields needs for sending a non-empty
                    // code.
                    is_coupon_verified = true;
                } else {
                    btn_verify_referral_code.hideLoading();
                    et_referral_code.setText("");
                    tv_discount_message.setText(fsResponseModal.getMsg());
                    tv_discount_message.setTextColor(context.getResources().getColor(R.color.edugorilla_red));
                    et_referral_code.setFocusableInTouchMode(true);
                    btn_verify_referral_code.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                et_referral_code.setText("");
                btn_verify_referral_code.hideLoading();
                et_referral_code.setFocusableInTouchMode(true);
                Toast.makeText(SignUpActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the referral row when the data string parses to 1; any other value, a false status or
     * a failed call leaves it hidden.
     */
    private void getReferralCodeStatus() {
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        apiService.getReferralCodeStatus().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response apiResponse = ApiClient.getResponseModal(response.body());
                if (response.body() != null && apiResponse.getStatus()) {
                    if (Integer.parseInt(apiResponse.getResult().getData()) == 1) {
                        signup_extra_fields_referral_code.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * The dialog is non-cancelable and is dismissed in onActivityResult when the RC_SIGN_IN result
     * comes back.
     */
    private void signIn() {
        social_progress = new ProgressDialog(context);
        social_progress.setMessage("Please wait....");
        social_progress.setCancelable(false);
        social_progress.show();
        // Requires mGoogleApiClient, which exists only when setUpSocialLogin received a Google id;
        // the button is visible only in that case.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results are handled here; every other request code goes to the Facebook
        // callbackManager created in setUpSocialLogin.
        if (requestCode == RC_SIGN_IN) {
            social_progress.dismiss();
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        Timber.i("handleSignInResult: %s", result.isSuccess());
        // On success the account goes to loginFromGoogle; otherwise the status is logged and a
        // dialog with a single OK button is shown.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            loginFromGoogle(acct);
        } else {
            Timber.i("Google response: %s  %s", result.getStatus().getStatusMessage(), result.getStatus().getStatusCode());
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setBody(getString(R.string.google_signin_is_not_available_now));
            customAlertDialog.setButton3(getString(R.string.text_ok), view -> onDismissAlertClick(customAlertDialog, view));

            customAlertDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        if (truecallerDialog != null) {
            truecallerDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resends to the email when email_ver is true and to the phone otherwise, reusing the original
     * request body and the shared count_down_timer with isResend false.
     */
    private void onResendOtpClick(Boolean email_ver, ProgressBar progressBar, TextView resendText, SignUpModal signUpModal,
                                  TextView time, RequestBody requestBody, View view) {
        String emailOrPhone;
        Boolean isEmailVer;
        CountDownTimer countdownTimer;
        Boolean isResend;
        if (email_ver) {
            emailOrPhone = signUpModal.getEmail();
            isEmailVer = true;
            countdownTimer = count_down_timer;
            isResend = false;
        } else {
            emailOrPhone = signUpModal.getPhone();
            isEmailVer = false;
            countdownTimer = count_down_timer;
            isResend = false;
        }
        CommonMethods.resendOtp(progressBar, resendText, emailOrPhone, time, isEmailVer, SignUpActivity.this,
                countdownTimer, requestBody, isResend);
    }

    /**
     * Hides the button, posts the modal's fields as a multipart form to the email or mobile OTP
     * endpoint, and on success opens the OTP dialog with the signup header value. A false status
     * or network failure restores the button.
     */
    private void sendOtp(SignUpModal signUpModal, Boolean verify_email) {
        sign_up.setVisibility(View.INVISIBLE);
        mkLoader.setVisibility(View.VISIBLE);
        // Ensures getCustomFields() is non-null before its toString() below.
        if (signUpModal.getCustomFields() == null)
            signUpModal.setCustomFields(new JsonObject());
        // A missing email is sent as an empty string instead of a null part.
        String email_address = (signUpModal.getEmail() == null) ? "" : signUpModal.getEmail();
        MultipartBody.Builder requestBuilder;
        // Only international mode sends country_code, matching validateFields, which stores it
        // only in that mode.
        if(is_international_enable==true){
         requestBuilder = new MultipartBody.Builder();
            requestBuilder.setType(MultipartBody.FORM);
            requestBuilder.addFormDataPart("full_name", signUpModal.getFull_name());
            requestBuilder.addFormDataPart("phone", signUpModal.getPhone());
            requestBuilder.addFormDataPart("country_code", signUpModal.getCountry_code());

        } else {
            requestBuilder = new MultipartBody.Builder();
            requestBuilder.setType(MultipartBody.FORM);
            requestBuilder.addFormDataPart("full_name", signUpModal.getFull_name());
            requestBuilder.addFormDataPart("phone", signUpModal.getPhone());

        }
        requestBuilder.addFormDataPart("email", email_address);
        requestBuilder.addFormDataPart("password", signUpModal.getPassword());
        requestBuilder.addFormDataPart ( "custom_fields" , signUpModal . getCustomFields () . toString ( ) );
        RequestBody body = requestBuilder.build();
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call;
        if (verify_email) {
            call = apiService.sendEmailOtp(body);

        } else {
            call = apiService.sendMobileOtp(body);
        }
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> fsResponse) {
                Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                // This header ties the later OTP check to this request; showOtpPopUp sends it back
                // as a request header.
                String cookies = fsResponse.raw().headers().get("X-Device-Signup-Auth");

                // The button stays hidden after success; the dialog's close icon is what makes it
                // visible again.
                if (fsResponseModal.getStatus() == true) {
                    showOtpPopUp(cookies, verify_email, signUpModal, body);
                    mkLoader.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(SignUpActivity.this, fsResponseModal.getMsg(), Toast.LENGTH_SHORT).show();
                    mkLoader.setVisibility(View.INVISIBLE);
                    sign_up.setVisibility(View.VISIBLE);
                    sign_up.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                sign_up.setVisibility(View.VISIBLE);
                sign_up.setEnabled(true);
            }
        });
    }

    /**
     * Shows a non-cancelable OTP dialog for the email or phone, starts the SMS retriever countdown
     * and wires resend, close and verify. Verify posts the OTP with the saved header and, on a
     * match, logs in with TestLoginA using the email or phone and the password from the modal.
     */
    private void showOtpPopUp(String cookies, Boolean verify_email, SignUpModal signUpModal, RequestBody body) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.otp_pop_up_design);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView txt_email_or_phone_number = dialog.findViewById(R.id.txt_email_or_phone_number);
        TextView tv_verify_its_you = dialog.findViewById(R.id.tv_verify_its_you);
        TextView tv_enter_the_otp = dialog.findViewById(R.id.tv_enter_the_otp);
        Button btn_verify = dialog.findViewById(R.id.btn_verify);
        ImageView iv_dimiss = dialog.findViewById(R.id.iv_close);
        final TextView tv_resend_code = dialog.findViewById(R.id.tv_resend_code);
        final ProgressBar progress_resend = dialog.findViewById(R.id.progressbar_resend);
        final TextView time = dialog.findViewById(R.id.tv_time);
        OtpView edt_otp = dialog.findViewById(R.id.et_otp);
        dialog.show();
        tv_resend_code.setVisibility(View.GONE);
        progress_resend.setVisibility(View.GONE);
        time.setVisibility(View.VISIBLE);
        // The countdown shows time and hides resend until it finishes, which is why resend and its
        // progress start hidden.
        CommonMethods.startSMSRetriever(time, tv_resend_code,SignUpActivity.this,count_down_timer);
        tv_resend_code.setOnClickListener(view -> onResendOtpClick(verify_email, progress_resend, tv_resend_code, signUpModal, time, body, view));
        iv_dimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sign_up.setVisibility(View.VISIBLE);
                sign_up.setEnabled(true);
            }
        });
        if (verify_email) {
            txt_email_or_phone_number.setText(signUpModal.getEmail());
        } else {
            txt_email_or_phone_number.setText(signUpModal.getPhone());
        }
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboardView(btn_verify);
                String otp = edt_otp.getText().toString();
                // An OTP shorter than 6 characters is rejected locally, so "12345" is refused
                // before any request.
                if (otp.length() < 6) {
                    Toast.makeText(context,getString(R.string.invalid_otp),Toast.LENGTH_SHORT).show();
                    edt_otp.setLineColor(getResources().getColor(R.color.edugorilla_light_red));
                } else {
                    social_progress = new ProgressDialog(context);
                    social_progress.setMessage(getResources().getString(R.string.verifying_otp));
                    social_progress.setCancelable(false);
                    social_progress.show();
                    HashMap<String, String> headers_data = new HashMap<>();
                    // The header captured in sendOtp authorises this check; a null value would be
                    // sent as given.
                    headers_data.put("X-Device-Signup-Auth", cookies);

                    ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

                    Call<String> call;
                    // Email verification sends the email with the OTP; mobile verification sends
                    // only the OTP and relies on the header to identify the number.
                    if (verify_email) {
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        // sign_up_modal is the same object onSignUpClick passed in as signUpModal.
                        builder.addFormDataPart("email", sign_up_modal.getEmail());
                        builder.addFormDataPart("otp", otp);
                        call = apiService.verifyOtp(headers_data, builder.build());
                    } else {
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        builder.addFormDataPart("otp", otp);
                        call = apiService.verifyMobileOtp(headers_data, builder.build());
                    }
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, retrofit2.Response<String> fsResponse) {
                            Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                            if (fsResponseModal.getStatus()) {
                                // Login uses the email when present and the phone otherwise, the
                                // same rule as signUpViaApi.
                                if (signUpModal.getEmail() == null) {
                                    user_name = signUpModal.getPhone();
                                } else {
                                    user_name = signUpModal.getEmail();
                                }
                                social_progress.dismiss();
                                TestLoginA(user_name, signUpModal.getPassword());
                                dialog.dismiss();
                            } else {
                                social_progress.dismiss();
                                // On a wrong OTP the field is cleared and its line turns red,
                                // keeping the dialog open for another try.
                                edt_otp.getText().clear();
                                edt_otp.setLineColor(getResources().getColor(R.color. edugorilla_light_red));
                                Toast.makeText(context, getResources().getString(R.string.otp_not_match), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Toast.makeText(context,getString(R.string.network_fail_message_one),Toast.LENGTH_SHORT).show();
                            social_progress.dismiss();
                        }
                    });
                }

            }
        });
        CommonMethods.setImageDynamicColor(iv_dimiss, SignUpActivity.this.getDrawable(R.drawable.ic_close_white_24dp));
        if(Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", btn_verify);
        }
        if(Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", btn_verify);
        }
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_verify_its_you);
        }
        if (Prefs.contains("description_text_color")) {
            // The stored colour must be a string Color.parseColor accepts, such as "#RRGGBB";
            // otherwise it throws IllegalArgumentException.
            tv_enter_the_otp.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));
            txt_email_or_phone_number.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));
        }
    }

    /**
     * Builds a full-width dialog: the current window attributes are copied into params first, then
     * only width and height are overridden before being set back.
     */
    private void showTruecallerDialog() {
        truecallerDialog = new Dialog(context);
        truecallerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        truecallerDialog.setContentView(R.layout.truecaller_dialog_design);
        truecallerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(truecallerDialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        truecallerDialog.getWindow().setAttributes(params);
        Button btn_truecaller = truecallerDialog.findViewById(R.id.btn_truecaller);
        ((Button) truecallerDialog.findViewById(R.id.btn_dismiss)).setOnClickListener(this::onTruecallerDismissClick);
        truecallerDialog.show();
    }

    /**
     * Logs in with a JSON body of username and password; data 0 shows a wrong-credentials toast
     * and data 1 stores the login header as the cookie. getProfileCard runs after either outcome,
     * with is_from_social_login false.
     */
    public void TestLoginA(String emailPhone, String password) {
        mkLoader.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        LoginParameter loginParameter = new LoginParameter();
        loginParameter.setUsername(emailPhone);
        loginParameter.setPassword(password);
        Gson jsonSerializer = new Gson();
        String obj_request = jsonSerializer.toJson(loginParameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), obj_request);
        Call<String> call = apiService.Login(requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> fsResponse) {
                mkLoader.setVisibility(View.INVISIBLE);
                Timber.i("Response success:   %s",fsResponse.body());
                Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                // Integer.valueOf parses the data string, so "1" and "0" select the two branches
                // and any other number selects neither.
                if (Integer.valueOf(fsResponseModal.getResult().getData()) == 0) {
                    Toast.makeText(context, context.getString(R.string.wrong_user_name_password), Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(fsResponseModal.getResult().getData()) == 1) {
                    String cookies = fsResponse.raw().headers().get("X-Device-Logged-In-Auth");
                    Timber.i("cookies received: %s",cookies != null);
                    if (cookies != null) {
                        Prefs.putString("cookie", cookies);
                        Prefs.putBoolean("is_logged_in", true);
                    }
                    Timber.i("cookies stored: %s",!Prefs.getString("cookie","").isEmpty());

                }
                is_from_social_login = false;
                getProfileCard();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Static forwarder to the private sign-up click handler.
     */
    public static void onSignUpClick(SignUpActivity target, AppController application, View view) {
        target.onSignUpClick(application, view);
    }

    /**
     * Validates first, then requires the agreement box. White-label apps follow
     * is_mobile_otp_enable, while other apps always call signUpViaApi; in mode 1, code "91" gives
     * verify_email false (mobile OTP) and "44" gives true (email OTP).
     */
    private void onSignUpClick(AppController application, View view) {
        if (validateFields()==true) {
            if(!check_box_user_agreement.isChecked()){
                Toast.makeText(application, getString(R.string.terms_conditions_not_accepted), Toast.LENGTH_SHORT).show();
            } else {
                if (check_box_user_agreement.isChecked() && sign_up_modal != null) {
                    if (CommonMethods.isWhiteLabelApp(context)) {
                        if (is_mobile_otp_enable.equals(1)) {
                            // selected_country_code is set by validateFields only when a phone row
                            // is present, so mode 1 relies on the configuration including that
                            // row.
                            sendOtp(sign_up_modal, !selected_country_code.equals("91"));
                        } else if (is_mobile_otp_enable.equals(2)) {
                            sendOtp(sign_up_modal,Boolean.valueOf(true));
                        } else if (is_mobile_otp_enable.equals(3)) {
                            signUpViaApi(sign_up_modal);
                        }
                    } else {
                        signUpViaApi(sign_up_modal);
                    }
                }
            }
        }

    }

    /**
     * Serialises the whole modal with Gson as JSON and posts it. On success it stores the phone,
     * logs in through TestLoginA and reports a signup event; a false status shows the server
     * message in a snackbar and a failed call reports its error message, both as fail events.
     */
    private void signUpViaApi(SignUpModal signUpModal) {
        mkLoader.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Gson jsonSerializer = new Gson();
        String obj_request = jsonSerializer.toJson(signUpModal);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), obj_request);
        Call<String> call = apiService.SignUp(requestBody);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> fsResponse) {
                // The Facebook event is logged on every response, before the status is checked.
                String fb_facebook_app_id = getApplicationContext().getSharedPreferences("AnalyticsEssentials", MODE_PRIVATE).getString("fb_app_id",null);
                if (fb_facebook_app_id!=null) {
                    try{
                        FacebookSdk.setApplicationId(fb_facebook_app_id);
                        FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                        AppEventsLogger.newLogger(getApplication().getApplicationContext()).logEvent("EdugorillaSignUp");
                    }catch (Exception exception){
                        Timber.e("Error in facebook analytics : %s",exception.toString());
                    }
                }

                mkLoader.setVisibility(View.INVISIBLE);
                // The button is restored before the status check, so both outcomes allow another
                // attempt.
                sign_up.setVisibility(View.VISIBLE);
                Timber.i("SignUp Response: %s",fsResponse.body());
                sign_up.setEnabled(true);
                Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                if ( fsResponseModal.getStatus() == true ) {
                    Toast.makeText ( context , getString ( R.string.text_success ) , Toast.LENGTH_SHORT ).show ( );
                    // Saves the phone from the modal; getProfileCard later overwrites this key
                    // with the server value.
                    Prefs.putString ( "mobile" , signUpModal.getPhone ( ) );
                    fsResponse.raw().headers().get ( "X-Device-Signup-Auth" );
                    if ( signUpModal.getEmail ( ) == null ) {
                        user_name = signUpModal.getPhone ( );
                    } else {
                        user_name = signUpModal.getEmail ( );
                    }

                    TestLoginA ( user_name , signUpModal.getPassword ( ) );
                    Properties analyticsEvent = new Properties ( );
                    analyticsEvent.addAttribute( "type" , "success" );
                    analyticsEvent.addAttribute( "source" , "edugorilla" );
                    analyticsEvent.addAttribute( "app_name" , getString ( R.string.app_name ) );
                    analyticsEvent.addAttribute( "app_package" , getPackageName ( ) );
                    Bundle eventValue = new Bundle ( );
                    eventValue.putString ( "type" , "success" );
                    eventValue.putString ( "source" , "edugorilla" );
                    AppController.logFacebookAndGoogleAnalyticsEvent ( eventValue , "signup" );
                    MoEHelper.getInstance( getApplicationContext ( ) ).trackEvent ( "signup" , analyticsEvent );
                } else {
                    Utils.showSnackBarLong (sign_up , fsResponseModal.getMsg ( ) );
                    Properties analyticsEvent = new Properties ( );
                    analyticsEvent.addAttribute( "type" , "fail" );
                    analyticsEvent.addAttribute( "error" , fsResponseModal.getMsg ( ) );
                    analyticsEvent.addAttribute( "source" , "edugorilla" );
                    analyticsEvent.addAttribute( "app_name" , getString ( R.string.app_name ) );
                    analyticsEvent.addAttribute( "app_package" , getPackageName ( ) );
                    Bundle eventValue = new Bundle ( );
                    eventValue.putString ( "type" , "fail" );
                    eventValue.putString ( "error" , fsResponseModal.getMsg ( ) );
                    eventValue.putString ( "source" , "edugorilla" );
                    AppController.logFacebookAndGoogleAnalyticsEvent ( eventValue , "signup" );
                    MoEHelper.getInstance( getApplicationContext ( ) ).trackEvent ( "signup" , analyticsEvent );

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                sign_up.setVisibility(View.VISIBLE);
                sign_up.setEnabled(true);
                Timber.e("response error: %s",t.getLocalizedMessage());
                Properties analyticsEvent = new Properties();
                analyticsEvent.addAttribute("type", "fail");
                analyticsEvent.addAttribute("error", t.getLocalizedMessage());
                analyticsEvent.addAttribute("source", "edugorilla");
                analyticsEvent.addAttribute("app_name", getString(R.string.app_name));
                analyticsEvent.addAttribute("app_package", getPackageName());
                Bundle eventValue = new Bundle();
                eventValue.putString("type", "fail");
                eventValue.putString("error", t.getLocalizedMessage());
                eventValue.putString("source", "edugorilla");
                AppController.logFacebookAndGoogleAnalyticsEvent(eventValue, "signup");
                MoEHelper.getInstance(getApplicationContext()).trackEvent("signup", analyticsEvent);
            }

        });
    }

    /**
     * After a social login it shows the password-sent dialog or goes to MainDashboard; after a
     * password login it goes to MainDashboard for single apps or when an exam name is saved,
     * otherwise to the exam selection screen. All branches use profileCardModal, so getProfileCard
     * must have filled it first.
     */
    public void firstLogin(boolean is_password_sent) {
        Intent intent ;
        if(is_from_social_login) {
            if (is_password_sent) {
                CommonMethods.showPasswordSentToEmailDialog(null, profileCardModal.getEmail(), profileCardModal, to_be_show, activity_data, data, fire_base_exam_data, this, false);
            } else {
                intent = new Intent(context, MainDashboard.class);
                CommonMethods.goToNextActivity(intent, profileCardModal, to_be_show, activity_data, data,fire_base_exam_data,context);
            }
        } else if (CommonMethods.isSingleApp(context) || !CommonMethods.getExamName(context).isEmpty()) {
            intent = new Intent(context, MainDashboard.class);
            CommonMethods.goToNextActivity(intent, profileCardModal, to_be_show, activity_data, data,fire_base_exam_data,context);
        } else {
            intent = new Intent(context, AllExamsPopularExamsForNewDesign.class);
            CommonMethods.goToNextActivity(intent, profileCardModal, to_be_show, activity_data, data,fire_base_exam_data,context);
        }
    }

    /**
     * Fetches the profile, unwraps the envelope's data with Gson into ProfileCardModal, saves
     * name, email and phone to Prefs, sets the MoEngage user attributes and then calls
     * CommonMethods.checkCOIforSocialSignIn. Any error restores the button and shows a network
     * toast.
     */
    public void  getProfileCard() {
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getProfileCard();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> response, retrofit2.Response<String> fsResponse) {
                Gson jsonSerializer = new Gson ( );
                Response fsResponseModal = ApiClient.getResponseModal(fsResponse.body());
                try {
                    Toast.makeText(context, getString(R.string.text_success), Toast.LENGTH_SHORT).show();
                    String profileCard = fsResponse.body();
                    Timber.i("response profile card: " + profileCard, new Object[0]);
                    profileCardModal = jsonSerializer.fromJson(fsResponseModal.getResult().getData(), ProfileCardModal.class);
                    Prefs.putString("full_name", profileCardModal.getName());
                    Prefs.putString("email", profileCardModal.getEmail());
                    Prefs.putString("mobile", profileCardModal.getPhoneNo());

                    String userName = profileCardModal.getName();
                    // A limit of 2 splits only at the first space: "Asha Rani Devi" gives first
                    // name "Asha" and last name "Rani Devi", and a single word gives an empty last
                    // name.
                    String[] nameParts = userName.split(" ", 2);
                    String first_name = nameParts[0];
                    String last_name = nameParts.length == 1 ? "" : nameParts[1];

                    Context applicationContext = SignUpActivity.this.getApplicationContext();
                    MoEHelper.getInstance(applicationContext).setFullName(userName);
                    MoEHelper.getInstance(applicationContext).setLastName(last_name);
                    MoEHelper.getInstance(applicationContext).setFirstName(first_name);
                    MoEHelper.getInstance(applicationContext).setEmail(profileCardModal.getEmail());
                    MoEHelper.getInstance(applicationContext).setUserAttribute("address", profileCardModal.getAddress());
                    MoEHelper.getInstance(applicationContext).setUniqueId(profileCardModal.getUserId().toString());
                    if (profileCardModal.getPhoneNo() != null) {
                        MoEHelper.getInstance(applicationContext).setNumber(profileCardModal.getPhoneNo());

                    }
                    // The first stored user id is kept; later logins don't overwrite it.
                    if (!Prefs.contains("user_id")) {
                        Prefs.putInt("user_id", profileCardModal.getUserId());
                    }
                    // Interests are joined with a trailing comma that is then cut: ["a","b"]
                    // builds "a,b," and becomes "a,b", while an empty list stays "".
                    StringBuilder coiBuilder = new StringBuilder("");
                    for (String coi : profileCardModal.getCoi()) {
                        coiBuilder.append(coi).append(",");
                    }
                    String coiString = coiBuilder.toString();
                    if (coiString.length() > 0) {
                        coiString = coiString.substring(0, coiString.length() - 1);
                    }
                    MoEHelper.getInstance(applicationContext).setUserAttribute("coi", coiString);
                    CommonMethods.checkCOIforSocialSignIn(SignUpActivity.this);

                } catch (Exception ex) {
                    mkLoader.setVisibility(View.INVISIBLE);
                    sign_up.setVisibility(View.VISIBLE);
                    Toast.makeText(SignUpActivity.this, SignUpActivity.this.context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(SignUpActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                sign_up.setVisibility(View.VISIBLE);
                Timber.e("Error profilecard: " + t.getLocalizedMessage(), new Object[0]);
                mkLoader.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Loads the sign-up configuration and handles each element by element_name: it sets flags,
     * adds rows and inflates views in response order. Unknown names are ignored. The try wraps the
     * whole loop, so a JSONException in one element stops the elements after it.
     */
    private void getSignUpExtraFields(){
        ApiInterface apiService = ApiClient.createService(false, ApiInterface.class);
        Call<String> call = apiService.getLoginSignUpFeature();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> response, retrofit2.Response<String> fsResponse) {
                JSONArray jsonArray = null;
                // Starting a new array on each response means rows come only from the latest
                // configuration.
                json_array = new JSONArray();
                try {
                    jsonArray = new JSONArray(fsResponse.body());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String element_name = jsonObject.getString("element_name");
                        switch (element_name) {
                            case "state_and_city":
                                is_state_present = jsonObject.getBoolean("status");
                                is_state_mandatory = jsonObject.getBoolean("mandatory");
                                // A mandatory state forces the city to be present and mandatory;
                                // an optional state reads city_status and city_mandatory from the
                                // same element.
                                if(is_state_present==true) {
                                    if (is_state_mandatory==true) {
                                        is_city_present = true;
                                        is_city_mandatory=true;
                                    } else {
                                        is_city_present = jsonObject.getBoolean("city_status");
                                        is_city_mandatory = jsonObject.getBoolean("city_mandatory");
                                    }
                                    // The spinners' choices are checked and sent like the other rows.
                                    addSpinnerRow("state", "State", is_state_mandatory);
                                    if (is_city_present) {
                                        addSpinnerRow("city", "City", is_city_mandatory);
                                    }
                                }
                                // getStates runs even when states are disabled; it then fills the
                                // spinner but leaves the form hidden.
                                getStates();
                                break;
                            case "coupon":
                                String coupon_status = jsonObject.getString("status");
                                // The status here is compared as the string "true", unlike the
                                // boolean reads in state_and_city.
                                if(coupon_status.equals("true")){
                                    signup_extra_fields_referral_code.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "mobile_field":

                                // Only international mode shows the country code picker; both
                                // branches add the phone field the same way.
                                if(is_international_enable==true){
                                    country_code_picker.setVisibility(View.VISIBLE);
                                    String drop_down_mandatory = jsonObject.getString("mandatory");
                                    updateEdttxtFields(jsonObject.getJSONArray("field"),drop_down_mandatory);
                                } else {
                                    country_code_picker.setVisibility(View.GONE);
                                    String drop_down_mandatory = jsonObject.getString("mandatory");
                                    updateEdttxtFields(jsonObject.getJSONArray("field"),drop_down_mandatory);
                                }
                                break;
                            case "country_field":
                                is_country_mandatory = jsonObject.getBoolean("mandatory");
                                signup_main_container.setVisibility(View.VISIBLE);
                                linear_layout_signup_extra_fields.setVisibility(View.VISIBLE);
                                // The container is revealed here whichever mode is on; only
                                // international mode adds a country row, so the country is checked
                                // only then.
                                if(is_international_enable==true){
                                    signup_extra_fields_country.setVisibility(View.VISIBLE);
                                    addSpinnerRow("country", "Country", is_country_mandatory);
                                    getCountries();
                                } else {
                                    signup_extra_fields_country.setVisibility(View.GONE);
                                    getCountries();
                                }
                                break;
                            case "dropdown":
                                String drop_down_mandatory = jsonObject.getString("mandatory");
                                // is_date_field switches the dropdown to a month and year picker
                                // in drop_down.
                                is_date_mandatory=jsonObject.getBoolean("is_date_field");
                                updateDropDownFields(jsonObject.getJSONArray("field"),drop_down_mandatory,is_date_mandatory);
                                break;
                            // fullname has no break and is handled by the email_field branch.
                            case "fullname":

                            case "email_field":
                                drop_down_text = jsonObject.getString("values");
                                String wl_district_status = jsonObject.getString("mandatory");
                                // Mandatory is matched case-insensitively against "yes", so "YES"
                                // also marks the field required.
                                is_text_mandatory_field = wl_district_status.equalsIgnoreCase("yes");
                                updateEdttxtFields(jsonObject.getJSONArray("field"),wl_district_status);
                                break;
                            case "password_field":
                                String password_confirm_status = jsonObject.getString("status");
                                is_text_mandatory_field = true;
                                // Password fields are added only when status is the string "true",
                                // and are always mandatory.
                                if (password_confirm_status.equals("true")) {
                                    updateEdttxtFields(jsonObject.getJSONArray("field"),"yes");
                                }
                                break;
                            case "user_agreement":
                                String check_box_mandatory = jsonObject.getString("mandatory");
                                // A "yes" value pre-checks the agreement box; any other value
                                // leaves it unchecked, and onSignUpClick still requires it to be
                                // checked.
                                if (check_box_mandatory.equals("yes"))
                                    check_box_user_agreement.setChecked(true);
                                else
                                    check_box_user_agreement.setChecked(false);

                                break;
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }

            // A spinner's row: key, label (with * when mandatory), no values, mandatory (0/1).
            private void addSpinnerRow(String key, String label, boolean mandatory) {
                // For example ("state", "State", true) adds ["state", "State*", "", 1].
                json_array.put(new JSONArray(Arrays.asList(key, mandatory ? label + "*" : label, "", mandatory ? 1 : 0)));
            }

            // The field array holds the name at 0, comma-separated values at 1 and the key at 2;
            // ["Class","6,7,8","class"] gives the options "6", "7" and "8". split does not trim,
            // so "6, 7" yields "6" and " 7".
            private void updateDropDownFields(JSONArray jsonArray,String drop_down_mandatory,Boolean is_date_mandatory) throws JSONException {
                dropdown_name = jsonArray.getString(0);
                drop_down_key = jsonArray.getString(2);
                drop_down_text = jsonArray.getString(1);
                String[] drop_down_array = drop_down_text.split(",");
                drop_down(dropdown_name,drop_down_array,drop_down_key,drop_down_mandatory,is_date_mandatory);

            }

            // Inflates a read-only dropdown: TYPE_NULL and a null key listener stop typing, so a
            // tap opens a list dialog whose choice is written to the view and to edit_text_map.
            // Mandatory fields get a * and flag 1, and date fields get an end icon that opens a
            // month and year picker.
            private void drop_down(String dropdown_name,String[] drop_down_array,String drop_down_key,String drop_down_mandatory,Boolean is_date_mandatory){
                int is_mandatory=0;
                String display_name = dropdown_name;
                View text_view_container = LayoutInflater.from(context).inflate(R.layout.drop_down_container, linear_layout_signup_extra_fields, false);
                ConstraintLayout cl_body = text_view_container.findViewById(R.id.edit_filed_editText_container_body);
                TextInputLayout text_input_layout = text_view_container.findViewById(R.id.fsEdtTxt);
                AutoCompleteTextView text_input_edit = text_view_container.findViewById(R.id.edit_field_input_field);

                text_input_edit.setInputType(InputType.TYPE_NULL);
                text_input_edit.setKeyListener(null);
                text_input_edit.setOnClickListener(new View.OnClickListener() {
                    private String select_values;

                    @Override
                    public void onClick(View v) {

                        // The tap runs a 100 ms scale from half size to full on both axes as
                        // visual feedback before the list dialog opens.
                        text_view_container.post(new Runnable() {
                            @Override
                            public void run() {
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(text_input_edit, "scaleX", 0.5f, 1f);
                                ObjectAnimator scaleY = ObjectAnimator.ofFloat(text_input_edit, "scaleY", 0.5f, 1f);
                                scaleX.setDuration(100);
                                scaleY.setDuration(100);
                                scaleX.start();
                                scaleY.start();
                            }
                        });

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Select " + dropdown_name);
                        builder.setItems(drop_down_array, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                select_values = drop_down_array[which];
                                text_input_edit.setText(select_values);
                                edit_text_map.put(drop_down_key, select_values);

                            }
                        });
                        builder.show();
                    }

                });
                // Reset to "" so a mandatory dropdown fails validation until an item is chosen.
                edit_text_map.put(drop_down_key,"");
                text_input_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            cl_body.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_filed_editext_colored_background));
                        } else {
                            cl_body.setBackground(ContextCompat.getDrawable( context, R.drawable.edit_filed_editext_white_background));
                        }
                    }
                });
                if(drop_down_mandatory.equalsIgnoreCase("yes")){
                    is_mandatory=1;
                    display_name += "*";
                }
                if(is_date_mandatory.booleanValue()==true){
                    text_input_layout.setEndIconOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DatePickerDialog.OnDateSetListener setListener = new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                    // DatePicker months are 0-based, so dayOfMonth 5 with month 2
                                    // gives "5/3/" followed by the year.
                                    month = month + 1;
                                    String date = dayOfMonth + "/" + month + "/" + year;
                                    text_input_edit.setText(date);
                                    edit_text_map.put(drop_down_key, date);
                                }
                            };

                            // The picker opens on today's date taken from the device calendar.
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog datePickerDialog = new DatePickerDialog(context, setListener, year, month, dayOfMonth);
                            // Hides the day column by looking up the platform's own "day" view id,
                            // so only month and year can be changed; this depends on the system
                            // picker layout exposing that id.
                            datePickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                            datePickerDialog.show();
                        }
                    });
                }
                // Converts the boolean to the 0 or 1 stored at index 4 of the row; validateFields
                // doesn't read that index.
                int is_date_mandatory_sign=is_date_mandatory?1:0;

                // The row layout is key, label, values, mandatory (0/1), date (0/1).
                JSONArray drop_down_values_details = new JSONArray(Arrays.asList(drop_down_key,display_name,drop_down_text,is_mandatory,is_date_mandatory_sign));
                json_array.put(drop_down_values_details);
                text_input_layout.setHint(display_name);
                linear_layout_signup_extra_fields.addView(text_view_container);
            }

            // The field array holds the key at 0, the raw name at 1 and optional max and min
            // lengths at 2 and 3; optString returns null when an index is missing. Known names get
            // friendly hints, so "phone" with mandatory "yes" shows "Mobile Number*", and other
            // names keep their raw text.
            private void updateEdttxtFields(JSONArray jsonArray,String mobile_field_mandatory) throws JSONException {
                String wt_max_len = jsonArray.optString(2, null);
                String wt_min_len = jsonArray.optString(3, null);
                // This local shadows the field of the same name, so the field's value is not
                // changed here.
                boolean is_text_mandatory_field = false;
                String wl_min_len = null;
                int is_mandatory=0;
                text_key = jsonArray.getString(0);
                String hint = jsonArray.getString(1);
                if (hint.matches("full_name")) {
                    hint = "Full Name";
                } else if (hint.matches("email")) {
                    hint = "Email";
                } else if (hint.matches("phone")) {
                    hint = "Mobile Number";
                } else if (hint.matches("password")) {
                    hint = "Password";
                } else if (hint.matches("confirm_password")) {
                    hint = "Confirm Password";
                }

                // Matched case-insensitively, so any capitalisation of "yes" marks the field
                // required.
                if (mobile_field_mandatory.equalsIgnoreCase("yes")) {
                    is_text_mandatory_field = true;
                    is_mandatory=1;
                    hint += "*";
                }
                // The message and pattern are null here; the lengths come from the row (indexes 2 and 3).
                edit_text(hint, text_key, wl_min_len, wl_min_len, is_text_mandatory_field, wt_max_len, wt_min_len);
                JSONArray drop_down_values_details = new JSONArray(Arrays.asList(text_key,hint,text_name,is_mandatory));
                json_array.put(drop_down_values_details);
            }

            // Inflates one text input, resets its key in edit_text_map to "", installs optional
            // character and length filters and a watcher that copies text into the map, then
            // appends a whitespace filter except for full_name. err_msg and reg_ex are optional;
            // null skips the error watcher and the character filter.
            public void edit_text(String hint, String key_name, String err_msg, String reg_ex, boolean is_mandatory_field, String w_t_max_len, String w_t_min_len) {
                View text_view_container = LayoutInflater.from(SignUpActivity.this).inflate(R.layout.edit_text_container, linear_layout_signup_extra_fields, false);
                TextInputLayout text_input_layout = text_view_container.findViewById(R.id.fsEdtTxt);
                TextInputEditText text_input_edit = text_view_container.findViewById(R.id.edit_field_input_field);
                ConstraintLayout cl_body = text_view_container.findViewById(R.id.edit_filed_editText_container_body);
                text_input_layout.setErrorEnabled(true);
                // With a null message the layout reserves error space but shows no text until the
                // length check sets one.
                text_input_layout.setError(err_msg);
                text_input_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                                cl_body.setBackground(ContextCompat.getDrawable(context, R.drawable.edit_filed_editext_colored_background));
                        } else {
                                cl_body.setBackground(ContextCompat.getDrawable( context, R.drawable.edit_filed_editext_white_background));
                        }
                    }
                });
                edit_text_map.put(key_name,"");
                if (reg_ex != null) {
                    switch (reg_ex){
                        case "ALPHABET":
                        // The whole inserted chunk must be letters, so typing "a" passes while
                        // pasting "ab1" inserts nothing.
                        text_input_edit.setFilters(new InputFilter[]{new InputFilter() {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                if (source.toString().matches("[a-zA-Z]*")) {
                                    return null;
                                }
                                return "";
                            }
                        }});
                        break;

                        case "NUMBER":
                        // Same rule with digits: "123" passes and "12a" is dropped as a whole.
                        text_input_edit.setFilters(new InputFilter[]{new InputFilter() {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                if (source.toString().matches("[0-9]*")) {
                                    return null;
                                }
                                return "";
                            }
                        }});
                        break;
                    }
                }
                // The error watcher is attached only when a message exists; it shows the message
                // while empty and clears it once text is present.
                if (!TextUtils.isEmpty(err_msg))
                    text_input_edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.toString().isEmpty()) {
                                text_input_layout.setError(err_msg);
                                text_input_layout.setErrorEnabled(true);
                            } else {
                                text_input_layout.setErrorEnabled(false);
                                text_input_layout.setError("");
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s.length() > 0) {
                                text_input_layout.setErrorEnabled(false);
                                text_input_layout.setError("");
                            } else {
                                text_input_layout.setErrorEnabled(true);
                                text_input_layout.setError(err_msg);
                            }
                        }
                    });


                // The length filter is installed only when a minimum is given, and it then parses
                // the maximum, so a row with a minimum needs a numeric maximum. setFilters
                // replaces the whole array, so this filter also replaces any character filter
                // installed above.
                if (!TextUtils.isEmpty(w_t_min_len)) {
                    text_input_edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(w_t_max_len))});
                }
                    // This watcher is attached to every field and is the only path that writes
                    // typed text into edit_text_map.
                    text_input_edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The map is updated only while the length is at most the maximum, so
                            // longer input keeps the last accepted value.
                            if (TextUtils.isEmpty(w_t_max_len) || s.length() <= Integer.parseInt(w_t_max_len)) {
                                text_input_layout.setErrorEnabled(false);
                                edit_text_map.put(key_name, s.toString());
                            } else {
                                // With max "10" and no minimum there is no LengthFilter, so an
                                // 11th character reaches this branch and shows very_long; with a
                                // minimum, the LengthFilter stops typing at 10 first.
                                text_input_layout.setError(getString(R.string.very_long));
                                text_input_layout.setErrorEnabled(true);
                            }
                        }
                    });

                // The whitespace filter is added after any earlier filters; the full name keeps
                // its spaces.
                if (!key_name.equals("full_name")) {
                    // Arrays.copyOf pads the new last slot with null before the whitespace filter
                    // fills it; with one LengthFilter the result holds two filters, whitespace
                    // last.
                    InputFilter[] filters = Arrays.copyOf(text_input_edit.getFilters(), text_input_edit.getFilters().length + 1);
                    filters[filters.length - 1] = SignUpActivity::filterWhitespace;
                    text_input_edit.setFilters(filters);
                }
                // The hint already carries the * for mandatory fields, matching the label stored
                // in json_array.
                text_input_layout.setHint(hint);
                linear_layout_signup_extra_fields.addView(text_view_container);

            }
        });
    }

    /**
     * The flag is stored before the fetch so the mobile_field and country_field branches read the
     * value passed here.
     */
    public void updateSignupView(Boolean is_international){
        is_international_enable=is_international;
        getSignUpExtraFields();
    }

    /**
     * Stores the mode onSignUpClick reads; white-label apps need it set before the sign-up button
     * is pressed.
     */
    public void checkOtpVerification(Integer is_mobile_otp_enable) {
     this.is_mobile_otp_enable = is_mobile_otp_enable;
    }

}
