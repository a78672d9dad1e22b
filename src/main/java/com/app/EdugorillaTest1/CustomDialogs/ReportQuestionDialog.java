/*
 * Shows a form for reporting a question, with a reason dropdown and a comment box. On submit it
 * checks both fields, then posts the report for the given question, section and test. The chosen
 * reason's position becomes report_key. The comment is wrapped in HTML together with device
 * details built from origin, language and test name. Before the request is sent, the same
 * identifiers are logged as a report_question analytics event through two tracking calls. While
 * the call is in flight the loader replaces the submit button, and a successful response dismisses
 * the dialog.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Adapter.DialogClickListener;
import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.tuyenmonkey.mkloader.MKLoader;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.moengage.core.MoEHelper;
import com.moengage.core.Properties;
import timber.log.Timber;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;

public class ReportQuestionDialog {

    private Context context;
    /**
     * origin and test_name are passed with lang into Utils.getDeviceInfo for the report text. They
     * are also copied into the new instance that onSubmitClicked creates.
     */
    private String origin;
    private String test_name;

    /**
     * Builds the report body and both analytics payloads, then posts the report. Both callbacks
     * restore the button. A true status dismisses the dialog and shows the confirmation Toast;
     * otherwise the server's message is shown and the form stays open.
     */
    private void reportQuestion(String questionId, int testId, String reportKey, String comment, String sectionId, String secName, int questionNumber,MKLoader mkLoader,Button btnSubmit,Dialog dialog,String lang) {
        mkLoader.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        JSONObject params = new JSONObject();

        // The user's text goes between paragraph tags after a fixed HTML header, followed by the
        // device info string from Utils.
        String msg = "  <b> Brand Name : </b> Learnova <br> <b> <u> USER COMMENT </u> </b> <br>"+" "+ " <p> " + comment + " </p>  <br> " +
                Utils.getDeviceInfo(origin,lang,test_name);
        // One try block covers the JSON puts and both analytics calls. Any exception shows the
        // network-failure Toast, but the request below is still sent with whatever keys were added
        // before the failure.
        try {
            params.put("comment", msg);
            params.put("qid", questionId);
            params.put("report_key", reportKey);
            params.put("sec_id", sectionId);
            params.put("test_id", testId);
            params.put("q_no", questionNumber);
            params.put("sec_name", secName);

            // The analytics Properties add lang, the app name and the package, none of which are
            // in the JSON body.
            Properties params1 = new Properties();
            params1.addAttribute("qid", questionId);
            params1.addAttribute("sec_id", sectionId);
            params1.addAttribute("test_id", testId);
            params1.addAttribute("q_no", questionNumber);
            params1.addAttribute("sec_name", secName);
            params1.addAttribute("lang", lang);

            params1.addAttribute("app_name", context.getString(R.string.app_name));
            params1.addAttribute("app_package", context.getPackageName());

            // This Bundle carries the same question fields and lang as the Properties, but not the
            // app name or package.
            Bundle params2 = new Bundle();
            params2.putString("qid", questionId);
            params2.putString("sec_id", sectionId);
            params2.putInt("test_id", testId);
            params2.putInt("q_no", questionNumber);
            params2.putString("sec_name", secName);
            params2.putString("lang", lang);

            AppController.logFacebookAndGoogleAnalyticsEvent(params2, "report_question");

            MoEHelper.getInstance(context.getApplicationContext()).trackEvent("report_question", params1);
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
        Timber.d("params: %s", new Object[]{params.toString()});
        Call<String> call = apiInterface.ReportQuestion(RequestBody.create(MediaType.parse("application/json"), params.toString()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("response error: %s", new Object[]{t.getLocalizedMessage()});
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                mkLoader.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response success:   %s", new Object[]{response.body()});
                Response answerStatusResponse = ApiClient.getResponseModal(response.body());
                Toast toast;
                mkLoader.setVisibility(View.INVISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                // Both branches build a Toast, which is shown once after the branch.
                if (answerStatusResponse.getStatus()) {
                        Dialogs.dismissDialog(dialog);
                        toast = Toast.makeText(context, context.getString(R.string.q_r_s), Toast.LENGTH_SHORT);

                    } else {
                         toast = Toast.makeText(context, answerStatusResponse.getMsg(), Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
        });
    }

    public ReportQuestionDialog(Context context, String origin, String test_name) {
        LocaleHelper.onAttach(context);
        this.context = context;
        this.origin = origin;
        this.test_name = test_name;
    }

    /**
     * Checks run in order: empty spinner text first, then an empty comment, then the report is
     * sent. Each failed check shows its own Toast and sends nothing.
     */
    public static void onSubmitClicked(ReportQuestionDialog this$0, Button btnSubmit, BetterSpinner spinnerText, EditText etComment, List reportReason, String questionId, int testId, String sectionId, String secName, int questionNumber, MKLoader mkLoader, Dialog dialog, String lang, View it) {
        Utils.hideSoftKeyboardView(btnSubmit);
        if (spinnerText.getText().toString().isEmpty()) {
            Toast.makeText(this$0.context, R.string.please_select_an_option, Toast.LENGTH_SHORT).show();
        } else {
            if (!ComponentProvider.isTextEmpty(etComment)) {
                // report key is the 1-based position of the chosen reason
                int reportKey = -1;
                // The loop doesn't stop at a match, so if two reasons are the same the last index
                // wins. Picking the third item gives key "3". Text that matches no reason sends
                // -1.
                for (int i = 0; i < reportReason.size(); i++) {
                    if (((String) reportReason.get(i)).equals(spinnerText.getText().toString())) {
                        reportKey = i + 1;
                    }
                }
                // The report runs on a new instance built from this$0's context, origin and
                // test_name, so it sees the same values as the dialog.
                ReportQuestionDialog reportQuestionDialog = new ReportQuestionDialog(this$0.context, this$0.origin, this$0.test_name);
                reportQuestionDialog.reportQuestion(questionId, testId, String.valueOf(reportKey), etComment.getText().toString(), sectionId, secName, questionNumber, mkLoader,btnSubmit,dialog,lang);
                return;
            }
            Toast.makeText(this$0.context, R.string.please_tell_us_about_your_problem_in_comment, Toast.LENGTH_SHORT).show();
        }
    }

    public static void onCloseClicked(Dialog dialog, View it) {
        Dialogs.dismissDialog(dialog);
    }

    /**
     * Each call builds a new Dialog. After MiscUtilsKt.copyWindowAttributes runs on lp, width -1
     * (MATCH_PARENT) and height -2 (WRAP_CONTENT) make the dialog fill the screen width and fit
     * its content in height.
     */
    public void show(String questionId, int testId, String sectionId, String secName, int questionNumber, String lang) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.report_question_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(dialog, lp);
        lp.width = -1;
        lp.height = -2;
        dialog.getWindow().setAttributes(lp);
        Button btnSubmit = dialog.findViewById(R.id.btn_submit);
        ImageView close = dialog.findViewById(R.id.iv_close);
        EditText etComment = dialog.findViewById(R.id.et_mobile);
        MKLoader mkLoader = dialog.findViewById(R.id.MKLoader);
        BetterSpinner spinnerReason = dialog.findViewById(R.id.better_spinner);
        close.setOnClickListener(new DialogClickListener(dialog, 1));
        // The same list backs the adapter and the submit listener, so a reason's position in the
        // dropdown matches the key computed on submit.
        List<String> reportReason = Arrays.asList(context.getResources().getStringArray(R.array.report_array));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, reportReason);
        btnSubmit.setOnClickListener(new ReportSubmitClickListener(this, btnSubmit, spinnerReason, etComment, reportReason, questionId, testId, sectionId, secName, questionNumber, mkLoader, dialog, lang));
        spinnerReason.setAdapter(adapter);
        // The dialog is shown through Dialogs.showDialogWithExceptionHandling instead of a direct
        // show call.
        Dialogs.showDialogWithExceptionHandling(dialog);
    }
}
