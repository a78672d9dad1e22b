/*
 * A click listener that passes a target and one payload object to a handler picked by kind,
 * covering attempted results, course sliders, course lists, downloads and an instruction dialog.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.Dialog;
import android.view.View;

import com.app.EdugorillaTest1.CustomDialogs.GeneralInstructionDialog;
import com.app.EdugorillaTest1.Modals.AttemptedModal;
import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtL3Modal;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must match the types the chosen kind casts them to in onClick.
     */
    public MultiTargetClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 0 opens an attempted result, 2 and 3 open a course from a slider or list, 4 starts a
     * download for a view holder.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AttemptedAdapter.openResult((AttemptedAdapter) this.target, (AttemptedModal) this.payload, view);
                return;
            // Kind 1 does nothing with the click.
            case 1:
                return;
            case 2:
                ImageSliderAdapter.openCourse((ImageSliderAdapter) this.target, (MultipleVideoCoursesModal) this.payload, view);
                return;
            case 3:
                MultipleVideoCoursesAdapter.onCourseClick((MultipleVideoCoursesAdapter) this.target, (MultipleVideoCoursesModal) this.payload, view);
                return;
            case 4:
                VideoCourseAdapter.startDownload((VideoCourseAdapter) this.target, (VideoCourseAdapter.VideoCourseLayoutViewHolder) this.payload, view);
                return;
            // Any other kind goes to GeneralInstructionDialog.a with a Dialog payload.
            default:
                GeneralInstructionDialog.a((GeneralInstructionDialog) this.target, (Dialog) this.payload, view);
                return;
        }
    }
}
