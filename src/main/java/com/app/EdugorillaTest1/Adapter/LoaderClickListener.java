/*
 * Forwards a click, together with a target and two payload objects, to one of three static
 * handlers chosen by kind. The item and extra slots hold different types in each branch. The
 * creator must therefore match them to the casts in the branch its kind selects.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.Views.ActivationKeyActivity;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * A click listener that holds a target and two further objects and passes them
 * to the click handler chosen by kind.
 */
public final class LoaderClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final Object extra;
    public final int kind; // 0: EbookAdapter, 1: VideoCourseAdapter, else: ActivationKeyActivity

    public LoaderClickListener(Object target, Object item, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // This branch passes the view holder before the model, so item is the
                // EbookCourseLayoutViewHolder and extra is the EbookModal.
                EbookAdapter.onDownloadClick((EbookAdapter) target, (EbookAdapter.EbookCourseLayoutViewHolder) item, (EbookModal) extra, view);
                break;
            case 1:
                VideoCourseAdapter.resetDownloadAndDelete((VideoCourseAdapter) target, (VideoCourseAdapter.VideoCourseLayoutViewHolder) item, (VideoCourseModal) extra, view);
                break;
            default:
                // Here item must be the MKLoader and extra the ConstraintLayout, in that order.
                // Swapping them fails the casts with a ClassCastException.
                ActivationKeyActivity.submitCouponFromDialog(
                        (ActivationKeyActivity) target, (MKLoader) item, (ConstraintLayout) extra, view);
                break;
        }
    }
}
