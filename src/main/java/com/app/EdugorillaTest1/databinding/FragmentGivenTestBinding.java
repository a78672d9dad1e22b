/*
 * Binds the given-test layout: a ConstraintLayout root holding an MKLoader, a CustomRecyclerView,
 * a RelativeLayout and a TextView, each found by id. The inflate overloads create the tree and
 * pass it to bind. bind resolves the four children in a fixed order, and the private constructor
 * runs only once all are found. As a result, each public field is set exactly once and is never
 * null.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.CustomViews.CustomRecyclerView;
import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import androidx.viewbinding.ViewBindings;

public final class FragmentGivenTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKLoader mkLoader;

  @NonNull
  public final CustomRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentGivenTestBinding(@NonNull ConstraintLayout rootView, @NonNull MKLoader mkLoader,
      @NonNull CustomRecyclerView recyclerview, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.mkLoader = mkLoader;
    this.recyclerview = recyclerview;
    this.relativeLayout = relativeLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without adding it. The optional add follows, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_given_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivenTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Checks run in the order below, so when several views are absent the exception names the
    // earliest. For example, with both mk_loader and tv_empty missing, the block breaks at the
    // first check, the later lookups never run, and the message names mk_loader.
    missingId: {
      id = R.id.mk_loader;
      // The lookup is generic, so a view that has this id but another type throws
      // ClassCastException at this assignment rather than returning null.
      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, id);
      if (mkLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      CustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout is reported as a
      // ClassCastException only when all four children exist.
      return new FragmentGivenTestBinding((ConstraintLayout) rootView, mkLoader, recyclerview,
          relativeLayout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
