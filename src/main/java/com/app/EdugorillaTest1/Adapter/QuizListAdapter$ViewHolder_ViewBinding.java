package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the quiz row's views by id and fails fast if a required view is missing or has the wrong
 * type.
 */
public class QuizListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizListAdapter.ViewHolder target;

  public QuizListAdapter$ViewHolder_ViewBinding(QuizListAdapter.ViewHolder target, View view) {
    this.target = target;

    target.li_title = Utils.castView(Utils.findRequiredView(view, R.id.l1_title, "field 'li_title'"), R.id.l1_title, "field 'li_title'", TextView.class);
    target.start_test = Utils.castView(Utils.findRequiredView(view, R.id.button_start_test, "field 'start_test'"), R.id.button_start_test, "field 'start_test'", Button.class);
    target.test_details = Utils.castView(Utils.findRequiredView(view, R.id.test_details, "field 'test_details'"), R.id.test_details, "field 'test_details'", TextView.class);
    target.results = Utils.castView(Utils.findRequiredView(view, R.id.button_results, "field 'results'"), R.id.button_results, "field 'results'", Button.class);
    target.test_date = Utils.castView(Utils.findRequiredView(view, R.id.test_date, "field 'test_date'"), R.id.test_date, "field 'test_date'", TextView.class);
    target.parent_language = Utils.castView(Utils.findRequiredView(view, R.id.parent_language, "field 'parent_language'"), R.id.parent_language, "field 'parent_language'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind sees the null and fails.
    this.target = null;

    target.li_title = null;
    target.start_test = null;
    target.test_details = null;
    target.results = null;
    target.test_date = null;
    target.parent_language = null;
  }
}
