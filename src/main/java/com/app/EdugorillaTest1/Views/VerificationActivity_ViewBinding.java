/*
 * Binds eleven views of VerificationActivity's layout into that activity's fields, including an
 * OtpView, an MKLoader and a CardView. Constructing it runs every lookup at once against a source
 * view, which is the window's decor view by default. unbind drops the activity reference and nulls
 * each bound field, and a repeated call throws.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.mukesh.OtpView;
import com.tuyenmonkey.mkloader.MKLoader;
import butterknife.internal.Utils;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; after that it is null, which marks the binding as cleared.
   */
  private VerificationActivity target;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Needs setContentView to have run first, because the decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from source, and castView throws when the view
    // has another type. Both name the field in the message.
    target.tv_credential = Utils.castView(Utils.findRequiredView(source, R.id.tv_credential, "field 'tv_credential'"), R.id.tv_credential, "field 'tv_credential'", TextView.class);
    // The et_otp id must refer to an OtpView, and the MKLoader id below to an MKLoader, or the
    // cast throws.
    target.otp = Utils.castView(Utils.findRequiredView(source, R.id.et_otp, "field 'otp'"), R.id.et_otp, "field 'otp'", OtpView.class);
    target.verify = Utils.castView(Utils.findRequiredView(source, R.id.btn_verify, "field 'verify'"), R.id.btn_verify, "field 'verify'", Button.class);
    target.tv_resend = Utils.castView(Utils.findRequiredView(source, R.id.tv_resend, "field 'tv_resend'"), R.id.tv_resend, "field 'tv_resend'", TextView.class);
    target.mkLoader = Utils.castView(Utils.findRequiredView(source, R.id.MKLoader, "field 'mkLoader'"), R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
    target.progressbar_resend = Utils.castView(Utils.findRequiredView(source, R.id.progressbar_resend, "field 'progressbar_resend'"), R.id.progressbar_resend, "field 'progressbar_resend'", ProgressBar.class);
    target.timer_text_forgot_password = Utils.castView(Utils.findRequiredView(source, R.id.timer_text_forgot_password, "field 'timer_text_forgot_password'"), R.id.timer_text_forgot_password, "field 'timer_text_forgot_password'", TextView.class);
    target.tv_verify_its_you = Utils.castView(Utils.findRequiredView(source, R.id.tv_verify_its_you, "field 'tv_verify_its_you'"), R.id.tv_verify_its_you, "field 'tv_verify_its_you'", TextView.class);
    target.tv_enter_the_otp = Utils.castView(Utils.findRequiredView(source, R.id.tv_enter_the_otp, "field 'tv_enter_the_otp'"), R.id.tv_enter_the_otp, "field 'tv_enter_the_otp'", TextView.class);
    target.change_credential = Utils.castView(Utils.findRequiredView(source, R.id.change_credential, "field 'change_credential'"), R.id.change_credential, "field 'change_credential'", TextView.class);
    target.cv_verification = Utils.castView(Utils.findRequiredView(source, R.id.cv_verification, "field 'cv_verification'"), R.id.cv_verification, "field 'cv_verification'", CardView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_credential = null;
    target.otp = null;
    target.verify = null;
    target.tv_resend = null;
    target.mkLoader = null;
    target.progressbar_resend = null;
    target.timer_text_forgot_password = null;
    target.tv_verify_its_you = null;
    target.tv_enter_the_otp = null;
    target.change_credential = null;
    target.cv_verification = null;
  }
}
