/*
 * Builds a rating prompt dialog with no title and holds the static click handlers for its views:
 * one dismisses the prompt, one swaps it for a feedback dialog, and one opens the app's Play Store
 * listing. The constructor runs the locale helper on the context before keeping it, and every
 * handler and Toast reads that stored context. A separate method posts a password change request
 * and shows a loader in place of the button while it waits. Colors from saved preferences tint the
 * rate button and the texts only when the matching key exists.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.TargetDialogClickListener;
import com.app.EdugorillaTest1.Adapter.MultiActionClickListener;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.pixplicity.easyprefs.library.Prefs;
import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;

public class PlayStoreRatingDialog {

    private Context context;

    /**
     * LocaleHelper.onAttach runs before the context is stored, so the strings and Toasts shown
     * later use that prepared context.
     */
    public PlayStoreRatingDialog(Context context) {
        LocaleHelper.onAttach(context);
        this.context = context;
    }

    /**
     * Closes this prompt first and then opens a FeedbackDialog on the same context with an empty
     * title and false, so only the feedback dialog stays on screen.
     */
    public static void onFeedbackClicked(PlayStoreRatingDialog this$0, Dialog dialog, View it) {
        dialog.dismiss();
        new FeedbackDialog(this$0.context).show("", false);
    }

    public static void onDismissClicked(Dialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * Tries the market: scheme first, which a store app handles. If no activity accepts it, the
     * ActivityNotFoundException path opens the https listing for the same package in a browser.
     * The prompt is dismissed only after one of the two starts returns.
     */
    public static void onRateClicked(PlayStoreRatingDialog this$0, Dialog dialog, View it) {
        String appPackageName = this$0.context.getPackageName();
        try {
            this$0.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            this$0.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        dialog.dismiss();
    }

    /**
     * Replaces the button with the loader, then posts the password fields as JSON. Both callbacks
     * restore the button and loader before reacting, so the user can retry after a failure.
     */
    private void savePassword(Dialog dialog, String password, String confirmPassword, MKLoader mkLoader, Button btnSubmit) {
        mkLoader.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.INVISIBLE);

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        // A JSONException is only printed, and the request still goes out with whatever keys were
        // added before it.
        JSONObject params = new JSONObject();
        try {
            params.put("new_conf_pass", confirmPassword);
            params.put("old_pass", password);
            params.put("new_pass", confirmPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // enqueue runs the call in the background. On Android, Retrofit delivers these callbacks
        // on the main thread by default, so the views and Toasts are touched directly.
        Call<String> call = apiInterface.ChangePassword(RequestBody.create(MediaType.parse("application/json"), params.toString()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("Change Password error: %s", new Object[]{t.getLocalizedMessage()});
                mkLoader.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Change Password response: %s", new Object[]{response.body()});
                Response answerStatusResponse = ApiClient.getResponseModal(response.body());
                mkLoader.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                // The result data is read as an integer. A value of 0 shows the wrong-old-password
                // message and keeps the dialog open for another attempt. A value of 1 shows
                // success and dismisses the dialog. Any other value only restores the button.
                if (Integer.valueOf(answerStatusResponse.getResult().getData()) == 0) {
                    Toast.makeText(context, context.getString(R.string.old_Password_wrong), Toast.LENGTH_LONG).show();
                } else if (Integer.valueOf(answerStatusResponse.getResult().getData()) == 1) {
                    Toast.makeText(context, context.getString(R.string.password_change_success), Toast.LENGTH_LONG).show();
                    Dialogs.dismissDialog(dialog);
                }
            }
        });
    }

    /**
     * Builds a new Dialog on each call and gives its window a transparent background, so only the
     * shape drawn by the layout is visible.
     */
    public void show(String title) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.playstore_rating_dialog_design);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Button rateBtn = dialog.findViewById(R.id.tv_rate);
        ImageView buttonDismiss = dialog.findViewById(R.id.buttonDismiss);
        TextView reviewFeedback = dialog.findViewById(R.id.feedback);
        TextView text1 = dialog.findViewById(R.id.tag);

        buttonDismiss.setOnClickListener(new TargetDialogClickListener(dialog, 1));

        // ORs the underline flag into the existing paint flags, so flags already set on the
        // feedback text are kept.
        reviewFeedback.setPaintFlags(reviewFeedback.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        reviewFeedback.setOnClickListener(new MultiActionClickListener(this, dialog, 2));
        rateBtn.setOnClickListener(new UpiAppLaunchListener(this, dialog, 0));

        // Each color is applied only when its preference key exists. With no saved theme colors,
        // the defaults from the layout stay in place.
        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", rateBtn);
        }
        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", rateBtn);
        }
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", text1);
        }
        if (Prefs.contains("description_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", reviewFeedback);
        }
        // The close icon is tinted in every case, unlike the colors above, which depend on
        // preferences.
        CommonMethods.setImageDynamicColor(buttonDismiss, context.getDrawable(R.drawable.ic_close_black_24dp));
        dialog.show();
    }
}
