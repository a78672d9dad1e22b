package com.app.EdugorillaTest1.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.Views.ActivationKeyActivity;
import com.app.EdugorillaTest1.Views.EditProfile;

import okhttp3.RequestBody;

/**
 * The Object slots have a meaning that depends on kind; the casts in onClick must match what the
 * creator stored.
 */
public final class MultiDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value1;
    public final Object value2;
    public final Object dialog;
    public final Object value3;

    public MultiDialogClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.target = obj;
        this.value1 = obj2;
        this.value2 = obj3;
        this.dialog = obj4;
        this.value3 = obj5;
    }

    /**
     * The activation handler takes the three strings in the order value1, value2, value3, so the
     * field order differs from the constructor's parameter order.
     */
    public MultiDialogClickListener(ActivationKeyActivity activationKeyActivity, String str, String str2, String str3, CustomAlertDialog customAlertDialog) {
        this.kind = 1;
        this.target = activationKeyActivity;
        this.value1 = str;
        this.value2 = str2;
        this.value3 = str3;
        this.dialog = customAlertDialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoCourseAdapter.c((VideoCourseAdapter) this.target, (EduGorillaDatabase) this.value1, (VideoCourseModal) this.value2, (CustomAlertDialog) this.dialog, (Intent) this.value3, view);
                return;
            case 1:
                ActivationKeyActivity.x((ActivationKeyActivity) this.target, (String) this.value1, (String) this.value2, (String) this.value3, (CustomAlertDialog) this.dialog, view);
                return;
            // Kind 2 reuses the dialog slot for a TextView.
            default:
                EditProfile.z((EditProfile) this.target, (ProgressBar) this.value1, (TextView) this.value2, (TextView) this.dialog, (RequestBody) this.value3, view);
                return;
        }
    }
}
