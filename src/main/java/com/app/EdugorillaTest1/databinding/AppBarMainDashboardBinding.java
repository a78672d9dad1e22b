/*
 * Binds the app_bar_main_dashboard layout: a CoordinatorLayout root with a toolbar, a bottom
 * TabLayout, a NonSwipeableViewPager, a floating action button, an MKLoader and notification and
 * cart views. inflate builds the tree and calls bind, which looks up fifteen children by id in
 * alphabetical order of their field names and throws NullPointerException naming the first one
 * missing. mainContainer is the root itself, obtained by a cast, so sixteen public fields come
 * from fifteen lookups.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tuyenmonkey.mkloader.MKLoader;

import androidx.viewbinding.ViewBindings;

public final class AppBarMainDashboardBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final TextView examName;

  @NonNull
  public final FloatingActionButton fabAddedCourseCart;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView logo1;

  /**
   * The same object as rootView, so getRoot() and mainContainer refer to one view.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  /**
   * An MKLoader from the com.tuyenmonkey.mkloader library; the element under main_loader must be
   * of that class.
   */
  @NonNull
  public final MKLoader mainLoader;

  @NonNull
  public final ImageView menuBar;

  @NonNull
  public final ConstraintLayout openCoiActivity;

  @NonNull
  public final TabLayout tlBottomNav;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCartCounter;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView unreadNotification;

  /**
   * Typed as the project's own NonSwipeableViewPager, so the element under vp_dashbord must be
   * that class or a subclass.
   */
  @NonNull
  public final NonSwipeableViewPager vpDashbord;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private AppBarMainDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clNotification, @NonNull TextView examName,
      @NonNull FloatingActionButton fabAddedCourseCart, @NonNull RelativeLayout frameContainer,
      @NonNull ImageView ivNotification, @NonNull ImageView logo1,
      @NonNull CoordinatorLayout mainContainer, @NonNull MKLoader mainLoader,
      @NonNull ImageView menuBar, @NonNull ConstraintLayout openCoiActivity,
      @NonNull TabLayout tlBottomNav, @NonNull Toolbar toolbar, @NonNull TextView tvCartCounter,
      @NonNull TextView tvCount, @NonNull TextView unreadNotification,
      @NonNull NonSwipeableViewPager vpDashbord) {
    this.rootView = rootView;
    this.clNotification = clNotification;
    this.examName = examName;
    this.fabAddedCourseCart = fabAddedCourseCart;
    this.frameContainer = frameContainer;
    this.ivNotification = ivNotification;
    this.logo1 = logo1;
    this.mainContainer = mainContainer;
    this.mainLoader = mainLoader;
    this.menuBar = menuBar;
    this.openCoiActivity = openCoiActivity;
    this.tlBottomNav = tlBottomNav;
    this.toolbar = toolbar;
    this.tvCartCounter = tvCartCounter;
    this.tvCount = tvCount;
    this.unreadNotification = unreadNotification;
    this.vpDashbord = vpDashbord;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the CoordinatorLayout root that bind searches.
    View root = inflater.inflate(R.layout.app_bar_main_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Fifteen lookups run in order; if, for example, toolbar is absent, the break leaves id equal
    // to R.id.toolbar, and the ten views already found are discarded.
    missingId: {
      id = R.id.cl_notification;
      ConstraintLayout clNotification = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.exam_name;
      TextView examName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.fab_added_course_cart;
      // A Material FloatingActionButton; a view of another class under this id throws
      // ClassCastException.
      FloatingActionButton fabAddedCourseCart = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddedCourseCart == null) {
        break missingId;
      }

      id = R.id.frame_container;
      RelativeLayout frameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      // This cast sits in alphabetical order between logo1 and main_loader; it does no lookup, so
      // it cannot trigger the missing-id path, only a ClassCastException.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.main_loader;
      MKLoader mainLoader = (MKLoader) ViewBindings.findChildViewById(rootView, id);
      if (mainLoader == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      ImageView menuBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.open_coi_activity;
      ConstraintLayout openCoiActivity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (openCoiActivity == null) {
        break missingId;
      }

      id = R.id.tl_bottom_nav;
      // A Material TabLayout; the cast requires that class under tl_bottom_nav.
      TabLayout tlBottomNav = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlBottomNav == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cart_counter;
      TextView tvCartCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartCounter == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.unread_notification;
      TextView unreadNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadNotification == null) {
        break missingId;
      }

      id = R.id.vp_dashbord;
      // Last lookup; if it succeeds, every required view is present.
      NonSwipeableViewPager vpDashbord = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpDashbord == null) {
        break missingId;
      }

      // Casts rootView again for the root field, so it and mainContainer are the same
      // CoordinatorLayout.
      return new AppBarMainDashboardBinding((CoordinatorLayout) rootView, clNotification, examName,
          fabAddedCourseCart, frameContainer, ivNotification, logo1, mainContainer, mainLoader,
          menuBar, openCoiActivity, tlBottomNav, toolbar, tvCartCounter, tvCount, unreadNotification,
          vpDashbord);
    }
    // Resolves the numeric id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
