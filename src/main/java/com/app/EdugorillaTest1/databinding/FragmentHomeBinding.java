/*
 * Binds the home screen layout, whose root is a SwipeRefreshLayout, to typed references for
 * thirty-eight children found by id, plus a thirty-ninth public field that is the root itself. The
 * inflate overloads build the tree and delegate to bind. bind walks a fixed sequence of id lookups
 * and aborts to a NullPointerException naming the first absent id. Only when every lookup succeeds
 * does it call the private constructor. All fields are final, so they keep pointing at the views
 * found at bind time.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.smarteist.autoimageslider.SliderView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and as homeSwipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field is final and is assigned only by the private constructor from bind's
   * results, so none is ever null on a constructed instance.
   */
  @NonNull
  public final LinearLayout bottomAboutExamLayout;

  @NonNull
  public final Button buttonGetDetails;

  @NonNull
  public final ImageView clickCurrentAffair;

  @NonNull
  public final TextView currentAffair;

  @NonNull
  public final LinearLayout currentAffairLayout;

  /**
   * Field names come from ids by camel-casing at underscores, so current_affairlist becomes
   * currentAffairlist, not currentAffairList. A renamed id therefore renames this field.
   */
  @NonNull
  public final RecyclerView currentAffairlist;

  @NonNull
  public final LinearLayout currentAffairsQuickAction;

  @NonNull
  public final CardView customeCard;

  @NonNull
  public final ImageView customeImage;

  @NonNull
  public final LinearLayout dailyNewsClick;

  @NonNull
  public final TextView examNameTvAbout;

  /**
   * Not looked up by id: bind takes it from the root by cast, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout homeSwipeRefresh;

  @NonNull
  public final ImageView ivDailyNews;

  @NonNull
  public final ImageView ivVideoLectures;

  @NonNull
  public final LinearLayout latestQuizLayout;

  /**
   * The id has no underscores, so the field name keeps it unchanged in lower case.
   */
  @NonNull
  public final NestedScrollView nestedscrollview;

  /**
   * This field and placeholderQuizLayout share the ShimmerFrameLayout type, so only the id each
   * was bound from tells them apart.
   */
  @NonNull
  public final ShimmerFrameLayout placeholderProgressTestLayout;

  @NonNull
  public final ShimmerFrameLayout placeholderQuizLayout;

  /**
   * Typed as CardView, as is customeCard, while sliderImageCard is a MaterialCardView. The
   * declared type follows the type named in bind's lookup.
   */
  @NonNull
  public final CardView quickActionsLayout;

  @NonNull
  public final RecyclerView quizList;

  @NonNull
  public final ImageView scrollArrowLeft;

  @NonNull
  public final ImageView scrollArrowRight;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final MaterialCardView sliderImageCard;

  @NonNull
  public final LinearLayout testProgressLayout;

  @NonNull
  public final RecyclerView testProgressList;

  @NonNull
  public final TextView tvAboutExam;

  @NonNull
  public final TextView tvAboutExamDescription;

  @NonNull
  public final TextView tvCurrentAffairs;

  @NonNull
  public final TextView tvCurrentAffairsDescription;

  @NonNull
  public final TextView tvDailyNews;

  @NonNull
  public final TextView tvLatestQuiz;

  @NonNull
  public final TextView tvLatestQuizDescription;

  @NonNull
  public final TextView tvTestSeries;

  @NonNull
  public final TextView tvTestSeriesDescription;

  @NonNull
  public final TextView tvViewAllLatestQuiz;

  @NonNull
  public final LinearLayout videoLecturesQuickAction;

  @NonNull
  public final TextView viewallCurrentAffair;

  @NonNull
  public final TextView viewallQuiz;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type such as
   * TextView or ImageView, so the argument order in bind must match this list exactly. A swapped
   * pair would still compile and bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bottomAboutExamLayout, @NonNull Button buttonGetDetails,
      @NonNull ImageView clickCurrentAffair, @NonNull TextView currentAffair,
      @NonNull LinearLayout currentAffairLayout, @NonNull RecyclerView currentAffairlist,
      @NonNull LinearLayout currentAffairsQuickAction, @NonNull CardView customeCard,
      @NonNull ImageView customeImage, @NonNull LinearLayout dailyNewsClick,
      @NonNull TextView examNameTvAbout, @NonNull SwipeRefreshLayout homeSwipeRefresh,
      @NonNull ImageView ivDailyNews, @NonNull ImageView ivVideoLectures,
      @NonNull LinearLayout latestQuizLayout, @NonNull NestedScrollView nestedscrollview,
      @NonNull ShimmerFrameLayout placeholderProgressTestLayout,
      @NonNull ShimmerFrameLayout placeholderQuizLayout, @NonNull CardView quickActionsLayout,
      @NonNull RecyclerView quizList, @NonNull ImageView scrollArrowLeft,
      @NonNull ImageView scrollArrowRight, @NonNull SliderView slider,
      @NonNull MaterialCardView sliderImageCard, @NonNull LinearLayout testProgressLayout,
      @NonNull RecyclerView testProgressList, @NonNull TextView tvAboutExam,
      @NonNull TextView tvAboutExamDescription, @NonNull TextView tvCurrentAffairs,
      @NonNull TextView tvCurrentAffairsDescription, @NonNull TextView tvDailyNews,
      @NonNull TextView tvLatestQuiz, @NonNull TextView tvLatestQuizDescription,
      @NonNull TextView tvTestSeries, @NonNull TextView tvTestSeriesDescription,
      @NonNull TextView tvViewAllLatestQuiz, @NonNull LinearLayout videoLecturesQuickAction,
      @NonNull TextView viewallCurrentAffair, @NonNull TextView viewallQuiz) {
    this.rootView = rootView;
    this.bottomAboutExamLayout = bottomAboutExamLayout;
    this.buttonGetDetails = buttonGetDetails;
    this.clickCurrentAffair = clickCurrentAffair;
    this.currentAffair = currentAffair;
    this.currentAffairLayout = currentAffairLayout;
    this.currentAffairlist = currentAffairlist;
    this.currentAffairsQuickAction = currentAffairsQuickAction;
    this.customeCard = customeCard;
    this.customeImage = customeImage;
    this.dailyNewsClick = dailyNewsClick;
    this.examNameTvAbout = examNameTvAbout;
    this.homeSwipeRefresh = homeSwipeRefresh;
    this.ivDailyNews = ivDailyNews;
    this.ivVideoLectures = ivVideoLectures;
    this.latestQuizLayout = latestQuizLayout;
    this.nestedscrollview = nestedscrollview;
    this.placeholderProgressTestLayout = placeholderProgressTestLayout;
    this.placeholderQuizLayout = placeholderQuizLayout;
    this.quickActionsLayout = quickActionsLayout;
    this.quizList = quizList;
    this.scrollArrowLeft = scrollArrowLeft;
    this.scrollArrowRight = scrollArrowRight;
    this.slider = slider;
    this.sliderImageCard = sliderImageCard;
    this.testProgressLayout = testProgressLayout;
    this.testProgressList = testProgressList;
    this.tvAboutExam = tvAboutExam;
    this.tvAboutExamDescription = tvAboutExamDescription;
    this.tvCurrentAffairs = tvCurrentAffairs;
    this.tvCurrentAffairsDescription = tvCurrentAffairsDescription;
    this.tvDailyNews = tvDailyNews;
    this.tvLatestQuiz = tvLatestQuiz;
    this.tvLatestQuizDescription = tvLatestQuizDescription;
    this.tvTestSeries = tvTestSeries;
    this.tvTestSeriesDescription = tvTestSeriesDescription;
    this.tvViewAllLatestQuiz = tvViewAllLatestQuiz;
    this.videoLecturesQuickAction = videoLecturesQuickAction;
    this.viewallCurrentAffair = viewallCurrentAffair;
    this.viewallQuiz = viewallQuiz;
  }

  /**
   * Overrides getRoot with the narrower SwipeRefreshLayout return type, so callers need no cast.
   * It returns the same object as homeSwipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout parameters are not generated from
   * any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because LayoutInflater returns the parent, not the new root,
    // when it attaches. This way bind always receives this layout's root. When attaching is wanted
    // it happens afterwards, and a true attachToParent with a null parent throws a
    // NullPointerException on the next line.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block replaces nested ifs. Any break skips the constructor call and jumps to the
    // throw, with id still holding the failing lookup's id.
    missingId: {
      // For example, if custome_card and viewall_quiz are both absent, the block breaks at the
      // custome_card check, the remaining lookups never run, and the message names custome_card.
      id = R.id.bottom_about_exam_layout;
      // findChildViewById is generic, so a view carrying this id but of another type throws
      // ClassCastException at this assignment instead of yielding null.
      LinearLayout bottomAboutExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAboutExamLayout == null) {
        break missingId;
      }

      id = R.id.button_get_details;
      Button buttonGetDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetDetails == null) {
        break missingId;
      }

      id = R.id.click_current_affair;
      ImageView clickCurrentAffair = ViewBindings.findChildViewById(rootView, id);
      if (clickCurrentAffair == null) {
        break missingId;
      }

      id = R.id.current_affair;
      TextView currentAffair = ViewBindings.findChildViewById(rootView, id);
      if (currentAffair == null) {
        break missingId;
      }

      id = R.id.current_affair_layout;
      LinearLayout currentAffairLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairLayout == null) {
        break missingId;
      }

      id = R.id.current_affairlist;
      RecyclerView currentAffairlist = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairlist == null) {
        break missingId;
      }

      id = R.id.current_affairs_quick_action;
      LinearLayout currentAffairsQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (currentAffairsQuickAction == null) {
        break missingId;
      }

      id = R.id.custome_card;
      CardView customeCard = ViewBindings.findChildViewById(rootView, id);
      if (customeCard == null) {
        break missingId;
      }

      id = R.id.custome_image;
      ImageView customeImage = ViewBindings.findChildViewById(rootView, id);
      if (customeImage == null) {
        break missingId;
      }

      id = R.id.daily_news_click;
      LinearLayout dailyNewsClick = ViewBindings.findChildViewById(rootView, id);
      if (dailyNewsClick == null) {
        break missingId;
      }

      id = R.id.exam_name_tv_about;
      TextView examNameTvAbout = ViewBindings.findChildViewById(rootView, id);
      if (examNameTvAbout == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so it is cast instead of searched. Because this cast
      // sits between lookups, a root of another type throws ClassCastException here even when a
      // later id such as iv_daily_news is also missing.
      SwipeRefreshLayout homeSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.iv_daily_news;
      ImageView ivDailyNews = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyNews == null) {
        break missingId;
      }

      id = R.id.iv_video_lectures;
      ImageView ivVideoLectures = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLectures == null) {
        break missingId;
      }

      id = R.id.latest_quiz_layout;
      LinearLayout latestQuizLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestQuizLayout == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      // The long type name changes nothing: the same null check and break apply as for every other
      // lookup.
      id = R.id.placeholder_progress_test_layout;
      ShimmerFrameLayout placeholderProgressTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderProgressTestLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_quiz_layout;
      ShimmerFrameLayout placeholderQuizLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderQuizLayout == null) {
        break missingId;
      }

      id = R.id.quick_actions_layout;
      CardView quickActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickActionsLayout == null) {
        break missingId;
      }

      id = R.id.quiz_list;
      RecyclerView quizList = ViewBindings.findChildViewById(rootView, id);
      if (quizList == null) {
        break missingId;
      }

      id = R.id.scroll_arrow_left;
      ImageView scrollArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (scrollArrowLeft == null) {
        break missingId;
      }

      id = R.id.scroll_arrow_right;
      ImageView scrollArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (scrollArrowRight == null) {
        break missingId;
      }

      // An id without underscores maps to the field name unchanged, so slider is both.
      id = R.id.slider;
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_image_card;
      MaterialCardView sliderImageCard = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageCard == null) {
        break missingId;
      }

      id = R.id.test_progress_layout;
      LinearLayout testProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (testProgressLayout == null) {
        break missingId;
      }

      id = R.id.test_progress_list;
      RecyclerView testProgressList = ViewBindings.findChildViewById(rootView, id);
      if (testProgressList == null) {
        break missingId;
      }

      id = R.id.tv_about_exam;
      TextView tvAboutExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutExam == null) {
        break missingId;
      }

      id = R.id.tv_about_exam_description;
      TextView tvAboutExamDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutExamDescription == null) {
        break missingId;
      }

      id = R.id.tv_current_affairs;
      TextView tvCurrentAffairs = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAffairs == null) {
        break missingId;
      }

      id = R.id.tv_current_affairs_description;
      TextView tvCurrentAffairsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAffairsDescription == null) {
        break missingId;
      }

      id = R.id.tv_daily_news;
      TextView tvDailyNews = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyNews == null) {
        break missingId;
      }

      id = R.id.tv_latest_quiz;
      TextView tvLatestQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestQuiz == null) {
        break missingId;
      }

      id = R.id.tv_latest_quiz_description;
      TextView tvLatestQuizDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestQuizDescription == null) {
        break missingId;
      }

      id = R.id.tv_test_series;
      TextView tvTestSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSeries == null) {
        break missingId;
      }

      id = R.id.tv_test_series_description;
      TextView tvTestSeriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSeriesDescription == null) {
        break missingId;
      }

      id = R.id.tv_view_all_latest_quiz;
      TextView tvViewAllLatestQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllLatestQuiz == null) {
        break missingId;
      }

      id = R.id.video_lectures_quick_action;
      LinearLayout videoLecturesQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (videoLecturesQuickAction == null) {
        break missingId;
      }

      id = R.id.viewall_current_affair;
      TextView viewallCurrentAffair = ViewBindings.findChildViewById(rootView, id);
      if (viewallCurrentAffair == null) {
        break missingId;
      }

      // Last check; once it passes, every one of the thirty-eight required ids has resolved and
      // control reaches the constructor call.
      id = R.id.viewall_quiz;
      TextView viewallQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewallQuiz == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again here while
      // homeSwipeRefresh is passed separately, so both constructor slots receive the same object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, bottomAboutExamLayout,
          buttonGetDetails, clickCurrentAffair, currentAffair, currentAffairLayout, currentAffairlist,
          currentAffairsQuickAction, customeCard, customeImage, dailyNewsClick, examNameTvAbout,
          homeSwipeRefresh, ivDailyNews, ivVideoLectures, latestQuizLayout, nestedscrollview,
          placeholderProgressTestLayout, placeholderQuizLayout, quickActionsLayout, quizList,
          scrollArrowLeft, scrollArrowRight, slider, sliderImageCard, testProgressLayout,
          testProgressList, tvAboutExam, tvAboutExamDescription, tvCurrentAffairs,
          tvCurrentAffairsDescription, tvDailyNews, tvLatestQuiz, tvLatestQuizDescription,
          tvTestSeries, tvTestSeriesDescription, tvViewAllLatestQuiz, videoLecturesQuickAction,
          viewallCurrentAffair, viewallQuiz);
    }
    // getResourceName yields a string of the form package:id/entry, so the message shows the
    // readable id name rather than the number. If the id is not a known resource, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
