/*
 * Connects the six @BindView fields of ClassroomAssistanceActivity to their views by id, and
 * clears them again on unbind. The constructor fills every field, and unbind may run only once,
 * after which the activity holds no view references.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import butterknife.internal.Utils;

public class ClassroomAssistanceActivity_ViewBinding implements Unbinder {

    private ClassroomAssistanceActivity target;

    /**
     * Uses the window's decor view as the root, the same root that onCreate passes to
     * ButterKnife.bind.
     */
    public ClassroomAssistanceActivity_ViewBinding(ClassroomAssistanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is looked up under its id and cast to its declared type. A missing id or a view
     * of another type makes ButterKnife's Utils throw an exception naming the field, so a layout
     * change that drops one of these ids fails here at bind time.
     */
    public ClassroomAssistanceActivity_ViewBinding(ClassroomAssistanceActivity target, View source) {
        this.target = target;

        target.rv_classroom_data = Utils.castView(Utils.findRequiredView(source, R.id.rv_classroom_data, "field 'rv_classroom_data'"), R.id.rv_classroom_data, "field 'rv_classroom_data'", RecyclerView.class);
        target.scheduled_test_not_found = Utils.castView(Utils.findRequiredView(source, R.id.scheduled_test_not_found, "field 'scheduled_test_not_found'"), R.id.scheduled_test_not_found, "field 'scheduled_test_not_found'", LinearLayout.class);
        target.img_test_not_found = Utils.castView(Utils.findRequiredView(source, R.id.img_test_not_found, "field 'img_test_not_found'"), R.id.img_test_not_found, "field 'img_test_not_found'", ImageView.class);
        target.classroom_swipe_refresh = Utils.castView(Utils.findRequiredView(source, R.id.classroom_swipe_refresh, "field 'classroom_swipe_refresh'"), R.id.classroom_swipe_refresh, "field 'classroom_swipe_refresh'", SwipeRefreshLayout.class);
        target.close_scheduled_exams = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'close_scheduled_exams'"), R.id.iv_close, "field 'close_scheduled_exams'", ImageView.class);
        target.tv_scheduled_exam = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'tv_scheduled_exam'"), R.id.title_page, "field 'tv_scheduled_exam'", TextView.class);
    }

    /**
     * Clears the target reference first, so a second call finds null and throws
     * IllegalStateException instead of nulling the fields twice.
     */
    public void unbind() {
        ClassroomAssistanceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // img_test_not_found is cleared as well, though the activity never reads it.
        target.rv_classroom_data = null;
        target.scheduled_test_not_found = null;
        target.img_test_not_found = null;
        target.classroom_swipe_refresh = null;
        target.close_scheduled_exams = null;
        target.tv_scheduled_exam = null;
    }
}
