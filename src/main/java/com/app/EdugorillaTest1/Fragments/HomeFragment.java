/*
 * Runs the home dashboard screen. It inflates the home layout and fetches several sections over
 * Retrofit: exam info, an offer slider, up to three current affairs, test progress cards and up to
 * three quizzes. Each section is revealed only once its data arrives. The host must be
 * MainDashboard, whose availability flags decide which sections and onboarding tooltips appear.
 * Work flows from onCreateView into refreshHomeFragmentComponents, which also runs on
 * swipe-to-refresh and on resume, and from there into the parsing methods that fill adapters and
 * toggle placeholders. A local broadcast, a SharedPreferences flag checked on resume, and static
 * helpers let other code steer this fragment.
 */
package com.app.EdugorillaTest1.Fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;


import com.app.EdugorillaTest1.Helpers.AppColorHelper;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.CurrentaffairAdapter;
import com.app.EdugorillaTest1.Adapter.ImageSliderAdapter;
import com.app.EdugorillaTest1.Adapter.L3TestProgrssAdapter;
import com.app.EdugorillaTest1.Adapter.QuizListAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.TestPercentageCalculator;
import com.app.EdugorillaTest1.Modals.CurrentaffairModals;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.ExamupdatesModel;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.Modals.Offer_Pack_Details;
import com.app.EdugorillaTest1.Modals.QuizList;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.Result;
import com.app.EdugorillaTest1.Modals.SliderModal;
import com.app.EdugorillaTest1.Modals.TestModals.TestPercentageModel;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.AboutExamActivity;
import com.app.EdugorillaTest1.Views.CurrentaffairActivity;
import com.app.EdugorillaTest1.Views.DailyNewsActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.MainQuizEngine;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import com.app.EdugorillaTest1.Helpers.AsyncRunner;
import com.app.EdugorillaTest1.Helpers.AsyncTaskCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.getkeepsafe.taptargetview.TapTargetView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.pixplicity.easyprefs.library.Prefs;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

import com.smarteist.autoimageslider.SliderAnimations;

import retrofit2.Callback;
import retrofit2.Call;

import timber.log.Timber;

/**
 * Holds the views bound by ButterKnife in onCreateView and the state shared between network
 * callbacks. The static l3Obj, offer_pack_details and instance fields outlive any single fragment
 * object.
 */
public class HomeFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the Data payload.
     */
    private static String KEY_PARAM = "data";

    @BindView(R.id.click_current_affair)
    public ImageView click_current_affair, iv_daily_news, custome_image;
    @BindView(R.id.tv_view_all_latest_quiz)
    public TextView tv_view_all_latest_quiz, tv_test_series, tv_test_series_description, tv_about_exam, tv_latest_quiz,
            tv_current_affairs, tv_current_affairs_description, tv_daily_news, tv_about_exam_description, tv_latest_quiz_description;
    @BindView(R.id.button_get_details)
    public Button button_get_details;
    @BindView(R.id.daily_news_click)
    public LinearLayout daily_news_quick_action, video_lectures_quick_action, current_affairs_quick_action, test_progress_layout, latest_quiz_layout, bottom_about_exam_layout, current_affair_layout;
    @BindView(R.id.custome_card)
    public CardView custome_card;
    @BindView(R.id.exam_name_tv_about)
    public TextView exam_name_tv_about;
    @BindView(R.id.quick_actions_layout)
    public CardView quick_actions_layout;
    @BindView(R.id.viewall_quiz)
    public TextView viewall_quiz;
    @BindView(R.id.placeholder_progress_test_layout)
    public ShimmerFrameLayout placeholder_progress_test_layout, placeholder_quiz_layout;
    @BindView(R.id.current_affairlist)
    public RecyclerView recyclerView, test_progress_list, quiz_list;
    @BindView(R.id.viewall_current_affair)
    public TextView view_all_current_affair, current_affair;
    @BindView(R.id.scroll_arrow_right)
    public ImageView imageViewRightArrow, imageViewLeftArrow;
    @BindView(R.id.home_swipe_refresh)
    public SwipeRefreshLayout home_swipe_refresh;
    public TabLayout tl_bottom_nav, mytab;
    public int test_progress_hit_no = 0;
    public MaterialCardView slider_image_card;
    public L3TestProgrssAdapter l3TestProgrssAdapter;
    public LinearLayoutManager linear_layout_manager;
    public List<QuizList> quizlistmodels;
    public ImageSliderAdapter slider_adapter;
    public SliderView slider_view;
    public ViewPager viewPager;
    public int quiz_hit_no = 0;
    private LinearLayoutManager ll_test_progress;
    public boolean is_loading = false;
    /**
     * Maps each onboarding tooltip key to whether that tooltip may be shown. Both keys start false
     * and are switched on by checkCurrentAffairVideoLecturesAndDailyNewsStatus. A key is removed
     * once its tooltip has been dismissed, cancelled or tapped. Because this is a HashMap, pending
     * tooltips appear in hash iteration order, not insertion order.
     */
    public HashMap<String, Boolean> tooltip = new HashMap<String, Boolean>() {{
        put("daily_news_availability", false);
        put("current_affairs_availability", false);
    }};
    /**
     * True while a tooltip is on screen, so callToToolTip starts at most one per pass;
     * showNextToolTip clears it before looking for the next one.
     */
    public Boolean is_finished = false;
    /**
     * Last parsed L3 response, kept static so it can be read without a fragment reference;
     * getTestProgress replaces it on every call.
     */
    public static L3Obj l3Obj;
    /**
     * Offer cards built by the latest prepareSlider call. The list object is replaced rather than
     * cleared, so anything holding the old list keeps the old entries.
     */
    public static ArrayList<Offer_Pack_Details> offer_pack_details = new ArrayList<>();
    private Boolean flagLoaded = false;
    private Handler sliderHandler = new Handler();
    private CurrentaffairAdapter currentaffairAdapter;
    /**
     * Set asynchronously by the non-white-label branch of updateAboutExamUI and read only when the
     * details button is clicked, so a click before the response arrives passes null as the extra.
     */
    private String exam_detail_url = null;
    private boolean is_last_page = false;
    /**
     * Numeric exam id parsed in onCreateView. The L3 request and refreshSlider read it, so they
     * depend on onCreateView having run first.
     */
    private int exam_id;
    private ArrayList<CurrentaffairModals> currentaffairModals;
    private ArrayList<L3Obj> l3datamodels;
    private TestPercentageModel quizModel;
    private MainDashboard mainDashboard;
    private ArrayList<ArrayList<L4>> fullData;
    private Context context;
    /**
     * Fragment whose view was created most recently, set in onCreateView; getInstance returns null
     * before any view has been created.
     */
    private static HomeFragment instance;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host activity is not MainDashboard, so this
        // fragment can only be attached there. The reference is needed later for availability
        // flags, video courses and notification scheduling.
        mainDashboard = (MainDashboard) context;
        // The locale is applied to the context before the superclass attach runs.
        LocaleHelper.onAttach(context);
        super.onAttach(context);
        this.context = context;

        AsyncRunner.Task init = new AsyncRunner.Task();

        init.execute(new AsyncTaskCallback<ArrayList<ArrayList<L4>>>() {
            @Override
            public ArrayList<ArrayList<L4>> doWork() {
                return fullData;
            }

            @Override
            public void thenDoUiRelatedWork(ArrayList<ArrayList<L4>> result) {

            }
        });

        // After super.onAttach, getActivity returns the host, which is told the fragment is
        // attached. Any exception from that callback is only printed, so attachment still
        // completes.
        try {
            MainDashboard mainDashboard = (MainDashboard) getActivity();
            if (mainDashboard != null) {
                mainDashboard.callBackFromFragmentOnAttach();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    *Instance provider */

    public static HomeFragment getInstance() {
        // Static access point for reaching the current fragment from code that holds no reference
        // to it.
        return instance;
    }

    /**
     * Listens for local "data_for_swipe" broadcasts between onCreateView and onDestroyView. It
     * saves the card_position extra in the "progress_postion" preference file under "position",
     * then switches the activity's bottom navigation to the tab at index 1.
     */
    public BroadcastReceiver ProgressPositionReciver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive after detachment; without an activity there is no preference
            // file or tab to touch.
            if (getActivity() == null) {
                return;
            }
            try {
                // A broadcast without the extra stores position 0.
                int position = intent.getIntExtra("card_position", 0);
                SharedPreferences progressPosition = getActivity().getSharedPreferences("progress_postion", Context.MODE_PRIVATE);
                SharedPreferences.Editor progressPositionEditor = progressPosition.edit();
                progressPositionEditor.putInt("position", position);
                progressPositionEditor.apply();
                // getTabAt returns null when fewer than two tabs exist, so selection is skipped
                // instead of failing.
                TabLayout.Tab tabLayout = tl_bottom_nav.getTabAt(1);
                if (tabLayout != null) {
                    tabLayout.select();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Walks the tooltip map and opens the first entry whose value is true. Setting is_finished
     * inside the loop makes later entries in the same pass fail the check, so only one tooltip
     * opens per call. If no entry is true, or a tooltip is already showing, nothing happens. The
     * next tooltip is opened from showNextToolTip after the user finishes with this one.
     */
    private void callToToolTip(HashMap<String, Boolean> tools) {
        for (Map.Entry<String, Boolean> entry : tools.entrySet()) {
            if (entry.getValue() && !is_finished) {
                String tool = entry.getKey();
                is_finished = true;
                toolTipFunctionality(tool);
            }
        }
    }

    /**
     * Shows a tooltip over the given view with the same fixed styling arguments used by the other
     * tooltip here. It chains to the next tooltip whichever of the three ways the user ends it.
     */
    private void callToolTipFromCommonMethod(View view, String title, String contentText, Drawable icon, String key) {
        CommonMethods.callToToolTip(requireContext(), view, title,
                40, true, false,
                false, contentText, icon,
                R.color.html_white, new TapTargetView.Listener() {
                    @Override
                    public void onOuterCircleClick(TapTargetView tooltipView) {
                        super.onOuterCircleClick(tooltipView);
                        // Cancel and target taps go through the superclass handlers, while an
                        // outer-circle tap dismisses the view explicitly here before moving on.
                        tooltipView.dismiss(true);
                        showNextToolTip(key);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView tooltipView) {
                        super.onTargetCancel(tooltipView);
                        showNextToolTip(key);
                    }

                    @Override
                    public void onTargetClick(TapTargetView tooltipView) {
                        super.onTargetClick(tooltipView);
                        showNextToolTip(key);
                    }
                });
    }


    /**
     * These static wrappers let code outside the fragment reach its private helpers through a
     * fragment reference; each one only forwards its arguments.
     */
    public static void setQuizModel(HomeFragment target, TestPercentageModel model) {
        target.assignQuizModel(model);
    }

    /**
     * Stores the quiz counts delivered by the getQuizCount LiveData observed in onCreateView;
     * scheduleNotificationsForProgress passes them on as its second model.
     */
    private void assignQuizModel(TestPercentageModel model) {
        quizModel = model;
    }

    public static void openQuizEngine(HomeFragment target, View view) {
        target.launchQuizEngine(view);
    }

    /**
     * The view parameter lets this method serve as a View.OnClickListener method reference for
     * viewall_quiz.
     */
    private void launchQuizEngine(View view) {
        Intent QuizIntent = new Intent(getActivity(), MainQuizEngine.class);
        startActivity(QuizIntent);
    }

    public static void openExamUpdates(HomeFragment target, ArrayList<ExamupdatesModel> exam_updates_list, View view) {
        target.launchExamUpdates(exam_updates_list, view);
    }

    private void launchExamUpdates(ArrayList<ExamupdatesModel> exam_updates_list, View view) {
        Intent intentMainLanding = new Intent(getActivity(), AboutExamActivity.class);
        // The list travels as a Serializable extra, and the activity receives whatever the list
        // holds at click time.
        intentMainLanding.putExtra("exam_updates_list", exam_updates_list);
        startActivity(intentMainLanding);
    }

    public static void openExamDetails(HomeFragment target, View view) {
        target.launchExamDetails(view);
    }

    /**
     * Opens the same activity as launchExamUpdates, but with the fetched detail URL instead of a
     * card list.
     */
    private void launchExamDetails(View view) {
        Intent intentMainLanding = new Intent(getActivity(), AboutExamActivity.class);
        intentMainLanding.putExtra("exam_detail_url", exam_detail_url);
        startActivity(intentMainLanding);
    }

    /**
     * Factory that packs a Data object into the fragment arguments under KEY_PARAM, which the
     * framework keeps when it recreates the fragment.
     */
    public static HomeFragment newInstance(Data data) {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        args.putSerializable(KEY_PARAM, data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recolours headings, descriptions and the details button from theme values saved in Prefs.
     * Each group is changed only when its key exists; otherwise the views keep their layout
     * colours. It needs the ButterKnife-bound views, so it runs after binding in onCreateView.
     */
    private void setAppDynamicColor() {

        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", tv_test_series);
            ViewColorUtils.applyTextColor("heading_text_color", tv_latest_quiz);
            ViewColorUtils.applyTextColor("heading_text_color", tv_about_exam);
            ViewColorUtils.applyTextColor("heading_text_color", tv_current_affairs);
            ViewColorUtils.applyTextColor("heading_text_color", current_affair);
            ViewColorUtils.applyTextColor("heading_text_color", tv_daily_news);
            ViewColorUtils.applyTextColor("heading_text_color", view_all_current_affair);
            ViewColorUtils.applyTextColor("heading_text_color", tv_view_all_latest_quiz);
            ViewColorUtils.applyTextColor("heading_text_color", viewall_quiz);
        }

        if (Prefs.contains("description_text_color")) {
            ViewColorUtils.applyTextColor("description_text_color", tv_test_series_description);
            ViewColorUtils.applyTextColor("description_text_color", tv_latest_quiz_description);
            ViewColorUtils.applyTextColor("description_text_color", tv_about_exam_description);
            ViewColorUtils.applyTextColor("description_text_color", tv_current_affairs_description);
        }

        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", button_get_details);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", button_get_details);
        }

    }

    /**
     * Called when the user ends a tooltip. The finished key is dropped from the map so the next
     * scan cannot pick it again, and then the scan restarts. With both keys enabled, the tooltips
     * show one after the other, and the chain stops once no true entry remains.
     */
    private void showNextToolTip(String tool) {
        is_finished = false;

        tooltip.remove(tool);

        callToToolTip(tooltip);
    }

    /**
     * Maps a tooltip key to its target view, its text and an icon drawn from the matching
     * ImageView; an unknown key shows nothing. Both branches pass the same key back to
     * showNextToolTip, so the chain advances either way.
     */
    private void toolTipFunctionality(String tool) {

        switch (tool) {
            case "daily_news_availability":
                CommonMethods.callToToolTip(requireContext(), daily_news_quick_action, getResources().getString(R.string.daily_news),
                        40, true, false, false, getResources().getString(R.string.tooltip_daily_news_description),
                        new BitmapDrawable(getResources(), CommonMethods.getImageFromXmlBoolean(iv_daily_news,true)),
                        R.color.html_white, new TapTargetView.Listener() {
                            @Override
                            public void onOuterCircleClick(TapTargetView tooltipView) {
                                super.onOuterCircleClick(tooltipView);
                                tooltipView.dismiss(true);
                                showNextToolTip(tool);
                            }

                            @Override
                            public void onTargetCancel(TapTargetView tooltipView) {
                                super.onTargetCancel(tooltipView);
                                showNextToolTip(tool);
                            }

                            @Override
                            public void onTargetClick(TapTargetView tooltipView) {
                                super.onTargetClick(tooltipView);
                                showNextToolTip(tool);
                            }
                        });
                break;

            case "current_affairs_availability":

                callToolTipFromCommonMethod(current_affairs_quick_action, getResources().getString(R.string.current_affair_title),
                        getResources().getString(R.string.tooltip_current_affair_description),
                        new BitmapDrawable(getResources(), CommonMethods.getImageFromXmlBoolean(click_current_affair,true)),
                        tool);
                break;
        }
    }

    /**
     * Fills the about-exam section. When MainDashboard enables it, the exam name is shown, but the
     * section becomes visible only after a network response confirms there is content. White-label
     * builds read a static JSON page of cards, and other builds ask the API for a details URL. In
     * both cases the details button is wired immediately, before any response arrives.
     */
    private void updateAboutExamUI(String exam_id) {
        //checks if the about my exam option is enabled
        if (this.mainDashboard.about_exam_availability) {
            String exam_name = CommonMethods.getExamName(this.context);
            // Names longer than 28 characters keep their first 29 characters plus an ellipsis. For
            // example, a 35-character name becomes 29 characters plus "...", 32 in total.
            if (exam_name.length() > 28) {
                exam_name = exam_name.substring(0, 29) + "...";
            }
            this.exam_name_tv_about.setText(exam_name);
        }
        // Final so the click listener can capture it. The response callback appends to this same
        // list, so a click passes whatever cards have arrived by then.
        final ArrayList<ExamupdatesModel> exam_updates_list = new ArrayList<>();
        ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);
        try {
            // requireContext throws IllegalStateException when the fragment is detached; that case
            // is caught below and logged under its own tag.
            if (CommonMethods.isWhiteLabelApp(requireContext())) {
                apiInterface.makeGetRequest("/static/json/l2_single_pages/" + context.getResources().getString(R.string.client_id) +
                        "/" + CommonMethods.getExamId(context) + ".json").enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        try {
                            if (response.body() != null) {
                                bottom_about_exam_layout.setVisibility(View.VISIBLE);
                                // Each page_data entry must carry card_title and card_desc. A
                                // missing key throws, is caught below, and leaves only the cards
                                // parsed before it in the list.
                                JSONObject jsonObject = new JSONObject(response.body());
                                JSONArray jsonArray = jsonObject.getJSONArray("page_data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ExamupdatesModel examupdatesModel = new ExamupdatesModel();
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    examupdatesModel.setTitle(jsonObject1.getString("card_title"));
                                    examupdatesModel.setDescription(jsonObject1.getString("card_desc"));
                                    exam_updates_list.add(examupdatesModel);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });

                button_get_details.setOnClickListener(view -> launchExamUpdates(exam_updates_list, view));
            } else {
                // Both parts are sent as multipart form fields: an action name and the exam id
                // string passed in from onCreateView.
                RequestBody exam_id_request = RequestBody.create(MediaType.parse("multipart/form-data"), exam_id);
                apiInterface.getAboutExamUrl(RequestBody.create(MediaType.parse("multipart/form-data")
                        , "get_about_exam_url"), exam_id_request).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                        if (response.isSuccessful()) {
                            Response responseModal = ApiClient.getResponseModal(response.body());
                            // The section is revealed only when the API reports success and
                            // returns a non-null URL; failures and network errors leave it hidden
                            // without any message.
                            if (responseModal.getStatus()) {
                                Result result = responseModal.getResult();
                                exam_detail_url = result.getData();
                                if (exam_detail_url != null) {
                                    bottom_about_exam_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });

                button_get_details.setOnClickListener(this::launchExamDetails);
            }
        } catch (Exception e) {
            if (e instanceof IllegalStateException) {
                Timber.tag("HomeFragmentCrash").e(e.getLocalizedMessage());
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the latest-quiz list from the L3 JSON, which also carries a "quizes" array. Nothing
     * happens when the response is null, when MainDashboard disables quizzes, or when the array is
     * empty, so the shimmer placeholder stays.
     */
    private void getQuizList(String jsonresponse) {
        try {
            if (jsonresponse != null && mainDashboard.quiz_availability) {
                JSONObject jsonObject = new JSONObject(jsonresponse);
                JSONArray jsonArray = jsonObject.getJSONArray("quizes");
                if (jsonArray.length() > 0) {
                    quizlistmodels = new ArrayList<>();
                    // Shows at most three quizzes: with five entries lengtharray is min(5, 3) = 3,
                    // and with two it is 2.
                    int limit = 3;
                    int lengtharray = Math.min(jsonArray.length(), limit);
                    for (int i = 0; i < lengtharray; i++) {
                        QuizList quizList = new QuizList();
                        JSONObject quiz_details = jsonArray.getJSONObject(i);
                        quizList.setName(quiz_details.getString("name"));
                        quizList.setQ_count(quiz_details.getInt("q_count"));
                        quizList.setMarks(quiz_details.getInt("marks"));
                        quizList.setDuration(quiz_details.getInt("duration"));
                        quizList.setLang(quiz_details.getString("lang"));
                        quizList.setId(quiz_details.getInt("id"));
                        // isNull is true for both an absent key and JSON null, so report_id is
                        // optional. The other fields are required, and a missing one throws before
                        // the list is shown.
                        if (!quiz_details.isNull("report_id"))
                            quizList.setReport_id(quiz_details.getInt("report_id"));
                        quizlistmodels.add(quizList);
                    }

                    // The placeholder and the real list swap only after every row has parsed. A
                    // new layout manager and adapter are created on each refresh.
                    latest_quiz_layout.setVisibility(View.VISIBLE);
                    placeholder_quiz_layout.setVisibility(View.GONE);
                    LinearLayoutManager linearLayoutManager2ndRow = new LinearLayoutManager(getActivity());
                    linearLayoutManager2ndRow.setOrientation(RecyclerView.VERTICAL);
                    quiz_list.setLayoutManager(linearLayoutManager2ndRow);
                    QuizListAdapter quizListAdapter = new QuizListAdapter(context, quizlistmodels);
                    quizListAdapter.notifyDataSetChanged();
                    quiz_list.setAdapter(quizListAdapter);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void scheduleNotifications(HomeFragment target, TestPercentageModel quizModel) {
        target.scheduleNotificationsForProgress(quizModel);
    }

    /**
     * Does its work at most once while the stored "notification_value" flag stays true. The flag
     * is read and then set to true before anything else, so every later call, including repeat
     * LiveData deliveries, skips the body. On that first call it either starts notifications using
     * the stored two-slot status, or, when none is stored, saves "false,false," and starts them
     * without a status.
     */
    private void scheduleNotificationsForProgress(TestPercentageModel quizModel) {
        SharedPreferences languagePref = requireContext().getSharedPreferences("notification", Context.MODE_PRIVATE);
        boolean notify = languagePref.getBoolean("notification_value", false);
        SharedPreferences.Editor languagePrefeditor = languagePref.edit();
        languagePrefeditor.putBoolean("notification_value", true);
        languagePrefeditor.apply();
        if (!notify) {
            boolean[] notification_status = new boolean[2];
            SharedPreferences sharedPreference = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
            String notification_types = sharedPreference.getString("notification_types", "");
            SharedPreferences.Editor editor = sharedPreference.edit();
            if (!notification_types.equals("")) {
                // split drops trailing empty strings, so "true,false," yields two parts: status[0]
                // = true and status[1] = false.
                String[] noti_status = notification_types.split(",");
                for (int i = 0; i < noti_status.length; i++) {
                    notification_status[i] = Boolean.parseBoolean(noti_status[i]);
                }
                // The service starts only if at least one of the two types is still false; with
                // "true,true," nothing is started.
                if (!notification_status[0] || !notification_status[1]) {
                    mainDashboard.startNotificationService(quizModel, this.quizModel, notification_status);
                }
            } else {
                // Both slots are still false here, so the stored string is "false,false," and
                // later calls parse it back into two false values.
                StringBuilder notificationStatus = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    notificationStatus.append(notification_status[i]);
                    notificationStatus.append(",");
                }
                editor.putString("notification_types", notificationStatus.toString());
                editor.apply();
                mainDashboard.startNotificationService(quizModel, this.quizModel);
            }
        }
    }


    /**
     * Public entry point that starts the tooltip chain from the current map; it shows nothing
     * unless an availability key has been set true.
     */
    public void callToolTip() {
        callToToolTip(tooltip);
    }

    /**
     * Reveals the quick-action and current-affairs views only when MainDashboard reports the
     * feature available, and enables both tooltips in that same case. Otherwise the tooltip map
     * stays all false and no tooltip appears.
     */
    public void checkCurrentAffairVideoLecturesAndDailyNewsStatus() {
        if (mainDashboard.daily_news_and_current_affairs_availability) {
            quick_actions_layout.setVisibility(View.VISIBLE);

            daily_news_quick_action.setVisibility(View.VISIBLE);

            current_affairs_quick_action.setVisibility(View.VISIBLE);

            current_affair_layout.setVisibility(View.VISIBLE);

            tooltip.put("daily_news_availability", true);
            tooltip.put("current_affairs_availability", true);
        }
    }


    /**
     * Loads current affairs and shows up to three of them. The request uses a fixed query string
     * that asks for page 1.
     */
    public void getCurrentaffair(int page) {

        final ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);

        apiInterface.makeGetRequest("/api/v1/currentAffairs?action=get_all_current_affairs&page=1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Response modal = ApiClient.getResponseModal(response.body());

                try {
                    Timber.i("Response Attempted:  %s", response.body());

                    // The result data is itself a JSON string holding a "data" array whose rows
                    // are arrays: index 0 is the id, 1 the title and 3 the date.
                    JSONObject jsonObject = new JSONObject(modal.getResult().getData());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    currentaffairModals = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only rows 0 to 2 become models, so a response with ten rows still
                        // produces three cards.
                        if (i < 3) {
                            CurrentaffairModals currentaffairModal = new CurrentaffairModals();
                            JSONArray currentaffair = jsonArray.getJSONArray(i);
                            currentaffairModal.setId(currentaffair.getInt(0));
                            currentaffairModal.setTitle(currentaffair.getString(1));
                            currentaffairModal.setDate(currentaffair.getString(3));
                            currentaffairModals.add(currentaffairModal);
                        }
                    }

                    // With no rows the list is left as it was. Otherwise a new adapter is bound,
                    // the loading state is cleared and the list is shown.
                    if (currentaffairModals.size() > 0) {

                        currentaffairAdapter = new CurrentaffairAdapter(currentaffairModals, context);
                        recyclerView.setLayoutManager(linear_layout_manager);
                        recyclerView.setAdapter(currentaffairAdapter);

                        currentaffairAdapter.list = currentaffairModals;
                        currentaffairAdapter.notifyDataSetChanged();

                        recyclerView.setVisibility(View.VISIBLE);
                        is_loading = false;
                        currentaffairAdapter.stopLoading();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e("Error Attempted: %s", t.getLocalizedMessage());
            }

        });
    }

    /**
     * Parses the L3 JSON into the progress cards. The list cleared and refilled here is the same
     * object given to l3TestProgrssAdapter in onCreateView, which is why notifyDataSetChanged
     * redraws the new entries; assigning a new list would break that link. Hiding the shimmer,
     * showing the section and ending the refresh spinner happen only when parsing succeeds.
     */
    public void getTestProgress(final String jsonresponse) {

        try {
            if (null != jsonresponse) {

                Gson g = new Gson();

                l3datamodels.clear();

                // The full object goes into the static l3Obj, while the adapter gets copies that
                // carry only the name and url.
                l3Obj = g.fromJson(jsonresponse, L3Obj.class);

                for (int i = 0; i < l3Obj.getL3().size(); i++) {

                    L3Obj l3Obj1 = new L3Obj();

                    l3Obj1.setName(l3Obj.getL3().get(i).getName());

                    l3Obj1.setUrl(l3Obj.getL3().get(i).getUrl());

                    l3datamodels.add(l3Obj1);

                }

                // TestPercentageCalculator derives progress counts from the cards and delivers
                // them as LiveData. Each delivery goes to scheduleNotificationsForProgress, and
                // observation ends with the view lifecycle.
                TestPercentageCalculator.getInstance().getTestProgressCount(l3datamodels).observe(getViewLifecycleOwner(),
                        this::scheduleNotificationsForProgress);

                placeholder_progress_test_layout.setVisibility(View.GONE);
                test_progress_layout.setVisibility(View.VISIBLE);
                home_swipe_refresh.setRefreshing(false);

                l3TestProgrssAdapter.notifyDataSetChanged();

                // With three or fewer cards, both scroll arrows are hidden; with more, the scroll
                // listener decides their visibility.
                if (l3datamodels.size()<=3){

                    imageViewLeftArrow.setVisibility(View.INVISIBLE);
                    imageViewRightArrow.setVisibility(View.INVISIBLE);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, builds the progress list and its adapter, then triggers the first load and
     * wires clicks, refresh, the broadcast receiver and the arrow buttons. The adapters, layout
     * managers and exam id must exist before updateAboutExamUI and refreshHomeFragmentComponents
     * run, because their network callbacks use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Every @BindView field is null until this call, so nothing that touches those views may
        // run before it.
        ButterKnife.bind(this, view);

        final String exam_id = String.valueOf(CommonMethods.getExamId(context));

        final JSONArray video_courses = mainDashboard.video_courses_array;

        // The exam id is kept as a string for updateAboutExamUI and as an int field for the L3 and
        // slider requests.
        this.exam_id = Integer.parseInt(exam_id);

        fullData = new ArrayList<>();

        viewPager = (ViewPager) view.findViewById(R.id.pager);

        slider_view = view.findViewById(R.id.slider);

        slider_image_card = view.findViewById(R.id.slider_image_card);

        // The bottom navigation belongs to the activity's layout, not this fragment's, so it is
        // looked up through requireActivity.
        tl_bottom_nav = requireActivity().findViewById(R.id.tl_bottom_nav);

        mytab = view.findViewById(R.id.dot);

        l3datamodels = new ArrayList<>();

        ll_test_progress = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        l3TestProgrssAdapter = new L3TestProgrssAdapter(l3datamodels, context);

        test_progress_list.setLayoutManager(ll_test_progress);

        test_progress_list.setAdapter(l3TestProgrssAdapter);

        // Set only after the progress list and adapter exist, so getInstance returns a fragment
        // whose views are bound.
        instance = this;

        //Layout manager for current affair
        linear_layout_manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        updateAboutExamUI(exam_id);

        setAppDynamicColor();

        checkCurrentAffairVideoLecturesAndDailyNewsStatus();

        refreshHomeFragmentComponents();

        // Quiz counts for this exam arrive asynchronously and are stored for the notification
        // step.
        TestPercentageCalculator.getInstance().getQuizCount(this.exam_id).observe(getViewLifecycleOwner(), this::assignQuizModel);

        click_current_affair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CurrentaffairActivity.class);
                startActivity(intent);

            }
        });

        view_all_current_affair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CurrentaffairActivity.class);
                startActivity(intent);
            }
        });

        viewall_quiz.setOnClickListener(this::launchQuizEngine);

        daily_news_quick_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), DailyNewsActivity.class);
                startActivity(intent);
            }
        });
        // A swipe reloads the slider, current affairs, progress and quizzes; the spinner is
        // cleared in getTestProgress.
        home_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshHomeFragmentComponents();
            }
        });

        // Registered with the activity's LocalBroadcastManager and paired with the unregister call
        // in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(ProgressPositionReciver, new IntentFilter("data_for_swipe"));

        test_progress_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The arrows follow the scroll position: the left one hides at the first card and
                // the right one at the last. For example, with 6 cards and 3 visible, first
                // visible 0 hides the left arrow, and last visible 5 hides the right.
                if (ll_test_progress.findFirstVisibleItemPosition() == 0) {
                    imageViewLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    imageViewLeftArrow.setVisibility(View.VISIBLE);
                }

                if (ll_test_progress.findLastVisibleItemPosition() == test_progress_list.getAdapter().getItemCount() - 1) {
                    imageViewRightArrow.setVisibility(View.INVISIBLE);
                } else {
                    imageViewRightArrow.setVisibility(View.VISIBLE);

                }
            }
        });

        imageViewRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right arrow advances one card: if card 2 is first visible, card 3 is
                // scrolled to the start edge.
                int itemPosition = ll_test_progress.findFirstVisibleItemPosition() + 1;
                testProgressArrowsClick(ll_test_progress, itemPosition);
            }
        });


        imageViewLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left arrow goes back one card and does nothing at the first card, so the
                // target never becomes -1.
                if (ll_test_progress.findFirstVisibleItemPosition() > 0) {
                    int itemPosition = ll_test_progress.findFirstVisibleItemPosition() - 1;
                    testProgressArrowsClick(ll_test_progress, itemPosition);
                }
            }
        });

        return view;

    }

    @Override
    public void onResume() {
        try {
            SharedPreferences testProgressStatus = getActivity().getSharedPreferences("checkteststatus", Context.MODE_PRIVATE);
            boolean status = testProgressStatus.getBoolean("status", false);
            // When the "checkteststatus" flag is set, the sections are reloaded and the flag is
            // reset, so the next resume does not act on it again.
            if (status) {
                refreshHomeFragmentComponents();

                SharedPreferences sharedPrefs = getActivity().getSharedPreferences("checkteststatus", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean("status", false);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The locale is re-applied before the superclass resume, as in onAttach.
        LocaleHelper.onAttach(this.context);
        super.onResume();

        // This reload runs on every resume, after the flag check above.
        refreshHomeFragmentComponents();

    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView. The receiver is kept in a field so the
        // same object is unregistered.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(ProgressPositionReciver);
        super.onDestroyView();
    }

    public void reload() {

    }

    /**
     * Turns slider rows into offer cards, stores them in the static offer_pack_details list, and
     * picks a display. Exactly one row shows a static image card; any other count sets up the
     * auto-cycling slider.
     */
    public void prepareSlider(final ArrayList<SliderModal> carddata) {

        offer_pack_details = new ArrayList<>();

        for (int i = 0; i < carddata.size(); i++) {

            Offer_Pack_Details modal = new Offer_Pack_Details();

            final Bundle bundle = new Bundle();

            modal.setImage_url(carddata.get(i).getImage_url());

            modal.setTarget_url(carddata.get(i).getTarget_url());

            modal.setCoupan_code(carddata.get(i).getCoupan_code());

            modal.setPackageId(String.valueOf(carddata.get(i).getPackageId()));

            modal.setBookId(String.valueOf(carddata.get(i).getBookId()));

            modal.setPiId(String.valueOf(carddata.get(i).getPiId()));

            modal.setOffer_type(carddata.get(i).getOffer_type());

            bundle.putSerializable("data", modal);

            final PagerOfferAdapter fragobj = new PagerOfferAdapter();

            fragobj.setArguments(bundle);

            offer_pack_details.add(modal);
        }

        if (carddata.size() == 1) {

            custome_card.setVisibility(View.VISIBLE);

            // Image paths are relative and get the base URL prefixed. The click handler receives
            // the original SliderModal, not the converted card.
            Glide.with(context).load(CommonMethods.getBaseUrl() + offer_pack_details.get(0).getImage_url()).into(custome_image);

            custome_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonMethods.homeSliderClickListener(carddata.get(0), context);
                }
            });
        } else {

            // Slides change every 5 seconds, left to right, with a worm indicator; the adapter is
            // built directly over carddata.
            slider_image_card.setVisibility(View.VISIBLE);

            slider_adapter = new ImageSliderAdapter(requireContext(), null, null, null, carddata);

            slider_view.setVisibility(View.VISIBLE);

            slider_view.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);

            slider_view.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

            slider_view.setSliderAdapter(slider_adapter);

            slider_view.setIndicatorAnimation(IndicatorAnimationType.WORM);

            slider_view.setScrollTimeInSec(5);

            slider_view.startAutoCycle();

            slider_adapter.notifyDataSetChanged();
        }

    }

    /**
     * Reloads every data-driven section. The slider is fetched only when a stored email exists and
     * differs from the fixed sample address. Current affairs load independently. A single L3
     * request feeds both test progress and quizzes from the same JSON, and a null body or network
     * failure leaves those two sections as they were.
     */
    public void refreshHomeFragmentComponents() {

        String email_value = Prefs.getString("email", null);

        if (email_value != null && !email_value.equals("sample.user@example.com")) {
            refreshSlider();
        }

        getCurrentaffair(1);

        // This request gets its client from the ApiClient singleton, unlike the createService
        // calls elsewhere; both pass the same false flag.
        final ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        apiInterface.getL3(exam_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.body() != null) {

                    Response res_modal = ApiClient.getResponseModal(response.body());

                    // The same result string goes to both parsers: progress reads the l3 list and
                    // quizzes read "quizes".
                    getTestProgress(res_modal.getResult().getData());

                    getQuizList(res_modal.getResult().getData());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Fetches offer banners for the exam. It sends level 2 with the exam id, unless the L3_id
     * string resource is non-empty; then it sends level 3 with that id. Both values go as form
     * fields.
     */
    public void refreshSlider() {

        final ArrayList<SliderModal> carddata = new ArrayList<>();

        String level = "2";

        String component_id;

        if (getString(R.string.L3_id).equals("")) {
            component_id = String.valueOf(exam_id);
        } else {
            component_id = getString(R.string.L3_id);
            level = "3";
        }

        final ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);

        TreeMap<String, String> map = new TreeMap<>();

        map.put("level", level);

        map.put("exam_id", String.valueOf(component_id));

        apiInterface.makePostRequestForm("/api/v2/android/single_app_offers", map).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.e("Error : %s", t.getLocalizedMessage());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                if (response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // A false status, like a null body below, hides the slider card.
                        if (jsonObject.getBoolean("status")) {
                            JSONObject modal = jsonObject.getJSONObject("result");
                            JSONArray array = modal.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {

                                SliderModal model = new SliderModal();

                                JSONArray arr = array.getJSONArray(i);

                                // Each row is an array. Index 0 is a JSON string with optional
                                // target_url, coupon_code and image_urls. Indexes 1 to 4 are offer
                                // type, package id, book id and pi id, and any of them may be JSON
                                // null.
                                String string = arr.getString(0);

                                JSONObject arrayjsonobj = new JSONObject(string);

                                // JSON null prints as "null", so each numeric id is set only when
                                // present. For example, the row ["{...}", 2, null, 15, null] gives
                                // offer type 2 and book id 15, leaving the package and pi ids at
                                // their defaults.
                                if (!String.valueOf(arr.get(2)).equalsIgnoreCase("null")) {
                                    model.setPackageId(arr.getInt(2));
                                }

                                if (!String.valueOf(arr.get(3)).equalsIgnoreCase("null")) {
                                    model.setBookId(arr.getInt(3));
                                }

                                if (!String.valueOf(arr.get(4)).equalsIgnoreCase("null")) {
                                    model.setPiId(arr.getInt(4));
                                }

                                if (!String.valueOf(arr.get(1)).equalsIgnoreCase("null")) {
                                    model.setOffer_type(arr.getInt(1));
                                }

                                if (arrayjsonobj.has("target_url")) {
                                    model.setTarget_url(arrayjsonobj.getString("target_url"));
                                }

                                if (arrayjsonobj.has("coupon_code")) {
                                    model.setCoupan_code(arrayjsonobj.getString("coupon_code"));
                                }
                                if (arrayjsonobj.has("image_urls")) {
                                    // Takes the second image URL, at index 1. An array with fewer
                                    // than two entries throws and aborts the whole loop, so no
                                    // slider is built from that response.
                                    model.setImage_url(arrayjsonobj.getJSONArray("image_urls").getString(1));
                                }
                                carddata.add(model);
                            }
                            if (carddata.size() > 0) {
                                prepareSlider(carddata);
                            } else {
                                // With no offers, white-label builds show a default banner
                                // stretched to fit the single-image card; other builds leave the
                                // views unchanged.
                                if (CommonMethods.isWhiteLabelApp(context)) {
                                    slider_image_card.setVisibility(View.GONE);
                                    custome_card.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(CommonMethods.getBaseUrl() + "/static/images/android_app_default_banner.jpg").into(custome_image);
                                    custome_image.setScaleType(ImageView.ScaleType.FIT_XY);
                                    custome_image.setAdjustViewBounds(true);
                                }
                            }

                        } else {
                            slider_image_card.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    slider_image_card.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Smooth-scrolls the progress list so itemPosition lines up with the left edge. SNAP_TO_START
     * aligns the target's start with the list's start, instead of scrolling only until the target
     * is just visible.
     */
    public void testProgressArrowsClick(LinearLayoutManager linearLayout, int itemPosition) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(itemPosition);
        linearLayout.startSmoothScroll(smoothScroller);
    }
}
