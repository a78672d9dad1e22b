/*
 * Settings screen that wires each row to a listener object and keeps the two notification
 * checkboxes in step with a comma-separated pair of "hidden" flags in private shared preferences.
 * A box shows ticked when its kind is not hidden; each click rewrites both flags and then either
 * stops or refreshes the test progress notification. The daily quizzes row is relabelled from a
 * LiveData of quiz counts observed for this activity's lifetime. Account deletion goes through a
 * confirmation dialog and a form POST, and on success reuses logOut.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Adapter.ActionClickListener;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.Fragments.ChangeObserver;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.TestPercentageCalculator;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.TestPercentageModel;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.pixplicity.easyprefs.library.Prefs;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * App settings; started without extras. Rows: language, the two kinds of the test progress
 * notification (practice tests, daily quizzes; SP "notification" "notification_types" keeps
 * "hidden" flags for them, as HomeFragment writes them), change password, help, app info, log out
 * and deleting the account.
 */
public class SettingsActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * Public so the static handlers can read and relabel them.
     */
    public CheckBox cb_practice_tests, cb_daily_quizzes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        cb_practice_tests = findViewById(R.id.cb_notification_practice_tests);
        cb_daily_quizzes = findViewById(R.id.cb_notification_daily_quizzes);
        // Ticked means shown, so each box is set to the negation of its stored hidden flag.
        boolean[] hidden = notificationTypes();
        cb_practice_tests.setChecked(!hidden[0]);
        cb_daily_quizzes.setChecked(!hidden[1]);
        cb_practice_tests.setOnClickListener(new ActivityClickListener(this, 5));
        cb_daily_quizzes.setOnClickListener(new ActivityClickListener(this, 5));
        findViewById(R.id.tv_settings_language).setOnClickListener(new MenuClickListener(this, 8));
        findViewById(R.id.tv_settings_change_password).setOnClickListener(new MultiViewClickListener(this, 8));
        findViewById(R.id.tv_settings_help).setOnClickListener(new MenuItemClickListener(this, 11));
        findViewById(R.id.tv_settings_info).setOnClickListener(new OptionClickListener(this, 10));
        findViewById(R.id.tv_settings_logout).setOnClickListener(new ButtonClickListener(this, 11));
        findViewById(R.id.tv_settings_delete_account).setOnClickListener(view -> showDeleteAccountDialog());
        // Observed with this activity as lifecycle owner, so deliveries stop once it is destroyed.
        TestPercentageCalculator.getInstance().getQuizCount(CommonMethods.getExamId(this)).observe(this, new ChangeObserver(this, 1));
    }

    /**
     * The stored "hidden" flags of the two notification kinds ("false,false," when never set).
     */
    private boolean[] notificationTypes() {
        boolean[] hidden = new boolean[2];
        // Stored "true,false," splits into [true, false] because split drops trailing empty
        // strings; parseBoolean gives true only for "true" in any case, so anything else reads as
        // shown.
        String[] stored = getSharedPreferences("notification", MODE_PRIVATE).getString("notification_types", "").split(",");
        // Bounded both ways: at most two flags are read, and fewer stored entries leave the rest
        // false.
        for (int i = 0; i < 2 && i < stored.length; i++) {
            hidden[i] = Boolean.parseBoolean(stored[i]);
        }
        return hidden;
    }

    public static void onLanguageClick(SettingsActivity activity, View view) {
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }

    /**
     * A notification row was ticked or unticked: its kind is shown or hidden from now on, and the
     * running notification follows (it stops when both kinds are hidden).
     */
    public static void onNotificationRowClick(SettingsActivity activity, View view) {
        boolean[] hidden = activity.notificationTypes();
        // Only the clicked kind's flag changes, the other keeps its stored value; a CheckBox has
        // already toggled when its click listener runs, so unticking stores true (hidden).
        hidden[view.getId() == R.id.cb_notification_practice_tests ? 0 : 1] = !((CheckBox) view).isChecked();
        SharedPreferences.Editor editor = activity.getSharedPreferences("notification", MODE_PRIVATE).edit();
        // Written with a trailing comma, the same layout notificationTypes splits; apply() saves
        // in the background but the new value is readable at once.
        editor.putString("notification_types", hidden[0] + "," + hidden[1] + ",").apply();
        // With both kinds hidden there is nothing to show, so the service is stopped rather than
        // refreshed.
        if (hidden[0] && hidden[1]) {
            activity.stopTestNotificationService();
        } else {
            activity.updateNotification();
        }
    }

    /**
     * The user's daily quiz count arrived: the daily quizzes row shows it as the notification does.
     */
    public static void onQuizModelReady(SettingsActivity activity, TestPercentageModel model) {
        // Example: 3 given of 10 total passes "3" and "10" as the two format arguments.
        activity.cb_daily_quizzes.setText(activity.getString(R.string.test_progress_daily_quizzes,
                String.valueOf(model.getGivenTest()), String.valueOf(model.getTotalTest())));
    }

    public static void onHelpClick(SettingsActivity activity, View view) {
        new ContactUsBottomSheet().show(activity.getSupportFragmentManager(), "Contact Us");
    }

    /**
     * The profile screen's change-password dialog; the backend refuses a wrong old password.
     */
    public static void onChangePasswordClick(SettingsActivity activity, View view) {
        EditProfile.showChangePasswordDialog(activity);
    }

    /**
     * The app's name and version.
     */
    public static void onInfoClick(SettingsActivity activity, View view) {
        try {
            // Reads this package's versionName; on the checked NameNotFoundException no dialog
            // appears, only a stack trace.
            String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(activity.getString(R.string.settings_version, version)).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Log out as the drawer does: after a confirmation the user id is dropped and the user logged
     * out.
     */
    public static void onLogoutClick(SettingsActivity activity, View view) {
        MainDashboard.showLogoutDialog(activity);
    }

    private void logOut() {
        // The stored user id is cleared first, then the inherited logout routine runs.
        Prefs.remove("user_id");
        initiateLogoutProcess();
    }

    private void showDeleteAccountDialog() {
        // A new plain Dialog each time; both button listeners get the dialog so either can dismiss
        // it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_delete_account);
        dialog.findViewById(R.id.btn_cancel_delete).setOnClickListener(new MultiViewClickListener(dialog, 7));
        dialog.findViewById(R.id.btn_confirm_delete).setOnClickListener(new ActionClickListener(this, dialog, 8));
        dialog.show();
    }

    public static void onCancelDeleteClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The delete confirmation's delete button: the backend deletes the account and the user is
     * logged out; a refusal is shown and nothing changes.
     */
    public static void onConfirmDeleteClick(SettingsActivity activity, Dialog dialog, View view) {
        // Only the action field is sent; no user id goes into the form.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("action", "delete_user_account").build();
        ApiClient.createService(false, ApiInterface.class).androidGenericHandler(form).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // The backend's message is toasted on both outcomes; only a true status dismisses
                // the dialog and logs out, so a refusal leaves the dialog open for another try.
                Response modal = ApiClient.getResponseModal(response.body());
                Toast.makeText(activity, modal.getMsg(), Toast.LENGTH_SHORT).show();
                if (modal.getStatus()) {
                    dialog.dismiss();
                    activity.logOut();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure leaves the dialog open as well.
                Toast.makeText(activity, activity.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
