/*
 * Wraps one platform Dialog built from a fixed layout: the constructor looks up the four views
 * once, each setter fills one of them and makes it visible, and show and dismiss go through
 * Dialogs so a window that is already gone is logged rather than thrown. Callers set the parts
 * they want, call show, and usually call dismiss from a button listener.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;

/**
 * The app's alert: an optional title and body and up to two buttons, button1 on the left and
 * button3 on the right. Parts that are not set stay hidden.
 */
public class CustomAlertDialog {

    private final Dialog dialog;
    private final TextView title;
    private final TextView body;
    private final Button button1;
    private final Button button3;

    public CustomAlertDialog(Context context) {
        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom_alert);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        title = dialog.findViewById(R.id.tv_custom_alert_title);
        body = dialog.findViewById(R.id.tv_custom_alert_body);
        button1 = dialog.findViewById(R.id.btn_custom_alert_button1);
        button3 = dialog.findViewById(R.id.btn_custom_alert_button3);
    }

    /**
     * Nothing here hides a part again, so a title stays visible even if it is later set to an
     * empty string.
     */
    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setBody(String text) {
        body.setText(text);
        body.setVisibility(View.VISIBLE);
    }

    /**
     * A later call replaces both the text and the listener of the same button.
     */
    public void setButton1(String text, View.OnClickListener listener) {
        button1.setText(text);
        button1.setOnClickListener(listener);
        button1.setVisibility(View.VISIBLE);
    }

    public void setButton3(String text, View.OnClickListener listener) {
        button3.setText(text);
        button3.setOnClickListener(listener);
        button3.setVisibility(View.VISIBLE);
    }

    public void show() {
        Dialogs.showDialogWithExceptionHandling(dialog);
    }

    public void dismiss() {
        Dialogs.dismissDialog(dialog);
    }
}
