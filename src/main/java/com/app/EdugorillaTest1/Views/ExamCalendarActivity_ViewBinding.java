/*
 * Finds the WebView, the title text and the close icon of ExamCalendarActivity by id under a
 * source view, and casts each into the activity's public field. Unbind nulls those fields and
 * drops the activity reference.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;

/**
 * Binds and unbinds the Android views of ExamCalendarActivity
 */
public class ExamCalendarActivity_ViewBinding implements Unbinder {
    private ExamCalendarActivity target;

    public ExamCalendarActivity_ViewBinding(ExamCalendarActivity target) {
        // Uses the activity window's decor view as the root for the searches.
        this(target, target.getWindow().getDecorView());
    }

    public ExamCalendarActivity_ViewBinding(ExamCalendarActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing under source, and castView throws when
        // the view has another class. The quoted field names appear in those error messages.
        target.wv_exam_calendar = Utils.castView(Utils.findRequiredView(source, R.id.wv_exam_calendar, "field 'wv_exam_calendar'"), R.id.wv_exam_calendar, "field 'wv_exam_calendar'", WebView.class);
        target.page_title = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'page_title'"), R.id.title_page, "field 'page_title'", TextView.class);
        target.iv_close = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExamCalendarActivity target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_exam_calendar = null;
        target.page_title = null;
        target.iv_close = null;
    }
}
