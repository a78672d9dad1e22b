/*
 * Fills VideoSubsection's title, close icon and folder-list fields from a source view, which is
 * the window's decor view by default, and nulls them on unbind. A lookup throws if its id is
 * missing or the view has another type, and unbind may run only once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import butterknife.internal.Utils;

public class VideoSubsection_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private VideoSubsection target;

  public VideoSubsection_ViewBinding(VideoSubsection target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoSubsection_ViewBinding(VideoSubsection target, View source) {
    this.target = target;

    target.page_title = Utils.castView(Utils.findRequiredView(source, R.id.title_page, "field 'page_title'"), R.id.title_page, "field 'page_title'", TextView.class);
    target.iv_close = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
    // The list is bound as a RecyclerView, so the view with the rv_video_course_folder id must be
    // one.
    target.rv_video_course_folder = Utils.castView(Utils.findRequiredView(source, R.id.rv_video_course_folder, "field 'rv_video_course_folder'"), R.id.rv_video_course_folder, "field 'rv_video_course_folder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoSubsection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_title = null;
    target.iv_close = null;
    target.rv_video_course_folder = null;
  }
}
