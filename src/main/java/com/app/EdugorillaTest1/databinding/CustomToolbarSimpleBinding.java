/*
 * Typed holder for the simple toolbar: bind checks that the close icon and page title exist under
 * the given root and wraps them, and inflate builds the layout first. Other bindings call bind on
 * an included toolbar's root, so a toolbar missing either view makes their bind fail too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.EdugorillaTest1.R;

/**
 * Binds the custom_toolbar_simple layout (back arrow and page title), alone or through an include.
 */
public final class CustomToolbarSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView titlePage;

  private CustomToolbarSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView titlePage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_toolbar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close icon is checked before the title, so when both are missing the error names
      // iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_page;
      TextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, also when it is an include's root passed in from
      // another binding.
      return new CustomToolbarSimpleBinding((LinearLayout) rootView, ivClose, titlePage);
    }
    // Turns the failing id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
