/*
 * Given the bottom sheet and its root view, the constructor looks up nine views by id and assigns
 * each one to the target's field, failing at once if one is missing or has the wrong class. unbind
 * may run at most once. It sets the target's fields back to null and drops this binding's
 * reference to the target.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of ContactUsBottomSheet to its @BindView fields, and unbind clears them again.
 */
public class ContactUsBottomSheet_ViewBinding implements Unbinder {
  private ContactUsBottomSheet target;

  @UiThread
  public ContactUsBottomSheet_ViewBinding(ContactUsBottomSheet target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent from source, and
    // castView throws when the view is not of the given class; the quoted field names only feed
    // those messages.
    target.call_us = Utils.castView(Utils.findRequiredView(source, R.id.call_us, "field 'call_us'"), R.id.call_us, "field 'call_us'", TextView.class);
    target.email_us = Utils.castView(Utils.findRequiredView(source, R.id.email_us, "field 'email_us'"), R.id.email_us, "field 'email_us'", TextView.class);
    target.iv_call = Utils.castView(Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call'"), R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.iv_email_us = Utils.castView(Utils.findRequiredView(source, R.id.iv_email_us, "field 'iv_email_us'"), R.id.iv_email_us, "field 'iv_email_us'", ImageView.class);
    target.iv_message = Utils.castView(Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message'"), R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.message_us = Utils.castView(Utils.findRequiredView(source, R.id.message_us, "field 'message_us'"), R.id.message_us, "field 'message_us'", TextView.class);
    // The three tv_ fields are bound as LinearLayout, so the layout must use a LinearLayout or a
    // subclass of it for these ids.
    target.tv_feedback = Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'"), R.id.tv_feedback, "field 'tv_feedback'", LinearLayout.class);
    target.tv_message_us = Utils.castView(Utils.findRequiredView(source, R.id.tv_message_us, "field 'tv_message_us'"), R.id.tv_message_us, "field 'tv_message_us'", LinearLayout.class);
    target.tv_phone = Utils.castView(Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsBottomSheet target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.call_us = null;
    target.email_us = null;
    target.iv_call = null;
    target.iv_email_us = null;
    target.iv_message = null;
    target.message_us = null;
    target.tv_feedback = null;
    target.tv_message_us = null;
    target.tv_phone = null;
  }
}
