/*
 * Wires the EditProfile screen's view fields to layout views and later releases them. The
 * two-argument constructor looks up each id under the given root and assigns the cast view into
 * the matching field of target; the one-argument form uses the activity window's decor view as
 * that root. unbind reverses this by nulling every field, and can succeed only once per binding.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class EditProfile_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; it is null afterwards, which is how a second unbind is detected.
   */
  private EditProfile target;

  public EditProfile_ViewBinding(EditProfile target, View source) {
    this.target = target;

    // findRequiredView fails if the id is absent under source, and castView fails if the view is
    // not of the given class; the quoted field description is used in those error messages.
    target.page_title = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'page_title'"), R.id.title_page, "field 'page_title'", TextView.class);
    target.close = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'close'"), R.id.iv_close, "field 'close'", ImageView.class);
    target.mk_loader = Utils.castView(Utils.findRequiredView(source, R.id.mk_loader, "field 'mk_loader'"), R.id.mk_loader, "field 'mk_loader'", MKLoader.class);
    target.circleImageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView5, "field 'circleImageView'"), R.id.imageView5, "field 'circleImageView'", CircleImageView.class);
    target.full_name = Utils.castView(Utils.findRequiredView(source, R.id.et_full_name, "field 'full_name'"), R.id.et_full_name, "field 'full_name'", EditText.class);
    // Ids and field names need not match: R.id.textInputLayout4 is bound to et_state and must be a
    // TextView.
    target.et_state = Utils.castView(Utils.findRequiredView(source, R.id.textInputLayout4, "field 'et_state'"), R.id.textInputLayout4, "field 'et_state'", TextView.class);
    target.et_city = Utils.castView(Utils.findRequiredView(source, R.id.textInputLayout5, "field 'et_city'"), R.id.textInputLayout5, "field 'et_city'", TextView.class);
    target.course_of_interest = Utils.castView(Utils.findRequiredView(source, R.id.nacho_text_view, "field 'course_of_interest'"), R.id.nacho_text_view, "field 'course_of_interest'", TextView.class);
    target.change_password = Utils.castView(Utils.findRequiredView(source, R.id.tv_change_password, "field 'change_password'"), R.id.tv_change_password, "field 'change_password'", TextView.class);
    target.change_photo = Utils.castView(Utils.findRequiredView(source, R.id.btn_change_photo, "field 'change_photo'"), R.id.btn_change_photo, "field 'change_photo'", ImageView.class);
    // Two loaders are bound: mk_loader from R.id.mk_loader and mkLoader from R.id.MKLoader,
    // separate ids despite the similar names.
    target.mkLoader = Utils.castView(Utils.findRequiredView(source, R.id.MKLoader, "field 'mkLoader'"), R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
    target.rl_submit = Utils.castView(Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit'"), R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.btb_submit2, "field 'submit'"), R.id.btb_submit2, "field 'submit'", Button.class);
    target.btn_submit = Utils.castView(Utils.findRequiredView(source, R.id.iv_submit, "field 'btn_submit'"), R.id.iv_submit, "field 'btn_submit'", ImageView.class);
    target.tv_email = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email'"), R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_phone = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_phone'"), R.id.tv_mobile, "field 'tv_phone'", TextView.class);
    target.tv_mobile_heading = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile_heading, "field 'tv_mobile_heading'"), R.id.tv_mobile_heading, "field 'tv_mobile_heading'", TextView.class);
    target.layer1 = Utils.castView(Utils.findRequiredView(source, R.id.layer1, "field 'layer1'"), R.id.layer1, "field 'layer1'", LinearLayout.class);
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", RelativeLayout.class);
  }

  public EditProfile_ViewBinding(EditProfile target) {
    // Must run after the activity's content view is set, or the required lookups find nothing and
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    EditProfile target = this.target;
    // A second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity.
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.page_title = null;
    target.close = null;
    target.mk_loader = null;
    target.circleImageView = null;
    target.full_name = null;
    target.et_state = null;
    target.et_city = null;
    target.course_of_interest = null;
    target.change_password = null;
    target.change_photo = null;
    target.mkLoader = null;
    target.rl_submit = null;
    target.submit = null;
    target.btn_submit = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.tv_mobile_heading = null;
    target.layer1 = null;
    target.header = null;
  }
}
