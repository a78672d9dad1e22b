/*
 * Binds the activation key screen, whose root is a LinearLayout, to its button, progress bar and
 * list, and keeps the root again as activationKeyLayout. Both inflate overloads end in bind. bind
 * looks up the children by id and throws NullPointerException naming the first one not found.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityActivationKeyBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activateThisPackage;

  /**
   * The same object getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout activationKeyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityActivationKeyBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateThisPackage, @NonNull LinearLayout activationKeyLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.activateThisPackage = activateThisPackage;
    this.activationKeyLayout = activationKeyLayout;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_activation_key, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationKeyBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the first view that was not found.
    int id;
    missingId: {
      id = R.id.activate_this_package;
      Button activateThisPackage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (activateThisPackage == null) {
        break missingId;
      }

      // No id lookup here, because this view is the root itself. It can never be the missing view,
      // and id keeps the value from the button lookup.
      LinearLayout activationKeyLayout = (LinearLayout) rootView;

      // Example: if the button is found but progressBar is not, id holds R.id.progressBar at the
      // break, and the message names that id.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootView was already cast to LinearLayout above; a root of another class throws
      // ClassCastException at that first cast.
      return new ActivityActivationKeyBinding((LinearLayout) rootView, activateThisPackage,
          activationKeyLayout, progressBar, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
