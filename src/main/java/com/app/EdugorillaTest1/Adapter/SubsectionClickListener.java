/*
 * Routes a click to one of three static handlers by kind, each receiving the stored target, one
 * stored value and the clicked view. Kind 0 pairs a BuyPackageParentAdapter with a
 * BuyPackageParentModal, and kind 1 a VideoSubSectionAdapter with a VideoSubSectionModal. All
 * other kinds pair a GeneralInstructionDialog with a Dialog.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.GeneralInstructionDialog;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageParentModal;
import com.app.EdugorillaTest1.Modals.VideoSubSectionModal;

public final class SubsectionClickListener implements View.OnClickListener {

    public final Object target;
    public final Object value;
    public final int kind;

    public SubsectionClickListener(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                BuyPackageParentAdapter.onPackageClick((BuyPackageParentAdapter) target, (BuyPackageParentModal) value, view);
                break;
            case 1:
                VideoSubSectionAdapter.onItemClickStatic((VideoSubSectionAdapter) target, (VideoSubSectionModal) value, view);
                break;
            default:
                // Negative kinds also land here, since only 0 and 1 are matched.
                GeneralInstructionDialog.onDialogClick((GeneralInstructionDialog) target, (Dialog) value, view);
                break;
        }
    }
}
