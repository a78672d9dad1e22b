/*
 * Static helpers wrap Dialog.show and Dialog.dismiss in try/catch and log any exception through
 * Timber instead of rethrowing it. showErrorDialog builds a CustomAlertDialog with only a body and
 * one OK button.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;

import timber.log.Timber;

/**
 * Shows and dismisses dialogs without failing when their window is already gone (for example
 * after the screen closed), and shows plain error messages.
 */
public class Dialogs {

    private final Context context;

    public Dialogs(Context context) {
        this.context = context;
    }

    public static void showDialogWithExceptionHandling(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            Timber.e(e, "Could not show dialog");
        }
    }

    public static void dismissDialog(Dialog dialog) {
        try {
            // The null and isShowing checks make dismissing a never-shown or already-dismissed
            // dialog a no-op.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Timber.e(e, "Could not dismiss dialog");
        }
    }

    public static void showErrorDialog(Context context, String message) {
        CustomAlertDialog error_dialog = new CustomAlertDialog(context);
        error_dialog.setBody(message);
        // The OK label comes from the platform's own string, and the button's listener closes this
        // same dialog.
        error_dialog.setButton3(context.getString(android.R.string.ok), view -> error_dialog.dismiss());
        error_dialog.show();
    }
}
