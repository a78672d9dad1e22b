/*
 * Fills IntroActivity's view fields from its layout and clears them again in unbind. Each lookup
 * goes through Butterknife's Utils: findRequiredView throws when the id is absent, and castView
 * throws when the view has another class. Both name the field in the message. The one-argument
 * constructor searches the window's decor view, so the content view must already be set.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of IntroActivity to its @BindView fields, and unbind clears them again.
 */
public class IntroActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the bindings as cleared.
   */
  private IntroActivity target;

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target) {
    // Delegates with the whole window as the search root; if the layout is not yet inflated, every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    // Stored before the lookups, so unbind can later reach the same activity.
    this.target = target;

    // Each line binds one field. The quoted text appears only in the exception, when the lookup or
    // the cast fails.
    target.login = Utils.castView(Utils.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'", Button.class);
    target.signup = Utils.castView(Utils.findRequiredView(source, R.id.signup, "field 'signup'"), R.id.signup, "field 'signup'", Button.class);
    target.loader = Utils.castView(Utils.findRequiredView(source, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", MKLoader.class);
    target.ll_exam_counter = Utils.castView(Utils.findRequiredView(source, R.id.ll_exam_counter, "field 'll_exam_counter'"), R.id.ll_exam_counter, "field 'll_exam_counter'", LinearLayout.class);
    target.ll_quote = Utils.castView(Utils.findRequiredView(source, R.id.ll_quote, "field 'll_quote'"), R.id.ll_quote, "field 'll_quote'", LinearLayout.class);
    target.ll_content_social_login = Utils.castView(Utils.findRequiredView(source, R.id.ll_content_social_login, "field 'll_content_social_login'"), R.id.ll_content_social_login, "field 'll_content_social_login'", LinearLayout.class);
    // The field linearLayout holds a CardView, so its declared type must accept one or the
    // assignment will not compile.
    target.linearLayout = Utils.castView(Utils.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'"), R.id.linearLayout, "field 'linearLayout'", CardView.class);
    target.exm_cvr = Utils.castView(Utils.findRequiredView(source, R.id.exm_cvr, "field 'exm_cvr'"), R.id.exm_cvr, "field 'exm_cvr'", TextView.class);
    target.tst_avail = Utils.castView(Utils.findRequiredView(source, R.id.tst_avail, "field 'tst_avail'"), R.id.tst_avail, "field 'tst_avail'", TextView.class);
    target.tst_tkn = Utils.castView(Utils.findRequiredView(source, R.id.tst_tkn, "field 'tst_tkn'"), R.id.tst_tkn, "field 'tst_tkn'", TextView.class);
    target.std = Utils.castView(Utils.findRequiredView(source, R.id.std, "field 'std'"), R.id.std, "field 'std'", TextView.class);
    target.tv_quotation = Utils.castView(Utils.findRequiredView(source, R.id.tv_quotation, "field 'tv_quotation'"), R.id.tv_quotation, "field 'tv_quotation'", TextView.class);
    target.head1 = Utils.castView(Utils.findRequiredView(source, R.id.head1, "field 'head1'"), R.id.head1, "field 'head1'", ImageView.class);
    target.login_google = Utils.castView(Utils.findRequiredView(source, R.id.login_google, "field 'login_google'"), R.id.login_google, "field 'login_google'", ImageButton.class);
    target.login_facebook = Utils.castView(Utils.findRequiredView(source, R.id.login_facebook, "field 'login_facebook'"), R.id.login_facebook, "field 'login_facebook'", ImageButton.class);
    // content must be a RecyclerView in the layout, not just any view with that id.
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated call finds null and throws.
    this.target = null;

    // Nulling every field lets the views be collected while the activity object still lives.
    // Reading a field after this gives null.
    target.login = null;
    target.signup = null;
    target.loader = null;
    target.ll_exam_counter = null;
    target.ll_quote = null;
    target.ll_content_social_login = null;
    target.linearLayout = null;
    target.exm_cvr = null;
    target.tst_avail = null;
    target.tst_tkn = null;
    target.std = null;
    target.tv_quotation = null;
    target.head1 = null;
    target.login_google = null;
    target.login_facebook = null;
    target.content = null;
  }
}
