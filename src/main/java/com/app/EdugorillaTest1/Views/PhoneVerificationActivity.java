/*
 * Runs a two-step OTP exchange for the number typed in et_phone_number. A send posts the number as
 * JSON to NewPhoneNumber, and its callback keeps the response's X-Device-Signup-Auth header in
 * signup_token. A submit then posts the number and the typed code to VerifyOTPNewPhoneNumber, with
 * that token as a header, and shows a loader meanwhile. Both calls share SendOtpCallback, which
 * tells them apart by whether it was given a loader. A send must have answered before a submit, or
 * the token is still unset.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import com.tuyenmonkey.mkloader.MKLoader;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

/**
 * Verifies the user's mobile number by OTP; the number is typed on this screen.
 */
public class PhoneVerificationActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * Read by both send and submit, so the number sent for verification is whatever the field
     * holds at submit time.
     */
    EditText et_phone_number;
    // The send call's X-Device-Signup-Auth header, which the verify call echoes back.
    String signup_token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification);
        et_phone_number = findViewById(R.id.et_phone_number);
    }

    /**
     * Asks the server to send an OTP to the typed number (the new-number request of the profile
     * screen) and shows its answer.
     */
    public static void onSendOtpClick(PhoneVerificationActivity activity, View view) {
        // Example: typing 12345 sends the body {"phone_no":"12345"}.
        JSONObject phone_field = new JSONObject();
        try {
            phone_field.put("phone_no", activity.et_phone_number.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent raw as application/json. Passing no loader to the callback is what
        // marks this call as a send.
        ApiClient.createService(false, ApiInterface.class).NewPhoneNumber(RequestBody.create(MediaType.parse("application/json"), phone_field.toString()))
                .enqueue(new SendOtpCallback(activity));
    }

    /**
     * Verifying the typed number starts with its OTP; resend sends one again.
     */
    public static void onVerifyClick(PhoneVerificationActivity activity, View view) {
        // Each verify tap requests a fresh OTP, and signup_token is replaced when that answer
        // arrives.
        onSendOtpClick(activity, view);
    }

    public static void onResendClick(PhoneVerificationActivity activity, View view) {
        onSendOtpClick(activity, view);
    }

    /**
     * Verifies the code typed in code_field for the typed number; the loader shows until the
     * server answers, and its answer is shown.
     */
    public static void onSubmitClick(PhoneVerificationActivity activity, Button button, EditText code_field, MKLoader loader, View view) {
        JSONObject otp_field = new JSONObject();
        try {
            otp_field.put("phone_no", activity.et_phone_number.getText().toString());
            otp_field.put("otp", code_field.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Carries the token from the most recent send; a later send changes it before the next
        // submit.
        Map<String, String> auth = new HashMap<>();
        auth.put("X-Device-Signup-Auth", activity.signup_token);
        // Shown before the call is queued; both callback paths hide it again.
        loader.setVisibility(View.VISIBLE);
        ApiClient.createService(false, ApiInterface.class).VerifyOTPNewPhoneNumber(auth, RequestBody.create(MediaType.parse("application/json"), otp_field.toString()))
                .enqueue(new SendOtpCallback(activity, loader));
    }

    public static void onCloseClick(PhoneVerificationActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * The SMS retriever's start: this screen has no OTP field or countdown for it to drive (as
     * VerificationActivity's has), so the outcome is only logged.
     */
    public static void onVerificationSuccess(PhoneVerificationActivity activity, Void result) {
        Timber.d("SMS retriever started");
    }

    public static void onVerificationFailure(PhoneVerificationActivity activity, Exception e) {
        Timber.e(e, "SMS retriever did not start");
    }

    /**
     * Shows the server's answer to a send or verify call, hiding the verify call's loader; a send
     * keeps its token. A named class, not an anonymous one: PhoneVerificationActivity$1 ... are
     * names the click trampolines use for classes of their own.
     */
    static class SendOtpCallback implements Callback<String> {
        private final PhoneVerificationActivity activity;
        private final MKLoader loader;

        /**
         * This form, with no loader, is the one the send calls use.
         */
        SendOtpCallback(PhoneVerificationActivity activity) {
            this(activity, null);
        }

        SendOtpCallback(PhoneVerificationActivity activity, MKLoader loader) {
            this.activity = activity;
            this.loader = loader;
        }

        @Override
        public void onResponse(Call<String> call, retrofit2.Response<String> response) {
            // The presence of a loader is the only thing separating a verify from a send; giving a
            // send a loader would stop its token from being kept.
            if (loader == null) {
                // Read from the raw OkHttp headers, which return null when the header is absent,
                // so such an answer overwrites an earlier token with null.
                activity.signup_token = response.raw().headers().get("X-Device-Signup-Auth");
            } else {
                loader.setVisibility(View.GONE);
            }
            // The message is the server's own text from the parsed body, shown for sends and
            // verifies alike.
            Toast.makeText(activity, ApiClient.getResponseModal(response.body()).getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // On a network failure the token keeps its previous value, so an earlier send's token
            // can still be used.
            if (loader != null) loader.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
    }
}
