/*
 * Runs the activation-key screen. A key typed into a modal dialog is sent to the server; when it
 * is accepted, the returned data is used as the request path for fetching the packages that key
 * can unlock, and those are shown in a list. Tapping a row stores its id and name, and together
 * with the accepted key these gate the activate button, which opens a confirmation dialog.
 * Confirming starts a payment request, then posts a success form to the URL it returns. A success
 * dialog then leads to the dashboard's bought-packages view. Every network call is an asynchronous
 * Retrofit callback that shows a loader while it runs and hides it afterwards.
 */
package com.app.EdugorillaTest1.Views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.BuyPackageParentAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.ComponentProvider;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageParentModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.TreeMap;

import com.pixplicity.easyprefs.library.Prefs;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.moengage.core.MoEHelper;
import com.moengage.core.Properties;
import retrofit2.Callback;
import retrofit2.Call;
import timber.log.Timber;

/**
 * Screen state is kept in instance fields, because the dialogs, list callbacks and network
 * callbacks all read and write it at different times.
 */
public class ActivationKeyActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * Created only in showCouponDialog and null until then. It is dismissed when the server
     * accepts a key and when the dialog's close button is pressed.
     */
    private Dialog ActivationKeyDialog;
    /**
     * title and pack_id are set by tapping a list row, and coupon_code is set only after the
     * server accepts a key. activatePackage needs all three to be non-null before it opens the
     * confirmation dialog.
     */
    public String title, pack_id, coupon_code;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.activate_this_package)
    public Button activate_this_package;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.activation_key_layout)
    public LinearLayout parent_layout;
    @BindView(R.id.title_page)
    public TextView title_page;
    /**
     * et_activation_key and et_activation_key_layout belong to the key dialog's layout, not the
     * activity layout, so ButterKnife does not bind them. They stay null until showCouponDialog
     * has run, and the second one shows the server's error message.
     */
    public EditText et_activation_key;
    public TextView et_activation_key_layout;
    private Context context;
    /**
     * Sent as gateway_type in the start-payment request and never reassigned in this class.
     */
    private String payment_gateway = "payu";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_key);
        MoEHelper analytics = MoEHelper.getInstance(getApplicationContext());
        Properties eventParams = new Properties();
        eventParams.addAttribute("app_name", getString(R.string.app_name));
        eventParams.addAttribute("app_package", getPackageName());
        AppController.logFacebookAndGoogleAnalyticsEvent(new Bundle(), "open_activation_key");
        analytics.trackEvent("open_activation_key", eventParams);
        // Binding has to follow setContentView so the ids resolve, and it must come before the
        // branch below touches title_page and progressBar.
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;
        // The key dialog only opens when the launching intent carries "show" as true. Nothing else
        // in this class sets coupon_code, so without that extra the activate button only shows the
        // select-a-package toast.
        if (getIntent().getBooleanExtra("show", false)) {
            showCouponDialog();
            title_page.setText(getResources().getString(R.string.please_select_a_package_to_unlock));
            progressBar.setVisibility(View.INVISIBLE);
        }
        iv_close.setOnClickListener(view -> finish());
        this.activate_this_package.setOnClickListener(this::activatePackage);
    }

    @SuppressLint("SetTextI18n")
    private void applyActivationCode(String code, MKLoader loader, ConstraintLayout submit) {
        loader.setVisibility(View.VISIBLE);
        submit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance()
                .getClient(false).create(ApiInterface.class);
        JSONObject jo = new JSONObject();
        try {
            // The request body is a single JSON object of the form {"coupon": code}.
            jo.put("coupon", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiInterface.ApplyPackageCouponCode(RequestBody.create(MediaType.parse("application/json"), jo.toString())).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", t.getLocalizedMessage());
                loader.setVisibility(View.INVISIBLE);
                submit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> t) {
                Timber.d("Response: %s", t.body());
                // The raw body is turned into the shared Response model, and its status and
                // message decide which branch runs below.
                Response response = ApiClient.getResponseModal(t.body());
                loader.setVisibility(View.INVISIBLE);
                submit.setVisibility(View.VISIBLE);
                if (!response.getStatus()) {
                    et_activation_key_layout.setText(response.getMsg());
                    Properties eventParam = new Properties();
                    eventParam.addAttribute("msg", response.getMsg());
                    eventParam.addAttribute("app_name", getString(R.string.app_name));
                    eventParam.addAttribute("app_package", getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", response.getMsg());
                    AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "failed_activation_key");
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("failed_activation_key", eventParam);
                }
                else{
                    // The catch covers the package request setup and the analytics calls. An
                    // exception there is only printed, and parent_layout may then stay as it was.
                    try {
                        Dialogs.dismissDialog(ActivationKeyDialog);
                        // The accepted key is kept here so that the confirmation and payment steps
                        // can send it later.
                        coupon_code = code;
                        getPackagesToBuy(response.getResult().getData());
                        parent_layout.setVisibility(View.VISIBLE);
                        Properties eventParam = new Properties();
                        eventParam.addAttribute("app_name", getString(R.string.app_name));
                        eventParam.addAttribute("app_package", getPackageName());
                        AppController.logFacebookAndGoogleAnalyticsEvent(new Bundle(), "correct_activation_key");
                        MoEHelper.getInstance(getApplicationContext()).trackEvent("correct_activation_key", eventParam);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts txnid, status "success" and amount as form fields to the URL the payment step
     * returned. A non-cancelable progress dialog blocks the screen until the reply arrives. A true
     * status opens the success dialog; otherwise the server message appears in a snackbar anchored
     * on progressBar.
     */
    private void finalizeSuccessFlow(String surl, String amount, String txnid) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setMessage(context.getResources().getString(R.string.verifying));
        progress.show();
        ApiInterface apiInterface = ApiClient.getInstance()
                .getClient(false).create(ApiInterface.class);
        // TreeMap keeps its entries sorted by key, so they iterate as amount, status, txnid.
        TreeMap<String, String> postData = new TreeMap<>();
        postData.put("txnid", txnid);
        postData.put("status","success");
        postData.put("amount", amount);
        apiInterface.makePostRequestForm(surl, postData).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error : %s", t.getLocalizedMessage());
                progress.dismiss();
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> t) {
                Timber.d("Response: %s", t.body());
                Response response = ApiClient.getResponseModal(t.body());
                progress.dismiss();
                if (response.getStatus()) {
                    showSuccessDialog();
                } else {
                    Utils.showSnackBarLong(progressBar,response.getMsg());
                }
            }
        });
    }

    /**
     * The argument is handed unchanged to makeGetRequest, so the string the server returned for
     * the accepted key serves as the address of the package list request.
     */
    private void getPackagesToBuy(String encryptedText) {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance()
                .getClient(false).create(ApiInterface.class);
        apiInterface.makeGetRequest(encryptedText).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", t.getLocalizedMessage());
                progressBar.setVisibility(View.INVISIBLE);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> t) {
                Timber.d("Response: %s", t.body());
                // The spinner is hidden before parsing, so it also disappears when parsing fails.
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    // Each package is [name, id, [[child name, [sub items]], ...]]
                    JSONArray jsonArray = new JSONArray(t.body());
                    ArrayList<BuyPackageParentModal> buyPackageParentModalArrayList = new ArrayList<>();
                    // Worked example: the body [["Pack A",7,[["Maths",["Algebra","Geometry"]]]]]
                    // yields one parent named "Pack A" with id 7. That parent has one child,
                    // "Maths", whose sub-children are "Algebra" and "Geometry".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BuyPackageParentModal parentModal = new BuyPackageParentModal();
                        JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                        parentModal.setName(jsonArray1.getString(0));
                        parentModal.setId(jsonArray1.getInt(1));
                        ArrayList<BuyPackageChildModal> buyPackageChildModalArrayList = new ArrayList<>();
                        // An empty child array gives a parent with an empty child list, not an
                        // error.
                        for (int j = 0; j < jsonArray1.getJSONArray(2).length(); j++) {
                            BuyPackageChildModal childModal = new BuyPackageChildModal();
                            JSONArray jsonArray2 = jsonArray1.getJSONArray(2).getJSONArray(j);
                            childModal.setName(jsonArray2.getString(0));
                            ArrayList<String> strings = new ArrayList<>();

                            for (int k = 0; k < jsonArray2.getJSONArray(1).length(); k++) {
                                strings.add(jsonArray2.getJSONArray(1).getString(k));
                            }
                            childModal.setSubChild(strings);
                            buyPackageChildModalArrayList.add(childModal);
                        }
                        parentModal.setBuyPackageChildModalArrayList(buyPackageChildModalArrayList);
                        buyPackageParentModalArrayList.add(parentModal);
                    }
                    // The list is only handed to the adapter after every entry has parsed, so a
                    // single malformed entry means no list is shown at all.
                    poplulateView(buyPackageParentModalArrayList);
                } catch (Exception e) {
                    // Any failure lands here with the generic network message, including a null or
                    // non-JSON body, a missing index or a wrong type.
                    Utils.showSnackBarLong(progressBar, getString(R.string.network_fail_message_one));
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This and the other public static methods take the activity as an explicit argument and
     * forward to the matching private instance method, so code outside the class can trigger the
     * same actions.
     */
    public static void onActivatePackageClicked(ActivationKeyActivity target, View view) {
        target.activatePackage(view);
    }

    private void activatePackage(View view) {
        // title and pack_id come from the last tapped list row, and coupon_code comes from the
        // accepted key.
        if (pack_id != null && coupon_code != null && title != null) {
            showConfirmationDialog(title, coupon_code, pack_id);
        } else {
            Toast.makeText(context, getString(R.string.select_a_package_first), Toast.LENGTH_SHORT).show();
        }
    }

    public static void dismissConfirmationClicked(CustomAlertDialog dilog, View view) {
        dismissConfirmation(dilog, view);
    }

    private static void dismissConfirmation(CustomAlertDialog dilog, View view) {
        dilog.dismiss();
    }

    public static void unlockCouponAndDismiss(ActivationKeyActivity target, String coupon_code, String pack_id, String packageName, CustomAlertDialog dilog, View view1) {
        target.unlockCouponAndDismiss(coupon_code, pack_id, packageName, dilog, view1);
    }

    /**
     * unlockCoupon only enqueues the request and shows its own progress dialog, so the
     * confirmation dialog closes at once without waiting for the reply.
     */
    private void unlockCouponAndDismiss(final String coupon_code, final String pack_id, String packageName, CustomAlertDialog dilog, View view1) {
        unlockCoupon(coupon_code, pack_id, packageName);
        dilog.dismiss();
    }

    public static void dismissCouponDialog(ActivationKeyActivity activationKeyActivity, View view) {
        activationKeyActivity.closeCouponDialog(view);
    }

    private void closeCouponDialog(View view1) {
        // Closing the key dialog also finishes the activity, because the dialog was the reason the
        // screen was opened.
        Dialogs.dismissDialog(ActivationKeyDialog);
        finish();
    }

    public static void submitCouponFromDialog(ActivationKeyActivity target, MKLoader loader, ConstraintLayout submit, View view1) {
        target.submitCoupon(loader, submit, view1);
    }

    private void submitCoupon(MKLoader loader, ConstraintLayout submit, View view1) {
        // Keys shorter than 10 characters are rejected locally without a request; for example, a
        // 9-character key only shows the length toast.
        if (et_activation_key.getText().toString().length() < 10) {
            Toast.makeText(context, getResources().getString(R.string.activation_key_length), Toast.LENGTH_SHORT).show();
        } else if (!ComponentProvider.isTextEmpty(et_activation_key)) {
            applyActivationCode(et_activation_key.getText().toString(), loader, submit);
        }
    }

    public static void onAlertDialogClick(ActivationKeyActivity activationKeyActivity, CustomAlertDialog dilog1, View view) {
        activationKeyActivity.openBoughtPackages(dilog1, view);
    }

    private void openBoughtPackages(CustomAlertDialog dilog1, View view) {
     // NEW_TASK combined with CLEAR_TASK starts the dashboard in a fresh task and removes this
     // screen from the back stack. The extra show_bought_packages=true is passed on for the
     // dashboard to read.
     context.startActivity(new Intent(context, MainDashboard.class).putExtra("show_bought_packages", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        dilog1.dismiss();
        ((Activity) context).finish();
    }

    private void poplulateView(ArrayList<BuyPackageParentModal> data) {
        // Each tap overwrites pack_id and title, so the last tapped row wins, and nothing resets
        // them when the list is repopulated.
        BuyPackageParentAdapter parentAdapter = new BuyPackageParentAdapter(context, data, buyPackageParentModal -> {
            pack_id = String.valueOf(buyPackageParentModal.getId());
            title = buyPackageParentModal.getName();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(parentAdapter);
    }

    private void showConfirmationDialog(final String packageName, String coupon_code, String pack_id) {
        CustomAlertDialog dilog = new CustomAlertDialog(context);
        // The question is built from two string resources placed around the quoted package name,
        // with a line break after the first one.
        dilog.setTitle(context.getResources().getString(R.string.text_messge1) + "\n \"" + packageName + "\" " + context.getResources().getString(R.string.text_messge2));
        dilog.setButton1(context.getResources().getString(R.string.text_no), view -> dismissConfirmation(dilog, view));
        dilog.setButton3(context.getResources().getString(R.string.text_unlock),
                view -> unlockCouponAndDismiss(coupon_code, pack_id, packageName, dilog, view));
        dilog.show();
    }

    /**
     * Builds an untitled dialog with a transparent background that cannot be cancelled by touch or
     * by the standard back handling. It assigns et_activation_key and et_activation_key_layout,
     * which submitCoupon and applyActivationCode read later. Theme colours stored in Prefs are
     * applied only when their key is present, so the layout defaults apply otherwise.
     */
    private void showCouponDialog() {
        ActivationKeyDialog = new Dialog(context);
        ActivationKeyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivationKeyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivationKeyDialog.setContentView(R.layout.activation_key_dialog);
        ActivationKeyDialog.setCancelable(false);
        ActivationKeyDialog.setCanceledOnTouchOutside(false);
        ConstraintLayout submit = ActivationKeyDialog.findViewById(R.id.constraint_layout_submit);
        et_activation_key = ActivationKeyDialog.findViewById(R.id.et_activation_key);
        ImageView close = ActivationKeyDialog.findViewById(R.id.iv_close);
        MKLoader loader = ActivationKeyDialog.findViewById(R.id.MKLoader);
        TextView tv_description = ActivationKeyDialog.findViewById(R.id.tv_activation_description);
        TextView tv_key = ActivationKeyDialog.findViewById(R.id.tv_activation_key);
        TextView tv_activation_key = ActivationKeyDialog.findViewById(R.id.edit_text_submit);
        et_activation_key_layout = ActivationKeyDialog.findViewById(R.id.et_error_message);
        close.setOnClickListener(this::closeCouponDialog);
        CommonMethods.setImageDynamicColor(close,getDrawable(R.drawable.ic_close_white_24dp));
        if (Prefs.contains("description_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", tv_description);
        }
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_key);
        }
        if (Prefs.contains("app_btn_background_color")) {
            // Color.parseColor throws IllegalArgumentException when the stored string is not a
            // colour it understands.
            submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString("app_btn_background_color", ""))));
        }
        if (Prefs.contains("btn_text_color")) {
            ViewColorUtils.applyTextColor("btn_text_color", tv_activation_key);
        }
        et_activation_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the previous server error unless the text is exactly 10
                // characters long. For example, typing the 10th character keeps the old message,
                // while going to 9 or 11 characters clears it.
                if (charSequence.length() == 10)
                    submit.setClickable(true);
                else {
                    submit.setClickable(true);
                    et_activation_key_layout.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        submit.setOnClickListener(view -> submitCoupon(loader, submit, view));
        ActivationKeyDialog.show();
        // The dialog is not cancelable, so the back key closes the whole screen
        ActivationKeyDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            // Acting only on ACTION_UP means one back press finishes the screen once, not on both
            // the key press and the key release.
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                finish();
            }
            // Returning true reports every key event sent to this listener as handled.
            return true;
        });
    }

    /**
     * The only button leads to openBoughtPackages, which replaces this screen with the dashboard.
     */
    private void showSuccessDialog() {
        CustomAlertDialog dilog = new CustomAlertDialog(context);
        dilog.setTitle(getString(R.string.bought_packages_success));
        dilog.setButton3(getString(R.string.text_show_me_packages), view -> openBoughtPackages(dilog, view));
        dilog.show();
    }

    /**
     * Sends coupon_code, pack_id and gateway_type as JSON to the start-payment endpoint. When the
     * status is true, the result data is parsed as a JSON object whose surl, amount and txnid
     * fields feed finalizeSuccessFlow, and a success event is logged with the amount and package
     * details.
     */
    private void unlockCoupon(String coupon_code, String pack_id, String pack_name) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setMessage(context.getResources().getString(R.string.text_unlocking_package));
        progress.show();
        ApiInterface apiInterface = ApiClient.getInstance()
                .getClient(false).create(ApiInterface.class);
        JSONObject jo = new JSONObject();
        try {
            jo.put("coupon_code", coupon_code);
            jo.put("pack_id", pack_id);
            jo.put("gateway_type", payment_gateway);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiInterface.StartPayment(RequestBody.create(MediaType.parse("application/json"), jo.toString()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                        Timber.e("Error : %s", t.getLocalizedMessage());
                        progress.dismiss();
                    }

                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> t) {
                        Timber.d("Response: %s", t.body());
                        Response response = ApiClient.getResponseModal(t.body());
                        progress.dismiss();
                        if (response.getStatus()) {
                            try {
                                // If surl, amount or txnid is missing, getString throws
                                // JSONException, so neither finalizeSuccessFlow nor the success
                                // analytics run.
                                JSONObject result = new JSONObject(response.getResult().getData());
                                finalizeSuccessFlow(result.getString("surl"), result.getString("amount"), result.getString("txnid"));
                                Properties eventParam = new Properties();
                                eventParam.addAttribute("amount", result.getString("amount"));
                                eventParam.addAttribute("package_id", pack_id);
                                eventParam.addAttribute("package_name", pack_name);
                                eventParam.addAttribute("app_name", getString(R.string.app_name));
                                eventParam.addAttribute("app_package", getPackageName());
                                Bundle params = new Bundle();
                                params.putString("amount", result.getString("amount"));
                                params.putString("package_id", pack_id);
                                params.putString("package_name", pack_name);
                                AppController.logFacebookAndGoogleAnalyticsEvent(params, "success_activation_key");
                                MoEHelper.getInstance(getApplicationContext()).trackEvent("success_activation_key", eventParam);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Shown whenever the status is true, whether or not the JSON above
                            // parsed, and before the finalizeSuccessFlow request has replied.
                            showSuccessDialog();
                        } else {
                            Utils.showSnackBarLong(progressBar, response.getMsg());
                        }
                    }
                });
    }
}
