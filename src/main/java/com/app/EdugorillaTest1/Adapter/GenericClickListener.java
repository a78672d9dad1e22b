/*
 * Routes a click by kind, casting the stored target to the type that kind's handler expects.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;

public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target's required type depends on kind: a BoughtAdapter for 0, a CustomAlertDialog
     * otherwise.
     */
    public GenericClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        // A mismatched target only fails here, with a ClassCastException on the click.
        switch (this.kind) {
            case 0:
                BoughtAdapter.openTests((BoughtAdapter) this.target, view);
                return;
            default:
                EbookAdapter.dismissDialog((CustomAlertDialog) this.target, view);
                return;
        }
    }
}
