/*
 * Fills L3ViewHolder's title and loader fields from the row view by id, throwing if either view is
 * missing or has the wrong type. unbind nulls both fields once.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class L3Adapter$L3ViewHolder_ViewBinding implements Unbinder {
  private L3Adapter.L3ViewHolder target;

  public L3Adapter$L3ViewHolder_ViewBinding(L3Adapter.L3ViewHolder target, View source) {
    this.target = target;

    target.li_title = Utils.castView(Utils.findRequiredView(source, R.id.l1_title, "field 'li_title'"), R.id.l1_title, "field 'li_title'", TextView.class);
    target.mkLoader = Utils.castView(Utils.findRequiredView(source, R.id.MKLoader, "field 'mkLoader'"), R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
  }

  @Override
  public void unbind() {
    L3Adapter.L3ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.li_title = null;
    target.mkLoader = null;
  }
}
