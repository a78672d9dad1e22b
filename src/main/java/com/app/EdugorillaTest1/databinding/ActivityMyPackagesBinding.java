/*
 * Binds the activity_my_packages layout, whose root is a SwipeRefreshLayout wrapping a list and an
 * empty-state box with an animation, texts and a button. inflate creates the tree and calls bind.
 * bind casts the root and finds the other eight views by id in field-name order, throwing with the
 * resource name of the first one absent. The fields are final, so a new tree needs a new binding.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyPackagesBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btGetIt;

  @NonNull
  public final LottieAnimationView ivBox;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlEmptyBox;

  /**
   * Same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLookLike;

  @NonNull
  public final TextView tvOops;

  /**
   * Private so that instances come only from bind, once every view has been found.
   */
  private ActivityMyPackagesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btGetIt, @NonNull LottieAnimationView ivBox, @NonNull TextView lable1,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlEmptyBox,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmpty,
      @NonNull TextView tvLookLike, @NonNull TextView tvOops) {
    this.rootView = rootView;
    this.btGetIt = btGetIt;
    this.ivBox = ivBox;
    this.lable1 = lable1;
    this.recyclerview = recyclerview;
    this.rlEmptyBox = rlEmptyBox;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
    this.tvLookLike = tvLookLike;
    this.tvOops = tvOops;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params from parent while returning
    // the SwipeRefreshLayout root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPackagesBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the failure path can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.bt_get_it;
      Button btGetIt = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btGetIt == null) {
        break missingId;
      }

      id = R.id.iv_box;
      // The view under iv_box must be a LottieAnimationView; any other type throws
      // ClassCastException instead of the missing-view error.
      LottieAnimationView ivBox = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.lable1;
      TextView lable1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_empty_box;
      RelativeLayout rlEmptyBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyBox == null) {
        break missingId;
      }

      // The root is cast at its place in field-name order and is not a lookup, so a root of
      // another type throws ClassCastException only after bt_get_it through rl_empty_box were all
      // found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_look_like;
      TextView tvLookLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLookLike == null) {
        break missingId;
      }

      id = R.id.tv_oops;
      TextView tvOops = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOops == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is cast again for the root field
      // and is the same object as swipeRefreshLayout.
      return new ActivityMyPackagesBinding((SwipeRefreshLayout) rootView, btGetIt, ivBox, lable1,
          recyclerview, rlEmptyBox, swipeRefreshLayout, tvEmpty, tvLookLike, tvOops);
    }
    // Example: with every view present except tv_oops, the first seven lookups pass, id ends as
    // R.id.tv_oops, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
