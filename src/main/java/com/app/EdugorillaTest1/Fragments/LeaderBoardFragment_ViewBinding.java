/*
 * Binds four views of a LeaderBoardFragment layout to its fields and clears them again. The
 * constructor looks up and casts each required view into the fragment, and unbind, which may be
 * called only once, nulls them.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  public LeaderBoardFragment_ViewBinding(LeaderBoardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"), R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // tv_position is read from the ID tv_position_you, which differs from the field name.
    target.tv_position = Utils.castView(Utils.findRequiredView(source, R.id.tv_position_you, "field 'tv_position'"), R.id.tv_position_you, "field 'tv_position'", TextView.class);
    target.tv_score_you = Utils.castView(Utils.findRequiredView(source, R.id.tv_score_you, "field 'tv_score_you'"), R.id.tv_score_you, "field 'tv_score_you'", TextView.class);
    // The layout must declare iv_you as a CircleImageView from the hdodenhof library, or castView
    // throws IllegalStateException.
    target.iv_you = Utils.castView(Utils.findRequiredView(source, R.id.iv_you, "field 'iv_you'"), R.id.iv_you, "field 'iv_you'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_position = null;
    target.tv_score_you = null;
    target.iv_you = null;
  }
}
