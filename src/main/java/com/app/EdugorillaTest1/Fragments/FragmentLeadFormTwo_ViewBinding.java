/*
 * Connects FragmentLeadFormTwo's public view fields to the views in its inflated layout, and later
 * clears them. The constructor finds each id in source and casts it to the field's type. unbind
 * sets every field to null and works only once.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import butterknife.internal.Utils;

public class FragmentLeadFormTwo_ViewBinding implements Unbinder {
  private FragmentLeadFormTwo target;

  public FragmentLeadFormTwo_ViewBinding(FragmentLeadFormTwo target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is absent from source.
    target.rb_classroom = Utils.castView(Utils.findRequiredView(source, R.id.rb_classroom, "field 'rb_classroom'"), R.id.rb_classroom, "field 'rb_classroom'", RadioButton.class);
    target.rb_online = Utils.castView(Utils.findRequiredView(source, R.id.rb_online, "field 'rb_online'"), R.id.rb_online, "field 'rb_online'", RadioButton.class);
    target.rb_both = Utils.castView(Utils.findRequiredView(source, R.id.rb_both, "field 'rb_both'"), R.id.rb_both, "field 'rb_both'", RadioButton.class);
    target.et_city = Utils.castView(Utils.findRequiredView(source, R.id.et_city, "field 'et_city'"), R.id.et_city, "field 'et_city'", EditText.class);
    target.btn_submit = Utils.castView(Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'"), R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.mkloader = Utils.castView(Utils.findRequiredView(source, R.id.mkloader, "field 'mkloader'"), R.id.mkloader, "field 'mkloader'", MKLoader.class);
  }

  @Override
  public void unbind() {
    FragmentLeadFormTwo target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_classroom = null;
    target.rb_online = null;
    target.rb_both = null;
    target.et_city = null;
    target.btn_submit = null;
    target.mkloader = null;
  }
}
