/*
 * Routes a click to one of two static handlers, chosen by a code fixed at construction, and passes
 * four stored objects and the clicked view.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.view.View;
import android.widget.LinearLayout;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Views.CartActivity;

public final class DualActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DualActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 passes a ProgressDialog and three LinearLayouts to its hard-reaction handler. Any
        // other value passes a CartActivity, a String, the database and a CustomAlertDialog to the
        // cart's delete confirmation. The objects must arrive in that order and with those types,
        // or the casts throw.
        switch (this.kind) {
            case 0:
                ProgressDialog.onHardReactionClicked((ProgressDialog) this.first, (LinearLayout) this.second, (LinearLayout) this.third, (LinearLayout) this.fourth, view);
                return;
            default:
                CartActivity.handleDeleteItemConfirm((CartActivity) this.first, (String) this.second, (EduGorillaDatabase) this.third, (CustomAlertDialog) this.fourth, view);
                return;
        }
    }
}
