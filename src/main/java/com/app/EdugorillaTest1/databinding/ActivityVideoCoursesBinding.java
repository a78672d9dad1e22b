/*
 * Gives typed, final references to fifteen child views of the activity_video_courses layout and to
 * its FrameLayout root. inflate builds the view tree from the layout resource and passes the root
 * to bind. bind looks up each required child by id in a fixed order, stops at the first one it
 * cannot find, and otherwise hands every view to the private constructor. An instance can only be
 * obtained through inflate or bind, so a binding either holds every view or is never created.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVideoCoursesBinding {
  /**
   * The top-level view of the layout; bind casts the view it receives to FrameLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeVideoLectures;

  @NonNull
  public final TextView completedClasses;

  @NonNull
  public final CardView customImageCard;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final LinearLayout llVideoValidity;

  @NonNull
  public final LinearLayout modulesCompletedLayout;

  /**
   * The element with id rv_main must be a LinearLayout, because bind casts it to that type.
   */
  @NonNull
  public final LinearLayout rvMain;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final Toolbar toolbarVideoCourse;

  @NonNull
  public final TextView totalClasses;

  @NonNull
  public final TextView tvValidityHeading;

  @NonNull
  public final TextView tvVideoValidityInDays;

  @NonNull
  public final TextView videoCourseName;

  @NonNull
  public final RecyclerView videoLectureRecyclerView;

  private ActivityVideoCoursesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeVideoLectures, @NonNull TextView completedClasses,
      @NonNull CardView customImageCard, @NonNull ImageView ivCustom,
      @NonNull LinearLayout llVideoValidity, @NonNull LinearLayout modulesCompletedLayout,
      @NonNull LinearLayout rvMain, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull Toolbar toolbarVideoCourse, @NonNull TextView totalClasses,
      @NonNull TextView tvValidityHeading, @NonNull TextView tvVideoValidityInDays,
      @NonNull TextView videoCourseName, @NonNull RecyclerView videoLectureRecyclerView) {
    this.rootView = rootView;
    this.closeVideoLectures = closeVideoLectures;
    this.completedClasses = completedClasses;
    this.customImageCard = customImageCard;
    this.ivCustom = ivCustom;
    this.llVideoValidity = llVideoValidity;
    this.modulesCompletedLayout = modulesCompletedLayout;
    this.rvMain = rvMain;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.toolbarVideoCourse = toolbarVideoCourse;
    this.totalClasses = totalClasses;
    this.tvValidityHeading = tvValidityHeading;
    this.tvVideoValidityInDays = tvVideoValidityInDays;
    this.videoCourseName = videoCourseName;
    this.videoLectureRecyclerView = videoLectureRecyclerView;
  }

  /**
   * Returns the same FrameLayout that bind received; this is the view a caller puts on screen.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityVideoCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout root, not the parent;
    // bind must search from that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_video_courses, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoursesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error lines below, with id still holding the lookup
    // that failed; for example, if completed_classes is absent, the views found so far are dropped
    // and the message names completed_classes.
    missingId: {
      id = R.id.close_video_lectures;
      // findChildViewById searches the descendants of rootView; a view found under this id but of
      // another type throws ClassCastException here rather than reporting a missing id.
      ImageView closeVideoLectures = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeVideoLectures == null) {
        break missingId;
      }

      id = R.id.completed_classes;
      TextView completedClasses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completedClasses == null) {
        break missingId;
      }

      id = R.id.custom_image_card;
      CardView customImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (customImageCard == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.ll_video_validity;
      LinearLayout llVideoValidity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVideoValidity == null) {
        break missingId;
      }

      id = R.id.modules_completed_layout;
      LinearLayout modulesCompletedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (modulesCompletedLayout == null) {
        break missingId;
      }

      id = R.id.rv_main;
      LinearLayout rvMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.toolbar_video_course;
      Toolbar toolbarVideoCourse = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideoCourse == null) {
        break missingId;
      }

      id = R.id.total_classes;
      TextView totalClasses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalClasses == null) {
        break missingId;
      }

      id = R.id.tv_validity_heading;
      TextView tvValidityHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidityHeading == null) {
        break missingId;
      }

      id = R.id.tv_video_validity_in_days;
      TextView tvVideoValidityInDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoValidityInDays == null) {
        break missingId;
      }

      id = R.id.video_course_name;
      TextView videoCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoCourseName == null) {
        break missingId;
      }

      id = R.id.video_lecture_recycler_view;
      RecyclerView videoLectureRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoLectureRecyclerView == null) {
        break missingId;
      }

      return new ActivityVideoCoursesBinding((FrameLayout) rootView, closeVideoLectures,
          completedClasses, customImageCard, ivCustom, llVideoValidity, modulesCompletedLayout,
          rvMain, textView22, textView23, toolbarVideoCourse, totalClasses, tvValidityHeading,
          tvVideoValidityInDays, videoCourseName, videoLectureRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the local
    // variable may share the label's name because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
