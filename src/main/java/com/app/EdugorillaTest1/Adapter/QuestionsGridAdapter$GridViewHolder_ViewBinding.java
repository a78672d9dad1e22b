package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the grid cell's views by id and fails fast if a required view is missing from the layout.
 */
public class QuestionsGridAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private QuestionsGridAdapter.GridViewHolder target;

  public QuestionsGridAdapter$GridViewHolder_ViewBinding(QuestionsGridAdapter.GridViewHolder target,
      View view) {
    this.target = target;

    target.textView = Utils.castView(Utils.findRequiredView(view, R.id.list_item_textview, "field 'textView'"), R.id.list_item_textview, "field 'textView'", TextView.class);
    target.view = Utils.findRequiredView(view, R.id.current_question, "field 'view'");
    target.tick_image = Utils.castView(Utils.findRequiredView(view, R.id.tick_image, "field 'tick_image'"), R.id.tick_image, "field 'tick_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionsGridAdapter.GridViewHolder target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.view = null;
    target.tick_image = null;
  }
}
