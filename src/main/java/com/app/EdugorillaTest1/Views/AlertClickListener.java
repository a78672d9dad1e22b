/*
 * Two shared, stateless dialog click listeners. Kind 0 passes the dialog and button index to
 * MainTestEngine.onExitDismissClicked, and any other kind passes them to
 * AlertDisplayer.DefaultAlertDisplayer.a.
 */
package com.app.EdugorillaTest1.Views;

import android.content.DialogInterface;

import com.stripe.android.view.AlertDisplayer;

// Dialog click listener that forwards to one of two handlers, chosen by kind.
public final class AlertClickListener implements DialogInterface.OnClickListener
{
    public static final AlertClickListener mainTestListener = new AlertClickListener(0);

    public static final AlertClickListener defaultAlertListener = new AlertClickListener(1);

    public final int kind;

    public AlertClickListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Only 0 is matched, so kind 1 and every other value take the default branch.
        switch (kind) {
            case 0:  MainTestEngine.onExitDismissClicked(dialog, which); break;
            default: AlertDisplayer.DefaultAlertDisplayer.a(dialog, which); break;
        }
    }
}
