/*
 * Binds fifteen views of TestListActivity's layout into its fields and clears them again. Each
 * constructor looks up the views by id in a source view and writes them straight into the
 * activity's fields, so the layout must already be set when it runs. By default the source is the
 * activity window's decor view. unbind reverses this: it drops the activity reference and nulls
 * every field it filled, and it may run only once per binding.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import butterknife.internal.Utils;

public class TestListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private TestListActivity target;

  public TestListActivity_ViewBinding(TestListActivity target) {
    // The whole window's decor view is the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public TestListActivity_ViewBinding(TestListActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredView, which throws if the id is absent from
    // source. castView then throws if the view is not of the given class. The quoted field name is
    // used in both error messages.
    target.tv_L0_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_L0_title, "field 'tv_L0_title'"), R.id.tv_L0_title, "field 'tv_L0_title'", TextView.class);
    target.tv_L1_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_L1_title, "field 'tv_L1_title'"), R.id.tv_L1_title, "field 'tv_L1_title'", TextView.class);
    target.tv_L2_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_L2_title, "field 'tv_L2_title'"), R.id.tv_L2_title, "field 'tv_L2_title'", TextView.class);
    target.tv_L3_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_L3_title, "field 'tv_L3_title'"), R.id.tv_L3_title, "field 'tv_L3_title'", TextView.class);
    target.tv_L4_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_L4_title, "field 'tv_L4_title'"), R.id.tv_L4_title, "field 'tv_L4_title'", TextView.class);
    // The spacer fields are bound as TextView, so the layout views with these ids must be
    // TextViews or castView fails.
    target.v_L1_spacer = Utils.castView(Utils.findRequiredView(source, R.id.v_L1_spacer, "field 'v_L1_spacer'"), R.id.v_L1_spacer, "field 'v_L1_spacer'", TextView.class);
    target.v_L2_spacer = Utils.castView(Utils.findRequiredView(source, R.id.v_L2_spacer, "field 'v_L2_spacer'"), R.id.v_L2_spacer, "field 'v_L2_spacer'", TextView.class);
    target.v_L3_spacer = Utils.castView(Utils.findRequiredView(source, R.id.v_L3_spacer, "field 'v_L3_spacer'"), R.id.v_L3_spacer, "field 'v_L3_spacer'", TextView.class);
    target.v_L4_spacer = Utils.castView(Utils.findRequiredView(source, R.id.v_L4_spacer, "field 'v_L4_spacer'"), R.id.v_L4_spacer, "field 'v_L4_spacer'", TextView.class);
    target.coming_soon = Utils.castView(Utils.findRequiredView(source, R.id.tv_coming_soon, "field 'coming_soon'"), R.id.tv_coming_soon, "field 'coming_soon'", TextView.class);
    target.common_recyclerview = Utils.castView(Utils.findRequiredView(source, R.id.common_recyclerview, "field 'common_recyclerview'"), R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.progress_bar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.horizontalScrollView = Utils.castView(Utils.findRequiredView(source, R.id.horizontal_scroll, "field 'horizontalScrollView'"), R.id.horizontal_scroll, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.page_title = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'page_title'"), R.id.title_page, "field 'page_title'", TextView.class);
    target.close = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'close'"), R.id.iv_close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestListActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer holds the activity.
    this.target = null;

    target.tv_L0_title = null;
    target.tv_L1_title = null;
    target.tv_L2_title = null;
    target.tv_L3_title = null;
    target.tv_L4_title = null;
    target.v_L1_spacer = null;
    target.v_L2_spacer = null;
    target.v_L3_spacer = null;
    target.v_L4_spacer = null;
    target.coming_soon = null;
    target.common_recyclerview = null;
    target.progress_bar = null;
    target.horizontalScrollView = null;
    target.page_title = null;
    target.close = null;
  }
}
