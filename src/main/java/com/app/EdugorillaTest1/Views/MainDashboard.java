/*
 * Runs the logged-in home screen. It holds a side drawer of account and app actions, a bottom tab
 * bar over a pager of home, tests, e-library and video pages, a draggable cart button, a profile
 * header and an upcoming-test counter. onCreate binds the views, colors them from stored
 * preferences, hides the toolbar and tab bar, and starts the single feature-status request. That
 * response fills the availability fields and calls setTablayout, which builds the pages, reveals
 * the bars and hides the loader. Each page fragment then reports through
 * callBackFromFragmentOnAttach, and once every tab has reported, the "tab" intent extra picks the
 * starting tab. onResume refreshes the cart button, profile card and upcoming-test count, and many
 * branches read shared Prefs keys such as icon_background_color, email and is_logged_in.
 */
package com.app.EdugorillaTest1.Views;

import com.moengage.core.Properties;
import com.moengage.core.MoEHelper;
import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.DashBoardAdapter;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.PlayStoreRatingDialog;
import com.app.EdugorillaTest1.CustomViews.ContactUsBottomSheet;
import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Fragments.BlankFragmentForHandleInvalidAction;
import com.app.EdugorillaTest1.Fragments.EbookCourseFragment;
import com.app.EdugorillaTest1.Fragments.EbookFragment;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Fragments.MultipleVideoCourseFragment;
import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Fragments.VideoCourseFragment;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.JavaScriptInterface;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.ContactDetails;
import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MainDashboard extends EduGorillaBaseAppCompatActivity {
    /**
     * Tab positions follow the page order that setTablayout adds. With tests they are 0 home, 1
     * tests, 2 e-library and 3 video; without tests they are 0 e-library and 1 video. Unwanted
     * tabs are hidden with GONE rather than removed, so the position switches in both tab
     * listeners and in onBackPressed always line up with these pages.
     */
    @BindView(R.id.tl_bottom_nav)
    public TabLayout tl_bottom_nav;
    @BindView(R.id.vp_dashbord)
    public NonSwipeableViewPager vp_dashbord;
    @BindView(R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.tv_my_downloads)
    public TextView tv_my_downloads;
    @BindView(R.id.tv_my_profile)
    public TextView tv_my_profile;
    @BindView(R.id.tv_contact_us)
    public TextView tv_contact_us;
    @BindView(R.id.tv_enquiry)
    public TextView tv_enquiry;
    @BindView(R.id.tv_exam_calendar)
    public TextView tv_exam_calendar;
    @BindView(R.id.tv_my_package)
    public TextView tv_my_package;
    @BindView(R.id.tv_promo_code)
    public TextView tv_promo_code;
    @BindView(R.id.tv_settings)
    public TextView tv_settings;
    @BindView(R.id.rate_us)
    public TextView rate_us;
    @BindView(R.id.logout)
    public TextView logout;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.nav_view)
    public NavigationView nav_view;
    @BindView(R.id.tv_refer_and_earn)
    public TextView tv_refer_and_earn;
    @BindView(R.id.header_background)
    public ImageView header_background;
    @BindView(R.id.drawer_icon)
    public ImageView drawer_icon;
    /**
     * Visible only while the local cart table holds an item of one of five known types for the
     * current user. showCartFloatingButton also makes it draggable and routes taps to the cart
     * screen.
     */
    @BindView(R.id.fab_added_course_cart)
    public FloatingActionButton fab_added_course_cart;
    @BindView(R.id.profile_image)
    public CircleImageView profile_image;
    @BindView(R.id.user_name)
    public TextView user_name;
    /**
     * Counts calls to populateViewsOnNetConnection. The feature-status request is sent only while
     * this is still 0, so a second call on the same instance does nothing.
     */
    public int network_request_count = 0;
    @BindView(R.id.iv_notification)
    public ImageView iv_notification;
    @BindView(R.id.unread_notification)
    public TextView unread_notification;
    public HomeFragment homeFragment;
    /**
     * Holds the custom view of the tab most recently selected. It is overwritten by whichever of
     * the two tab listeners is active and is read only inside that listener's switch.
     */
    private View view_Selected;
    private Toolbar toolbar;
    private ActionBarDrawerToggle toggle;
    private Boolean traverseFlag;
    public Data data;
    /**
     * True for two seconds after a back press on the home tab. A second press within that window
     * leaves the app.
     */
    private boolean doubleBackToExitPressedOnce = false;
    public String result;
    /**
     * Replaced by a fresh adapter every time setTablayout runs. Pages are therefore rebuilt from
     * the current availability fields rather than appended to an old list.
     */
    private DashBoardAdapter dashBoardAdapter = new DashBoardAdapter(getSupportFragmentManager());
    private SharedPreferences sharedPreferences;
    private TextView tv_videos, tv_ebook, tv_mytest, tv_home;
    private Context context;
    public String keydata;
    private String heading;
    public TextView exam_title_toolbar;
    /**
     * Starts at the number of upcoming tests the server returns and drops by one for each test
     * whose scheduled end has passed. The result is shown in tv_count.
     */
    public int new_test_count;

    /**
     * Looked up by id in onCreate rather than bound. It becomes visible, with a click handler for
     * the classroom screen, only after an upcoming-test response with a body arrives.
     */
    ConstraintLayout cl_notification;
    @BindView(R.id.ll_internet_main_dashboard)
    public ConstraintLayout ll_internet_main_dashboard;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.tv_attemted_test)
    public TextView tv_attemted_test;
    private Dialog no_internet_dialog;
    @BindView(R.id.main_loader)
    public MKLoader main_loader;
    @BindView(R.id.tv_cart_counter)
    public TextView tv_cart_counter;
    private ImageView imageView_menubar, imageView_dropdown;
    public LinearLayout ll_home, ll_my_tset, ll_my_ebooks, ll_my_videos;
    public FirebaseAnalytics firebase_analytics;

    /**
     * Static, so it stays set after this activity is gone and can be read without an instance.
     * Each successful profile-card response assigns it.
     */
    public static String profile_user_name;
    /**
     * Together with activity_data and fire_base_exam_data, copied from the intent in onCreate, but
     * only when an activity_data extra is present. When this is true and the exam data is not
     * empty, that data is parsed as a notification payload.
     */
    public Boolean to_be_show = false;
    public String activity_data = "";
    public String fire_base_exam_data = "";
    /**
     * Null until the profile-card response is parsed. openEditProfile passes whatever it holds at
     * click time to the edit screen.
     */
    public ProfileCardModal profileCardModal;

    /**
     * Set to the tab count at the end of setTablayout and decremented by each fragment's attach
     * callback. Reaching zero triggers the intent-driven tab switch.
     */
    private int countOfFragmentsToAttach = 0;
    /**
     * Set from the feature response. It chooses the four-tab or two-tab layout and decides whether
     * back on a non-home tab first returns to tab 0.
     */
    private Boolean tests_availability = false;
    public Boolean about_exam_availability = false;
    public Boolean quiz_availability = false;
    /**
     * Null until the feature response carries a non-null ft_allow_e_library, and it stays null if
     * that key is absent. In setTablayout, 1 adds the single e-book page, a value above 1 adds the
     * course list, and null or 0 adds a blank placeholder and hides that tab.
     */
    public Integer total_ebook_available = null;
    public Boolean daily_news_and_current_affairs_availability = false;
    /**
     * Becomes true only when the feature response enables it. From then on every onResume
     * refetches the upcoming-test count.
     */
    public Boolean active_classroom_assistant = false;
    /**
     * Replaced wholesale by video_course_ids from the feature response. One entry builds a
     * single-course page from the integer at index 0, more than one builds the multi-course page,
     * and none builds a blank page and hides the tab.
     */
    public JSONArray video_courses_array = new JSONArray();
    /**
     * Pending first-visit tooltips, keyed by the ids that toolTipFunctionality understands. A key
     * is removed as soon as its tooltip ends, and HashMap iteration order decides which pending
     * key callToToolTip starts first.
     */
    public HashMap<String, Boolean> tooltip = new HashMap<String, Boolean>() {{
        put("menu", true);
        put("drop_down", true);
    }};
    /**
     * True while a tooltip is on screen, so a pass of callToToolTip starts at most one.
     * showNextToolTip clears it before asking for the next tooltip.
     */
    public Boolean is_finished = false;

    // Starts an immediate in-app update when the store reports a newer version.
    public static void handleAppUpdateResult(Activity activity, AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // Any state other than an available update, such as none available or one already in
        // progress, ends here without starting a flow.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
            return;
        }
        int updateType = 1;
        // The flow starts only when the store reports this update type as allowed for the current
        // info. Otherwise the call quietly does nothing.
        if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
            try {
                // The outcome comes back through onActivityResult under this request code, and
                // that method only logs it. A send failure is printed and otherwise ignored.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, 1212);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the Play update service for update info asynchronously, and onCreate schedules this one
     * second after start. A failure only prints its stack trace, while success hands the info to
     * handleAppUpdateResult with this activity as host.
     */
    public void inAppUpdateController() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnFailureListener(e -> e.printStackTrace());
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> handleAppUpdateResult(this, appUpdateManager, appUpdateInfo));
    }

    /**
     * Builds the pager and its tabs from the availability fields and must run after the feature
     * response has set them. Example: available true, total_ebook_available 0 and video ids [42]
     * give pages Home, Tests, blank and the single course 42. Tab 2 is then hidden, tab 3 stays,
     * and Home is colored as selected. Example: available false with 3 e-books and no videos gives
     * two pages, and only the e-book tab shows. A JSONException from reading a video id propagates
     * to the response handler, which hides the loader.
     */
    private void setTablayout(boolean available) throws JSONException {
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read here so that the demo account, identified by one fixed email, gets the e-library
        // and video tabs hidden in the four-tab layout even when content exists.
        String email = Prefs.getString("email", null);
        dashBoardAdapter = new DashBoardAdapter(getSupportFragmentManager());
        View view = null;
        if (available) {
            dashBoardAdapter.addFragment(new HomeFragment(), getString(R.string.home));
            dashBoardAdapter.addFragment(new MyTestFragment(), getString(R.string.tests));
            view = mInflater.inflate(R.layout.custom_bottom_nav, null, false);
        } else {
            view = mInflater.inflate(R.layout.custom_bottom_nav_videos, null, false);
        }
        // A placeholder page is always added when there are no e-books. That keeps the page count,
        // and so every tab position the listeners switch on, the same whether or not the e-library
        // exists.
        if (total_ebook_available != null && total_ebook_available != 0) {
            if (total_ebook_available == 1)
                dashBoardAdapter.addFragment(new EbookFragment(), getString(R.string.e_libraries));
            else if (total_ebook_available > 1)
                dashBoardAdapter.addFragment(new EbookCourseFragment(), getString(R.string.e_libraries));
        } else {
            dashBoardAdapter.addFragment(new BlankFragmentForHandleInvalidAction(), getString(R.string.e_libraries));
        }
        // getInt throws if the first id is not a number, which aborts the rest of the build.
        if (video_courses_array.length() == 1) {
            VideoCourseFragment videos = VideoCourseFragment.newInstance(video_courses_array.getInt(0));
            dashBoardAdapter.addFragment(videos, getString(R.string.video));
        } else if (video_courses_array.length() > 1) {
            dashBoardAdapter.addFragment(new MultipleVideoCourseFragment(), getString(R.string.video));
        } else {
            dashBoardAdapter.addFragment(new BlankFragmentForHandleInvalidAction(), getString(R.string.video));
        }
        // setupWithViewPager creates one tab per adapter page. The getTabAt lookups below return
        // tabs only after this line.
        vp_dashbord.setAdapter(dashBoardAdapter);
        tl_bottom_nav.setupWithViewPager(vp_dashbord);
        TransitionManager.beginDelayedTransition((ViewGroup) view.findViewById(R.id.rl_root));
        if (available) {
            // Each assignment inside the call stores a child of the freshly inflated bar layout in
            // a field. That child then becomes the custom view of the matching tab, so the
            // listeners can find icon and label ids inside it.
            TransitionManager.beginDelayedTransition(ll_home = view.findViewById(R.id.home), new TransitionSet().addTransition(new ChangeBounds()));
            TransitionManager.beginDelayedTransition(ll_my_tset = view.findViewById(R.id.my_test), new TransitionSet().addTransition(new ChangeBounds()));
            TransitionManager.beginDelayedTransition(ll_my_ebooks = view.findViewById(R.id.my_ebook), new TransitionSet().addTransition(new ChangeBounds()));
            TransitionManager.beginDelayedTransition(ll_my_videos = view.findViewById(R.id.ll_my_videos), new TransitionSet().addTransition(new ChangeBounds()));
            Objects.requireNonNull(tl_bottom_nav.getTabAt(0)).setCustomView(ll_home);

            Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).setCustomView(ll_my_tset);

            Objects.requireNonNull(tl_bottom_nav.getTabAt(2)).setCustomView(ll_my_ebooks);

            Objects.requireNonNull(tl_bottom_nav.getTabAt(3)).setCustomView(ll_my_videos);


            // Hiding the tab view with GONE keeps its index intact, so the tests and video tabs
            // keep positions 1 and 3.
            if (total_ebook_available == null || total_ebook_available == 0 || "demo.support@mail.example".equals(email)) {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(2)).view.setVisibility(View.GONE);
            }
            if (video_courses_array.length() == 0 || "demo.support@mail.example".equals(email)) {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(3)).view.setVisibility(View.GONE);
            }
            //Setting static color for home , rest is set in showDynamicColor function
            if (Prefs.contains("icon_background_color")) {
                // Looked up through the activity because the home layout now sits inside the tab
                // bar. The listener registered below does not fire for the tab that
                // setupWithViewPager already selected, so tab 0 is tinted here.
                ImageView iv_ic_home = findViewById(R.id.ic_home);
                TextView tv_home = findViewById(R.id.tv_home);
                tv_home.setTextColor(Color.parseColor(Prefs.getString("icon_background_color", "")));
                CommonMethods.setImageDynamicColor(iv_ic_home, getResources().getDrawable(R.drawable.ic_home));
            }
            // Adds a new listener on each call. The icons are swapped on selection and reset on
            // unselection by position.
            tabBehaviourClick();

        } else {

            // The two-tab bar takes its views from the videos-only layout, which has separate
            // red-styled ids for the e-book tab and for the video tab used when e-books are
            // absent.
            LinearLayout ll_ebook_red = view.findViewById(R.id.ll_ebook_red);
            TransitionManager.beginDelayedTransition(ll_ebook_red, new TransitionSet().addTransition(new ChangeBounds()));
            Objects.requireNonNull(tl_bottom_nav.getTabAt(0)).setCustomView(ll_ebook_red);

            TransitionManager.beginDelayedTransition(ll_my_videos = view.findViewById(R.id.ll_my_videos), new TransitionSet().addTransition(new ChangeBounds()));
            LinearLayout ll_my_videos_red = view.findViewById(R.id.ll_my_videos_red);
            TransitionManager.beginDelayedTransition(ll_my_videos_red, new TransitionSet().addTransition(new ChangeBounds()));

            // With no e-books, tab 0 is hidden and the pager moves to page 1. The video tab then
            // gets the red-styled view, whose ids tabBehaviourClickWithoutTestSeries looks up
            // under the same condition.
            if (total_ebook_available == null || total_ebook_available == 0) {

                Objects.requireNonNull(tl_bottom_nav.getTabAt(0)).view.setVisibility(View.GONE);
                Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).setCustomView(ll_my_videos_red);
                vp_dashbord.setCurrentItem(1);
            } else {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).setCustomView(ll_my_videos);
            }
            if (video_courses_array.length() == 0) {
                Objects.requireNonNull(tl_bottom_nav.getTabAt(1)).view.setVisibility(View.GONE);
            }
            // This listener colors the two-tab bar and never reads the icon_background_color
            // preference, so this layout always uses the fixed red drawables.
            tabBehaviourClickWithoutTestSeries();
        }

        // Keeping up to four neighbouring pages alive means every page of either layout stays
        // created, so a fragment's attach callback fires once per build instead of on each tab
        // switch.
        vp_dashbord.setOffscreenPageLimit(4);
        // The countdown starts at the number of tabs, hidden ones included.
        // callBackFromFragmentOnAttach waits for that many attach callbacks before applying the
        // "tab" extra.
        countOfFragmentsToAttach = tl_bottom_nav.getTabCount();
        // onResume reads attemptTest before the feature call has built these tabs.
        if (getIntent().getBooleanExtra("attemptTest", false))
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(1), true);
        TransitionManager.beginDelayedTransition(vp_dashbord);
        TransitionManager.beginDelayedTransition(tl_bottom_nav);
        // Only the first build, when onCreate has left the loader showing and both bars hidden,
        // swaps them. A later rebuild leaves visibility as it is.
        if (main_loader.getVisibility() == View.VISIBLE && toolbar.getVisibility() == View.GONE && tl_bottom_nav.getVisibility() == View.GONE) {
            main_loader.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            tl_bottom_nav.setVisibility(View.VISIBLE);
        }
        // The flag is cleared before the tooltips start, so closing the screen partway through the
        // sequence still counts as the first visit being used.
        if (Prefs.getBoolean("isMainDashboardFirstVisit", true)) {
            Prefs.putBoolean("isMainDashboardFirstVisit", false);
            callToToolTip(tooltip);
        }
    }

    /**
     * Any of the three ways of ending the tooltip, a cancel, a tap outside or a tap on the target,
     * advances to the next one using the id passed in. Only the outside tap needs an explicit
     * dismiss.
     */
    private void callToolTipFromCommonMethod(View view, String title, String description, Drawable icon, final String id) {
        CommonMethods.callToToolTip(this, view, title, 40, true, true, false, description, icon, R.color.html_white, new TapTargetView.Listener() {
            @Override
            public void onTargetCancel(TapTargetView view) {
                super.onTargetCancel(view);
                showNextToolTip(id);
            }

            @Override
            public void onOuterCircleClick(TapTargetView view) {
                super.onOuterCircleClick(view);
                view.dismiss(true);
                showNextToolTip(id);
            }

            @Override
            public void onTargetClick(TapTargetView view) {
                super.onTargetClick(view);
                showNextToolTip(id);
            }
        });
    }

    private void showNextToolTip(String id) {
        // Clearing the flag first lets the following callToToolTip start another tooltip, and
        // removing the id stops the same tooltip from being picked again.
        is_finished = false;
        tooltip.remove(id);
        callToToolTip(tooltip);
        // After the exam drop-down tooltip, the home page runs its own tooltips, but only if a
        // home fragment instance currently exists. When the map still holds another key, this runs
        // after that next tooltip has already started.
        if (id.matches("drop_down")) {
            HomeFragment homeInstance = HomeFragment.getInstance();
            if (homeInstance != null) {
                homeInstance.callToolTip();
            }
        }
    }

    /**
     * Starts the first entry whose value is true while no tooltip is showing. is_finished, set on
     * the first match, blocks the remaining entries of the same pass, and an empty map starts
     * nothing, which ends the sequence.
     */
    private void callToToolTip(HashMap<String, Boolean> tooltip) {
        for (Map.Entry<String, Boolean> entry : tooltip.entrySet()) {
            if (entry.getValue() && !is_finished) {
                is_finished = true;
                String key = entry.getKey();
                toolTipFunctionality(key);
            }

        }
    }

    /**
     * Each tooltip's icon is a bitmap drawn from the on-screen view it points at. The drop-down
     * text uses a white-label string or one formatted with the count of covered exams, and unknown
     * keys are ignored.
     */
    private void toolTipFunctionality(String key) {
        switch (key) {
            case "menu":
                BitmapDrawable menuIcon = new BitmapDrawable(getResources(), CommonMethods.getImageFromXml(findViewById(R.id.menu_bar)));
                callToolTipFromCommonMethod(imageView_menubar, getResources().getString(R.string.menu), getResources().getString(R.string.tooltip_access_profile), menuIcon, "menu");
                break;
            case "drop_down":
                BitmapDrawable dropDownIcon = new BitmapDrawable(getResources(), CommonMethods.getImageFromXmlBoolean(findViewById(R.id.logo1), true));
                String description = CommonMethods.isWhiteLabelApp(this)
                        ? getResources().getString(R.string.tooltip_choose_from_exam_for_wl_client)
                        : getString(R.string.tooltip_choose_from_exam, CommonMethods.getExamCoveredCount(context));
                callToolTipFromCommonMethod(imageView_dropdown, getResources().getString(R.string.select_your_exam), description, dropDownIcon, "drop_down");
                break;
        }
    }

    /**
     * Listener for the four-tab layout, where positions 0 to 3 are home, tests, e-library and
     * video. A selected tab gets the preference accent color when one is stored and the fixed red
     * drawable and color when not, and an unselected tab goes back to the plain icon and light
     * gray text.
     */
    private void tabBehaviourClick() {
        tl_bottom_nav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                view_Selected = tab.getCustomView();
                switch (tabPosition) {
                    case 0:
                        ImageView iv_home = view_Selected.findViewById(R.id.ic_home);
                        TextView tv_home = view_Selected.findViewById(R.id.tv_home);
                        if (Prefs.contains("icon_background_color")) {
                            CommonMethods.setImageDynamicColor(iv_home, getResources().getDrawable(R.drawable.ic_home));
                            tv_home.setTextColor(Color.parseColor(Prefs.getString("icon_background_color", "")));
                        } else {
                            iv_home.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_red));
                            tv_home.setTextColor(getResources().getColor(R.color.edugorilla_red));
                        }
                        // Selecting home sends a main_dashboard event to both the shared analytics
                        // helper and MoEngage, with app name and package as MoEngage attributes.
                        Properties params = new Properties();
                        params.addAttribute("app_name", getString(R.string.app_name));
                        params.addAttribute("app_package", getPackageName());
                        Bundle bundle = new Bundle();
                        AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "main_dashboard");
                        MoEHelper.getInstance(context).trackEvent("main_dashboard", params);
                        break;
                    case 1:
                        TextView tv_test = view_Selected.findViewById(R.id.tv_mytest);
                        ImageView iv_test = view_Selected.findViewById(R.id.ic_assessment);

                        if (Prefs.contains("icon_background_color")) {
                            CommonMethods.setImageDynamicColor(iv_test, getResources().getDrawable(R.drawable.ic_tests));
                            tv_test.setTextColor(Color.parseColor(Prefs.getString("icon_background_color", "")));
                        } else {
                            iv_test.setImageDrawable(getResources().getDrawable(R.drawable.ic_tests_red));
                            tv_test.setTextColor(getResources().getColor(R.color.edugorilla_red));
                        }
                        // The tests tab event carries the action "tab click" in both the MoEngage
                        // attributes and the analytics bundle, unlike the home event, whose bundle
                        // is empty.
                        Properties params1 = new Properties();
                        params1.addAttribute("action", "tab click");
                        params1.addAttribute("app_name", getString(R.string.app_name));
                        params1.addAttribute("app_package", getPackageName());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("action", "tab click");
                        AppController.logFacebookAndGoogleAnalyticsEvent(bundle1, "my_tests");
                        MoEHelper.getInstance(getApplicationContext()).trackEvent("my_tests", params1);

                        break;
                    case 2:
                        TextView tv_ebook = view_Selected.findViewById(R.id.tv_ebook);
                        ImageView iv_ebook = view_Selected.findViewById(R.id.ic_my_ebook);
                        // The e-library and video cases test the color preference the other way
                        // round, but the outcome matches the home and tests cases: red drawables
                        // without the preference, tinted accent with it.
                        if (!Prefs.contains("icon_background_color")) {
                            iv_ebook.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook_red));
                            tv_ebook.setTextColor(getResources().getColor(R.color.edugorilla_red));
                        } else {
                            CommonMethods.setImageDynamicColor(iv_ebook, getResources().getDrawable(R.drawable.ic_ebook));
                            tv_ebook.setTextColor(Color.parseColor(Prefs.getString("icon_background_color", "")));
                        }
                        break;
                    case 3:
                        ImageView iv_video = view_Selected.findViewById(R.id.ic_my_videos);
                        TextView tv_video = view_Selected.findViewById(R.id.tv_my_videos);
                        if (!Prefs.contains("icon_background_color")) {
                            iv_video.setImageDrawable(getResources().getDrawable(R.drawable.ic_video_red));
                            tv_video.setTextColor(getResources().getColor(R.color.edugorilla_red));
                        } else {
                            CommonMethods.setImageDynamicColor(iv_video, getResources().getDrawable(R.drawable.ic_home_video));
                            tv_video.setTextColor(Color.parseColor(Prefs.getString("icon_background_color", "")));
                        }
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Only the four known positions are reset, and there is no default case, so any
                // other position changes nothing.
                View view = tab.getCustomView();
                int tabpos = tab.getPosition();
                switch (tabpos) {
                    case 0:
                        ImageView iv_home = view.findViewById(R.id.ic_home);
                        TextView tv_home = view.findViewById(R.id.tv_home);
                        iv_home.setImageDrawable(getResources().getDrawable(R.drawable.ic_home));
                        tv_home.setTextColor(getResources().getColor(R.color.light_gray1));
                        break;
                    case 1:
                        ImageView iv_test = view.findViewById(R.id.ic_assessment);
                        TextView tv_test = view.findViewById(R.id.tv_mytest);
                        iv_test.setImageDrawable(getResources().getDrawable(R.drawable.ic_tests));
                        tv_test.setTextColor(getResources().getColor(R.color.light_gray1));
                        break;
                    case 2:
                        ImageView iv_ebook = view.findViewById(R.id.ic_my_ebook);
                        TextView tv_ebook = view.findViewById(R.id.tv_ebook);
                        iv_ebook.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook));
                        tv_ebook.setTextColor(getResources().getColor(R.color.light_gray1));
                        break;

                    case 3:
                        ImageView iv_video = view.findViewById(R.id.ic_my_videos);
                        TextView tv_video = view.findViewById(R.id.tv_my_videos);
                        iv_video.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_video));
                        tv_video.setTextColor(getResources().getColor(R.color.light_gray1));
                        break;

                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Listener for the two-tab layout, where position 0 is the e-library and position 1 is the
     * video tab. It always uses the red drawables and the edugorilla_red color, whatever colors
     * are stored.
     */
    private void tabBehaviourClickWithoutTestSeries() {
        tl_bottom_nav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                view_Selected = tab.getCustomView();
                switch (tabPosition) {
                    case 0:
                        ImageView iv_ebook = view_Selected.findViewById(R.id.iv_ebook_red);
                        TextView tv_ebook = view_Selected.findViewById(R.id.tv_ebook_red);
                        iv_ebook.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook_red));
                        tv_ebook.setTextColor(getResources().getColor(R.color.edugorilla_red));
                        break;
                    case 1:
                        ImageView iv_video = null;
                        TextView tv_video = null;
                        // setTablayout put the red-styled video view at position 1 exactly when
                        // there are no e-books, so the view ids are chosen by the same test to
                        // find the icon and label in whichever view that tab holds.
                        if (total_ebook_available == null || total_ebook_available == 0) {
                            iv_video = view_Selected.findViewById(R.id.iv_my_videos_red);
                            tv_video = view_Selected.findViewById(R.id.tv_my_videos_red);

                        } else {

                            iv_video = view_Selected.findViewById(R.id.iv_my_videos);
                            tv_video = view_Selected.findViewById(R.id.tv_my_videos);
                        }
                        iv_video.setImageDrawable(getResources().getDrawable(R.drawable.ic_video_red));
                        tv_video.setTextColor(getResources().getColor(R.color.edugorilla_red));
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // The unselection case for position 1 always looks up the plain video ids.
                View view = tab.getCustomView();
                int tabpos = tab.getPosition();
                switch (tabpos) {
                    case 0:
                        ImageView iv_ebook = view.findViewById(R.id.iv_ebook_red);
                        TextView tv_ebook = view.findViewById(R.id.tv_ebook_red);
                        iv_ebook.setImageDrawable(getResources().getDrawable(R.drawable.ic_ebook));
                        tv_ebook.setTextColor(getResources().getColor(R.color.light_gray1));
                        break;
                    case 1:
                        ImageView iv_video = view.findViewById(R.id.iv_my_videos);
                        TextView tv_video = view.findViewById(R.id.tv_my_videos);
                        iv_video.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_video));
                        tv_video.setTextColor(getResources().getColor(R.color.light_gray1));
                        break;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public MainDashboard() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife binds, because binding looks the annotated ids
        // up in the inflated view tree.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);


        context = this;
        // Fills every @BindView field from the decor view, and every later use of those fields
        // depends on this having run first.
        ButterKnife.bind(this, getWindow().getDecorView());
        sendToPopularExamsIfExamIdNotSet();
        exam_title_toolbar = findViewById(R.id.exam_name);
        // Runs after the toolbar title is looked up, because it colors that view. It also assigns
        // the menu and drop-down image fields that the tooltips need.
        setAppDynamicColor();
        setFirebaseProperties();


        // The tab bar stays hidden until setTablayout reveals it after the feature response.
        tl_bottom_nav.setVisibility(View.GONE);
        // The update check is postponed by 1000 ms on the main thread's handler, so it does not
        // run inside the first layout pass.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inAppUpdateController();
            }
        }, 1000);

        cl_notification = findViewById(R.id.cl_notification);

        imageView_menubar = findViewById(R.id.menu_bar);
        imageView_dropdown = findViewById(R.id.logo1);
        // The menu icon replaces the toolbar drawer indicator, which is disabled below, and
        // toggles the drawer from the start edge.
        imageView_menubar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawer.isDrawerOpen(Gravity.START))
                    drawer.closeDrawer(Gravity.START);
                else
                    drawer.openDrawer(Gravity.START);
            }
        });
        // Non-white-label builds get the fixed drawer icon, header image and background color.
        // White-label builds keep whatever the layout and setAppDynamicColor gave them.
        if (!CommonMethods.isWhiteLabelApp(context)) {
            drawer_icon.setImageResource(R.drawable.drawer_icon);
            header_background.setImageResource(R.drawable.nav_header_image);
            nav_view.setBackgroundColor(getResources().getColor(R.color.navigation_drawer_background));
        }

        // One fixed application package never shows the promo-code entry.
        if (context.getPackageName().equals("com.app.testseries.partner16")) {
            tv_promo_code.setVisibility(View.GONE);
        }


        toolbar = findViewById(R.id.toolbar);
        // Kept hidden together with the tab bar until setTablayout reveals both.
        toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim and zero elevation leave the content undimmed. The drawer listener
        // below instead slides and shrinks the main container.
        drawer.setScrimColor(Color.TRANSPARENT);
        drawer.setDrawerElevation(0f);
        sharedPreferences = getSharedPreferences("ShowCase", Context.MODE_PRIVATE);
        traverseFlag = sharedPreferences.getBoolean("MainDasboard-traverse", true);
        // Only when activity_data is present are the other two extras copied. Without it,
        // to_be_show stays false and the exam-data branch further down is skipped.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("activity_data") != null) {
                to_be_show = getIntent().getBooleanExtra("to_be_show", false);
                activity_data = getIntent().getStringExtra("activity_data");
                fire_base_exam_data = getIntent().getStringExtra("firebase_exam_data");
            }
        }
        // finish only schedules closing, so when the extra is set the rest of onCreate, including
        // the network calls, still runs for this instance.
        boolean boughtPackages = getIntent().getBooleanExtra("show_bought_packages", false);
        if (boughtPackages) {
            startActivity(new Intent(context, MyPackageActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The container moves right by the header width times the slide fraction and
                // shrinks toward 90 percent. Example: a 300 px header at half open moves it 150 px
                // and scales it by 1 - 0.100000024 × 0.5, about 0.95.
                int slideX = (int) (drawerView.findViewById(R.id.main_header_rl).getWidth() * slideOffset);
                findViewById(R.id.main_container).setX(slideX);
                float marker = 1 - (.100000024f * slideOffset);
                findViewById(R.id.main_container).setScaleX(marker);
                findViewById(R.id.main_container).setScaleY(marker);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // With the indicator off the toggle draws no icon. It is still registered so its slide
        // callback runs, and syncState aligns it with the drawer's current state.
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The default locale's display name, which Locale gives in that locale's own language.
        // shareAppForLanguage compares it against three fixed names to pick the share text.
        String language = Locale.getDefault().getDisplayName();
        tv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareAppForLanguage(language, v);

            }
        });
        tv_exam_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ExamCalendarActivity.class));
            }
        });
        tv_contact_us.setOnClickListener(v -> showContactUsSheet(v));
        // Stores the base URL under base_url for code that reads it from Prefs rather than calling
        // CommonMethods.
        Prefs.putString("base_url", CommonMethods.getBaseUrl());
        String exam_name = CommonMethods.getExamName(this);
        exam_title_toolbar.setText(exam_name);
        findViewById(R.id.open_coi_activity).setOnClickListener(this::openCoiView);
        logout.setOnClickListener(this::showLogoutDialog);
        rate_us.setOnClickListener(this::openPlayStoreRating);
        tv_settings.setOnClickListener(this::openSettingsScreen);
        tv_my_downloads.setOnClickListener(this::openDownloadLiveClassScreen);
        // The promo-code and package entries are shown and wired only for a known email other than
        // the demo account. With no stored email they keep whatever visibility the layout gives
        // them.
        String current_email = Prefs.getString("email", null);
        if (current_email != null) {
            if (!current_email.equals("demo.support@mail.example")) {
                tv_promo_code.setVisibility(View.VISIBLE);
                tv_my_package.setVisibility(View.VISIBLE);

                tv_promo_code.setOnClickListener(this::openActivationKeyScreen);
                tv_my_package.setOnClickListener(this::openMyPackageScreen);
            }
        }
        tv_my_profile.setOnClickListener(this::openEditProfile);
        // White-label builds hide the enquiry entry. All other builds open the leads screen from
        // it.
        if (CommonMethods.isWhiteLabelApp(context)) {
            tv_enquiry.setVisibility(View.GONE);
        } else
            tv_enquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LeadsActivity.class));
                }
            });

        tv_attemted_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Attmpted_test_activty.class);
                startActivity(intent);
                closeDrawer();
            }
        });
        tv_refer_and_earn.setOnClickListener(this::openReferAndEarn);
        // An extra_data payload from a notification goes through IntroActivity when nobody is
        // logged in, carried as firebase_exam_data with activity_data set to "none". The return
        // skips the feature request on this instance.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("extra_data") != null) {

            if (!Prefs.getBoolean("is_logged_in", false)) {
                Intent intent = new Intent(context, IntroActivity.class);
                intent.putExtra("to_be_show", true);
                intent.putExtra("firebase_exam_data", getIntent().getStringExtra("extra_data"));
                intent.putExtra("activity_data", "none");
                startActivity(intent);
                finish();
                return;

            } else {
                parseFirebasejson(getIntent().getStringExtra("extra_data"));
            }
        } else if (to_be_show && !fire_base_exam_data.equalsIgnoreCase("")) {
            parseFirebasejson(fire_base_exam_data);
        }
        // Starts the single feature-status request, whose response builds the tabs.
        populateViewsOnNetConnection();
    }


    /**
     * Closes the drawer only when it is open, so the drawer actions can call this unconditionally.
     */
    private void closeDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Posts the current month and year, as two-digit month, colon and four-digit year, and counts
     * the upcoming tests that have not yet ended. It runs from the feature response when the
     * classroom assistant is active and again on each resume after that. A failure is ignored, and
     * any exception while building the call is printed.
     */
    private void getUpcomingTest() {
        try {
            ApiClient client = ApiClient.getInstance();
            ApiInterface api_interface = client.getClient(false).create(ApiInterface.class);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("period", new SimpleDateFormat("MM:yyyy").format(new Date()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Call<String> getUpcomingTest = api_interface.getUpcomingTest(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
            getUpcomingTest.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    // With no body nothing changes, so the notification area stays as it was.
                    if (response.body() != null) {
                        try {
                            // The payload is nested text. The root's result field is a JSON string
                            // holding an object whose data field is again a string holding the
                            // array of tests.
                            JSONObject root_object = new JSONObject(response.body());
                            JSONObject result_json = new JSONObject(root_object.getString("result"));
                            JSONArray jsonArray = new JSONArray(result_json.getString("data"));
                            // Example: three tests returned, one with an end time already past,
                            // leave a count of 2. An item whose date fails to parse is skipped
                            // without decrementing.
                            new_test_count = jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                try {
                                    // The current time is formatted and parsed back through the
                                    // same pattern and zone, so both dates are compared at the
                                    // same precision. The kk hour field runs 1 to 24.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss+00");
                                    dateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
                                    Date date = new Date();
                                    String date_format = dateFormat.format(date);
                                    Date current_date = dateFormat.parse(date_format);
                                    Date end_date = dateFormat.parse(jsonObject1.getString("sch_end"));
                                    // A negative difference means the scheduled end is earlier
                                    // than now, and that test drops out of the count.
                                    long milliseconds = end_date.getTime() - current_date.getTime();
                                    if (milliseconds < 0) {
                                        new_test_count--;
                                    }
                                    if (jsonArray.length() == 0) {
                                        unread_notification.setVisibility(View.GONE);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Shown whenever a body arrived, even after a JSON error. In that case the
                        // count is whatever was reached before the error.
                        cl_notification.setVisibility(View.VISIBLE);
                        cl_notification.setOnClickListener(MainDashboard.this::openClassroomAssistance);
                        tv_count.setText("" + new_test_count);

                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resetDoubleBackPress() {
        doubleBackToExitPressedOnce = false;
    }

    @Override
    public void onBackPressed() {
        // In the four-tab layout, back from any non-home tab first returns to tab 0. In the
        // two-tab layout it goes straight to the exit logic.
        if (tl_bottom_nav.getSelectedTabPosition() != 0 && tests_availability) {
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(0), true);
        } else {
            // This is the second press within the two-second window. The home-screen intent plus
            // finish leave the app.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                finish();
                return;
            }

            // The first press only arms the flag and shows a hint. The delayed reset disarms it
            // after 2000 ms.
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, this.context.getString(R.string.tap_back_message), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(() -> resetDoubleBackPress(), 2000);
        }
    }

    /**
     * Public static forwarder to the instance method. The same pattern is repeated for each drawer
     * action below.
     */
    public static void shareAppForLanguage(MainDashboard target, String language, View v) {
        target.shareAppForLanguage(language, v);
    }

    /**
     * Picks a share text by locale name and login flavor and logs a share_app event with the
     * language code. It then opens the system chooser with the text and a store link built from
     * this package name. Within each language, white-label builds and builds that are not
     * single-app get the generic text, while single-app builds get a variant with an extra brand
     * word.
     */
    private void shareAppForLanguage(String language, View v) {
        // Reapplies the stored app locale to the context first, so the string resources read below
        // come out in that locale.
        LocaleHelper.onAttach(context);
        String toShare = null;
        String packageName = context.getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBodyText = context.getString(R.string.try_this);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBodyText);
        Properties params = new Properties();
        Bundle bundle = new Bundle();

        if (language.equals("\u0939\u093f\u0928\u094d\u0926\u0940")) {
            // The same two-letter language code is written to the MoEngage attributes and the
            // analytics bundle, so both events carry identical language tags.
            params.addAttribute("lang", "hi");
            bundle.putString("lang", "hi");
            if (!CommonMethods.isWhiteLabelApp(context)) {
                if (CommonMethods.isSingleApp(context))
                    toShare = "\u0905\u092a\u0928\u0947 " + getString(R.string.app_name) + " \u0938\u094d\u0915\u094b\u0930 \u0915\u094b \u092c\u0947\u0939\u0924\u0930 \u092c\u0928\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f, StudyNest " + getString(R.string.app_name) + " \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902\u0964 \u0939\u092e \u0906\u092a\u0915\u094b " + getString(R.string.app_name) + " \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0924\u0948\u092f\u093e\u0930\u0940 \u092e\u0947\u0902 \u0938\u0939\u093e\u092f\u0924\u093e \u0915\u0930\u0928\u0947 \u0939\u0947\u0924\u0941 " + getString(R.string.app_name) + " \u092e\u0949\u0915 \u091f\u0947\u0938\u094d\u091f, \u0905\u0928\u0941\u092d\u093e\u0917\u0940\u092f \u092a\u0930\u0940\u0915\u094d\u0937\u0923 \u0914\u0930 \u092a\u093f\u091b\u0932\u0947 \u0935\u0930\u094d\u0937\u094b\u0902 \u0915\u0947 \u092a\u094d\u0930\u0936\u094d\u0928\u092a\u0924\u094d\u0930 \u0915\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
                else
                    toShare = "\u0905\u092a\u0928\u0947 " + getString(R.string.app_name) + " \u0938\u094d\u0915\u094b\u0930 \u0915\u094b \u092c\u0947\u0939\u0924\u0930 \u092c\u0928\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f, " + getString(R.string.app_name) + " \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902\u0964 \u0939\u092e \u0906\u092a\u0915\u094b " + getString(R.string.app_name) + " \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0924\u0948\u092f\u093e\u0930\u0940 \u092e\u0947\u0902 \u0938\u0939\u093e\u092f\u0924\u093e \u0915\u0930\u0928\u0947 \u0939\u0947\u0924\u0941 " + getString(R.string.app_name) + " \u092e\u0949\u0915 \u091f\u0947\u0938\u094d\u091f, \u0905\u0928\u0941\u092d\u093e\u0917\u0940\u092f \u092a\u0930\u0940\u0915\u094d\u0937\u0923 \u0914\u0930 \u092a\u093f\u091b\u0932\u0947 \u0935\u0930\u094d\u0937\u094b\u0902 \u0915\u0947 \u092a\u094d\u0930\u0936\u094d\u0928\u092a\u0924\u094d\u0930 \u0915\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
            } else
                toShare = "\u0905\u092a\u0928\u0947 " + getString(R.string.app_name) + " \u0938\u094d\u0915\u094b\u0930 \u0915\u094b \u092c\u0947\u0939\u0924\u0930 \u092c\u0928\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f, " + getString(R.string.app_name) + " \u0910\u092a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902\u0964 \u0939\u092e \u0906\u092a\u0915\u094b " + getString(R.string.app_name) + " \u0915\u0947 \u0932\u093f\u090f \u0906\u092a\u0915\u0940 \u0924\u0948\u092f\u093e\u0930\u0940 \u092e\u0947\u0902 \u0938\u0939\u093e\u092f\u0924\u093e \u0915\u0930\u0928\u0947 \u0939\u0947\u0924\u0941 " + getString(R.string.app_name) + " \u092e\u0949\u0915 \u091f\u0947\u0938\u094d\u091f, \u0905\u0928\u0941\u092d\u093e\u0917\u0940\u092f \u092a\u0930\u0940\u0915\u094d\u0937\u0923 \u0914\u0930 \u092a\u093f\u091b\u0932\u0947 \u0935\u0930\u094d\u0937\u094b\u0902 \u0915\u0947 \u092a\u094d\u0930\u0936\u094d\u0928\u092a\u0924\u094d\u0930 \u0915\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName;
        } else if (language.equals("\u0c95\u0ca8\u0ccd\u0ca8\u0ca1")) {
            params.addAttribute("lang", "kn");
            bundle.putString("lang", "kn");
            if (!CommonMethods.isWhiteLabelApp(context)) {
                if (CommonMethods.isSingleApp(context))
                    toShare = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae  \u0cb8\u0ccd\u0c95\u0ccb\u0cb0\u0ccd \u0cb8\u0cc1\u0ca7\u0cbe\u0cb0\u0cbf\u0cb8\u0cb2\u0cc1 ,StudyNest \n" + getString(R.string.app_name) + " \u0c85\u0caa\u0ccd\u0cb2\u0cbf\u0c95\u0cc7\u0cb6\u0ca8\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200c\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0ca1\u0cbf \u0ca8\u0cbe\u0cb5\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0cae\u0cb0\u0ccd\u0ca7\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c92\u0ca6\u0c97\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cb5\u0cc6 " + getString(R.string.app_name) + " \u0ca8\u0cbf\u0cae\u0ccd\u0cae  \u0ca4\u0caf\u0cbe\u0cb0\u0cbf\u0c95\u0cc6\u0caf\u0cb2\u0ccd\u0cb2\u0cbf \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0cb9\u0cbe\u0caf \u0cae\u0cbe\u0ca1\u0cb2\u0cc1 \u0c85\u0ca3\u0c95\u0cc1 \u0caa\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cc6\u0c97\u0cb3\u0cc1 , " + getString(R.string.app_name) + " \u0cb5\u0cbf\u0cad\u0cbe\u0c97\u0caf \u0caa\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cc6\u0c97\u0cb3\u0cc1 \u0cae\u0ca4\u0ccd\u0ca4\u0cc1\u0cb9\u0cbf\u0c82\u0ca6\u0cbf\u0ca8 \u0cb5\u0cb0\u0ccd\u0cb6\u0ca6 \u0caa\u0ca4\u0ccd\u0cb0\u0cbf\u0c95\u0cc6\u0c97\u0cb3\u0cc1.\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
                else
                    toShare = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae  \u0cb8\u0ccd\u0c95\u0ccb\u0cb0\u0ccd \u0cb8\u0cc1\u0ca7\u0cbe\u0cb0\u0cbf\u0cb8\u0cb2\u0cc1 , \n" + getString(R.string.app_name) + " \u0c85\u0caa\u0ccd\u0cb2\u0cbf\u0c95\u0cc7\u0cb6\u0ca8\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200c\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0ca1\u0cbf \u0ca8\u0cbe\u0cb5\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0cae\u0cb0\u0ccd\u0ca7\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c92\u0ca6\u0c97\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cb5\u0cc6 " + getString(R.string.app_name) + " \u0ca8\u0cbf\u0cae\u0ccd\u0cae  \u0ca4\u0caf\u0cbe\u0cb0\u0cbf\u0c95\u0cc6\u0caf\u0cb2\u0ccd\u0cb2\u0cbf \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0cb9\u0cbe\u0caf \u0cae\u0cbe\u0ca1\u0cb2\u0cc1 \u0c85\u0ca3\u0c95\u0cc1 \u0caa\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cc6\u0c97\u0cb3\u0cc1 , " + getString(R.string.app_name) + " \u0cb5\u0cbf\u0cad\u0cbe\u0c97\u0caf \u0caa\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cc6\u0c97\u0cb3\u0cc1 \u0cae\u0ca4\u0ccd\u0ca4\u0cc1\u0cb9\u0cbf\u0c82\u0ca6\u0cbf\u0ca8 \u0cb5\u0cb0\u0ccd\u0cb6\u0ca6 \u0caa\u0ca4\u0ccd\u0cb0\u0cbf\u0c95\u0cc6\u0c97\u0cb3\u0cc1.\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
            } else
                toShare = "\u0ca8\u0cbf\u0cae\u0ccd\u0cae  \u0cb8\u0ccd\u0c95\u0ccb\u0cb0\u0ccd \u0cb8\u0cc1\u0ca7\u0cbe\u0cb0\u0cbf\u0cb8\u0cb2\u0cc1 ,\n" + getString(R.string.app_name) + " \u0c85\u0caa\u0ccd\u0cb2\u0cbf\u0c95\u0cc7\u0cb6\u0ca8\u0ccd \u0ca1\u0ccc\u0ca8\u0ccd\u200c\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf\u0c95\u0cca\u0ca1\u0cbf \u0ca8\u0cbe\u0cb5\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0cae\u0cb0\u0ccd\u0ca7\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0c92\u0ca6\u0c97\u0cbf\u0cb8\u0cc1\u0ca4\u0ccd\u0ca4\u0cb5\u0cc6 " + getString(R.string.app_name) + " \u0ca8\u0cbf\u0cae\u0ccd\u0cae  \u0ca4\u0caf\u0cbe\u0cb0\u0cbf\u0c95\u0cc6\u0caf\u0cb2\u0ccd\u0cb2\u0cbf \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb8\u0cb9\u0cbe\u0caf \u0cae\u0cbe\u0ca1\u0cb2\u0cc1 \u0c85\u0ca3\u0c95\u0cc1 \u0caa\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cc6\u0c97\u0cb3\u0cc1 , " + getString(R.string.app_name) + " \u0cb5\u0cbf\u0cad\u0cbe\u0c97\u0caf \u0caa\u0cb0\u0cc0\u0c95\u0ccd\u0cb7\u0cc6\u0c97\u0cb3\u0cc1 \u0cae\u0ca4\u0ccd\u0ca4\u0cc1\u0cb9\u0cbf\u0c82\u0ca6\u0cbf\u0ca8 \u0cb5\u0cb0\u0ccd\u0cb6\u0ca6 \u0caa\u0ca4\u0ccd\u0cb0\u0cbf\u0c95\u0cc6\u0c97\u0cb3\u0cc1.\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName;
        } else if (language.equals("español")) {
            params.addAttribute("lang", "es");
            bundle.putString("lang", "es");
            if (!CommonMethods.isWhiteLabelApp(context)) {
                if (CommonMethods.isSingleApp(context))
                    toShare = "Para mejorar tu " + getString(R.string.app_name) + " puntuación, descarga la StudyNest " + getString(R.string.app_name) + " App." +
                            "\nPonemos a su disposición una gran cantidad de " + getString(R.string.app_name) + " pruebas simuladas, pruebas seccionales y documentos del año anterior para ayudarlo en su preparación para " + getString(R.string.app_name) + "\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
                else
                    toShare = "Para mejorar tu " + getString(R.string.app_name) + " partitura, descarga la " + getString(R.string.app_name) + " App." +
                            "\nPonemos a su disposición una gran cantidad de " + getString(R.string.app_name) + " pruebas simuladas, pruebas seccionales y documentos del año anterior para ayudarlo en su preparación para " + getString(R.string.app_name) + "\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
            } else
                toShare = "Para mejorar tu " + getString(R.string.app_name) + " partitura, descarga la " + getString(R.string.app_name) + " App." +
                        "\nPonemos a su disposición una gran cantidad de " + getString(R.string.app_name) + " pruebas simuladas, pruebas seccionales y documentos del año anterior para ayudarlo en su preparación para " + getString(R.string.app_name) + "\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName;
        } else {
            // Any locale name that matches none of the three fixed names falls through to the
            // English text and the "en" code.
            params.addAttribute("lang", "en");
            bundle.putString("lang", "en");
            if (!CommonMethods.isWhiteLabelApp(context)) {
                if (CommonMethods.isSingleApp(context))
                    toShare = "To improve your " + getString(R.string.app_name) + " score, download the StudyNest " + getString(R.string.app_name) + " App." +
                            "\nWe provide you with a plethora of " + getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " + getString(R.string.app_name) + "\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
                else
                    toShare = "To improve your " + getString(R.string.app_name) + " score, download the " + getString(R.string.app_name) + " App." +
                            "\nWe provide you with a plethora of " + getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " + getString(R.string.app_name) + "\n" +
                            "https://play.google.com/store/apps/details?id=" + packageName;
            } else
                toShare = "To improve your " + getString(R.string.app_name) + " score, download the " + getString(R.string.app_name) + " App." +
                        "\nWe provide you with a plethora of " + getString(R.string.app_name) + " mock tests, sectional tests and previous year papers to aid you in your preparation for " + getString(R.string.app_name) + "\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName;
        }

        // App name and package are added after the language branch, so every share event carries
        // them whatever language was chosen.
        params.addAttribute("app_name", context.getString(R.string.app_name));
        params.addAttribute("app_package", context.getPackageName());
        AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "share_app");
        MoEHelper.getInstance(context.getApplicationContext()).trackEvent("share_app", params);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, toShare);


        startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_via_text)));
    }


    public static void openClassroomAssistance(MainDashboard target, View v) {
        target.openClassroomAssistance(v);
    }

    /**
     * Opened from the upcoming-test counter area once it is visible.
     */
    private void openClassroomAssistance(View v) {
        startActivity(new Intent(MainDashboard.this, ClassroomAssistanceActivity.class));
    }

    public static void showContactUsSheet(MainDashboard target, View v) {
        target.showContactUsSheet(v);
    }

    /**
     * Shows the contact sheet under the tag "Contact Us" and closes the drawer behind it.
     */
    private void showContactUsSheet(View v) {
        ContactUsBottomSheet contactUsBottomSheet = new ContactUsBottomSheet();
        contactUsBottomSheet.show(getSupportFragmentManager(), "Contact Us");
        closeDrawer();
    }


    public static void openMyPackageScreen(MainDashboard target, View v) {
        target.openMyPackageScreen(v);
    }

    /**
     * Finishes the dashboard after starting the package screen, so returning from there does not
     * come back to this instance.
     */
    private void openMyPackageScreen(View v) {
        startActivity(new Intent(context, MyPackageActivity.class));
        closeDrawer();
        finish();
    }

    public static void openEditProfile(MainDashboard target, View v) {
        target.openEditProfile(v);
    }

    /**
     * Passes the profile card loaded by setViewLogin, which is still null if that response has not
     * been parsed yet.
     */
    private void openEditProfile(View v) {
        Intent editProfile = new Intent(context, EditProfile.class);
        editProfile.putExtra("profile_card", profileCardModal);
        startActivity(editProfile);
        closeDrawer();
    }

    public static void openReferAndEarn(MainDashboard target, View v) {
        target.openReferAndEarn(v);
    }

    private void openReferAndEarn(View v) {
        startActivity(new Intent(context, ReferAndEarnActivity.class));
        closeDrawer();
    }

    public static void openCoiView(MainDashboard target, View v) {
        target.openCoiView(v);
    }

    /**
     * Opened from the view with id open_coi_activity and leaves the drawer state alone.
     */
    private void openCoiView(View v) {
        startActivity(new Intent(getApplicationContext(), CoiView.class));
    }

    public static void showLogoutDialog(MainDashboard target, View v) {
        target.showLogoutDialog(v);
    }

    /**
     * Delegates to the static version, which both the drawer and the settings screen use.
     */
    private void showLogoutDialog(View v) {
        showLogoutDialog(this);
    }

    /** The logout confirmation, of the drawer and of the settings. */
    static void showLogoutDialog(EduGorillaBaseAppCompatActivity activity) {
        // Button 1 only dismisses the dialog. Button 3 runs confirmLogout with this same dialog.
        CustomAlertDialog logoutCustomDialog = new CustomAlertDialog(activity);
        logoutCustomDialog.setBody(activity.getString(R.string.text_do_u_really_want_logout));
        logoutCustomDialog.setButton1(activity.getString(R.string.text_no), view -> dismissAlertDialog(logoutCustomDialog, view));
        logoutCustomDialog.setButton3(activity.getString(R.string.text_logout), view -> confirmLogout(activity, logoutCustomDialog, view));
        logoutCustomDialog.show();
    }

    /**
     * user_id is removed before the dialog closes, then the base activity's logout process takes
     * over.
     */
    public static void confirmLogout(EduGorillaBaseAppCompatActivity activity, CustomAlertDialog customAlertDialog, View view) {
        Prefs.remove("user_id");
        customAlertDialog.dismiss();
        activity.initiateLogoutProcess();
    }

    /**
     * Forwards to the private dismiss helper.
     */
    public static void w(CustomAlertDialog customAlertDialog, View view) {
        dismissAlertDialog(customAlertDialog, view);
    }

    /**
     * The view argument is ignored, and only the dialog is dismissed.
     */
    private static void dismissAlertDialog(CustomAlertDialog customAlertDialog, View view) {
        customAlertDialog.dismiss();
    }

    public static void openPlayStoreRating(MainDashboard mainDashboard, View v) {
        mainDashboard.openPlayStoreRating(v);
    }

    /**
     * The drawer is closed before the rating dialog appears, so the dialog is not shown over the
     * sliding content.
     */
    private void openPlayStoreRating(View v) {
        closeDrawer();
        PlayStoreRatingDialog ratingDialog = new PlayStoreRatingDialog(context);
        ratingDialog.show("");
    }

    public static void openSettingsScreen(MainDashboard mainDashboard, View v) {
        mainDashboard.openSettingsScreen(v);
    }

    /**
     * Like the package and download screens, settings replaces the dashboard rather than stacking
     * on it.
     */
    private void openSettingsScreen(View v) {
        startActivity(new Intent(context, SettingsActivity.class));
        closeDrawer();
        finish();
    }

    public static void openDownloadLiveClassScreen(MainDashboard target, View v) {
        target.openDownloadLiveClassScreen(v);
    }

    private void openDownloadLiveClassScreen(View v) {
        startActivity(new Intent(context, DownloadLiveClassOrVideos.class));
        closeDrawer();
        finish();
    }

    public static void openActivationKeyScreen(MainDashboard target, View v) {
        target.openActivationKeyScreen(v);
    }

    /**
     * The "show" extra is always true from here.
     */
    private void openActivationKeyScreen(View v) {
        startActivity(new Intent(context, ActivationKeyActivity.class).putExtra("show", true));
        closeDrawer();
    }

    public static void openCartScreen(MainDashboard target, View v) {
        target.openCartScreen(v);
    }

    /**
     * Reached from the cart button's click listener, including the clicks that the drag handler
     * triggers itself.
     */
    private void openCartScreen(View v) {
        startActivity(new Intent(this, CartActivity.class));
    }

    /**
     * Runs two independent parses of the same payload. The first sets keydata to the analytics
     * code plus "_Open", for example "abc" gives "abc_Open", and falls back to "NotificationOpen"
     * on any error. The second URL-decodes updated_test_popup_html into result and shows it, and
     * when that key or valid JSON is missing, no dialog appears.
     */
    private void parseFirebasejson(String json_string) {

        try {
            JSONObject jsonObject = new JSONObject(json_string);
            String key = jsonObject.getString("ga_analytics_code") + "_Open";
            keydata = key;
        } catch (Exception e) {
            keydata = "NotificationOpen";
        }
        try {
            JSONObject jsonObject = new JSONObject(json_string);
            String html_text = jsonObject.getString("updated_test_popup_html");
            try {
                // URL decoding turns %XX escapes into UTF-8 characters and '+' into spaces. UTF-8
                // is a charset every Java runtime supports, so the encoding catch does not fire
                // for this name.
                result = URLDecoder.decode(html_text, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            showPackageDetailDialog(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the decoded HTML in a dialog WebView with JavaScript on and file access off, and
     * exposes a JavaScriptInterface under the name JSInterface to the page's scripts. The close
     * icon dismisses the dialog.
     */
    private void showPackageDetailDialog(String result) {
        View mView = LayoutInflater.from(this).inflate(R.layout.fire_base_dialog, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = mBuilder.create();
        alertDialog.setView(mView);
        WebView webView = mView.findViewById(R.id.html_text);
        ImageView ImageView = mView.findViewById(R.id.cancel_dailog_btn);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The window background is made transparent so only the inflated layout's own background
        // shows around the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // loadData with an explicit charset in the MIME type keeps non-ASCII text in the popup
        // from being misread. The null third argument means the content is not base64.
        webView.loadData(result, "text/html; charset=utf-8", null);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        final JavaScriptInterface jsi = new JavaScriptInterface(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsi, "JSInterface");
        alertDialog.show();

        ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Applies stored theme colors: title text, drawer background tint and drawer entry text, each
     * only when its Prefs key exists. Drawer entry icons and the toolbar icons always go through
     * the CommonMethods coloring helpers. It runs from onCreate before the click handlers are set,
     * so it also assigns the menu and drop-down image fields.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color", exam_title_toolbar);

        }
        if (Prefs.contains("drawer_menu_color"))
            nav_view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Prefs.getString("drawer_menu_color", ""))));
        if (Prefs.contains("drawer_menu_text_color")) {
            setTextColor(tv_my_profile);
            setTextColor(tv_my_downloads);
            setTextColor(tv_my_package);
            setTextColor(tv_promo_code);
            setTextColor(tv_enquiry);
            setTextColor(tv_attemted_test);
            setTextColor(tv_settings);
            setTextColor(tv_share);
            setTextColor(rate_us);
            setTextColor(tv_contact_us);
            setTextColor(logout);
            setTextColor(tv_exam_calendar);
            setTextColor(user_name);
        }
        CommonMethods.setDrawerMenuIconDynamicColor(tv_my_profile);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_my_downloads);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_my_package);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_promo_code);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_enquiry);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_attemted_test);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_settings);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_share);
        CommonMethods.setDrawerMenuIconDynamicColor(rate_us);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_contact_us);
        CommonMethods.setDrawerMenuIconDynamicColor(logout);
        CommonMethods.setDrawerMenuIconDynamicColor(tv_exam_calendar);
        imageView_menubar = findViewById(R.id.menu_bar);
        imageView_dropdown = findViewById(R.id.logo1);
        CommonMethods.setImageDynamicColor(imageView_menubar, getResources().getDrawable(R.drawable.ic_baseline_menu_24));
        CommonMethods.setImageDynamicColor(imageView_dropdown, getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
        CommonMethods.setImageDynamicColor(iv_notification, getResources().getDrawable(R.drawable.ic_call_black_24dp));
        if (Prefs.contains("icon_background_color")) {
            // The counter badge gets a shaped background in the accent color only when that color
            // is stored.
            CommonMethods.setButtonBackgroundColor(context, tv_count, 40, false, true);
        }

    }


    /**
     * Sets the analytics user property user_purchase_status from the server's answer. Data parsing
     * as boolean true, ignoring case, gives "Purchased", and any other text, null included, gives
     * "Not Purchased". A failed call or a false status sets nothing.
     */
    private void setFirebaseProperties() {
        firebase_analytics = FirebaseAnalytics.getInstance(context);
        ApiInterface api_interface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> api_call_firebase_group_type = api_interface.getUserFirebaseGroupType();
        api_call_firebase_group_type.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response response_modal = ApiClient.getResponseModal(response.body());
                if (response.isSuccessful() && response_modal.getStatus()) {
                    if (response.body() != null) {
                        if (Boolean.parseBoolean(response_modal.getResult().getData())) {
                            firebase_analytics.setUserProperty("user_purchase_status", "Purchased");
                        } else {
                            firebase_analytics.setUserProperty("user_purchase_status", "Not Purchased");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Text color for drawer entries comes from the drawer_menu_text_color preference.
     */
    private void setTextColor(TextView textView) {
        ViewColorUtils.applyTextColor("drawer_menu_text_color", textView);
    }

    /**
     * Called by each page fragment as it attaches. Example: four tabs count 4 down to 0, and only
     * the fourth call switches tabs. Calls after that, or any call before setTablayout has set the
     * count, also take the count below 1 and switch at once.
     */
    public void callBackFromFragmentOnAttach() {
        if (--countOfFragmentsToAttach < 1) {
            checkIntentExtraForTabSwitchingAndSwitch();
        }
    }

    public void checkIntentExtraForTabSwitchingAndSwitch() {
        try {
            if (Objects.nonNull(getIntent().getExtras()) && Objects.nonNull(getIntent().getStringExtra("tab"))) {
                // The extra is a 1-based tab number as text, so "2" selects index 1. Numbers
                // outside the tab range are ignored, and non-numeric text throws into the catch
                // below, which leaves the extra in place.
                int tabIndex = Integer.parseInt(getIntent().getStringExtra("tab")) - 1;
                if (tabIndex >= 0 && tabIndex < tl_bottom_nav.getTabCount()) {
                    tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(tabIndex), true);
                }
                // Removing the extra stops later fragment callbacks from forcing the same tab
                // again.
                getIntent().removeExtra("tab");
            } else {
                // Without a tab extra the dashboard itself is logged as viewed, with the same
                // event and attributes as selecting the home tab.
                Properties params = new Properties();
                params.addAttribute("app_name", getString(R.string.app_name));
                params.addAttribute("app_package", getPackageName());
                AppController.logFacebookAndGoogleAnalyticsEvent(new Bundle(), "main_dashboard");
                MoEHelper.getInstance(context).trackEvent("main_dashboard", params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts the current user's cart rows and decides the button's visibility from five item
     * types. A missing user id reads as 0. It also installs a drag handler that keeps the button
     * on screen and treats an unmoved release as a tap, and it is called from onResume and after
     * each profile load.
     */
    private void showCartFloatingButton() {
        EduGorillaDatabase db = EduGorillaDatabase.getDBInstance(context);
        int countCartItems = db.dao().countNonNullFields(String.valueOf(Prefs.getInt("user_id", 0)));
        tv_cart_counter.setText(countCartItems + "");
        tv_cart_counter.bringToFront();
        if (db.dao().getCartItemById("testseries", String.valueOf(Prefs.getInt("user_id", 0))) != null
                || db.dao().getCartItemById("book", String.valueOf(Prefs.getInt("user_id", 0))) != null
                || db.dao().getCartItemById("pi", String.valueOf(Prefs.getInt("user_id", 0))) != null
                || db.dao().getCartItemById("video_course", String.valueOf(Prefs.getInt("user_id", 0))) != null
                || db.dao().getCartItemById("ebook", String.valueOf(Prefs.getInt("user_id", 0))) != null) {
            fab_added_course_cart.setVisibility(View.VISIBLE);
            tv_cart_counter.setVisibility(View.VISIBLE);
        } else {
            fab_added_course_cart.setVisibility(View.GONE);
            tv_cart_counter.setVisibility(View.GONE);
        }
        // The handler returns true for down, move and up, consuming them. Taps therefore reach the
        // click listener only through the performClick in the up case.
        fab_added_course_cart.setOnTouchListener(new View.OnTouchListener() {

            private int initialX, initialY;
            private float initialTouchX, initialTouchY;
            private int screenWidth, screenHeight;
            private int fabMargin;
            private TextView counterTextView;
            private int newX = 0;
            private int newY = 0;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = (int) fab_added_course_cart.getX();
                        initialY = (int) fab_added_course_cart.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        screenWidth = getResources().getDisplayMetrics().widthPixels;
                        screenHeight = getResources().getDisplayMetrics().heightPixels;
                        // The bottom limit keeps the button at least this dimension above the
                        // screen's bottom edge.
                        fabMargin = (int) getResources().getDimension(R.dimen._100sdp);
                        counterTextView = findViewById(R.id.tv_cart_counter);
                        return true;

                    case MotionEvent.ACTION_MOVE:

                        // The new position is the start position plus the finger's raw movement.
                        // It is clamped so the button stays inside the screen: with a 1080 px wide
                        // screen and a 150 px button, x stays between 0 and 930.
                        newX = initialX + (int) (event.getRawX() - initialTouchX);
                        newY = initialY + (int) (event.getRawY() - initialTouchY);

                        newX = Math.max(0, newX);
                        newX = Math.min(screenWidth - fab_added_course_cart.getWidth(), newX);

                        newY = Math.max(0, newY);
                        newY = Math.min(screenHeight - fab_added_course_cart.getHeight() - fabMargin, newY);
                        fab_added_course_cart.setX(newX);
                        fab_added_course_cart.setY(newY);
                        // The counter badge follows the button's top-right corner, centred on that
                        // corner.
                        counterTextView.setX(newX + fab_added_course_cart.getWidth() - counterTextView.getWidth() / 2);
                        counterTextView.setY(newY - counterTextView.getHeight() / 2);
                        return true;

                    case MotionEvent.ACTION_UP:
                        counterTextView.bringToFront();
                        // A release with no recorded movement, or one that leaves the button
                        // clamped at the top-left corner, counts as a tap.
                        if ((initialX == newX && initialY == newY) || (newX == 0 && newY == 0)) {
                            fab_added_course_cart.performClick();
                        }
                        return true;

                    default:
                        return false;
                }
            }
        });
        // The click opens the cart screen, and performClick in the touch handler is the path that
        // reaches it.
        fab_added_course_cart.setOnClickListener(this::openCartScreen);
    }

    @Override
    public void onResume() {
        // Each return to the screen recounts the cart, refetches the profile card and, once the
        // feature response enabled it, the upcoming-test count.
        super.onResume();
        showCartFloatingButton();
        // Before the feature response arrives this flag is false, so the first count comes from
        // that response instead of from here.
        if (active_classroom_assistant) {
            getUpcomingTest();
        }
        drawer.setBackground(new ColorDrawable(Color.TRANSPARENT));

        setViewLogin();
        if (getIntent().getBooleanExtra("attemptTest", false)) {
            tl_bottom_nav.selectTab(tl_bottom_nav.getTabAt(1), true);
        }
        // The quiz engine opens on every resume while the intent still carries this extra.
        if (getIntent().getBooleanExtra("attemptQuiz", false)) {
            startActivity(new Intent(context, MainQuizEngine.class));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The only handling of activity results here is this debug log, which also covers the
        // in-app update flow's request code.
        Timber.d("*****In Result %s", new Object[]{data});
    }

    @Override
    public void onDestroy() {
        // Clears notification_value in the "notification" preferences when the dashboard is
        // destroyed.
        super.onDestroy();
        SharedPreferences pref = context.getSharedPreferences("notification", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("notification_value", false);
        editor.apply();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * The counter is raised after the call, so the first call sees 0 and sends the request, and
     * every later call returns at once. Example: first call sends with 0 and leaves 1, the next
     * finds 1 and leaves 2.
     */
    public void populateViewsOnNetConnection() {
        setBottomNavigationIconsAndSetContactDetails();
        network_request_count++;
    }

    /**
     * Fetches the feature flags for the current exam and turns them into drawer visibility, Prefs
     * entries, availability fields and finally the tab layout. Missing boolean keys read as false
     * through optBoolean. A false status, an exception or a failed call hides the loader, and the
     * tabs and toolbar then stay hidden.
     */
    public void setBottomNavigationIconsAndSetContactDetails() {
        if (network_request_count >= 1) {
            return;
        }
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> api_call = apiInterface.getAppFeatureStatus(CommonMethods.getExamId(context));
        api_call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    Response response_object = ApiClient.getResponseModal(response.body());
                    if (response_object.getStatus()) {
                        String data = response_object.getResult().getData();
                        if (data != null) {
                            JSONObject jsonObject = new JSONObject(data);
                            Gson gson = new Gson();
                            // The contact details are run through Gson and stored as JSON under
                            // contact_details_value, so readers of that preference get only the
                            // fields the ContactDetails model keeps.
                            ContactDetails contact_details = gson.fromJson(String.valueOf(jsonObject), ContactDetails.class);
                            String contact_details_data = gson.toJson(contact_details);
                            SharedPreferences pref = getApplicationContext().getSharedPreferences("contact_details", 0);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("contact_details_value", contact_details_data);
                            editor.apply();
                            // News and current affairs need both flags. Either one alone leaves
                            // the field false.
                            if (jsonObject.optBoolean("ft_show_news_and_current_affairs") && jsonObject.optBoolean("active_current_affairs")) {
                                daily_news_and_current_affairs_availability = true;
                            }
                            if (jsonObject.optBoolean("ft_show_quizes")) {
                                quiz_availability = true;
                            }
                            if (jsonObject.has("ft_exam_calendar") && jsonObject.getBoolean("ft_exam_calendar")) {
                                tv_exam_calendar.setVisibility(View.VISIBLE);
                            }
                            if (jsonObject.has("ft_test_security_mechanisms") && jsonObject.getBoolean("ft_test_security_mechanisms")) {
                                // Only ever set to true here. A response with the flag off leaves
                                // an earlier true in Prefs unchanged.
                                Prefs.putBoolean("proctor_feature", true);
                            }
                            // Falls back to the rupee symbol string resource when the response has
                            // no currency field.
                            Prefs.putString("currency_symbol", jsonObject.optString("currency", getString(R.string.rupee_symbol)));
                            if (jsonObject.optBoolean("ft_allow_l2_single")) {
                                about_exam_availability = true;
                            }
                            if (jsonObject.optBoolean("active_classroom_assistant")) {
                                active_classroom_assistant = true;
                                // The first upcoming-test fetch starts here, before the tabs are
                                // built. Later refreshes come from onResume.
                                getUpcomingTest();
                            }
                            // isNull is true both for an absent key and for a JSON null. Either
                            // way the field keeps its earlier value, and getInt throws into the
                            // catch if the value is not a number.
                            if (!jsonObject.isNull("ft_allow_e_library")) {
                                total_ebook_available = jsonObject.getInt("ft_allow_e_library");
                            }
                            if (jsonObject.has("ft_refer_and_earn") && jsonObject.getBoolean("ft_refer_and_earn")) {
                                tv_refer_and_earn.setVisibility(View.VISIBLE);
                            }
                            // getJSONArray throws when video_course_ids is missing or not an
                            // array. The catch then hides the loader and setTablayout is never
                            // called.
                            video_courses_array = jsonObject.getJSONArray("video_course_ids");


                            tests_availability = jsonObject.optBoolean("tests_available");
                            // Must come last, because the tab layout reads every field set above
                            // it.
                            setTablayout(tests_availability);
                        }
                    } else {
                        main_loader.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    main_loader.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                main_loader.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }


    /**
     * A logged-out user gets a placeholder image and greeting. A logged-in user's profile card is
     * fetched, and its name, email and phone are stored in Prefs, which is where the demo-account
     * checks read the email on later builds. The header is then filled and the cart button
     * refreshed.
     */
    public void setViewLogin() {
        //Call to fetch profile card
        if (Prefs.getBoolean("is_logged_in", false)) {
            ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            Call<String> profile_card_api_call = apiInterface.getProfileCard();
            profile_card_api_call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    //Getting Data from API in Profilecard modal format
                    Gson gson = new Gson();
                    Response response_modal = ApiClient.getResponseModal(response.body());
                    try {
                        Timber.d("response profile card:  %s", new Object[]{response.body()});
                        // The early return covers only an unsuccessful HTTP status, or a true
                        // status that carries no data. Every other response goes on to parse, and
                        // any exception there, such as data that is not a profile object, logs the
                        // user out and shows the logged-in-elsewhere message.
                        if (!response.isSuccessful() || (response_modal.getStatus() && response_modal.getResult().getData() == null)) {
                            return;
                        }
                        profileCardModal = gson.fromJson(response_modal.getResult().getData(), ProfileCardModal.class);
                        Prefs.putString("full_name", profileCardModal.getName());
                        Prefs.putString("email", profileCardModal.getEmail());
                        Prefs.putString("mobile", profileCardModal.getPhoneNo());
                        //setting name
                        profile_user_name = profileCardModal.getName();
                        Utils.LoadImage(context, profile_image, profileCardModal.getProfileImage(), R.drawable.user_profile);
                        user_name.setText(profileCardModal.getName());
                        showCartFloatingButton();
                    } catch (Exception e) {
                        initiateLogoutProcess();
                        Toast.makeText(context, getString(R.string.logged_in_somewhere_else), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }


                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only logs the message and keeps whatever header the screen
                    // already shows.
                    Timber.e("Error profilecard: %s", new Object[]{t.getLocalizedMessage()});
                }
            });
        } else {
            profile_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_balance_black_24dp));
            user_name.setText(getString(R.string.heythere));
        }

    }
}
