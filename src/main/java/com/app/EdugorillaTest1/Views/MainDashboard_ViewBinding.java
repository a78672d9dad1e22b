/*
 * Binds twenty-eight of MainDashboard's views, covering the bottom tabs, pager, menu entries,
 * header and cart badge, and nulls them on unbind. Lookups go through Butterknife's Utils, which
 * throw when an id is absent or its view is of another class, naming the field. The one-argument
 * form searches the window's decor view, so the layout must be set first. unbind is allowed once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tuyenmonkey.mkloader.MKLoader;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of MainDashboard to its @BindView fields, and unbind clears them again.
 */
public class MainDashboard_ViewBinding implements Unbinder {
  /**
   * The bound dashboard until unbind sets it to null; that null is the cleared marker.
   */
  private MainDashboard target;

  @UiThread
  public MainDashboard_ViewBinding(MainDashboard target) {
    // This is a whole-window lookup; if it is called before the layout exists, the first required
    // view fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDashboard_ViewBinding(MainDashboard target, View source) {
    // Kept before any lookup so unbind reaches the same object.
    this.target = target;

    // castView checks the view against TabLayout; a different widget under tl_bottom_nav throws
    // rather than being assigned.
    target.tl_bottom_nav = Utils.castView(Utils.findRequiredView(source, R.id.tl_bottom_nav, "field 'tl_bottom_nav'"), R.id.tl_bottom_nav, "field 'tl_bottom_nav'", TabLayout.class);
    // vp_dashbord is cast to NonSwipeableViewPager, so the layout must use that exact class or a
    // subclass.
    target.vp_dashbord = Utils.castView(Utils.findRequiredView(source, R.id.vp_dashbord, "field 'vp_dashbord'"), R.id.vp_dashbord, "field 'vp_dashbord'", NonSwipeableViewPager.class);
    // The entries tv_share through logout are all bound as TextViews; each id must exist in the
    // inflated layout.
    target.tv_share = Utils.castView(Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share'"), R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_my_downloads = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_downloads, "field 'tv_my_downloads'"), R.id.tv_my_downloads, "field 'tv_my_downloads'", TextView.class);
    target.tv_my_profile = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_profile, "field 'tv_my_profile'"), R.id.tv_my_profile, "field 'tv_my_profile'", TextView.class);
    target.tv_contact_us = Utils.castView(Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tv_contact_us'"), R.id.tv_contact_us, "field 'tv_contact_us'", TextView.class);
    target.tv_enquiry = Utils.castView(Utils.findRequiredView(source, R.id.tv_enquiry, "field 'tv_enquiry'"), R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.tv_exam_calendar = Utils.castView(Utils.findRequiredView(source, R.id.tv_exam_calendar, "field 'tv_exam_calendar'"), R.id.tv_exam_calendar, "field 'tv_exam_calendar'", TextView.class);
    target.tv_my_package = Utils.castView(Utils.findRequiredView(source, R.id.tv_my_package, "field 'tv_my_package'"), R.id.tv_my_package, "field 'tv_my_package'", TextView.class);
    target.tv_promo_code = Utils.castView(Utils.findRequiredView(source, R.id.tv_promo_code, "field 'tv_promo_code'"), R.id.tv_promo_code, "field 'tv_promo_code'", TextView.class);
    target.tv_settings = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings, "field 'tv_settings'"), R.id.tv_settings, "field 'tv_settings'", TextView.class);
    target.rate_us = Utils.castView(Utils.findRequiredView(source, R.id.rate_us, "field 'rate_us'"), R.id.rate_us, "field 'rate_us'", TextView.class);
    target.logout = Utils.castView(Utils.findRequiredView(source, R.id.logout, "field 'logout'"), R.id.logout, "field 'logout'", TextView.class);
    // The field name and the id differ here: drawer comes from R.id.drawer_layout, and error
    // messages use the field name 'drawer'.
    target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // nav_view is a material NavigationView, bound separately from the TextView entries above.
    target.nav_view = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'nav_view'"), R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.tv_refer_and_earn = Utils.castView(Utils.findRequiredView(source, R.id.tv_refer_and_earn, "field 'tv_refer_and_earn'"), R.id.tv_refer_and_earn, "field 'tv_refer_and_earn'", TextView.class);
    target.header_background = Utils.castView(Utils.findRequiredView(source, R.id.header_background, "field 'header_background'"), R.id.header_background, "field 'header_background'", ImageView.class);
    target.drawer_icon = Utils.castView(Utils.findRequiredView(source, R.id.drawer_icon, "field 'drawer_icon'"), R.id.drawer_icon, "field 'drawer_icon'", ImageView.class);
    // The FloatingActionButton and the CircleImageView come from the material and hdodenhof
    // libraries, and castView checks against those classes exactly as imported.
    target.fab_added_course_cart = Utils.castView(Utils.findRequiredView(source, R.id.fab_added_course_cart, "field 'fab_added_course_cart'"), R.id.fab_added_course_cart, "field 'fab_added_course_cart'", FloatingActionButton.class);
    target.profile_image = Utils.castView(Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image'"), R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.user_name = Utils.castView(Utils.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'", TextView.class);
    target.iv_notification = Utils.castView(Utils.findRequiredView(source, R.id.iv_notification, "field 'iv_notification'"), R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    target.unread_notification = Utils.castView(Utils.findRequiredView(source, R.id.unread_notification, "field 'unread_notification'"), R.id.unread_notification, "field 'unread_notification'", TextView.class);
    // ll_internet_main_dashboard is cast to ConstraintLayout; the class passed, not the field
    // name, decides what the layout must hold.
    target.ll_internet_main_dashboard = Utils.castView(Utils.findRequiredView(source, R.id.ll_internet_main_dashboard, "field 'll_internet_main_dashboard'"), R.id.ll_internet_main_dashboard, "field 'll_internet_main_dashboard'", ConstraintLayout.class);
    target.tv_count = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_attemted_test = Utils.castView(Utils.findRequiredView(source, R.id.tv_attemted_test, "field 'tv_attemted_test'"), R.id.tv_attemted_test, "field 'tv_attemted_test'", TextView.class);
    // main_loader is an MKLoader, the same loader class the other two bindings use.
    target.main_loader = Utils.castView(Utils.findRequiredView(source, R.id.main_loader, "field 'main_loader'"), R.id.main_loader, "field 'main_loader'", MKLoader.class);
    // This is the last lookup. If any earlier one throws, the fields above it are already assigned
    // and the rest stay unset.
    target.tv_cart_counter = Utils.castView(Utils.findRequiredView(source, R.id.tv_cart_counter, "field 'tv_cart_counter'"), R.id.tv_cart_counter, "field 'tv_cart_counter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDashboard target = this.target;
    // A repeated unbind throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above catches any second call.
    this.target = null;

    // Each field set in the constructor is nulled here. Keeping both lists in step lets the views
    // be released while the activity object lingers.
    target.tl_bottom_nav = null;
    target.vp_dashbord = null;
    target.tv_share = null;
    target.tv_my_downloads = null;
    target.tv_my_profile = null;
    target.tv_contact_us = null;
    target.tv_enquiry = null;
    target.tv_exam_calendar = null;
    target.tv_my_package = null;
    target.tv_promo_code = null;
    target.tv_settings = null;
    target.rate_us = null;
    target.logout = null;
    // drawer is cleared like the rest; code reading it after unbind gets null.
    target.drawer = null;
    target.nav_view = null;
    target.tv_refer_and_earn = null;
    target.header_background = null;
    target.drawer_icon = null;
    target.fab_added_course_cart = null;
    target.profile_image = null;
    target.user_name = null;
    target.iv_notification = null;
    target.unread_notification = null;
    target.ll_internet_main_dashboard = null;
    target.tv_count = null;
    target.tv_attemted_test = null;
    target.main_loader = null;
    target.tv_cart_counter = null;
  }
}
