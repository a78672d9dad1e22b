/*
 * Bottom sheet that offers three ways to reach support: a phone call, a message and feedback.
 * setupDialog binds the layout, loads the contact number and email from shared preferences, hides
 * rows with nothing to act on, and attaches a listener object to each row. A call is placed only
 * after a server check of working hours, during which a blocking progress dialog is shown, and it
 * may need the call permission first. The contact fields, senderIntent and progress_dialog are
 * shared across these steps, so setup must finish before any handler runs.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.SheetActionClickListener;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.CustomDialogs.FeedbackDialog;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.ContactDetails;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;


public class ContactUsBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.call_us)
    public TextView call_us;

    @BindView(R.id.email_us)
    public TextView email_us;

    @BindView(R.id.iv_call)
    public ImageView iv_call;

    @BindView(R.id.iv_email_us)
    public ImageView iv_email_us;

    @BindView(R.id.iv_message)
    public ImageView iv_message;

    @BindView(R.id.message_us)
    public TextView message_us;
    /**
     * Replaced on each availability check and dismissed on every outcome of that request;
     * dismissProgressDialog assumes it has already been set.
     */
    public ProgressDialog progress_dialog;
    /**
     * Kept as a field so the permission-granted callback starts the same call intent that was
     * built in the response.
     */
    private Intent senderIntent;

    @BindView(R.id.tv_feedback)
    public LinearLayout tv_feedback;

    @BindView(R.id.tv_message_us)
    public LinearLayout tv_message_us;

    @BindView(R.id.tv_phone)
    public LinearLayout tv_phone;
    /**
     * Set only when the stored details hold a non-empty number or email; the intents append these
     * values as they are.
     */
    private String contact_number;
    private String contact_email;
    /**
     * Filled from HH:mm strings in the working-hours response, so all three carry the same default
     * date and compare by time of day only.
     */
    public Date time_closing;
    public Date time_now;
    public Date time_opening;

    /**
     * Returns true when the package manager knows the package; a NameNotFoundException means it is
     * not installed.
     */
    private boolean appInstalledOrNot(Context context, String package_name) {
        try {
            context.getPackageManager().getPackageInfo(package_name, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * These static bridges let listener objects in other classes reach the private click handlers;
     * ActionClickListener with code 1 uses supportCheckClick.
     */
    public static void sendMessageClick(ContactUsBottomSheet sheet, Dialog dialog, View view) {
        sheet.onSendMessageClick(dialog, view);
    }

    public static void feedbackClick(ContactUsBottomSheet sheet, Dialog dialog, View view) {
        sheet.onFeedbackClick(dialog, view);
    }

    public static void supportCheckClick(ContactUsBottomSheet sheet, View view) {
        sheet.onSupportCheckClick(view);
    }

    private void onSendMessageClick(Dialog dialog, View view) {
        sendMessage();
        dialog.dismiss();
    }

    private void onSupportCheckClick(View view) {
        isSupportAvailable();
    }

    private void dismissProgressDialog() {
        // The isShowing guard makes repeated calls harmless once the dialog is already gone.
        if (this.progress_dialog.isShowing()) {
            this.progress_dialog.dismiss();
        }
    }

    // Calls support only within the working hours reported by the server; otherwise shows the server's message.
    private void isSupportAvailable() {
        // The current time is formatted to HH:mm and later parsed back with the same format, which
        // drops the date so it compares like the server's opening and closing times.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", new Locale("en", "IN"));
        final String format = simpleDateFormat.format(Calendar.getInstance().getTime());
        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        this.progress_dialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the user waits until the request finishes and one of the paths below
        // dismisses it.
        this.progress_dialog.setCancelable(false);
        this.progress_dialog.show();
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        // The language setting defaults to 1. A stored 3 is sent as 9 and a stored 4 as 8; other
        // values are sent unchanged, so 2 stays 2.
        int i = Prefs.getInt("lang_default", 1);
        if (i == 3) {
            i = 9;
        }
        // enqueue runs asynchronously, so this method returns while the progress dialog is still
        // showing.
        apiInterface.getWorkingHours(i == 4 ? 8 : i).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable th) {
                // A network failure only closes the progress dialog and logs the error; no call is
                // placed and no message is shown.
                ContactUsBottomSheet.this.dismissProgressDialog();
                Object[] objArr = {th.getLocalizedMessage()};
                Timber.d("Error state: %s", objArr);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> retrofitResponse) {
                // A response outside the 2xx range also closes the dialog silently.
                if (!retrofitResponse.isSuccessful()) {
                    ContactUsBottomSheet.this.dismissProgressDialog();
                    return;
                }
                try {
                    // Expects a JSON body in which result.data holds time_open, time_close and msg
                    // as strings.
                    JSONObject jSONObject = new JSONObject(retrofitResponse.body()).getJSONObject("result").getJSONObject("data");
                    String time_open = (String) jSONObject.get("time_open");
                    String time_close = (String) jSONObject.get("time_close");
                    String msg = (String) jSONObject.get("msg");
                    try {
                        ContactUsBottomSheet.this.time_now = simpleDateFormat.parse(format);
                        ContactUsBottomSheet.this.time_opening = simpleDateFormat.parse(time_open);
                        ContactUsBottomSheet.this.time_closing = simpleDateFormat.parse(time_close);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Both comparisons are strict. With opening 09:00 and closing 18:00, a time of
                    // 14:30 places the call, while exactly 09:00 or 18:00 shows the message
                    // instead.
                    if (ContactUsBottomSheet.this.time_now.after(ContactUsBottomSheet.this.time_opening) && ContactUsBottomSheet.this.time_now.before(ContactUsBottomSheet.this.time_closing)) {
                        ContactUsBottomSheet.this.dismissProgressDialog();
                        // ACTION_CALL dials the number directly rather than opening the dialer,
                        // which is why CALL_PHONE is checked.
                        ContactUsBottomSheet.this.senderIntent = new Intent("android.intent.action.CALL").setData(Uri.parse("tel:" + ContactUsBottomSheet.this.contact_number));
                        if (Utils.checkPermissions("android.permission.CALL_PHONE", ContactUsBottomSheet.this.getContext())) {
                            ContactUsBottomSheet contactUsBottomSheet = ContactUsBottomSheet.this;
                            contactUsBottomSheet.startActivity(contactUsBottomSheet.senderIntent);
                            return;
                        }
                        // Dexter requests CALL_PHONE, and onSameThread delivers its callbacks on
                        // the thread that calls check(). Only a grant starts the stored call
                        // intent.
                        Dexter.withActivity(ContactUsBottomSheet.this.getActivity()).withPermission("android.permission.CALL_PHONE").withListener(new PermissionListener() {

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                                // A denial shows a long toast (duration 1) and places no call.
                                Toast.makeText(ContactUsBottomSheet.this.getContext(), ContactUsBottomSheet.this.getString(R.string.permission_denied_phone), 1).show();
                            }

                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                ContactUsBottomSheet contactUsBottomSheet = ContactUsBottomSheet.this;
                                contactUsBottomSheet.startActivity(contactUsBottomSheet.senderIntent);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                // Continues the request without showing a custom rationale first.
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> {
                            Object[] objArr = {error.toString()};
                            Timber.d("ooo3** %s", objArr);
                        }).onSameThread().check();
                        return;
                    }
                    // Outside working hours, the server's msg is shown in an alert with an OK
                    // button, and the sheet itself is closed.
                    new AlertDialog.Builder(ContactUsBottomSheet.this.requireContext()).setMessage(msg).setNegativeButton(R.string.text_ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                    ContactUsBottomSheet.this.dismiss();
                    ContactUsBottomSheet.this.dismissProgressDialog();
                } catch (JSONException e2) {
                    // Malformed JSON or missing keys close the dialog and are only logged.
                    ContactUsBottomSheet.this.dismissProgressDialog();
                    Object[] objArr = {e2.getLocalizedMessage()};
                    Timber.d("JSONException: %s", objArr);
                }
            }
        });
    }

    private void onFeedbackClick(Dialog dialog, View view) {
        // The sheet dialog closes first. Apps that are not white-label show the in-app feedback
        // dialog, while white-label apps open an email composer addressed to contact_email.
        dialog.dismiss();
        if (!CommonMethods.isWhiteLabelApp(getContext())) {
            new FeedbackDialog(getContext()).show("Feedback", true);
        } else {
            startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(new StringBuilder("mailto:").append(this.contact_email).toString())));
        }
    }

    // Opens WhatsApp when installed, otherwise falls back to SMS.
    private void sendMessage() {
        Intent intent;
        if (appInstalledOrNot(getContext(), "com.whatsapp")) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            // Builds a send link from the stored number with an empty text parameter.
            intent2.setData(Uri.parse(new StringBuilder("http://api.whatsapp.com/send?phone=").append(this.contact_number).append("&text=").toString()));
            intent = intent2;
        } else {
            // Without the com.whatsapp package, an sms: link to the same number opens a messaging
            // app.
            intent = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("sms:").append(this.contact_number).toString()));
        }
        startActivity(intent);
    }

    private void setContactDetailsFromSharedPref() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("contact_details", 0);
        // The details are stored as JSON under contact_details_value in the contact_details
        // preferences file and are mapped to ContactDetails with Gson.
        ContactDetails contactDetails = new Gson().fromJson(sharedPreferences.getString("contact_details_value", ""), ContactDetails.class);
        // The call and message rows both need the number, so a null or empty number hides both (8
        // is View.GONE).
        if (contactDetails.getContact_no() == null || contactDetails.getContact_no().equals("")) {
            this.tv_phone.setVisibility(8);
            this.tv_message_us.setVisibility(8);
        } else {
            this.contact_number = contactDetails.getContact_no();
        }
        // A missing email hides the feedback row only in white-label apps, because only there does
        // feedback open an email; other apps keep the in-app feedback dialog.
        if (contactDetails.getContact_email() == null || contactDetails.getContact_email().equals("")) {
            if (CommonMethods.isWhiteLabelApp(getContext())) {
                this.tv_feedback.setVisibility(8);
            }
        } else {
            this.contact_email = contactDetails.getContact_email();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Applies the locale helper to the context before the fragment attaches.
        LocaleHelper.onAttach(context);
        super.onAttach(context);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_sheet, null);
        dialog.setContentView(inflate);
        // Starts a delayed transition on the new root, so the visibility changes made next, when
        // rows are hidden, are animated.
        TransitionManager.beginDelayedTransition((ViewGroup) inflate);
        // Binding must come before loading contact details and attaching listeners, because both
        // use the bound views.
        ButterKnife.bind(this, inflate);
        setContactDetailsFromSharedPref();
        // Each row gets its own listener object that holds this sheet; the phone row's
        // ActionClickListener with code 1 leads to the working-hours check.
        this.tv_message_us.setOnClickListener(new com.app.EdugorillaTest1.CustomDialogs.ClickDispatcher(this, dialog, 1));
        this.tv_phone.setOnClickListener(new com.app.EdugorillaTest1.CustomDialogs.ActionClickListener(this, 1));
        this.tv_feedback.setOnClickListener(new SheetActionClickListener(this, dialog, 2));
        CommonMethods.setImageDynamicColor(this.iv_call, getContext().getDrawable(R.drawable.call));
        CommonMethods.setImageDynamicColor(this.iv_message, getContext().getDrawable(R.drawable.feedback));
        CommonMethods.setImageDynamicColor(this.iv_email_us, getContext().getDrawable(R.drawable.email_us));
        // The heading color is applied to the three labels only when that preference exists;
        // otherwise the layout's own colors remain.
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", this.call_us);
            ViewColorUtils.applyTextColor("heading_text_color", this.email_us);
            ViewColorUtils.applyTextColor("heading_text_color", this.message_us);
        }
    }
}
