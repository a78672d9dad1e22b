/*
 * View-binding holder for the refer-and-earn layout: inflate creates the view tree and hands it to
 * bind, which looks up each required child by id and fails at once if one is missing. The toolbar
 * include is itself bound through CustomToolbarSimpleBinding, so its close icon and title are
 * reached through appbar's fields. All lookups happen once, after which the fields give typed
 * access without further findViewById calls.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.EdugorillaTest1.R;

/**
 * Binds the activity_refer_and_earn layout: the toolbar include, the referral code and the
 * allotted coupon.
 */
public final class ActivityReferAndEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbarSimpleBinding appbar;

  @NonNull
  public final Button btnGenerateCode;

  @NonNull
  public final Button btnReferNow;

  @NonNull
  public final ConstraintLayout clGeneratedCoupon;

  @NonNull
  public final ConstraintLayout clMyCoupon;

  @NonNull
  public final ImageView ivCopyCode2;

  @NonNull
  public final ImageView ivCopyCodeOne;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvGeneratedCoupon;

  @NonNull
  public final TextView tvMyCoupon;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityReferAndEarnBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbarSimpleBinding appbar, @NonNull Button btnGenerateCode,
      @NonNull Button btnReferNow, @NonNull ConstraintLayout clGeneratedCoupon,
      @NonNull ConstraintLayout clMyCoupon, @NonNull ImageView ivCopyCode2,
      @NonNull ImageView ivCopyCodeOne, @NonNull TextView tvCouponCode,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvGeneratedCoupon,
      @NonNull TextView tvMyCoupon) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnGenerateCode = btnGenerateCode;
    this.btnReferNow = btnReferNow;
    this.clGeneratedCoupon = clGeneratedCoupon;
    this.clMyCoupon = clMyCoupon;
    this.ivCopyCode2 = ivCopyCode2;
    this.ivCopyCodeOne = ivCopyCodeOne;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvGeneratedCoupon = tvGeneratedCoupon;
    this.tvMyCoupon = tvMyCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand when asked; with attachToParent true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAndEarnBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id naming the first missing view
    // for the error after the block.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The include's root carries the id appbar; binding it also checks the toolbar's own
      // children and throws there if one is absent.
      CustomToolbarSimpleBinding binding_appbar = CustomToolbarSimpleBinding.bind(appbar);

      id = R.id.btn_generate_code;
      Button btnGenerateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateCode == null) {
        break missingId;
      }

      id = R.id.btn_refer_now;
      Button btnReferNow = ViewBindings.findChildViewById(rootView, id);
      if (btnReferNow == null) {
        break missingId;
      }

      id = R.id.cl_generated_coupon;
      ConstraintLayout clGeneratedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clGeneratedCoupon == null) {
        break missingId;
      }

      id = R.id.cl_my_coupon;
      ConstraintLayout clMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clMyCoupon == null) {
        break missingId;
      }

      id = R.id.iv_copy_code2;
      ImageView ivCopyCode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCode2 == null) {
        break missingId;
      }

      id = R.id.iv_copy_code_one;
      ImageView ivCopyCodeOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCodeOne == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_generated_coupon;
      TextView tvGeneratedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratedCoupon == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs the layout's root to be one; another root
      // type throws ClassCastException.
      return new ActivityReferAndEarnBinding((LinearLayout) rootView, binding_appbar,
          btnGenerateCode, btnReferNow, clGeneratedCoupon, clMyCoupon, ivCopyCode2, ivCopyCodeOne,
          tvCouponCode, tvCouponDiscount, tvGeneratedCoupon, tvMyCoupon);
    }
    // getResourceName gives the package:type/name form, so the message ends with something like
    // ":id/tv_my_coupon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
