/*
 * Looks up each required view of a MyProfile screen by id and stores it in the matching activity
 * field; unbind nulls them again. The one-argument constructor searches the window's decor view,
 * and the other searches any given root. A missing id or a wrong view class fails during binding,
 * with the quoted field name in the message. Each binding object can be unbound only once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of MyProfile to its @BindView fields, and unbind clears them again.
 */
public class MyProfile_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are gone.
   */
  private MyProfile target;

  @UiThread
  public MyProfile_ViewBinding(MyProfile target) {
    // The activity's content view must already be set so that these ids exist under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfile_ViewBinding(MyProfile target, View source) {
    this.target = target;

    // Find, then cast: the view must be a RecyclerView, or binding fails here instead of in
    // MyProfile.
    target.recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.edit_profile = Utils.castView(Utils.findRequiredView(source, R.id.edit_profile, "field 'edit_profile'"), R.id.edit_profile, "field 'edit_profile'", Button.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.education = Utils.castView(Utils.findRequiredView(source, R.id.education, "field 'education'"), R.id.education, "field 'education'", TextView.class);
    target.tv_mobile = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'"), R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_email = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email'"), R.id.tv_email, "field 'tv_email'", TextView.class);
    target.page_title = Utils.castView(Utils.findRequiredView(source, R.id.page_title, "field 'page_title'"), R.id.page_title, "field 'page_title'", TextView.class);
    // The image field expects CircleImageView, so the layout must use that class for this id, not
    // a plain ImageView.
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", CircleImageView.class);
    target.close = Utils.castView(Utils.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfile target = this.target;
    // A repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, which is what makes the check above fire on a second call.
    this.target = null;

    // Once these are null, any MyProfile code reaching the fields after unbind sees null.
    target.recyclerview = null;
    target.progressBar = null;
    target.edit_profile = null;
    target.name = null;
    target.address = null;
    target.education = null;
    target.tv_mobile = null;
    target.tv_email = null;
    target.page_title = null;
    target.image = null;
    target.close = null;
  }
}
