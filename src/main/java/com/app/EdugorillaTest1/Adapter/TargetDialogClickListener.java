/*
 * Passes a click and a single stored target to one of two static handlers. Kind 0 sends an
 * L5Adapter, and any other kind sends a Dialog to PlayStoreRatingDialog.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.PlayStoreRatingDialog;

public final class TargetDialogClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public TargetDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                L5Adapter.onLayoutClick((L5Adapter) target, view);
                break;
            default:
                // The target is cast to plain Dialog here, so any Dialog subclass is accepted.
                PlayStoreRatingDialog.onDismissClicked((Dialog) target, view);
                break;
        }
    }
}
