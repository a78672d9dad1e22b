/*
 * Runs one-time-code verification for three flows chosen by the intent's mode extra: sign-up,
 * password reset and social login. The credential, token, username, password and a signup value
 * all arrive as intent extras. If no credential arrives, a full-screen dialog asks for a phone
 * number and posts it before SMS listening starts. An SMS Retriever session plus a receiver
 * registered in onCreate pull the code out of the incoming message and send it down the same
 * verification path as the Verify button, while a countdown holds back the resend link. On
 * success, sign-up logs in and then fetches the profile, reset opens a change-password dialog, and
 * social login fetches the profile directly; the profile fetch opens the dashboard in a cleared
 * task.
 */
package com.app.EdugorillaTest1.Views;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.CustomDialogs.ChangePasswordDialog;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.Common;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.LoginParameter;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.Gson;
import com.mukesh.OtpView;
import com.tuyenmonkey.mkloader.MKLoader;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.pixplicity.easyprefs.library.Prefs;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationActivity extends EdugorillaAppCompatActivity {

    /**
     * Intent extra key for the flow; its values are the three MODE_ constants below, and a missing
     * extra counts as MODE_SIGNUP.
     */
    public static String MODE = "mode";
    public static int MODE_SIGNUP = 1;
    public static int MODE_FORGET_PASSWORD = 2;
    public static int MODE_SOCIAL_LOGIN = 3;

    /**
     * Stays 0 when the extra holds any other number, for example 4; startOTPVerification then only
     * shows a network-failure toast.
     */
    private int current_mode = 0;
    @BindView(R.id.tv_credential)
    public TextView tv_credential;
    @BindView(R.id.tv_verify_its_you)
    public TextView tv_verify_its_you;
    @BindView(R.id.tv_enter_the_otp)
    public TextView tv_enter_the_otp;
    @BindView(R.id.cv_verification)
    public CardView cv_verification;
    @BindView(R.id.btn_verify)
    public Button verify;
    @BindView(R.id.tv_resend)
    public TextView tv_resend;
    @BindView(R.id.MKLoader)
    public MKLoader mkLoader;
    @BindView(R.id.et_otp)
    public OtpView otp;
    @BindView(R.id.change_credential)
    public TextView change_credential;
    @BindView(R.id.progressbar_resend)
    public ProgressBar progressbar_resend;
    @BindView(R.id.timer_text_forgot_password)
    public TextView timer_text_forgot_password;

    Context context;
    private Dialog dialog;
    private Dialog resendOTPDialog;
    private String token;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the activity.
     */
    private SMSBroadcastReceiver smsBroadcastReceiver;

    /**
     * Passed as the first argument to VerifyOTP, VerifyOTPForgetPassword and ResendOTP, and handed
     * to ChangePasswordDialog after a successful reset check.
     */
    private String eg_temp_user;
    /**
     * Comes from the intent, or, when that is empty, from the number saved through the mobile
     * dialog; it is shown on screen and sent with every verify and resend request.
     */
    public String credential_value;
    /**
     * Picks the JSON key, "email" or "phone", under which reset and resend requests send the
     * credential.
     */
    private boolean is_verification_mode_email = false;
    /**
     * Only one timer is kept; setUpCountDownTimer cancels the old one before replacing it, and
     * stopTimer cancels it without clearing the field.
     */
    private CountDownTimer countDownTimer;

    /**
     * Used only after a successful sign-up verification, to log in through TestLoginA.
     */
    String username;
    String password;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        context = this;
        // Binding has to run before any of the annotated views below are touched, since they are
        // null until then.
        ButterKnife.bind(this, getWindow().getDecorView());

        cv_verification.setOnClickListener(Utils::hideSoftKeyboardView);

        // Only the exact value "email" switches to email mode; any other value keeps the phone
        // key.
        String mode = getIntent().getStringExtra("VERIFICATION_MODE");
        if (mode.equals("email")) {
            is_verification_mode_email = true;
        }

        // A missing or empty credential opens the phone dialog, and credential_value stays null
        // until saveMobile succeeds.
        if (getIntent().getStringExtra("credential_value") == null || getIntent().getStringExtra("credential_value").equals("")) {
            showMobileNumberDialog();
        } else {
            credential_value = getIntent().getStringExtra("credential_value");
            tv_credential.setText(credential_value);
        }

        // Each branch reads the extra again with MODE_SIGNUP as the default, so only the three
        // known values set current_mode.
        if (getIntent().getIntExtra(MODE, MODE_SIGNUP) == MODE_SIGNUP) {
            current_mode = MODE_SIGNUP;
        } else if (getIntent().getIntExtra(MODE, MODE_SIGNUP) == MODE_FORGET_PASSWORD) {
            current_mode = MODE_FORGET_PASSWORD;
            // In reset mode the change-credential link loses its text, but its click listener
            // below still finishes the activity.
            change_credential.setText("");
        } else if (getIntent().getIntExtra(MODE, MODE_SIGNUP) == MODE_SOCIAL_LOGIN) {
            current_mode = MODE_SOCIAL_LOGIN;
        }

        CommonMethods.checkInternetConnectivity(this);
        setDynamicColor();

        // The mobile dialog may already be open at this point, but its save handler reads token
        // only when clicked, so it sees this value.
        token = getIntent().getStringExtra("token");

        change_credential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        username = getIntent().getStringExtra("username");
        password = getIntent().getStringExtra("password");
        eg_temp_user = getIntent().getStringExtra("X-Device-Signup-Auth");

        verify.setOnClickListener(this::onVerifyClick);

        tv_resend.setOnClickListener(this::onResendClick);

        // The receiver's callback goes through onOtpReceived, which fills the code view and
        // verifies without a button press.
        smsBroadcastReceiver = new SMSBroadcastReceiver(this::onOtpReceived);
        registerBroadcast();
        // In social login mode, listening starts only after saveMobile or otpResendSocial
        // succeeds.
        if (current_mode != MODE_SOCIAL_LOGIN) {
            startSMSReceiver();
        }
    }

    /**
     * Static forwarder to the private handler on the given activity.
     */
    public static void onResendClick(VerificationActivity target, View v) {
        target.onResendClick(v);
    }

    /**
     * Social login re-sends through the SaveMobile endpoint with the token; the other modes use
     * ResendOTP.
     */
    private void onResendClick(View v) {
        if (current_mode == MODE_SOCIAL_LOGIN) {
            otpResendSocial();
        } else {
            resendOTP();
        }
    }

    public static void onOtpReceived(VerificationActivity target, String otp) {
        target.onOtpReceived(otp);
    }

    /**
     * Cancelling the countdown first keeps onFinish from revealing the resend link while the
     * automatic verification is in flight.
     */
    private void onOtpReceived(String otp) {
        this.otp.setText(otp);
        stopTimer();
        startOTPVerification(otp, credential_value);
    }

    public static void onVerifyClick(VerificationActivity activity, View v) {
        activity.onVerifyClick(v);
    }

    /**
     * Checks run in order: empty input, then fewer than six characters. For example "1234" gets
     * the six-digit message and "123456" is verified. Longer input is not rejected here.
     */
    private void onVerifyClick(View v) {
        Utils.hideSoftKeyboardView(verify);
        if (otp.getText().toString().isEmpty()) {
            Toast.makeText(VerificationActivity.this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show();
        } else if (otp.getText().toString().length() < 6) {
            Toast.makeText(VerificationActivity.this, getString(R.string.otp_must_be_6_digit), Toast.LENGTH_SHORT).show();
        } else {
            startOTPVerification(otp.getText().toString(), credential_value);
        }
    }

    /**
     * Dispatches on current_mode, which is fixed in onCreate; each verify method also shows the
     * loader and hides the Verify button until its callback restores them.
     */
    private void startOTPVerification(String otp, String credential) {
        mkLoader.setVisibility(View.VISIBLE);
        if (current_mode == MODE_SIGNUP) {
            verifyOTP(otp, credential);
        } else if (current_mode == MODE_FORGET_PASSWORD) {
            verifyForgetPasswordCode(otp, credential);
        } else if (current_mode == MODE_SOCIAL_LOGIN) {
            verifySocialCode(otp, credential, token);
        } else {
            Toast.makeText(this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the token and current credential to the same endpoint saveMobile uses. The resend link
     * stays disabled until the response or failure callback re-enables it, which blocks repeated
     * taps during the request.
     */
    private void otpResendSocial() {
        progressbar_resend.setVisibility(View.VISIBLE);
        tv_resend.setEnabled(false);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", token);
            jsonObject.put("phone_no", credential_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        apiService.SaveMobile(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());

                Response responseModel = ApiClient.getResponseModal(response.body());

                progressbar_resend.setVisibility(View.INVISIBLE);
                tv_resend.setEnabled(true);
                if (responseModel.getStatus()) {
                    Toast.makeText(VerificationActivity.this, getString(R.string.text_success), Toast.LENGTH_SHORT).show();
                    tv_credential.setText(credential_value);
                    // Starts a new retriever session and, once that starts, a new countdown for
                    // the fresh code.
                    startSMSReceiver();
                } else {
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                    customAlertDialog.setBody(responseModel.getMsg());
                    customAlertDialog.setButton3("Ok", v -> customAlertDialog.dismiss());
                    customAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressbar_resend.setVisibility(View.INVISIBLE);
                tv_resend.setEnabled(true);
                Timber.e("Error: %s", t.getLocalizedMessage());
                Toast.makeText(VerificationActivity.this,  getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog fills the screen and cannot be cancelled, so it closes only through the close
     * button, which also finishes the activity, or through a successful save.
     */
    private void showMobileNumberDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.phone_number_dialog_design);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        dialog.getWindow().setAttributes(lp);

        ImageView exitDialogBtn = dialog.findViewById(R.id.btn_close);
        EditText editText = dialog.findViewById(R.id.editText);
        Button save = dialog.findViewById(R.id.btn_save);
        MKLoader mkLoader = dialog.findViewById(R.id.MKLoader);
        // This loader is the dialog's own view, which shadows the activity field, so saveMobile
        // toggles the spinner inside the dialog.
        save.setOnClickListener(v -> onSaveMobileClick(save, editText, mkLoader, v));

        exitDialogBtn.setOnClickListener(this::onDismissMobileDialogClick);

        dialog.show();
    }

    public static void onSaveMobileClick(VerificationActivity target, Button save, EditText editText, MKLoader mkLoader, View v) {
        target.onSaveMobileClick(save, editText, mkLoader, v);
    }

    /**
     * Empty input only shows a toast; when no token came with the intent, the click does nothing
     * at all.
     */
    private void onSaveMobileClick(Button save, EditText editText, MKLoader mkLoader, View v) {
        Utils.hideSoftKeyboardView(save);
        if (editText.getText().toString().isEmpty()) {
            Toast.makeText(VerificationActivity.this, getString(R.string.enter_mobile_first), Toast.LENGTH_SHORT).show();
        } else {
            if (token != null)
                saveMobile(mkLoader, save, editText.getText().toString(), token, dialog);
        }
    }

    public static void onDismissMobileDialogClick(VerificationActivity target, View view) {
        target.onDismissMobileDialogClick(view);
    }

    /**
     * Closing without a number ends the activity, because no credential exists to verify.
     */
    private void onDismissMobileDialogClick(View view) {
        Dialogs.dismissDialog(dialog);
        finish();
    }

    /**
     * Hides the save button while the request runs so it cannot be tapped twice; both callbacks
     * bring it back.
     */
    private void saveMobile(MKLoader mkLoader, Button save, String phone_no, String token, Dialog dialog) {
        mkLoader.setVisibility(View.VISIBLE);
        save.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", token);
            jsonObject.put("phone_no", phone_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        apiService.SaveMobile(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());

                Response responseModel = ApiClient.getResponseModal(response.body());

                mkLoader.setVisibility(View.INVISIBLE);
                save.setVisibility(View.VISIBLE);
                save.setEnabled(true);

                if (responseModel.getStatus()) {
                    Toast.makeText(VerificationActivity.this, getString(R.string.mobile_num_savedd), Toast.LENGTH_SHORT).show();
                    tv_credential.setText(phone_no);
                    // credential_value changes only on success, so later verify and resend calls
                    // use the saved number.
                    credential_value = phone_no;
                    Dialogs.dismissDialog(dialog);
                    startSMSReceiver();
                } else {
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                    customAlertDialog.setBody(responseModel.getMsg());
                    customAlertDialog.setButton3("Ok", v -> customAlertDialog.dismiss());
                    customAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                save.setVisibility(View.VISIBLE);
                Timber.e("Error: %s", t.getLocalizedMessage());
                Toast.makeText(VerificationActivity.this,  getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                save.setEnabled(true);
            }
        });
    }

    // The code is the six characters starting two places after the first ':' of the SMS.
    private String getVerificationCode(String message) {
        // Worked example: for "OTP: 123456 ..." the ':' is at index 3, start is 5, and the
        // substring 5..11 gives "123456".
        String code = null;
        int index = message.indexOf(":");

        // Without a ':' the result is null, and the receiver still hands it to the listener.
        if (index != -1) {
            int start = index + 2;
            int length = 6;
            code = message.substring(start, start + length);
            return code;
        }

        return code;
    }

    /**
     * Filtered to SMS_RETRIEVED_ACTION; paired with unregisterBroadcast in onDestroy.
     */
    private void registerBroadcast() {
        if (smsBroadcastReceiver != null) {
            registerReceiver(smsBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        }
    }

    private void unregisterBroadcast() {
        if (smsBroadcastReceiver != null) {
            unregisterReceiver(smsBroadcastReceiver);
        }
    }

    /**
     * Each call starts a new retriever session and shows the timer text. The countdown starts only
     * after the session has started. Both listeners run on the main thread, so they can update
     * views directly.
     */
    final void startSMSReceiver() {
        timer_text_forgot_password.setVisibility(View.VISIBLE);
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::onSmsStartSuccess);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, this::onSmsStartFailure);
    }

    public static void onSmsStartSuccess(VerificationActivity target, Void v) {
        target.onSmsStartSuccess(v);
    }

    /**
     * R.string.auth_time holds the wait in minutes, and setUpCountDownTimer parses it as an
     * integer.
     */
    private void onSmsStartSuccess(Void v) {
        setUpCountDownTimer(getResources().getString(R.string.auth_time),
                timer_text_forgot_password);
        progressbar_resend.setVisibility(View.GONE);
    }

    public static void onSmsStartFailure(VerificationActivity target, Exception e) {
        target.onSmsStartFailure(e);
    }

    /**
     * Only cancels a running countdown; the timer text keeps whatever it last showed.
     */
    private void onSmsStartFailure(Exception e) {
        stopTimer();
    }

    /**
     * An inner, non-static class, so onReceive can call the enclosing activity's
     * getVerificationCode.
     */
    public class SMSBroadcastReceiver extends BroadcastReceiver {
        public Common.OTPListener otpListener;


        public SMSBroadcastReceiver(Common.OTPListener otpListener) {
            this.otpListener = otpListener;
        }

        @SuppressLint("UnsafeProtectedBroadcastReceiver")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                Status status = (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
                // Only SUCCESS is handled; other status codes such as a timeout are ignored, which
                // leaves the countdown to reveal the resend link.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        String message = (String) bundle.get(SmsRetriever.EXTRA_SMS_MESSAGE);

                        String otp = getVerificationCode(message);
                        otpListener.onOTPReceived(otp);
                        break;
                }
            }
        }


    }

    /**
     * Social verification sends the code, phone and token together; the server answer decides
     * between logging in and showing its message.
     */
    private void verifySocialCode(String otp, String phone, String token) {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otp", otp);
            jsonObject.put("phone", phone);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        apiService.VerifySocialMobile(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());

                Response responseModel = ApiClient.getResponseModal(response.body());

                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                verify.setEnabled(true);

                if (responseModel.getStatus()) {
                    // The session header is stored and the profile is fetched only when the header
                    // is present; without it the screen stays as it is.
                    String cookies = response.raw().headers().get("X-Device-Logged-In-Auth");
                    if (cookies != null) {
                        Prefs.putString("cookie", cookies);
                        Prefs.putBoolean("is_logged_in", true);
                        getProfileCard();
                    }
                } else {
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                    customAlertDialog.setBody(responseModel.getMsg());
                    customAlertDialog.setButton3(context.getString(R.string.text_ok), v -> customAlertDialog.dismiss());
                    customAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Timber.e("Error: %s", t.getLocalizedMessage());
                verify.setEnabled(true);
            }
        });
    }

    /**
     * Sign-up verification sends the code and phone with eg_temp_user; on success it logs in with
     * the username and password from the intent.
     */
    private void verifyOTP(String otp, String str_phone_number) {

        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("otp", otp);
            jsonObject.put("phone", str_phone_number);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        apiService.VerifyOTP(eg_temp_user, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());

                Response responseModel = ApiClient.getResponseModal(response.body());

                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                verify.setEnabled(true);

                if (responseModel.getStatus()) {
                    TestLoginA(username, password);
                } else {
                    CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                    customAlertDialog.setBody(responseModel.getMsg());
                    // Alert is closed through the static dismissCustomAlert helper; the activity
                    // stays open for another attempt.
                    customAlertDialog.setButton3("Ok", v -> dismissCustomAlert(customAlertDialog, v));
                    customAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Timber.e("Error: %s", t.getLocalizedMessage());
                Toast.makeText(VerificationActivity.this,  getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                verify.setEnabled(true);
            }
        });
    }

    public static void dismissCustomAlert(CustomAlertDialog customAlertDialog, View v) {
        customAlertDialog.dismiss();
    }

    /**
     * Reset verification sends the credential under "email" or "phone" according to
     * is_verification_mode_email.
     */
    private void verifyForgetPasswordCode(String otp, String credential) {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(is_verification_mode_email ? "email" : "phone", credential);
            jsonObject.put("otp", otp);
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        apiService.VerifyOTPForgetPassword(eg_temp_user, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Timber.d("Response success:   %s" , response.body());
                Response responseModel = ApiClient.getResponseModal(response.body());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);

                if (responseModel.getStatus()) {
                    // The verified code is passed to show() together with the credential and
                    // eg_temp_user, so the dialog can finish the password change.
                    ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(context, 2, eg_temp_user, credential,
                            is_verification_mode_email);
                    changePasswordDialog.show(otp);
                } else {
                    // On a wrong code the Verify button is re-enabled and the toast reports a
                    // mismatch, without the server's message.
                    verify.setEnabled(true);
                    Toast.makeText(VerificationActivity.this, getResources().getString(R.string.otp_not_match), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context,  getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.d( "response error: %s",t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Resend for sign-up and reset shows the progress bar during the request; on success it hides
     * the resend link until the new countdown's onFinish shows it again.
     */
    private void resendOTP() {
        progressbar_resend.setVisibility(View.VISIBLE);
        tv_resend.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(is_verification_mode_email ? "email" : "phone", credential_value);
            jsonObject.put("otp", otp);
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        apiService.ResendOTP(eg_temp_user, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                Response responseModel = ApiClient.getResponseModal(response.body());
                progressbar_resend.setVisibility(View.INVISIBLE);
                tv_resend.setEnabled(true);
                if (responseModel.getStatus()) {
                    tv_resend.setVisibility(View.GONE);
                    Toast.makeText(VerificationActivity.this, context.getString(R.string.veri),
                            Toast.LENGTH_SHORT).show();
                    startSMSReceiver();
                } else {
                    Toast.makeText(VerificationActivity.this,
                            responseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressbar_resend.setVisibility(View.INVISIBLE);
                tv_resend.setEnabled(true);
                Timber.e("Error: %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Logs in with a Gson-serialized LoginParameter. Result data "0" means wrong credentials, and
     * "1" means success, which stores the session header when present.
     */
    public void TestLoginA(String Username, String Password) {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        LoginParameter loginParameter = new LoginParameter();
        loginParameter.setUsername(Username);
        loginParameter.setPassword(Password);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(loginParameter));
        Call<String> call = apiService.Login(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Timber.d("Response success:   %s" ,response.body());
                Response responseModel = ApiClient.getResponseModal(response.body());

                // The data string is parsed with Integer.valueOf, so it has to hold a plain
                // integer.
                if (Integer.valueOf(responseModel.getResult().getData()) == 0) {
                    Toast.makeText(context, context.getString(R.string.wrong_user_name_password),
                            Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(responseModel.getResult().getData()) == 1) {
                    Toast.makeText(context, context.getString(R.string.login_succes),
                            Toast.LENGTH_SHORT).show();
                    String cookies = response.raw().headers().get("X-Device-Logged-In-Auth");

                    if (cookies != null) {
                        Prefs.putString("cookie", cookies);
                        Prefs.putBoolean("is_logged_in", true);

                    }
                }
                // Runs after every parsed response, whatever the data value was.
                getProfileCard();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d( "response error: %s",t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The profile arrives as a JSON string in the result data and is turned into ProfileCardModal
     * with Gson. NEW_TASK together with CLEAR_TASK leaves the dashboard as the only activity, and
     * finish() closes this one. Any exception while parsing or launching shows the network-failure
     * toast.
     */
    public void getProfileCard() {
        mkLoader.setVisibility(View.VISIBLE);
        verify.setVisibility(View.INVISIBLE);
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiService.getProfileCard();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Gson gson = new Gson();
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
                Response responseModel = ApiClient.getResponseModal(response.body());
                try {
                    Timber.d( "response profile card: %s" , response.body());
                    ProfileCardModal responseModal = gson.fromJson(responseModel.getResult().getData(), ProfileCardModal.class);
                    Intent intent = new Intent(context, MainDashboard.class);
                    intent.putExtra("result", 1);
                    intent.putExtra("profile_card", responseModal);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(context,  getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profilecard: %s" , t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                verify.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cancels the countdown so onTick and onFinish no longer touch this screen's views, dismisses
     * the phone dialog so its window does not outlive the activity, and removes the receiver
     * before the superclass call.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        if (dialog != null) {
            dialog.dismiss();
        }
        unregisterBroadcast();
        super.onDestroy();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Worked example: time "2" gives 2*1000*60 = 120000 ms, with a tick every 1000 ms. With 95000
     * ms left, secs = 95 % 60 = 35 and mins = 1, so the text reads "01:35". When it finishes, the
     * resend link appears and the timer text is hidden.
     */
    private void setUpCountDownTimer(String time, final TextView view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        long timeInMilliSeconds = (Integer.valueOf(time) * 1000 * 60);
        countDownTimer = new CountDownTimer(timeInMilliSeconds, 1000L) {
            @Override
            public void onTick(long millis) {
                long secs = (millis / 1000) % 60;
                long mins = (millis / 1000) / 60;
                String currentTime = String.format("%02d:%02d", mins % 60, secs);
                view.setText(currentTime);
            }

            @Override
            public void onFinish() {
                tv_resend.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Each color is applied only when its key is present in Prefs; otherwise the layout's own
     * colors stay.
     */
    private void setDynamicColor() {
        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", verify);
        }
        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", this.verify);
        }
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", tv_verify_its_you);
        }
        if (Prefs.contains("description_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", tv_enter_the_otp);
            ViewColorUtils.applyTextColor("description_text_color", tv_resend);
        }
    }
}
