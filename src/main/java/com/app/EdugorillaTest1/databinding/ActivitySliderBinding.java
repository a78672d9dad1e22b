/*
 * Typed holder for the slider layout's two continue buttons: inflate builds the layout unattached
 * and bind looks up both buttons by id, throwing a NullPointerException that names the first one
 * missing. The layout's root must be a FrameLayout for the cast in bind to succeed.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.EdugorillaTest1.R;

/**
 * Binds the activity_slider layout: the continue buttons of the intro slider.
 */
public final class ActivitySliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnContinueGfs;

  private ActivitySliderBinding(@NonNull FrameLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnContinueGfs) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueGfs = btnContinueGfs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the button that failed; btn_continue is
      // checked first.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_gfs;
      Button btnContinueGfs = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueGfs == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the root is another type.
      return new ActivitySliderBinding((FrameLayout) rootView, btnContinue, btnContinueGfs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
