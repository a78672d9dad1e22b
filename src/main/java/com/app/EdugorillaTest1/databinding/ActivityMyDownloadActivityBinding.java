/*
 * Binds the activity_my_download_activity layout, rooted in a ConstraintLayout, and exposes its
 * cards, images, list, empty-state panel and an included toolbar as typed fields. inflate creates
 * the tree and calls bind. bind finds each required view by id in field-name order
 * (case-sensitive) and stops at the first one absent, throwing with that view's resource name. The
 * included toolbar is wrapped in its own CustomToolbarSimpleBinding, so callers reach it through
 * include4 instead of as a plain view. After construction the references do not change.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityMyDownloadActivityBinding {
  /**
   * Root of the bound tree, returned by getRoot; the child fields all lie beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvEbooks;

  @NonNull
  public final CardView cvVideos;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the nested binding built from the view found under the include4 id, not a view itself.
   */
  @NonNull
  public final CustomToolbarSimpleBinding include4;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final RelativeLayout ivRelativeLayout;

  @NonNull
  public final ShapeableImageView ivVideoCourseFolder;

  @NonNull
  public final RelativeLayout ivfRelativeLayout;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final ConstraintLayout noVideosInDownloads;

  @NonNull
  public final RecyclerView rvL2Exam;

  @NonNull
  public final ImageView selectVideoPackage;

  @NonNull
  public final TextView tvDownloadVideoToWatchLater;

  @NonNull
  public final TextView tvNoDownloadedVideos;

  @NonNull
  public final TextView tvVideoParentTitle;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private ActivityMyDownloadActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvEbooks, @NonNull CardView cvVideos, @NonNull ImageView imageView2,
      @NonNull CustomToolbarSimpleBinding include4, @NonNull ImageView ivArrowNext,
      @NonNull RelativeLayout ivRelativeLayout, @NonNull ShapeableImageView ivVideoCourseFolder,
      @NonNull RelativeLayout ivfRelativeLayout, @NonNull LinearLayout llCardContainer,
      @NonNull ConstraintLayout noVideosInDownloads, @NonNull RecyclerView rvL2Exam,
      @NonNull ImageView selectVideoPackage, @NonNull TextView tvDownloadVideoToWatchLater,
      @NonNull TextView tvNoDownloadedVideos, @NonNull TextView tvVideoParentTitle) {
    this.rootView = rootView;
    this.cvEbooks = cvEbooks;
    this.cvVideos = cvVideos;
    this.imageView2 = imageView2;
    this.include4 = include4;
    this.ivArrowNext = ivArrowNext;
    this.ivRelativeLayout = ivRelativeLayout;
    this.ivVideoCourseFolder = ivVideoCourseFolder;
    this.ivfRelativeLayout = ivfRelativeLayout;
    this.llCardContainer = llCardContainer;
    this.noVideosInDownloads = noVideosInDownloads;
    this.rvL2Exam = rvL2Exam;
    this.selectVideoPackage = selectVideoPackage;
    this.tvDownloadVideoToWatchLater = tvDownloadVideoToWatchLater;
    this.tvNoDownloadedVideos = tvNoDownloadedVideos;
    this.tvVideoParentTitle = tvVideoParentTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params while
    // returning the layout's own root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_my_download_activity, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.cv_ebooks;
      CardView cvEbooks = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvEbooks == null) {
        break missingId;
      }

      id = R.id.cv_videos;
      CardView cvVideos = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvVideos == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.include4;
      // Fetched as a plain View because it is only handed to CustomToolbarSimpleBinding.bind, not
      // stored directly.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported as
      // include4 here; any exception the nested bind throws leaves this method directly, without
      // passing through the missingId path.
      CustomToolbarSimpleBinding binding_include4 = CustomToolbarSimpleBinding.bind(include4);

      id = R.id.iv_arrow_next;
      ImageView ivArrowNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.iv_relative_layout;
      RelativeLayout ivRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivRelativeLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_course_folder;
      // The view under iv_video_course_folder must be a ShapeableImageView, not a plain ImageView,
      // or the cast throws.
      ShapeableImageView ivVideoCourseFolder =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCourseFolder == null) {
        break missingId;
      }

      id = R.id.ivf_relative_layout;
      RelativeLayout ivfRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivfRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayout llCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.no_videos_in_downloads;
      // The empty-state panel must itself be a ConstraintLayout for this cast to succeed.
      ConstraintLayout noVideosInDownloads =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noVideosInDownloads == null) {
        break missingId;
      }

      id = R.id.rv_l2_exam;
      RecyclerView rvL2Exam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvL2Exam == null) {
        break missingId;
      }

      id = R.id.select_video_package;
      ImageView selectVideoPackage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectVideoPackage == null) {
        break missingId;
      }

      id = R.id.tv_download_video_to_watch_later;
      TextView tvDownloadVideoToWatchLater = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadVideoToWatchLater == null) {
        break missingId;
      }

      id = R.id.tv_no_downloaded_videos;
      TextView tvNoDownloadedVideos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDownloadedVideos == null) {
        break missingId;
      }

      id = R.id.tv_video_parent_title;
      TextView tvVideoParentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoParentTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested toolbar binding, not the raw included
      // view, is what goes into include4.
      return new ActivityMyDownloadActivityBinding((ConstraintLayout) rootView, cvEbooks, cvVideos,
          imageView2, binding_include4, ivArrowNext, ivRelativeLayout, ivVideoCourseFolder,
          ivfRelativeLayout, llCardContainer, noVideosInDownloads, rvL2Exam, selectVideoPackage,
          tvDownloadVideoToWatchLater, tvNoDownloadedVideos, tvVideoParentTitle);
    }
    // Example: if imageView2 and include4 are both absent, the lookups stop at imageView2, so id
    // is R.id.imageView2 and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
