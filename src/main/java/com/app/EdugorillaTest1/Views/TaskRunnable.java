/*
 * Runnable that, by kind, dismisses a stored ProgressDialog, runs CartActivity.runInitialTask, or,
 * for any other kind, hides the TestListActivity loader.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            // Acts on the dialog directly rather than through an activity, so for kind 0 the
            // target must be the ProgressDialog itself.
            case 0:
                ((ProgressDialog) target).dismiss();
                return;
            case 1:
                CartActivity.runInitialTask((CartActivity) target);
                return;
            default:
                TestListActivity.hideLoader((TestListActivity) target);
                return;
        }
    }
}
