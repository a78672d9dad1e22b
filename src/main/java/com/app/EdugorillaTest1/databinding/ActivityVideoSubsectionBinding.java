/*
 * Binds the activity_video_subsection layout, which has a ConstraintLayout root, a RecyclerView
 * and an included title bar that gets its own nested CustomToolbarSimpleBinding. inflate creates
 * the view tree and delegates to bind, which checks each id in turn and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVideoSubsectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; the title bar's own child views are reached through it.
   */
  @NonNull
  public final CustomToolbarSimpleBinding includeTitleBar;

  @NonNull
  public final RecyclerView rvVideoCourseFolder;

  private ActivityVideoSubsectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarSimpleBinding includeTitleBar,
      @NonNull RecyclerView rvVideoCourseFolder) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.rvVideoCourseFolder = rvVideoCourseFolder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSubsectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSubsectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout root that bind needs; attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_video_subsection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSubsectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The include's root view is found by the include's id, and the lookups inside the included
      // layout are handed to CustomToolbarSimpleBinding.bind before rv_video_course_folder is
      // checked.
      CustomToolbarSimpleBinding binding_includeTitleBar = CustomToolbarSimpleBinding.bind(includeTitleBar);

      id = R.id.rv_video_course_folder;
      RecyclerView rvVideoCourseFolder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVideoCourseFolder == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityVideoSubsectionBinding((ConstraintLayout) rootView,
          binding_includeTitleBar, rvVideoCourseFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
