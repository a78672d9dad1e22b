/*
 * Binds the views of a HomeFragment layout to that fragment's fields and later clears them. The
 * constructor looks up each view by resource ID inside the given root view, casts it to the
 * field's declared type and stores it straight into the fragment. unbind reverses this by nulling
 * every one of those fields. Between the two calls the binder keeps the fragment in its own field,
 * and that field also acts as the guard that lets unbind run only once per binding.
 */
package com.app.EdugorillaTest1.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binder fills. It is set in the constructor and set back to null
   * by unbind, so a null value means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Every lookup is required. findRequiredView throws IllegalStateException when the ID is absent
   * from source, and castView throws the same when the found view is not of the given class; the
   * message carries the quoted field description. The fields are written one after another, so a
   * failure part way leaves the earlier fields of target already set.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // This is stored before any lookup so that unbind can reach the fragment later, and it stays
    // stored even if a lookup below throws.
    this.target = target;

    target.custome_card = Utils.castView(Utils.findRequiredView(source, R.id.custome_card, "field 'custome_card'"), R.id.custome_card, "field 'custome_card'", CardView.class);
    target.custome_image = Utils.castView(Utils.findRequiredView(source, R.id.custome_image, "field 'custome_image'"), R.id.custome_image, "field 'custome_image'", ImageView.class);
    // The field and ID names differ here: recyclerView is read from current_affairlist. Renaming
    // that layout ID means editing this line, not the field.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.current_affairlist, "field 'recyclerView'"), R.id.current_affairlist, "field 'recyclerView'", RecyclerView.class);
    target.test_progress_list = Utils.castView(Utils.findRequiredView(source, R.id.test_progress_list, "field 'test_progress_list'"), R.id.test_progress_list, "field 'test_progress_list'", RecyclerView.class);
    target.quiz_list = Utils.castView(Utils.findRequiredView(source, R.id.quiz_list, "field 'quiz_list'"), R.id.quiz_list, "field 'quiz_list'", RecyclerView.class);
    target.click_current_affair = Utils.castView(Utils.findRequiredView(source, R.id.click_current_affair, "field 'click_current_affair'"), R.id.click_current_affair, "field 'click_current_affair'", ImageView.class);
    // The ID viewall_current_affair lacks the underscore that the field name has, and both must
    // stay as written to match.
    target.view_all_current_affair = Utils.castView(Utils.findRequiredView(source, R.id.viewall_current_affair, "field 'view_all_current_affair'"), R.id.viewall_current_affair, "field 'view_all_current_affair'", TextView.class);
    target.tv_view_all_latest_quiz = Utils.castView(Utils.findRequiredView(source, R.id.tv_view_all_latest_quiz, "field 'tv_view_all_latest_quiz'"), R.id.tv_view_all_latest_quiz, "field 'tv_view_all_latest_quiz'", TextView.class);
    // daily_news_quick_action takes the view with ID daily_news_click. The layout must define that
    // view as a LinearLayout or a subclass, or castView throws.
    target.daily_news_quick_action = Utils.castView(Utils.findRequiredView(source, R.id.daily_news_click, "field 'daily_news_quick_action'"), R.id.daily_news_click, "field 'daily_news_quick_action'", LinearLayout.class);
    target.current_affairs_quick_action = Utils.castView(Utils.findRequiredView(source, R.id.current_affairs_quick_action, "field 'current_affairs_quick_action'"), R.id.current_affairs_quick_action, "field 'current_affairs_quick_action'", LinearLayout.class);
    target.video_lectures_quick_action = Utils.castView(Utils.findRequiredView(source, R.id.video_lectures_quick_action, "field 'video_lectures_quick_action'"), R.id.video_lectures_quick_action, "field 'video_lectures_quick_action'", LinearLayout.class);
    target.viewall_quiz = Utils.castView(Utils.findRequiredView(source, R.id.viewall_quiz, "field 'viewall_quiz'"), R.id.viewall_quiz, "field 'viewall_quiz'", TextView.class);
    target.latest_quiz_layout = Utils.castView(Utils.findRequiredView(source, R.id.latest_quiz_layout, "field 'latest_quiz_layout'"), R.id.latest_quiz_layout, "field 'latest_quiz_layout'", LinearLayout.class);
    // Both placeholder fields are typed as ShimmerFrameLayout from the Facebook shimmer library,
    // so the layout elements with these IDs must be of that class.
    target.placeholder_progress_test_layout = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_progress_test_layout, "field 'placeholder_progress_test_layout'"), R.id.placeholder_progress_test_layout, "field 'placeholder_progress_test_layout'", ShimmerFrameLayout.class);
    target.test_progress_layout = Utils.castView(Utils.findRequiredView(source, R.id.test_progress_layout, "field 'test_progress_layout'"), R.id.test_progress_layout, "field 'test_progress_layout'", LinearLayout.class);
    target.placeholder_quiz_layout = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_quiz_layout, "field 'placeholder_quiz_layout'"), R.id.placeholder_quiz_layout, "field 'placeholder_quiz_layout'", ShimmerFrameLayout.class);
    // This is the pull-to-refresh container. It is cast to SwipeRefreshLayout, so the layout must
    // declare that class or a subclass under this ID.
    target.home_swipe_refresh = Utils.castView(Utils.findRequiredView(source, R.id.home_swipe_refresh, "field 'home_swipe_refresh'"), R.id.home_swipe_refresh, "field 'home_swipe_refresh'", SwipeRefreshLayout.class);
    target.current_affair_layout = Utils.castView(Utils.findRequiredView(source, R.id.current_affair_layout, "field 'current_affair_layout'"), R.id.current_affair_layout, "field 'current_affair_layout'", LinearLayout.class);
    // The two arrow images come from scroll_arrow_left and scroll_arrow_right, which are again
    // named differently from their fields.
    target.imageViewLeftArrow = Utils.castView(Utils.findRequiredView(source, R.id.scroll_arrow_left, "field 'imageViewLeftArrow'"), R.id.scroll_arrow_left, "field 'imageViewLeftArrow'", ImageView.class);
    target.imageViewRightArrow = Utils.castView(Utils.findRequiredView(source, R.id.scroll_arrow_right, "field 'imageViewRightArrow'"), R.id.scroll_arrow_right, "field 'imageViewRightArrow'", ImageView.class);
    target.quick_actions_layout = Utils.castView(Utils.findRequiredView(source, R.id.quick_actions_layout, "field 'quick_actions_layout'"), R.id.quick_actions_layout, "field 'quick_actions_layout'", CardView.class);
    target.exam_name_tv_about = Utils.castView(Utils.findRequiredView(source, R.id.exam_name_tv_about, "field 'exam_name_tv_about'"), R.id.exam_name_tv_about, "field 'exam_name_tv_about'", TextView.class);
    target.bottom_about_exam_layout = Utils.castView(Utils.findRequiredView(source, R.id.bottom_about_exam_layout, "field 'bottom_about_exam_layout'"), R.id.bottom_about_exam_layout, "field 'bottom_about_exam_layout'", LinearLayout.class);
    // This is the only field bound as a Button, so the view under button_get_details must be a
    // Button or a subclass.
    target.button_get_details = Utils.castView(Utils.findRequiredView(source, R.id.button_get_details, "field 'button_get_details'"), R.id.button_get_details, "field 'button_get_details'", Button.class);
    target.tv_test_series = Utils.castView(Utils.findRequiredView(source, R.id.tv_test_series, "field 'tv_test_series'"), R.id.tv_test_series, "field 'tv_test_series'", TextView.class);
    target.tv_latest_quiz = Utils.castView(Utils.findRequiredView(source, R.id.tv_latest_quiz, "field 'tv_latest_quiz'"), R.id.tv_latest_quiz, "field 'tv_latest_quiz'", TextView.class);
    target.iv_daily_news = Utils.castView(Utils.findRequiredView(source, R.id.iv_daily_news, "field 'iv_daily_news'"), R.id.iv_daily_news, "field 'iv_daily_news'", ImageView.class);
    target.tv_about_exam = Utils.castView(Utils.findRequiredView(source, R.id.tv_about_exam, "field 'tv_about_exam'"), R.id.tv_about_exam, "field 'tv_about_exam'", TextView.class);
    target.tv_latest_quiz_description = Utils.castView(Utils.findRequiredView(source, R.id.tv_latest_quiz_description, "field 'tv_latest_quiz_description'"), R.id.tv_latest_quiz_description, "field 'tv_latest_quiz_description'", TextView.class);
    target.tv_test_series_description = Utils.castView(Utils.findRequiredView(source, R.id.tv_test_series_description, "field 'tv_test_series_description'"), R.id.tv_test_series_description, "field 'tv_test_series_description'", TextView.class);
    target.tv_about_exam_description = Utils.castView(Utils.findRequiredView(source, R.id.tv_about_exam_description, "field 'tv_about_exam_description'"), R.id.tv_about_exam_description, "field 'tv_about_exam_description'", TextView.class);
    target.tv_daily_news = Utils.castView(Utils.findRequiredView(source, R.id.tv_daily_news, "field 'tv_daily_news'"), R.id.tv_daily_news, "field 'tv_daily_news'", TextView.class);
    target.tv_current_affairs_description = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_affairs_description, "field 'tv_current_affairs_description'"), R.id.tv_current_affairs_description, "field 'tv_current_affairs_description'", TextView.class);
    target.current_affair = Utils.castView(Utils.findRequiredView(source, R.id.current_affair, "field 'current_affair'"), R.id.current_affair, "field 'current_affair'", TextView.class);
    // To bind another HomeFragment field, add a matching lookup here and a null assignment in
    // unbind. Otherwise the fragment keeps a reference to that view after unbinding.
    target.tv_current_affairs = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_affairs, "field 'tv_current_affairs'"), R.id.tv_current_affairs, "field 'tv_current_affairs'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so that it can be cleared while the views are still
    // reachable. A second call finds null and throws IllegalStateException instead of silently
    // doing nothing.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released so that the guard above trips on any
    // later call on this binder.
    this.target = null;

    // Every field set in the constructor is nulled, one per lookup, in the same order. After this,
    // the fragment holds no references to this layout's views, and any later read of these fields
    // in HomeFragment sees null.
    target.custome_card = null;
    target.custome_image = null;
    target.recyclerView = null;
    target.test_progress_list = null;
    target.quiz_list = null;
    target.click_current_affair = null;
    target.view_all_current_affair = null;
    target.tv_view_all_latest_quiz = null;
    target.daily_news_quick_action = null;
    target.current_affairs_quick_action = null;
    target.video_lectures_quick_action = null;
    target.viewall_quiz = null;
    target.latest_quiz_layout = null;
    target.placeholder_progress_test_layout = null;
    target.test_progress_layout = null;
    target.placeholder_quiz_layout = null;
    target.home_swipe_refresh = null;
    target.current_affair_layout = null;
    target.imageViewLeftArrow = null;
    target.imageViewRightArrow = null;
    target.quick_actions_layout = null;
    target.exam_name_tv_about = null;
    target.bottom_about_exam_layout = null;
    target.button_get_details = null;
    target.tv_test_series = null;
    target.tv_latest_quiz = null;
    target.iv_daily_news = null;
    target.tv_about_exam = null;
    target.tv_latest_quiz_description = null;
    target.tv_test_series_description = null;
    target.tv_about_exam_description = null;
    target.tv_daily_news = null;
    target.tv_current_affairs_description = null;
    target.current_affair = null;
    target.tv_current_affairs = null;
  }
}
