/*
 * Binder for VideoSubSectionAdapter.ViewHolder, in the form ButterKnife generates: the constructor
 * finds four required views in the source view and assigns them to the holder's fields, and unbind
 * clears those fields once. A second unbind throws IllegalStateException.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

public class VideoSubSectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private VideoSubSectionAdapter.ViewHolder target;

  /**
   * Must be built with the holder's root view; it is what ButterKnife.bind creates for ViewHolder.
   */
  public VideoSubSectionAdapter$ViewHolder_ViewBinding(VideoSubSectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // expected type; the quoted field name appears in those error messages.
    target.video_parent_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_video_parent_title, "field 'video_parent_title'"), R.id.tv_video_parent_title, "field 'video_parent_title'", TextView.class);
    target.cv_video_subsection = Utils.castView(Utils.findRequiredView(source, R.id.cv_video_subsection, "field 'cv_video_subsection'"), R.id.cv_video_subsection, "field 'cv_video_subsection'", CardView.class);
    target.tv_total_videos = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_videos, "field 'tv_total_videos'"), R.id.tv_total_videos, "field 'tv_total_videos'", TextView.class);
    target.select_video_package = Utils.castView(Utils.findRequiredView(source, R.id.select_video_package, "field 'select_video_package'"), R.id.select_video_package, "field 'select_video_package'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoSubSectionAdapter.ViewHolder target = this.target;
    // Guards against double unbinding: only the first call finds a non-null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so even a later exception cannot cause a second
    // clearing.
    this.target = null;

    target.video_parent_title = null;
    target.cv_video_subsection = null;
    target.tv_total_videos = null;
    target.select_video_package = null;
  }
}
