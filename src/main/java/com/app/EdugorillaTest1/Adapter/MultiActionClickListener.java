/*
 * Sends a click to one of five static handlers selected by kind, handing each the stored target,
 * one stored value and the clicked view. Target and value types differ per branch, from a
 * BoughtViewHolder with an Integer to a ReferAndEarnActivity with a JSONObject. A wrong pairing
 * fails only when the view is clicked.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.PlayStoreRatingDialog;
import com.app.EdugorillaTest1.Modals.EbookSubSectionModal;
import com.app.EdugorillaTest1.Views.ActivationKeyActivity;
import com.app.EdugorillaTest1.Views.ReferAndEarnActivity;

import org.json.JSONObject;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object target;
    public final Object value;
    public final int kind;

    public MultiActionClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds 0 to 3 have explicit cases. Kind 4 and every other value, negative ones included,
        // reach the ReferAndEarnActivity handler.
        switch (kind) {
            case 0:
                // The value must be a boxed Integer. An int given to the constructor is autoboxed,
                // so the cast holds.
                BoughtAdapter.BoughtViewHolder.onOptionClick((BoughtAdapter.BoughtViewHolder) target, (Integer) value, view);
                break;
            case 1:
                EbookSubSectionAdapter.onSubSectionClick((EbookSubSectionAdapter) target, (EbookSubSectionModal) value, view);
                break;
            case 2:
                PlayStoreRatingDialog.onFeedbackClicked((PlayStoreRatingDialog) target, (Dialog) value, view);
                break;
            case 3:
                ActivationKeyActivity.onAlertDialogClick((ActivationKeyActivity) target, (CustomAlertDialog) value, view);
                break;
            default:
                ReferAndEarnActivity.onCouponClick((ReferAndEarnActivity) target, (JSONObject) value, view);
                break;
        }
    }
}
