/*
 * Builds a fresh dialog on every show call, wires a close icon and a submit button, and on submit
 * posts the trimmed text through Retrofit while a progress bar stands in for the button. The views
 * are locals captured by the listeners, so nothing is kept between calls and each form starts
 * empty. A true status in the parsed reply thanks the user and closes the dialog. A false status
 * or a network failure only shows a toast and leaves the typed text in place for another try.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The in-app feedback form: the text is posted as the form field "feedback" to
 * /api/v1/android/feedback.
 */
public class FeedbackDialog {

    private final Context context;

    public FeedbackDialog(Context context) {
        this.context = context;
    }

    public void show(String title, boolean show_title) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title_view = dialog.findViewById(R.id.tv_feedback_title);
        EditText feedback = dialog.findViewById(R.id.et_feedback);
        Button submit = dialog.findViewById(R.id.btn_feedback_submit);
        ProgressBar progress = dialog.findViewById(R.id.pb_feedback);
        ImageView close = dialog.findViewById(R.id.iv_feedback_close);
        title_view.setText(title);
        // show_title only toggles visibility; the title text is set either way.
        title_view.setVisibility(show_title ? View.VISIBLE : View.GONE);
        close.setOnClickListener(view -> onFeedbackDialogClick(dialog, view));
        submit.setOnClickListener(view -> {
            String text = feedback.getText().toString().trim();
            // Text that is empty after trimming, such as a few spaces, shows a toast and sends
            // nothing.
            if (text.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.feedback_empty), Toast.LENGTH_SHORT).show();
            } else {
                sendFeedback(dialog, text, submit, progress);
            }
        });
        Dialogs.showDialogWithExceptionHandling(dialog);
    }

    /**
     * The view argument is unused; closing goes through Dialogs.dismissDialog, so a repeated tap
     * does nothing.
     */
    public static void onFeedbackDialogClick(Dialog dialog, View view) {
        Dialogs.dismissDialog(dialog);
    }

    private void sendFeedback(Dialog dialog, String text, Button submit, ProgressBar progress) {
        // INVISIBLE keeps the button's space in the layout and stops it taking taps, so no second
        // request starts until a callback brings it back.
        submit.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        TreeMap<String, String> form = new TreeMap<>();
        form.put("feedback", text);
        ApiInterface api = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        api.makePostRequestForm("/api/v1/android/feedback", form).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Both callbacks restore the button first, whatever the outcome, so the form is
                // usable again.
                submit.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                Response response_modal = ApiClient.getResponseModal(response.body());
                if (response_modal.getStatus()) {
                    Toast.makeText(context, context.getString(R.string.feedback_thanks), Toast.LENGTH_SHORT).show();
                    Dialogs.dismissDialog(dialog);
                } else {
                    Toast.makeText(context, response_modal.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                submit.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
