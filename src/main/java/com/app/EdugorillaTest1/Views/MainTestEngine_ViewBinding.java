/*
 * Looks up each required view of a MainTestEngine screen by id and stores it in the matching
 * activity field; unbind nulls those fields again. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. Every lookup first
 * finds the view, then casts it, so a missing id or a view of the wrong class fails while binding
 * runs, naming the quoted field, rather than surfacing later in the activity. unbind may run only
 * once per binding object.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of MainTestEngine to its @BindView fields, and unbind clears them again.
 */
public class MainTestEngine_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private MainTestEngine target;

  @UiThread
  public MainTestEngine_ViewBinding(MainTestEngine target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTestEngine_ViewBinding(MainTestEngine target, View source) {
    this.target = target;

    // Each line finds the view by id, then checks that it is the declared class. The quoted text
    // only feeds the error message.
    target.countdown_timer = Utils.castView(Utils.findRequiredView(source, R.id.countdown_timer, "field 'countdown_timer'"), R.id.countdown_timer, "field 'countdown_timer'", TextView.class);
    target.tv_text_time_left = Utils.castView(Utils.findRequiredView(source, R.id.tv_text_time_left, "field 'tv_text_time_left'"), R.id.tv_text_time_left, "field 'tv_text_time_left'", TextView.class);
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'", Button.class);
    target.button_pause = Utils.castView(Utils.findRequiredView(source, R.id.button_pause, "field 'button_pause'"), R.id.button_pause, "field 'button_pause'", Button.class);
    target.count_attempted = Utils.castView(Utils.findRequiredView(source, R.id.count_attempted, "field 'count_attempted'"), R.id.count_attempted, "field 'count_attempted'", TextView.class);
    target.count_not_answered = Utils.castView(Utils.findRequiredView(source, R.id.count_not_answered, "field 'count_not_answered'"), R.id.count_not_answered, "field 'count_not_answered'", TextView.class);
    target.count_not_attempted = Utils.castView(Utils.findRequiredView(source, R.id.count_not_attempted, "field 'count_not_attempted'"), R.id.count_not_attempted, "field 'count_not_attempted'", TextView.class);
    target.exam_title = Utils.castView(Utils.findRequiredView(source, R.id.exam_title, "field 'exam_title'"), R.id.exam_title, "field 'exam_title'", TextView.class);
    // The layout id here is viewpager, in lower case, while the field is viewPager; renaming
    // either side must keep this pairing.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer, "field 'drawer'"), R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.btnCalculator = Utils.castView(Utils.findRequiredView(source, R.id.btn_calculator, "field 'btnCalculator'"), R.id.btn_calculator, "field 'btnCalculator'", ImageButton.class);
    target.spinner_tst = Utils.castView(Utils.findRequiredView(source, R.id.spinner_tst, "field 'spinner_tst'"), R.id.spinner_tst, "field 'spinner_tst'", Spinner.class);
    target.drawer_icon = Utils.castView(Utils.findRequiredView(source, R.id.drawer_icon, "field 'drawer_icon'"), R.id.drawer_icon, "field 'drawer_icon'", ImageView.class);
    target.time_limit = Utils.castView(Utils.findRequiredView(source, R.id.time_limit, "field 'time_limit'"), R.id.time_limit, "field 'time_limit'", LinearLayout.class);
    target.nav_section_name = Utils.castView(Utils.findRequiredView(source, R.id.nav_section_name, "field 'nav_section_name'"), R.id.nav_section_name, "field 'nav_section_name'", TextView.class);
    target.count_solve_later_answered = Utils.castView(Utils.findRequiredView(source, R.id.count_solve_later_answered, "field 'count_solve_later_answered'"), R.id.count_solve_later_answered, "field 'count_solve_later_answered'", TextView.class);
    // The id and the field share this spelling, so a rename must change both the layout and
    // MainTestEngine.
    target.count_salve_later = Utils.castView(Utils.findRequiredView(source, R.id.count_salve_later, "field 'count_salve_later'"), R.id.count_salve_later, "field 'count_salve_later'", TextView.class);
    target.spinner_parent = Utils.castView(Utils.findRequiredView(source, R.id.spinner_parent, "field 'spinner_parent'"), R.id.spinner_parent, "field 'spinner_parent'", Spinner.class);
    target.button_instruction = Utils.castView(Utils.findRequiredView(source, R.id.button_instruction, "field 'button_instruction'"), R.id.button_instruction, "field 'button_instruction'", Button.class);
    target.ll_spinner_parent = Utils.castView(Utils.findRequiredView(source, R.id.ll_spinner_parent, "field 'll_spinner_parent'"), R.id.ll_spinner_parent, "field 'll_spinner_parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTestEngine target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // After this the activity no longer holds any of these views, and code that touches the fields
    // gets null.
    target.countdown_timer = null;
    target.tv_text_time_left = null;
    target.submit = null;
    target.button_pause = null;
    target.count_attempted = null;
    target.count_not_answered = null;
    target.count_not_attempted = null;
    target.exam_title = null;
    target.viewPager = null;
    target.drawer = null;
    target.btnCalculator = null;
    target.spinner_tst = null;
    target.drawer_icon = null;
    target.time_limit = null;
    target.nav_section_name = null;
    target.count_solve_later_answered = null;
    target.count_salve_later = null;
    target.spinner_parent = null;
    target.button_instruction = null;
    target.ll_spinner_parent = null;
  }
}
