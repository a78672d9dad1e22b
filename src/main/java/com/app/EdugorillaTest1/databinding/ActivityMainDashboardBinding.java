/*
 * Holds typed references to the views of the activity_main_dashboard layout, a navigation drawer
 * whose root is a DrawerLayout, so callers reach its header, navigation view and menu text rows
 * without repeated lookups. A caller gets an instance only through inflate, which builds the view
 * tree and passes it to bind, or by calling bind on a tree that already exists. bind resolves each
 * required view by id and stops at the first one absent, throwing an exception that carries that
 * view's resource name. Otherwise it hands all views to the private constructor, and the
 * references never change afterwards.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.EdugorillaTest1.R;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainDashboardBinding {
  /**
   * Root of the bound tree and the view getRoot returns; a caller attaches or displays this view,
   * not any of the child fields.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView drawerIcon;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it, so both
   * fields point at one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final RelativeLayout mainHeaderRl;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvAttemtedTest;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvEnquiry;

  @NonNull
  public final TextView tvExamCalendar;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyDownloads;

  @NonNull
  public final TextView tvMyPackage;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReferAndEarn;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityMainDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView drawerIcon, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView headerBackground, @NonNull RelativeLayout mainHeaderRl,
      @NonNull NavigationView navView, @NonNull TextView tvAttemtedTest,
      @NonNull TextView tvContactUs, @NonNull TextView tvEnquiry, @NonNull TextView tvExamCalendar,
      @NonNull TextView tvHelpCenter, @NonNull TextView tvLogout, @NonNull TextView tvMyDownloads,
      @NonNull TextView tvMyPackage, @NonNull TextView tvMyProfile, @NonNull TextView tvPromoCode,
      @NonNull TextView tvRate, @NonNull TextView tvReferAndEarn, @NonNull TextView tvSettings,
      @NonNull TextView tvShare, @NonNull CircleImageView userImage, @NonNull TextView userName,
      @NonNull RelativeLayout view2, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.drawerLayout = drawerLayout;
    this.headerBackground = headerBackground;
    this.mainHeaderRl = mainHeaderRl;
    this.navView = navView;
    this.tvAttemtedTest = tvAttemtedTest;
    this.tvContactUs = tvContactUs;
    this.tvEnquiry = tvEnquiry;
    this.tvExamCalendar = tvExamCalendar;
    this.tvHelpCenter = tvHelpCenter;
    this.tvLogout = tvLogout;
    this.tvMyDownloads = tvMyDownloads;
    this.tvMyPackage = tvMyPackage;
    this.tvMyProfile = tvMyProfile;
    this.tvPromoCode = tvPromoCode;
    this.tvRate = tvRate;
    this.tvReferAndEarn = tvReferAndEarn;
    this.tvSettings = tvSettings;
    this.tvShare = tvShare;
    this.userImage = userImage;
    this.userName = userName;
    this.view2 = view2;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached; the caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root instead of parent; the root is attached by hand
    // below.
    View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
    // A true flag with a null parent fails at addView, so attachToParent set to true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block; the block ends in a return, so only
    // the failure path reaches the code after it.
    missingId: {
      id = R.id.drawer_icon;
      // findChildViewById searches the descendants of rootView; the cast assumes the view under
      // this id has the expected type, and a mismatch throws ClassCastException instead of the
      // missing-view error.
      ImageView drawerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      // The drawer is the root itself, which a descendant search does not cover, so it is taken by
      // casting; a root of another type throws ClassCastException here, after the drawer icon
      // lookup has passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.header_background;
      ImageView headerBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.main_header_rl;
      RelativeLayout mainHeaderRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderRl == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Lookups run in field-name order, so when several views are absent only the first in that
      // order is reported.
      id = R.id.tv_attemted_test;
      TextView tvAttemtedTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttemtedTest == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_enquiry;
      TextView tvEnquiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_exam_calendar;
      TextView tvExamCalendar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExamCalendar == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView tvHelpCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_downloads;
      TextView tvMyDownloads = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownloads == null) {
        break missingId;
      }

      id = R.id.tv_my_package;
      TextView tvMyPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPackage == null) {
        break missingId;
      }

      id = R.id.tv_my_profile;
      TextView tvMyProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_refer_and_earn;
      TextView tvReferAndEarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarn == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The view under user_image must be a CircleImageView, not just any ImageView, or the cast
      // throws.
      id = R.id.user_image;
      CircleImageView userImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field and is
      // the same object as drawerLayout.
      return new ActivityMainDashboardBinding((DrawerLayout) rootView, drawerIcon, drawerLayout,
          headerBackground, mainHeaderRl, navView, tvAttemtedTest, tvContactUs, tvEnquiry,
          tvExamCalendar, tvHelpCenter, tvLogout, tvMyDownloads, tvMyPackage, tvMyProfile,
          tvPromoCode, tvRate, tvReferAndEarn, tvSettings, tvShare, userImage, userName, view2,
          viewContainer);
    }
    // Example: if every lookup up to tv_help_center succeeds but tv_logout is absent, id still
    // holds R.id.tv_logout, and getResourceName gives a name ending in id/tv_logout that goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException, so a caller that catches other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
