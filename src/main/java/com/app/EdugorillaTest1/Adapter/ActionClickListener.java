/*
 * Routes a view click to one of several static handlers, picked by the kind code fixed at
 * construction. Each handler receives the stored target, the stored value and the clicked view.
 * The code that creates the listener must pair each kind with a target and value of the types that
 * case casts to. A wrong pairing shows up only at click time, as a ClassCastException.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Modals.TestDetailsModal;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.app.EdugorillaTest1.Views.LoginActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.ReferAndEarnActivity;
import com.app.EdugorillaTest1.Views.SettingsActivity;
import com.app.EdugorillaTest1.Views.SignUpActivity;
import com.app.EdugorillaTest1.databinding.ActivityReferAndEarnBinding;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final Object value;
    /**
     * Selects the branch in onClick. Kinds 0 to 8 have their own cases, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;

    public ActionClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 expects a BoughtViewHolder target and a boxed Integer value. An int
                // passed to the Object constructor parameter is autoboxed, so this cast holds.
                BoughtAdapter.BoughtViewHolder.onEntryClick((BoughtAdapter.BoughtViewHolder) target, (Integer) value, view);
                break;
            case 1:
                break;
            case 2:
                ContactUsBottomSheet.feedbackClick((ContactUsBottomSheet) target, (Dialog) value, view);
                break;
            case 3:
                HomeFragment.openExamUpdates((HomeFragment) target, (ArrayList) value, view);
                break;
            case 4:
                CartActivity.onPendingDialogClick((CartActivity) target, (Dialog) value, view);
                break;
            case 5:
                LoginActivity.onLoginTextClick((LoginActivity) target, (String) value, view);
                break;
            case 6:
                MainDashboard.shareAppForLanguage((MainDashboard) target, (String) value, view);
                break;
            case 7:
                ReferAndEarnActivity.onShareClick((ReferAndEarnActivity) target, (ActivityReferAndEarnBinding) value, view);
                break;
            case 8:
                SettingsActivity.onConfirmDeleteClick((SettingsActivity) target, (Dialog) value, view);
                break;
            default:
                // Reached for kind 9 or any value outside 0 to 8. Such a listener must hold a
                // SignUpActivity target and an AppController value, or the casts throw.
                SignUpActivity.onSignUpClick((SignUpActivity) target, (AppController) value, view);
                break;
        }
    }
}
