/*
 * Binds the activation key dialog layout, whose root is a CardView, to typed references for its
 * nine child views. Both inflate overloads inflate the layout and call bind. bind looks up each
 * child by id in a fixed order and builds the binding only when all nine are found. A missing view
 * makes bind throw NullPointerException naming the first absent id.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import androidx.viewbinding.ViewBindings;

public final class ActivationKeyDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final ConstraintLayout constraintLayoutSubmit;

  @NonNull
  public final TextView editTextSubmit;

  @NonNull
  public final EditText etActivationKey;

  @NonNull
  public final TextView etErrorMessage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvActivationDescription;

  @NonNull
  public final TextView tvActivationKey;

  private ActivationKeyDialogBinding(@NonNull CardView rootView, @NonNull MKLoader MKLoader,
      @NonNull ConstraintLayout constraintLayoutSubmit, @NonNull TextView editTextSubmit,
      @NonNull EditText etActivationKey, @NonNull TextView etErrorMessage,
      @NonNull ImageView imageView, @NonNull ImageView ivClose,
      @NonNull TextView tvActivationDescription, @NonNull TextView tvActivationKey) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.constraintLayoutSubmit = constraintLayoutSubmit;
    this.editTextSubmit = editTextSubmit;
    this.etActivationKey = etActivationKey;
    this.etErrorMessage = etErrorMessage;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.tvActivationDescription = tvActivationDescription;
    this.tvActivationKey = tvActivationKey;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationKeyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationKeyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only supplies layout params, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.activation_key_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationKeyDialogBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the first view that was not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: MKLoader is
      // checked first and tv_activation_key last.
      id = R.id.MKLoader;
      // Searches the views below rootView for the id and yields null when no such child exists.
      MKLoader MKLoader = ViewBindings.findChildViewById(rootView, id);
      if (MKLoader == null) {
        break missingId;
      }

      id = R.id.constraint_layout_submit;
      ConstraintLayout constraintLayoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text_submit;
      TextView editTextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (editTextSubmit == null) {
        break missingId;
      }

      id = R.id.et_activation_key;
      EditText etActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (etActivationKey == null) {
        break missingId;
      }

      id = R.id.et_error_message;
      TextView etErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (etErrorMessage == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_activation_description;
      TextView tvActivationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDescription == null) {
        break missingId;
      }

      id = R.id.tv_activation_key;
      TextView tvActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationKey == null) {
        break missingId;
      }

      // Casting rootView to CardView throws ClassCastException if bind gets a root of another
      // class.
      return new ActivationKeyDialogBinding((CardView) rootView, MKLoader, constraintLayoutSubmit,
          editTextSubmit, etActivationKey, etErrorMessage, imageView, ivClose,
          tvActivationDescription, tvActivationKey);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_error_message is absent, the four lookups before it succeed and the message
    // ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
