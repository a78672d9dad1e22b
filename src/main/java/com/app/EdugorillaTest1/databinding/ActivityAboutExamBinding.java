/*
 * Binds the about exam layout, whose root is a LinearLayout, to its web view and update list.
 * inflate always ends in bind. bind finds both children by id and throws NullPointerException
 * naming the first one missing.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutExamBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView aboutExamWebView;

  @NonNull
  public final RecyclerView examUpdateList;

  private ActivityAboutExamBinding(@NonNull LinearLayout rootView,
      @NonNull WebView aboutExamWebView, @NonNull RecyclerView examUpdateList) {
    this.rootView = rootView;
    this.aboutExamWebView = aboutExamWebView;
    this.examUpdateList = examUpdateList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_exam, parent, false);
    // parent must be non-null when this is true. Attaching happens after inflation and before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutExamBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the first view that was not found.
    int id;
    missingId: {
      // The web view is looked up first, so if both children are absent the error names
      // about_exam_web_view.
      id = R.id.about_exam_web_view;
      WebView aboutExamWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (aboutExamWebView == null) {
        break missingId;
      }

      id = R.id.exam_update_list;
      RecyclerView examUpdateList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (examUpdateList == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for a root of any other class.
      return new ActivityAboutExamBinding((LinearLayout) rootView, aboutExamWebView,
          examUpdateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
