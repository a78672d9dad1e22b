/*
 * Looks up the four required views of a QuizActivity screen by id and stores them in the
 * activity's fields; unbind nulls them again and throws if it is called a second time. The layout
 * must contain all four ids with the declared classes, or binding fails at once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of QuizActivity to its @BindView fields, and unbind clears them again.
 */
public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    // The content view must already be set, since the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target, View source) {
    this.target = target;

    // Here the layout id is viewPager in camel case, unlike the test screen's viewpager.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.submit_quiz = Utils.castView(Utils.findRequiredView(source, R.id.submit_quiz, "field 'submit_quiz'"), R.id.submit_quiz, "field 'submit_quiz'", Button.class);
    target.tv_quiz_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_quiz_title, "field 'tv_quiz_title'"), R.id.tv_quiz_title, "field 'tv_quiz_title'", TextView.class);
    target.countdown_timer = Utils.castView(Utils.findRequiredView(source, R.id.countdown_timer, "field 'countdown_timer'"), R.id.countdown_timer, "field 'countdown_timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizActivity target = this.target;
    // Guards against a second unbind; target is nulled right after, so only the first call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.submit_quiz = null;
    target.tv_quiz_title = null;
    target.countdown_timer = null;
  }
}
