/*
 * Shows a password form, checks it locally, then posts it and acts on the reply. show() builds the
 * dialog and captures the OTP for the save click. savePassword() assembles the JSON body and sends
 * it with eg_temp_user as the call's first argument. While the request runs, the save button is
 * hidden and a progress bar shown, and both callbacks restore them before anything else. The
 * credential goes under "email" or "phone" depending on is_email.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

/**
 * Sets a new password after a forgotten-password OTP was verified. The request is the OTP check
 * of the forgot-password flow again (same sign-up auth token, credential and OTP) carrying the
 * new password; on success the user is sent to log in.
 */
public class ChangePasswordDialog {

    private final Context context;
    private final int mode;
    private final String eg_temp_user;
    private final String credential;
    private final boolean is_email;

    public ChangePasswordDialog(Context context, int mode, String eg_temp_user, String credential, boolean is_email) {
        this.context = context;
        this.mode = mode;
        this.eg_temp_user = eg_temp_user;
        this.credential = credential;
        this.is_email = is_email;
    }

    /**
     * This is the close button's handler. The view is not read, and Dialogs.dismissDialog does the
     * closing.
     */
    public static void onDialogButtonClick(Dialog dialog, View view) {
        Dialogs.dismissDialog(dialog);
    }

    public void show(String otp) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_password);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText new_password = dialog.findViewById(R.id.et_change_password_new);
        EditText confirm_password = dialog.findViewById(R.id.et_change_password_confirm);
        Button save = dialog.findViewById(R.id.btn_change_password_save);
        ProgressBar progress = dialog.findViewById(R.id.pb_change_password);
        ImageView close = dialog.findViewById(R.id.iv_change_password_close);
        close.setOnClickListener(view -> onDialogButtonClick(dialog, view));
        save.setOnClickListener(view -> {
            String password = new_password.getText().toString();
            String confirmation = confirm_password.getText().toString();
            // The checks run in order, so length is tested before matching. For example,
            // "abc"/"abc" gets the length message, while "abcdef"/"abcdeg" gets the mismatch
            // message.
            if (password.length() < 6) {
                Toast.makeText(context, context.getString(R.string.password_must_be_6_digits), Toast.LENGTH_SHORT).show();
            } else if (!password.equals(confirmation)) {
                Toast.makeText(context, context.getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show();
            } else {
                // Both fields are sent even though they are equal by now, as new_pass and
                // new_conf_pass.
                savePassword(dialog, otp, password, confirmation, save, progress);
            }
        });
        Dialogs.showDialogWithExceptionHandling(dialog);
    }

    private void savePassword(Dialog dialog, String otp, String password, String confirmation, Button save, ProgressBar progress) {
        JSONObject params = new JSONObject();
        try {
            params.put(is_email ? "email" : "phone", credential);
            params.put("otp", otp);
            params.put("new_pass", password);
            params.put("new_conf_pass", confirmation);
        } catch (JSONException e) {
            Timber.e(e, "savePassword");
        }
        // INVISIBLE keeps the button's space, so the layout does not jump, and the button cannot
        // be tapped again while the request runs.
        save.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        // The JSON goes out as the raw request body with the application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        api.VerifyOTPForgetPassword(eg_temp_user, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                save.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                // The reply's status decides success; on failure its msg is shown to the user as
                // is.
                Response response_modal = ApiClient.getResponseModal(response.body());
                if (response_modal.getStatus()) {
                    Toast.makeText(context, context.getString(R.string.password_change_success), Toast.LENGTH_SHORT).show();
                    Dialogs.dismissDialog(dialog);
                    Intent login = new Intent(context, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task first, so pressing back from login
                    // cannot return to the reset screens. NEW_TASK also lets the launch work from
                    // a non-activity context.
                    login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(login);
                } else {
                    Toast.makeText(context, response_modal.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                save.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
