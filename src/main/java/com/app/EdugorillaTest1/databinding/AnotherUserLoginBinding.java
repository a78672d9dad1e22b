/*
 * Holds the six child views of the another_user_login layout under a CardView root: two buttons, a
 * guideline, a Lottie animation view and two text views. inflate builds the tree and calls bind,
 * which looks up each view in declaration order. bind throws NullPointerException with the
 * resource name of the first id it cannot find, or otherwise creates the binding through the
 * private constructor.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;

import androidx.viewbinding.ViewBindings;

public final class AnotherUserLoginBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final Button btnStayIn;

  /**
   * A ConstraintLayout Guideline; it is a required lookup like the others, so the layout must
   * contain it under this id.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProceed;

  /**
   * Only bind calls this, after all six lookups returned non-null.
   */
  private AnotherUserLoginBinding(@NonNull CardView rootView, @NonNull Button btnLogOut,
      @NonNull Button btnStayIn, @NonNull Guideline guideLine,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvMessage,
      @NonNull TextView tvProceed) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.btnStayIn = btnStayIn;
    this.guideLine = guideLine;
    this.lottie = lottie;
    this.tvMessage = tvMessage;
    this.tvProceed = tvProceed;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnotherUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnotherUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned View is the layout root, which bind searches.
    View root = inflater.inflate(R.layout.another_user_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnotherUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_log_out;
      Button btnLogOut = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_stay_in;
      Button btnStayIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStayIn == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The element with id lottie must be a LottieAnimationView from the com.airbnb.lottie
      // library, or this cast throws ClassCastException.
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_proceed;
      TextView tvProceed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      // The root must be a CardView; a root of another type makes this cast throw.
      return new AnotherUserLoginBinding((CardView) rootView, btnLogOut, btnStayIn, guideLine,
          lottie, tvMessage, tvProceed);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
