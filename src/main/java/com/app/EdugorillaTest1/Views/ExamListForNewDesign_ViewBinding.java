/*
 * Finds the seven views that ExamListForNewDesign declares, by id under a source view, and casts
 * each into the matching public field. Unbind nulls every field and drops the activity reference,
 * which leaves the binding unusable afterwards.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds and unbinds the Android views of ExamListForNewDesign
 */
public class ExamListForNewDesign_ViewBinding implements Unbinder {
    private ExamListForNewDesign target;

    public ExamListForNewDesign_ViewBinding(ExamListForNewDesign target) {
        // Uses the activity window's decor view as the root, so every id must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public ExamListForNewDesign_ViewBinding(ExamListForNewDesign target, View source) {
        this.target = target;

        // findRequiredView throws when an id is not found under source, and castView throws when
        // the view is not of the stated class. The quoted field names appear in those messages.
        target.rv_exams1 = Utils.castView(Utils.findRequiredView(source, R.id.rv_exams1, "field 'rv_exams1'"), R.id.rv_exams1, "field 'rv_exams1'", RecyclerView.class);
        target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", MKLoader.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Field names differ from ids here: tv_title comes from title_page, textView from
        // add_sub_exams and button_rl from add_sub_exam_btn.
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'tv_title'"), R.id.title_page, "field 'tv_title'", TextView.class);
        target.iv_close = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.textView = Utils.castView(Utils.findRequiredView(source, R.id.add_sub_exams, "field 'textView'"), R.id.add_sub_exams, "field 'textView'", TextView.class);
        target.button_rl = Utils.castView(Utils.findRequiredView(source, R.id.add_sub_exam_btn, "field 'button_rl'"), R.id.add_sub_exam_btn, "field 'button_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExamListForNewDesign target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the binding keeps no reference to the activity once unbind
        // has run.
        this.target = null;

        target.rv_exams1 = null;
        target.loader = null;
        target.toolbar = null;
        target.tv_title = null;
        target.iv_close = null;
        target.textView = null;
        target.button_rl = null;
    }
}
