/*
 * The constructor looks up each view by id under source, checks its type and assigns it to the
 * matching field of the fragment; unbind reverses that. The description strings passed with each
 * lookup name the field and appear only in the error raised when a view is absent or of the wrong
 * type. One instance serves one bind, and unbind may run once.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the views of MyTestFragment to its @BindView fields, and unbind clears them again.
 */
public class MyTestFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MyTestFragment target;

  @UiThread
  public MyTestFragment_ViewBinding(MyTestFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, so every id here must exist
    // in the fragment's layout.
    target.tv_test_available = Utils.castView(Utils.findRequiredView(source, R.id.tv_test_available, "field 'tv_test_available'"), R.id.tv_test_available, "field 'tv_test_available'", TextView.class);
    target.tv_test_taken = Utils.castView(Utils.findRequiredView(source, R.id.tv_test_taken, "field 'tv_test_taken'"), R.id.tv_test_taken, "field 'tv_test_taken'", TextView.class);
    target.tv_students = Utils.castView(Utils.findRequiredView(source, R.id.tv_students, "field 'tv_students'"), R.id.tv_students, "field 'tv_students'", TextView.class);
    target.total_students_layout = Utils.castView(Utils.findRequiredView(source, R.id.total_students_layout, "field 'total_students_layout'"), R.id.total_students_layout, "field 'total_students_layout'", LinearLayout.class);
    target.tests_taken_layout = Utils.castView(Utils.findRequiredView(source, R.id.tests_taken_layout, "field 'tests_taken_layout'"), R.id.tests_taken_layout, "field 'tests_taken_layout'", LinearLayout.class);
    target.test_scroll_arrow_right = Utils.castView(Utils.findRequiredView(source, R.id.test_scroll_arrow_right, "field 'test_scroll_arrow_right'"), R.id.test_scroll_arrow_right, "field 'test_scroll_arrow_right'", ImageView.class);
    target.test_scroll_arrow_left = Utils.castView(Utils.findRequiredView(source, R.id.test_scroll_arrow_left, "field 'test_scroll_arrow_left'"), R.id.test_scroll_arrow_left, "field 'test_scroll_arrow_left'", ImageView.class);
    // The view id is spelled free_test_Layout while the field is free_test_layout; both spellings
    // must stay as they are.
    target.free_test_layout = Utils.castView(Utils.findRequiredView(source, R.id.free_test_Layout, "field 'free_test_layout'"), R.id.free_test_Layout, "field 'free_test_layout'", LinearLayout.class);
    target.swipe_test_refresh_layout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_test_refresh_layout, "field 'swipe_test_refresh_layout'"), R.id.swipe_test_refresh_layout, "field 'swipe_test_refresh_layout'", SwipeRefreshLayout.class);
    target.test_details_container = Utils.castView(Utils.findRequiredView(source, R.id.test_details_container, "field 'test_details_container'"), R.id.test_details_container, "field 'test_details_container'", LinearLayout.class);
    // The two placeholders must be ShimmerFrameLayout views, or castView throws.
    target.paid_test_placeholder = Utils.castView(Utils.findRequiredView(source, R.id.paid_test_placeholder, "field 'paid_test_placeholder'"), R.id.paid_test_placeholder, "field 'paid_test_placeholder'", ShimmerFrameLayout.class);
    // Here the field is free_Test_placeholder and the id is free_test_placeholder.
    target.free_Test_placeholder = Utils.castView(Utils.findRequiredView(source, R.id.free_test_placeholder, "field 'free_Test_placeholder'"), R.id.free_test_placeholder, "field 'free_Test_placeholder'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, through the local copy, so the check above fails for any later
    // call.
    this.target = null;

    // Nulling every field lets the fragment drop its views once the view is gone; this list must
    // match the fields the constructor sets.
    target.tv_test_available = null;
    target.tv_test_taken = null;
    target.tv_students = null;
    target.total_students_layout = null;
    target.tests_taken_layout = null;
    target.test_scroll_arrow_right = null;
    target.test_scroll_arrow_left = null;
    target.free_test_layout = null;
    target.swipe_test_refresh_layout = null;
    target.test_details_container = null;
    target.paid_test_placeholder = null;
    target.free_Test_placeholder = null;
  }
}
