/*
 * Binds the popular exams screen, whose root is a LinearLayout, to its search area, tab layout,
 * image, text and view pager. The two inflate overloads inflate the layout and pass its root to
 * bind. bind finds six children by id in a fixed order and builds the binding only when every one
 * is present. The first absent id is reported in a NullPointerException.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.EdugorillaTest1.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityAllExamsPopularExamsForNewDesignBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchExam;

  @NonNull
  public final ImageView ivImageView;

  /**
   * A child distinct from the root, though both are LinearLayouts; bind looks it up by id.
   */
  @NonNull
  public final LinearLayout llSearchExam;

  @NonNull
  public final TabLayout tabLayoutCourses;

  @NonNull
  public final TextView tvTextView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAllExamsPopularExamsForNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearchExam, @NonNull ImageView ivImageView,
      @NonNull LinearLayout llSearchExam, @NonNull TabLayout tabLayoutCourses,
      @NonNull TextView tvTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clSearchExam = clSearchExam;
    this.ivImageView = ivImageView;
    this.llSearchExam = llSearchExam;
    this.tabLayoutCourses = tabLayoutCourses;
    this.tvTextView = tvTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllExamsPopularExamsForNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllExamsPopularExamsForNewDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; a given parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.activity_all_exams_popular_exams_for_new_design, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllExamsPopularExamsForNewDesignBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the first view that was not found.
    int id;
    missingId: {
      // Lookups run from cl_search_exam to viewPager, and that order decides which id is named
      // when more than one is missing.
      id = R.id.cl_search_exam;
      ConstraintLayout clSearchExam = ViewBindings.findChildViewById(rootView, id);
      if (clSearchExam == null) {
        break missingId;
      }

      id = R.id.iv_image_view;
      ImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.ll_search_exam;
      LinearLayout llSearchExam = ViewBindings.findChildViewById(rootView, id);
      if (llSearchExam == null) {
        break missingId;
      }

      id = R.id.tab_layout_courses;
      TabLayout tabLayoutCourses = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCourses == null) {
        break missingId;
      }

      id = R.id.tv_text_view;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      // Checked last. For example, with every other child present and viewPager absent, the block
      // breaks here and the message names the viewPager resource.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of another class throws
      // ClassCastException.
      return new ActivityAllExamsPopularExamsForNewDesignBinding((LinearLayout) rootView,
          clSearchExam, ivImageView, llSearchExam, tabLayoutCourses, tvTextView, viewPager);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
