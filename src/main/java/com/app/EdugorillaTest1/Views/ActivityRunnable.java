/*
 * Calls a static task on an activity held since construction. Kinds 0 and 1 run two different
 * CartActivity tasks, and any other kind refreshes the TestListActivity list.
 */
package com.app.EdugorillaTest1.Views;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(AppCompatActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target is cast only when run executes, so a mismatched kind and activity fail on
        // whichever thread runs this, not where it was built.
        switch (kind) {
            case 0:
                CartActivity.runStartupTask((CartActivity) target);
                return;
            case 1:
                CartActivity.runRefreshTask((CartActivity) target);
                return;
            default:
                TestListActivity.refreshList((TestListActivity) target);
                return;
        }
    }
}
