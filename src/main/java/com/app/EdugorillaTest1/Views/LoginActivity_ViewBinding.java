/*
 * Binds twenty-six of LoginActivity's views by id and nulls them again in unbind. Each lookup uses
 * Butterknife's Utils: a missing id or a view of the wrong class throws at once, with the quoted
 * field description in the message. The layout must therefore contain every listed id, including
 * the SSO web view and both loaders. Construction must follow setContentView, and unbind may run
 * only once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.hbb20.CountryCodePicker;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of LoginActivity to its @BindView fields, and unbind clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are gone.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is searched as the root, so this constructor belongs after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Kept first so unbind can later clear the same object's fields.
    this.target = target;

    // findRequiredView looks the id up under source and fails if it is absent; castView then
    // checks the view against the class given last.
    target.login = Utils.castView(Utils.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'", Button.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
    target.tv_signup = Utils.castView(Utils.findRequiredView(source, R.id.tv_signup, "field 'tv_signup'"), R.id.tv_signup, "field 'tv_signup'", TextView.class);
    target.tv_welcome_back = Utils.castView(Utils.findRequiredView(source, R.id.tv_welcome_back, "field 'tv_welcome_back'"), R.id.tv_welcome_back, "field 'tv_welcome_back'", TextView.class);
    target.tv_not_member = Utils.castView(Utils.findRequiredView(source, R.id.tv_not_member, "field 'tv_not_member'"), R.id.tv_not_member, "field 'tv_not_member'", TextView.class);
    target.tv_login_to_your_account = Utils.castView(Utils.findRequiredView(source, R.id.tv_login_to_your_account, "field 'tv_login_to_your_account'"), R.id.tv_login_to_your_account, "field 'tv_login_to_your_account'", TextView.class);
    target.tv_forget_password = Utils.castView(Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password'"), R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    target.login_google = Utils.castView(Utils.findRequiredView(source, R.id.login_google, "field 'login_google'"), R.id.login_google, "field 'login_google'", ImageButton.class);
    target.login_main_container = Utils.castView(Utils.findRequiredView(source, R.id.login_main_container, "field 'login_main_container'"), R.id.login_main_container, "field 'login_main_container'", LinearLayout.class);
    target.login_facebook = Utils.castView(Utils.findRequiredView(source, R.id.login_facebook, "field 'login_facebook'"), R.id.login_facebook, "field 'login_facebook'", ImageButton.class);
    // The two background layouts are RelativeLayouts bound from separate ids, into distinct
    // fields.
    target.main_app_background_layout_login = Utils.castView(Utils.findRequiredView(source, R.id.main_app_background_layout_login, "field 'main_app_background_layout_login'"), R.id.main_app_background_layout_login, "field 'main_app_background_layout_login'", RelativeLayout.class);
    target.single_app_background_layout_login = Utils.castView(Utils.findRequiredView(source, R.id.single_app_background_layout_login, "field 'single_app_background_layout_login'"), R.id.single_app_background_layout_login, "field 'single_app_background_layout_login'", RelativeLayout.class);
    // root_container_login is a ConstraintLayout while root_container_login1 is a RelativeLayout.
    // Each id must carry the matching class, or castView throws.
    target.root_container_login = Utils.castView(Utils.findRequiredView(source, R.id.root_container_login, "field 'root_container_login'"), R.id.root_container_login, "field 'root_container_login'", ConstraintLayout.class);
    target.root_container_login1 = Utils.castView(Utils.findRequiredView(source, R.id.root_container_login1, "field 'root_container_login1'"), R.id.root_container_login1, "field 'root_container_login1'", RelativeLayout.class);
    // ll_signup is a LinearLayout, distinct from the tv_signup TextView bound earlier.
    target.ll_signup = Utils.castView(Utils.findRequiredView(source, R.id.ll_signup, "field 'll_signup'"), R.id.ll_signup, "field 'll_signup'", LinearLayout.class);
    target.sso_login = Utils.castView(Utils.findRequiredView(source, R.id.sso_login, "field 'sso_login'"), R.id.sso_login, "field 'sso_login'", TextView.class);
    target.rl_sso_login = Utils.castView(Utils.findRequiredView(source, R.id.rl_sso_login, "field 'rl_sso_login'"), R.id.rl_sso_login, "field 'rl_sso_login'", RelativeLayout.class);
    // The SSO group binds three containers and one WebView; all four ids are required, whatever
    // the screen shows.
    target.wv_sso_login = Utils.castView(Utils.findRequiredView(source, R.id.wv_sso_login, "field 'wv_sso_login'"), R.id.wv_sso_login, "field 'wv_sso_login'", WebView.class);
    target.ll_sso_login = Utils.castView(Utils.findRequiredView(source, R.id.ll_sso_login, "field 'll_sso_login'"), R.id.ll_sso_login, "field 'll_sso_login'", LinearLayout.class);
    // These are two separate loaders: mk_loader comes from R.id.mk_loader and mkLoader from
    // R.id.MKLoader. Ids are case-sensitive, so these are distinct views.
    target.mk_loader = Utils.castView(Utils.findRequiredView(source, R.id.mk_loader, "field 'mk_loader'"), R.id.mk_loader, "field 'mk_loader'", MKLoader.class);
    target.mkLoader = Utils.castView(Utils.findRequiredView(source, R.id.MKLoader, "field 'mkLoader'"), R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
    // ll_content_social_login is the same id that IntroActivity binds; each activity finds it
    // within its own window.
    target.ll_content_social_login = Utils.castView(Utils.findRequiredView(source, R.id.ll_content_social_login, "field 'll_content_social_login'"), R.id.ll_content_social_login, "field 'll_content_social_login'", LinearLayout.class);
    // ccp must be a CountryCodePicker; any other view class under that id throws when cast.
    target.ccp = Utils.castView(Utils.findRequiredView(source, R.id.ccp, "field 'ccp'"), R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.credentials_container = Utils.castView(Utils.findRequiredView(source, R.id.credentials_container, "field 'credentials_container'"), R.id.credentials_container, "field 'credentials_container'", LinearLayout.class);
    // This is the last lookup. A failure anywhere above leaves the earlier fields already set.
    target.white_label_logo_login = Utils.castView(Utils.findRequiredView(source, R.id.white_label_logo_login, "field 'white_label_logo_login'"), R.id.white_label_logo_login, "field 'white_label_logo_login'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds the field already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the guard above trips on any later call.
    this.target = null;

    // Every field bound above is nulled here in the same order. A field added to the constructor
    // needs its line here too, or it keeps its view after unbind.
    target.login = null;
    target.email = null;
    target.password = null;
    target.tv_signup = null;
    target.tv_welcome_back = null;
    target.tv_not_member = null;
    target.tv_login_to_your_account = null;
    target.tv_forget_password = null;
    target.login_google = null;
    target.login_main_container = null;
    target.login_facebook = null;
    target.main_app_background_layout_login = null;
    target.single_app_background_layout_login = null;
    target.root_container_login = null;
    target.root_container_login1 = null;
    target.ll_signup = null;
    target.sso_login = null;
    target.rl_sso_login = null;
    target.wv_sso_login = null;
    target.ll_sso_login = null;
    target.mk_loader = null;
    target.mkLoader = null;
    target.ll_content_social_login = null;
    target.ccp = null;
    target.credentials_container = null;
    target.white_label_logo_login = null;
  }
}
