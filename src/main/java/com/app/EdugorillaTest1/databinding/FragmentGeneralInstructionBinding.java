/*
 * Wraps the inflated general-instruction layout, whose root must be a LinearLayout, and keeps
 * final references to its button_next and linearLayout5 children. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each required child and throws if one is
 * absent. Only then does it call the private constructor, so every instance holds two non-null
 * child views plus the root.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGeneralInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LinearLayout linearLayout5;

  private FragmentGeneralInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNext, @NonNull LinearLayout linearLayout5) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.linearLayout5 = linearLayout5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters for the root.
    // Attaching happens on the next line, and a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_general_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // both children were found.
      return new FragmentGeneralInstructionBinding((LinearLayout) rootView, buttonNext,
          linearLayout5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
