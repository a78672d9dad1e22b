package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Verifies the user's mobile number by OTP; the number is typed on this screen.
 */
public class PhoneVerificationActivity extends EduGorillaBaseAppCompatActivity {

    EditText et_phone_number;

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
        JSONObject phone_field = new JSONObject();
        try {
            phone_field.put("phone_no", activity.et_phone_number.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.createService(false, ApiInterface.class).NewPhoneNumber(RequestBody.create(MediaType.parse("application/json"), phone_field.toString()))
                .enqueue(new SendOtpCallback(activity));
    }

    /**
     * Verifying the typed number starts with its OTP; resend sends one again.
     */
    public static void onVerifyClick(PhoneVerificationActivity activity, View view) {
        onSendOtpClick(activity, view);
    }

    public static void onResendClick(PhoneVerificationActivity activity, View view) {
        onSendOtpClick(activity, view);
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
     * A named class, not an anonymous one: PhoneVerificationActivity$1 ... are names the click
     * trampolines use for classes of their own.
     */
    static class SendOtpCallback implements Callback<String> {
        private final PhoneVerificationActivity activity;

        SendOtpCallback(PhoneVerificationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<String> call, retrofit2.Response<String> response) {
            Toast.makeText(activity, ApiClient.getResponseModal(response.body()).getMsg(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            Toast.makeText(activity, activity.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
    }
}
