/*
 * Connects the five @BindView fields of CoiView to their views by id, and clears them again on
 * unbind. The close button, the list and the add-more button are not handled here, since CoiView
 * finds those with findViewById.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;
import butterknife.internal.Utils;

public class CoiView_ViewBinding implements Unbinder {

    private CoiView target;

    /**
     * Uses the window's decor view as the root, matching the ButterKnife.bind call in onCreate.
     */
    public CoiView_ViewBinding(CoiView target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of a different type makes ButterKnife's Utils throw an exception
     * naming the field. progress_layout must therefore exist in the layout even though CoiView
     * never reads it.
     */
    public CoiView_ViewBinding(CoiView target, View source) {
        this.target = target;

        target.progress_layout = Utils.castView(Utils.findRequiredView(source, R.id.ll_progress_layout, "field 'progress_layout'"), R.id.ll_progress_layout, "field 'progress_layout'", LinearLayout.class);
        target.add_exams = Utils.castView(Utils.findRequiredView(source, R.id.add_exams, "field 'add_exams'"), R.id.add_exams, "field 'add_exams'", TextView.class);
        target.course_content = Utils.castView(Utils.findRequiredView(source, R.id.course_content, "field 'course_content'"), R.id.course_content, "field 'course_content'", TextView.class);
        target.iv_add_exam = Utils.castView(Utils.findRequiredView(source, R.id.iv_add_exam, "field 'iv_add_exam'"), R.id.iv_add_exam, "field 'iv_add_exam'", ImageView.class);
        target.mk_loader = Utils.castView(Utils.findRequiredView(source, R.id.mk_loader, "field 'mk_loader'"), R.id.mk_loader, "field 'mk_loader'", MKLoader.class);
    }

    /**
     * Single use: the target reference is cleared first, so a repeated call throws
     * IllegalStateException.
     */
    public void unbind() {
        CoiView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progress_layout = null;
        target.add_exams = null;
        target.course_content = null;
        target.iv_add_exam = null;
        target.mk_loader = null;
    }
}
