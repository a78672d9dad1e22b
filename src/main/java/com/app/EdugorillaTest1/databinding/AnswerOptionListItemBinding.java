/*
 * Binds the answer_option_list_item layout: a CardView root, status and numbering text views, a
 * MathView, a WebView, a RelativeLayout container and an HtmlTextView. inflate builds the tree and
 * calls bind, which finds each child by id and throws NullPointerException at the first one
 * missing. The card field is filled by casting the root itself, not by a lookup, so card and
 * getRoot() return the same object.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.app.EdugorillaTest1.R;

import io.github.kexanie.library.MathView;

import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class AnswerOptionListItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answerStatus;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final CardView card;

  /**
   * A MathView from the io.github.kexanie.library package; the element under formula_webview must
   * be of that class.
   */
  @NonNull
  public final MathView formulaWebview;

  @NonNull
  public final TextView optionNumbering;

  @NonNull
  public final WebView optionWebView;

  @NonNull
  public final RelativeLayout optionsContainer;

  /**
   * An HtmlTextView from the org.sufficientlysecure.htmltextview library.
   */
  @NonNull
  public final HtmlTextView tvOptions;

  private AnswerOptionListItemBinding(@NonNull CardView rootView, @NonNull TextView answerStatus,
      @NonNull CardView card, @NonNull MathView formulaWebview,
      @NonNull TextView optionNumbering, @NonNull WebView optionWebView,
      @NonNull RelativeLayout optionsContainer, @NonNull HtmlTextView tvOptions) {
    this.rootView = rootView;
    this.answerStatus = answerStatus;
    this.card = card;
    this.formulaWebview = formulaWebview;
    this.optionNumbering = optionNumbering;
    this.optionWebView = optionWebView;
    this.optionsContainer = optionsContainer;
    this.tvOptions = tvOptions;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerOptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.answer_option_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerOptionListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer_status;
      TextView answerStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerStatus == null) {
        break missingId;
      }

      // The root fills card without any lookup, so this step can never break out; a root that is
      // not a CardView throws ClassCastException instead.
      CardView card = (CardView) rootView;

      id = R.id.formula_webview;
      MathView formulaWebview = (MathView) ViewBindings.findChildViewById(rootView, id);
      if (formulaWebview == null) {
        break missingId;
      }

      id = R.id.option_numbering;
      TextView optionNumbering = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionNumbering == null) {
        break missingId;
      }

      id = R.id.option_web_view;
      // The element must be a WebView or one of its subclasses for this cast to succeed.
      WebView optionWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (optionWebView == null) {
        break missingId;
      }

      id = R.id.options_container;
      RelativeLayout optionsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_options;
      HtmlTextView tvOptions = (HtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView and card are the same CardView.
      return new AnswerOptionListItemBinding((CardView) rootView, answerStatus, card,
          formulaWebview, optionNumbering, optionWebView, optionsContainer, tvOptions);
    }
    // id still holds the failed lookup, for example R.id.option_web_view if only that view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
