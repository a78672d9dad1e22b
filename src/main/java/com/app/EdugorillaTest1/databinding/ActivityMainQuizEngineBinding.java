/*
 * Wraps the activity_main_quiz_engine layout, a LinearLayout root holding one required
 * RecyclerView, as a typed binding. inflate builds the tree and calls bind, and bind finds the
 * list by id and either returns the binding or throws with the missing id's name.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainQuizEngineBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerQuizList;

  private ActivityMainQuizEngineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerQuizList) {
    this.rootView = rootView;
    this.recyclerQuizList = recyclerQuizList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainQuizEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainQuizEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_quiz_engine, parent, false);
    // attachToParent set to true needs a non-null parent, which receives the root after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainQuizEngineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerQuizList;
      RecyclerView recyclerQuizList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuizList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMainQuizEngineBinding((LinearLayout) rootView, recyclerQuizList);
    }
    // Reached only through the break, so id is R.id.recyclerQuizList and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
