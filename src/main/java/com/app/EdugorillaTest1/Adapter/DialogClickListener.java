/*
 * Routes a click to one of two dialog handlers chosen by kind, passing the stored Dialog and the
 * clicked view.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.ReportQuestionDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * The Dialog is held until the click and is not checked here; kind decides which handler
     * receives it.
     */
    public DialogClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Kind 0 goes to BoughtAdapter.dismissDialog; any other value goes to
        // ReportQuestionDialog.onCloseClicked.
        switch (this.kind) {
            case 0:
                BoughtAdapter.dismissDialog(this.dialog, view);
                return;
            default:
                ReportQuestionDialog.onCloseClicked(this.dialog, view);
                return;
        }
    }
}
