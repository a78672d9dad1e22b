/*
 * Binds the all current affair layout, whose root is a ConstraintLayout, to a loader, a list and
 * an included toolbar. The toolbar gets its own CustomToolbarSimpleBinding. inflate always ends in
 * bind, which checks the children by id in order and throws NullPointerException naming the first
 * one missing.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.EdugorillaTest1.CustomViews.CustomRecyclerView;
import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import androidx.viewbinding.ViewBindings;

public final class ActivityAllCurentAffairBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKLoader currentAffairLoader;

  /**
   * A nested binding rather than a view, built in bind from the view found under the include's id.
   */
  @NonNull
  public final CustomToolbarSimpleBinding includeCurrentAffairCustomToolbar;

  @NonNull
  public final CustomRecyclerView recyclerviewDetail;

  private ActivityAllCurentAffairBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKLoader currentAffairLoader,
      @NonNull CustomToolbarSimpleBinding includeCurrentAffairCustomToolbar,
      @NonNull CustomRecyclerView recyclerviewDetail) {
    this.rootView = rootView;
    this.currentAffairLoader = currentAffairLoader;
    this.includeCurrentAffairCustomToolbar = includeCurrentAffairCustomToolbar;
    this.recyclerviewDetail = recyclerviewDetail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCurentAffairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCurentAffairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_all_curent_affair, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCurentAffairBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the first view that was not found.
    int id;
    missingId: {
      id = R.id.current_affair_loader;
      MKLoader currentAffairLoader = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairLoader == null) {
        break missingId;
      }

      // The include's id is looked up as a child of rootView, and the view found is handed to the
      // nested bind.
      id = R.id.include_current_affair_custom_toolbar;
      View includeCurrentAffairCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentAffairCustomToolbar == null) {
        break missingId;
      }
      // This runs before recyclerview_detail is checked, so any exception from the nested bind
      // leaves this method before the list is looked up.
      CustomToolbarSimpleBinding binding_includeCurrentAffairCustomToolbar = CustomToolbarSimpleBinding.bind(includeCurrentAffairCustomToolbar);

      id = R.id.recyclerview_detail;
      CustomRecyclerView recyclerviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDetail == null) {
        break missingId;
      }

      return new ActivityAllCurentAffairBinding((ConstraintLayout) rootView, currentAffairLoader,
          binding_includeCurrentAffairCustomToolbar, recyclerviewDetail);
    }
    // id still holds the failed lookup. For example, a missing recyclerview_detail is reported
    // after the loader and toolbar were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
