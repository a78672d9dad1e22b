/*
 * Builds a title-less dialog with a transparent window from a layout, fills in the new version and
 * the feature text, and shows it through Dialogs.showDialogWithExceptionHandling. The update
 * button is its only listener. That listener goes through the static handleDialogClick, which
 * takes the owning instance explicitly and uses its activity for the package name and to start the
 * store intent.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;

/**
 * Tells the user a newer version is out, with what it brings; the only way on is the store page,
 * so the dialog cannot be cancelled.
 */
public class AppUpdateAvailableDialog {

    private final Activity activity;

    public AppUpdateAvailableDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String new_version, String new_features) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_update_available);
        // With a transparent window background, only what the layout itself draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close it.
        dialog.setCancelable(false);
        TextView version = dialog.findViewById(R.id.tv_update_version);
        TextView features = dialog.findViewById(R.id.tv_update_features);
        Button update = dialog.findViewById(R.id.btn_update_now);
        // The version is the format argument of the string resource.
        version.setText(activity.getString(R.string.update_available_version, new_version));
        features.setText(new_features);
        update.setOnClickListener(view -> handleDialogClick(this, dialog, view));
        Dialogs.showDialogWithExceptionHandling(dialog);
    }

    /**
     * Opens the app's store page: the store app, or the web listing when there is none.
     */
    public static void handleDialogClick(AppUpdateAvailableDialog this$0, Dialog dialog, View view) {
        // Uses the running app's own package name, so the listing matches the id the app was built
        // with.
        String package_name = this$0.activity.getPackageName();
        try {
            // The store scheme needs an app that handles it; when none exists, startActivity
            // throws and the web listing is tried instead. Nothing here dismisses the dialog, so
            // it is still showing when the user returns.
            this$0.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException e) {
            this$0.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
        }
    }
}
