/*
 * Runs the second step of a lead form, where the user picks a study mode with three radio buttons
 * and a city from a list dialog, then sends the lead to the server. The choices are written into
 * public post_* fields of the hosting LeadsActivity, and submit reads them back from there
 * together with post_course and post_query. newInstance packs the city list into the arguments,
 * and onCreate must run before the views exist because it unpacks that list and casts the host to
 * LeadsActivity. The server reply opens either a success dialog or an error dialog, and both close
 * the host activity when their button is tapped.
 */
package com.app.EdugorillaTest1.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.CustomDialogs.ComponentProvider;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.ListDialog;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.LeadsActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.tuyenmonkey.mkloader.MKLoader;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;

import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FragmentLeadFormTwo#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentLeadFormTwo extends Fragment
{
    /**
     * Bundle keys used by newInstance and onCreate. The list stored under ARG_PARAM1 supplies the
     * city choices.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreate and used as the shared store for form values that submit later reads.
     */
    private LeadsActivity leadsActivity;
    /**
     * Stays null if the fragment was created without arguments, and in that case ListDialog
     * receives null.
     */
    private ArrayList<String> mParam1;
    private String mParam2;
    /**
     * These fields are public because FragmentLeadFormTwo_ViewBinding assigns and clears them
     * directly.
     */
    @BindView(R.id.btn_submit)    public Button btn_submit;
    @BindView(R.id.rb_classroom)  public RadioButton rb_classroom;
    @BindView(R.id.rb_online)     public RadioButton rb_online;
    @BindView(R.id.rb_both)       public RadioButton rb_both;
    @BindView(R.id.et_city)       public EditText et_city;
    @BindView(R.id.mkloader)      public MKLoader mkloader;
    public FragmentLeadFormTwo() {
        // Required empty public constructor
    }

    /**
     * Static wrappers let outside code call the private handlers on an explicit target fragment.
     */
    public static void openListDialog(FragmentLeadFormTwo target, final View button) {
        target.openListDialog(button);
    }

    private void openListDialog(final View button) {
        // Picking an item calls setCityText, which fills both the field and the activity.
        ListDialog dialog = new ListDialog(mParam1, getContext(), item -> setCityText(item));
        dialog.popUp(null);
    }

    public static void onSubmitClicked(FragmentLeadFormTwo target, View v) {
        target.onSubmitClicked(v);
    }

    /**
     * An empty city shows a toast and sends no request.
     */
    private void onSubmitClicked(View v) {
        if (ComponentProvider.isTextEmpty(et_city)) {
            Toast.makeText(leadsActivity, getContext().getString(R.string.select_city), Toast.LENGTH_SHORT).show();
        } else {
            submit();
        }
    }

    public static void setCityText(FragmentLeadFormTwo target, String post_city) {
        target.setCityText(post_city);
    }

    /**
     * Keeps the visible text and leadsActivity.post_city in step, because submit reads the
     * activity field and not the EditText.
     */
    private void setCityText(String post_city)
    {
        et_city.setText(post_city);
        leadsActivity.post_city=post_city;
    }

    public static FragmentLeadFormTwo newInstance(ArrayList<String> param1, String param2) {
        FragmentLeadFormTwo fragment = new FragmentLeadFormTwo();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // For an attached fragment getContext returns the host, so the cast throws
        // ClassCastException if the host is not a LeadsActivity.
        leadsActivity = (LeadsActivity) getContext();
        if (getArguments() != null) {
            mParam1 = (ArrayList<String>) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The body always shows the fixed network-failure string. OK dismisses the dialog and finishes
     * the host activity.
     */
    private void showErrorDialog(final String message) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setBody(getContext().getResources().getString(R.string.network_fail_message_one));
        customAlertDialog.setButton3(getContext().getResources().getString(R.string.text_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
                ((Activity)getContext()).finish();
            }
        });
        customAlertDialog.show();
    }

    private void showSuccessDialog() {
        // The network callback can arrive after the fragment has detached, and in that case no
        // dialog is shown.
        if (getContext() == null) {
            return;
        }
        final Dialog successDialog = new Dialog(getContext());
        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can't be cancelled, so the button is the only way out.
        successDialog.setCancelable(false);
        if (successDialog.getWindow() == null) {
            return;
        }
        successDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        successDialog.setContentView(R.layout.lead_success_dialog);
        // Params are filled from the dialog's window by MiscUtilsKt.copyWindowAttributes, then
        // width is forced to full screen and height to wrap content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(successDialog, params);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        successDialog.getWindow().setAttributes(params);
        ((Button) successDialog.findViewById(R.id.btn_action))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       new Intent(getContext(), MainDashboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        successDialog.dismiss();
                        ((Activity) getContext()).finish();
                    }
                });
        successDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_lead_form_two, container, false);
        ButterKnife.bind(this, view);
        // Each of the three buttons writes its own label into post_studymode only when it becomes
        // checked, so the stored value is the label of the last button checked.
        rb_both.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                leadsActivity.post_studymode=compoundButton.getText().toString();
            }
        });
        rb_classroom.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                leadsActivity.post_studymode=compoundButton.getText().toString();
            }
        });
        rb_online.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                leadsActivity.post_studymode=compoundButton.getText().toString();
            }
        });
        // This runs after the listeners are attached so that the default choice also sets
        // post_studymode.
        rb_classroom.setChecked(true);
        // Tapping the city field opens the picker.
        et_city.setOnClickListener(this::openListDialog);
        btn_submit.setOnClickListener(this::onSubmitClicked);
        return view;
    }
    public void submit() {
        // The loader takes the place of the button while the request is pending, so the form can't
        // be submitted a second time.
        mkloader.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONArray js_post_course = new JSONArray();
        js_post_course.put(leadsActivity.post_course);
        JSONArray js_post_city = new JSONArray();
        js_post_city.put(leadsActivity.post_city);
        JSONArray js_post_query = new JSONArray();
        // The comma-separated query becomes a JSON array. For example, "Fees,Timing" gives
        // ["Fees","Timing"], "a,b," drops the trailing empty entry, and an empty string gives one
        // empty entry.
        String[] array_post_query = leadsActivity.post_query.split(",");
        for (int i = 0; i < array_post_query.length; i++) {
            js_post_query.put(array_post_query[i]);
        }
        // Build the request body
        JSONObject js = new JSONObject();
        // If put throws, the exception is only printed and the request is still sent with the keys
        // added before the failure.
        try {
            js.put("course_category", js_post_course);
            js.put("location", js_post_city);
            js.put("query", js_post_query);
            js.put("study_type", leadsActivity.post_studymode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("POST PARAMETERS %s",js.toString());
        // The JSON string is sent as the raw body with the application/json media type.
        Call<String> call = apiInterface.submitLeads(RequestBody.create(MediaType.parse("application/json"), js.toString()));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("Change Password error: %s", t.getLocalizedMessage());
                // The views are restored before the context check, so the button comes back for a
                // retry.
                mkloader.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                // A detached fragment has no context for the toast.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), getContext().getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
            }
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Change Password response: %s", response.body());
                mkloader.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                // The body is parsed into the shared Response model.
                Response loginResponseModal = ApiClient.getResponseModal(response.body());
                // Success requires both status true and code 200. A true status clears the
                // show_leads preference even when the code differs, and that case still ends in
                // the error dialog.
                if (loginResponseModal.getStatus()) {
                    Prefs.putBoolean("show_leads", false);
                    if (loginResponseModal.getCode() == 200) {
                        showSuccessDialog();
                        return;
                    }
                }
                showErrorDialog(loginResponseModal.getMsg());
            }
        });
    }
}
