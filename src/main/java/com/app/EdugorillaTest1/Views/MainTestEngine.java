/*
 * Runs one timed test: the test arrives through an in-process cache keyed by an intent extra and
 * is pruned and wired up once loaded, and only after the server accepts a start request are the
 * section pager, the section spinner, the question grid and the countdown built. Time can be
 * budgeted for the whole test, per section, or per parent part that groups several sections. The
 * remaining seconds are written back into the test data whenever the exam pauses, goes offline or
 * a budget runs out. current_fragment, the global pager position, is the one index shared by the
 * pager, the answer sections, the fragment list and the timers. Submission turns the answers into
 * a payload, posts it and shows a summary, and proceedToResult then opens the result screen;
 * pausing saves the exam instead and can return to the dashboard.
 */
package com.app.EdugorillaTest1.Views;

import com.facebook.appevents.AppEventsLogger;
import androidx.core.content.ContextCompat;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.HttpException;
import com.moengage.core.Properties;
import com.moengage.core.MoEHelper;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.NavigationClickListener;
import com.app.EdugorillaTest1.Adapter.QuestionPositionClickListener;
import com.app.EdugorillaTest1.Adapter.QuestionsGridAdapter;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.CustomDialogs.GeneralInstructionDialog;
import com.app.EdugorillaTest1.Fragments.ClickDispatcher;
import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.Helpers.ExamPauseHelper;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.ResultIPC;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Answers.Answers;
import com.app.EdugorillaTest1.Modals.Answers.Section;
import com.app.EdugorillaTest1.Modals.Answers.SingleQuestion;
import com.app.EdugorillaTest1.Modals.ExamDataModal;
import com.app.EdugorillaTest1.Modals.PostAnswer.PostAnswer;
import com.app.EdugorillaTest1.Modals.PostAnswer.SecData;
import com.app.EdugorillaTest1.Modals.PostAnswer.UserInput;
import com.app.EdugorillaTest1.Modals.QuestionGridModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.AllTestData;
import com.app.EdugorillaTest1.Modals.TestModals.ParentSectionDetails;
import com.app.EdugorillaTest1.Modals.TestModals.Parents;
import com.app.EdugorillaTest1.Modals.TestModals.Sections;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;


import com.app.EdugorillaTest1.Helpers.AppColorHelper;

import com.facebook.FacebookSdk;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import com.pixplicity.easyprefs.library.Prefs;

import com.app.EdugorillaTest1.Helpers.AsyncRunner;
import com.app.EdugorillaTest1.Helpers.AsyncTaskCallback;

/**
 * Activity for taking one test. Views are bound with ButterKnife, and the remaining fields are
 * state shared between the loading step, the timer callbacks, the pause logic and submission.
 */
public class MainTestEngine extends EduGorillaBaseAppCompatActivity {
    /**
     * True when each section has its own time budget, kept in that section's sec_time. False means
     * a single whole-test budget, unless the test has parts.
     */
    public boolean isSecTime=false;
    /**
     * Key into the section-name maps for the drawer title; this class keeps it at 1.
     */
    private int current_language=1;
    private String current_section_name = "";
    /**
     * Private "ShowCase" preferences, read once in onCreate.
     */
    private SharedPreferences sharedPreferences;
    private Context context;
    /**
     * The one main countdown. setUpCountDownTimer cancels it before replacing it, so at most one
     * drives the display and onFinish.
     */
    private CountDownTimer countDownTimer;
    /**
     * Ten-second proctor warning timer, separate from the main one so each can be cancelled on its
     * own.
     */
    private CountDownTimer warningCountDownTimer;
    private ProgressDialog progressDialog;
    /**
     * Wall-clock start of the current main countdown in ms; 0 marks that no countdown is running
     * and nothing is left to charge.
     */
    private long start_time;
    /**
     * Whole seconds charged to the active budget at the last pause.
     */
    private long time_diff;
    @BindView(R.id.countdown_timer)
    public TextView countdown_timer;
    @BindView(R.id.tv_text_time_left)
    public TextView tv_text_time_left;
    @BindView(R.id.submit)
    public Button submit;
    @BindView(R.id.button_pause)
    public Button button_pause;
    @BindView(R.id.count_attempted)
    public TextView count_attempted;
    @BindView(R.id.count_not_answered)
    public TextView count_not_answered;
    @BindView(R.id.count_not_attempted)
    public TextView count_not_attempted;
    @BindView(R.id.exam_title)
    public TextView exam_title;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.drawer)
    public DrawerLayout drawer;
    @BindView(R.id.btn_calculator)
    public ImageButton btnCalculator;
    @BindView(R.id.spinner_tst)
    public Spinner spinner_tst;
    @BindView(R.id.drawer_icon)
    public ImageView drawer_icon;
    @BindView(R.id.time_limit)
    public LinearLayout time_limit;
    @BindView(R.id.nav_section_name)
    public TextView nav_section_name;
    @BindView(R.id.count_solve_later_answered)
    public TextView count_solve_later_answered;
    @BindView(R.id.count_salve_later)
    public TextView count_salve_later;
    @BindView(R.id.spinner_parent)
    public Spinner spinner_parent;
    /**
     * Test definition set after loading; it also holds the remaining part, section and test times
     * that pauses and expiries write back.
     */
    private AllTestData allTestData;
    public Answers answers;
    /**
     * Fragments by global page position, filled when a pager is built and cleared before a part
     * rebuild, so index i is always page i.
     */
    private ArrayList<TestEngineFragment> testEngineFragmentList;
    /**
     * Reused for both the submit confirmation and the post-submit summary; proceedToResult
     * dismisses whichever it holds.
     */
    private Dialog testResultSummaryDialog;
    /**
     * Set when the server accepts the start; submitTest measures the whole test time from it.
     */
    private long startTime = 0L;
    private int test_id = 0;
    public long init_mili_time;
    private ExamDataModal examDataModal;
    private ExamPauseHelper examPauseHelper;
    /**
     * Attempt limit of the current section, refreshed on each Save & Next and shown in the warning
     * text.
     */
    public   int mx_que_attempt=0;
    public boolean is_optional_ques_in_section ;
    private Boolean traverseFlag=false;
    @BindView(R.id.button_instruction)
    public Button button_instruction;
    /**
     * Cleared when the user confirms leaving, so the onPause caused by finish no longer saves a
     * pause.
     */
    private boolean exit_from_test = true;
    /**
     * True while the pause dialog is up; onPause and connectivity changes do nothing meanwhile.
     */
    public boolean isshowingd=false;
    /**
     * Set once the result screen is opened; intiatePause then neither saves nor shows a dialog.
     */
    private boolean to_be_deleted = false;
    @BindView(R.id.ll_spinner_parent)
    public LinearLayout ll_spinner_parent;
    /**
     * Counts backgrounding events in proctor mode: 0 gives a warning, anything higher submits.
     */
    public int on_pause_count = 0;
    /**
     * Section id to the index of the part that holds it.
     */
    public Map<String, Integer> sec_id_to_parent_index_mapping   ;
    /**
     * Part indexes in the order they were entered; the last entry is the current part.
     */
    public ArrayList<Integer> traversed_parent_index_list;
    /**
     * Part index to the ids of its sections.
     */
    public Map<Integer, ArrayList<String>> parent_index_to_sec_id_mapping;
    /**
     * Global page position to section id, the order of the pager.
     */
    public Map<Integer, String> global_section_position;
    /**
     * Number of sections, used for the sections-left warning before submitting.
     */
    private int total_section;
    /**
     * Moves from section_id to the next page, but only when that page belongs to the current part.
     * Example: parts 0=[A,B] and 1=[C,D], pages A=0, B=1, C=2, D=3, current part 0: from A the
     * next page 1 holds B, which is in the part, so the pager goes to 1; from B the next page
     * holds C, outside the part, so the part_timer_end alert is shown instead.
     */
    public void changeSectionTabInParent(String section_id){
        // The outer test compares the global page index against the full section count, so the
        // last section of the whole test goes straight to the submit prompt, and any earlier one
        // looks for its successor inside the current part.
        if(current_fragment<allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size()-1){
            ArrayList<String> parent_section_id=new ArrayList<>();
            for (Map.Entry<Integer, ArrayList<String>> item : parent_index_to_sec_id_mapping.entrySet()) {
                // The last entry of traversed_parent_index_list is the current part, so only its
                // section ids are collected.
                if (traversed_parent_index_list.get(traversed_parent_index_list.size()-1).equals(item.getKey())) {
                    parent_section_id.addAll(item.getValue());
                }
            }
            for (Map.Entry<Integer, String> item : global_section_position.entrySet()) {
                if (item.getValue().equals(section_id)) {
                    // Looks up the page right after the one holding section_id and accepts it only
                    // if its id is in the current part's list.
                    if(parent_section_id.contains(global_section_position.get(item.getKey()+1))){
                        viewPager.setCurrentItem(item.getKey()+1);
                        // The part spinner lists only this part's sections, so its index is the
                        // position within parent_section_id, not the global page: moving on from A
                        // gives indexOf(A)+1 = 1.
                        spinner_tst.setSelection( parent_section_id.indexOf(section_id)+1);
                        fragmentPosition=item.getKey()+1;
                    }
                    else {
                        // Alert icon tinted with the red color resource; MULTIPLY keeps the icon's
                        // shape while coloring it.
                        Drawable d = ContextCompat.getDrawable(this,android.R.drawable.ic_dialog_alert);
                        d.setColorFilter(ContextCompat.getColor(this,R.color.edugorilla_red), PorterDuff.Mode.MULTIPLY);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle(R.string.alert);
                        alertDialog.setMessage(context.getString(R.string.part_timer_end));
                        alertDialog.setPositiveButton(R.string.text_okk, (dialog, which) -> dialog.dismiss());
                        alertDialog.setIcon(d);
                        AlertDialog alert = alertDialog.create();
                        alert.show();
                    }
                }
            }
        }
        else {
            // Last section of the test: No only closes the dialog, while Submit closes it and
            // submits the current answers.
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setBody(context.getString(R.string.no_more_sections));
            customAlertDialog.setButton1(context.getString(R.string.text_no), view -> customAlertDialog.dismiss());
            customAlertDialog.setButton3(context.getString(R.string.submit),view -> {
                customAlertDialog.dismiss();
                submitTest(answers);
            });
            customAlertDialog.show();
        }

}
    /**
     * Snapshots the running exam and charges the time used so far to whichever budget is active:
     * the current part, the current section, or the whole test. Example: a 600 s section started
     * 90 s ago stores 510 s, which setTimerAfterResume later restarts from. With start_time
     * already 0 the elapsed time is 0, so repeated calls during one pause do not charge twice.
     */
    public void intiatePause(boolean showAlert){
        try {
            examDataModal = new ExamDataModal();
            examDataModal.setAllTestData(allTestData);
            // Whole seconds since the countdown started; integer division drops the rest, so 90
            // 750 ms becomes 90.
            time_diff = start_time == 0 ? 0 : ((long) (System.currentTimeMillis() - start_time)) / 1000;
            examDataModal.setId(allTestData.getArrayItemOne().getTest_id());
            examDataModal.setTime(System.currentTimeMillis());
            examDataModal.setExamName(allTestData.getArrayItemOne().getTest_name());
            examDataModal.setAnswers(answers);
           if(allTestData.getArrayItemOne().getParentSectionDetails()!=null){
               // Parts are entered in order and each one appends its index, so size minus one is
               // the current part's index.
               int time_left = (allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(traversed_parent_index_list.size()-1).getSec_time() - (int) time_diff);
               allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(traversed_parent_index_list.size()-1).setSec_time(time_left);

           }
           else {
               if (isSecTime) {
                   int time_change = (allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time() - (int) time_diff);
                   Timber.d("TIME DIFFERENCE: %s -- %s", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time(), time_change);
                   allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).setSec_time(time_change);
               } else {
                   // The whole-test time is kept as a numeric string, so it is parsed, reduced and
                   // written back as text; a non-numeric value throws and ends in the toast below.
                   String time_change = String.valueOf(Integer.valueOf(allTestData.getArrayItemOne().getTest_time()) - (int) time_diff);
                   allTestData.getArrayItemOne().setTest_time(time_change);
               }
           }
            // After proceedToResult the finishing activity still passes through onPause; this
            // guard keeps it from saving a paused copy of a test that has been submitted.
            if (!to_be_deleted) {
                examPauseHelper = new ExamPauseHelper();
                examPauseHelper.saveExam(examDataModal, true);
                examPauseHelper.setInstructionModal(ResultIPC.INSTANCE.getInstructionModal());
            }
            // showAlert is false on the offline path, whose caller stops the timer itself without
            // showing a dialog.
            if (showAlert && !to_be_deleted)
                initPauseView();
        }catch (Exception e){
            // Catches everything, including a call that arrives before the loading step has set
            // allTestData, which fails on its first access.
            Toast.makeText(context, context.getString(R.string.something_wrong_reload), Toast.LENGTH_SHORT).show();
        }



    }
    /**
     * Sets up the full-screen window and the static buttons, then loads the test in the
     * background; the pager, grid and timer are built later, in startTest, once the server accepts
     * the start.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init_mili_time = System.currentTimeMillis();
        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_test_engine);
        // Binding needs the inflated layout, so it follows setContentView; every @BindView field
        // is null before this.
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;
        // The analytics id comes from a private preferences file; with no id stored, no start
        // event is logged here.
        String fb_app_id = this.getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE).getString("fb_app_id", null);
        if (fb_app_id != null) {
            try {
                FacebookSdk.setApplicationId(fb_app_id);
                FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                AppEventsLogger tracker = AppEventsLogger.newLogger(MainTestEngine.this.getApplication().getApplicationContext());
                tracker.logEvent("StartTest");
            } catch (Exception e) {
                Timber.e("Error in facebook analytics : %s", e.toString());
            }
        }
        sharedPreferences = getSharedPreferences("ShowCase", Context.MODE_PRIVATE);
        // Defaults to true when the key is absent.
        traverseFlag=sharedPreferences.getBoolean("Test-traverse",true);
        changeStatusBarColor();
        // The pause button is hidden for three fixed package names and whenever proctor_feature is
        // on; in proctor mode backgrounding is handled by the warning timer in onPause rather than
        // by a pause.
        if (context.getPackageName().equals("com.app.testseries.sudikin") || context.getPackageName().equals("com.app.testseries.pripare")
                || context.getPackageName().equals("com.app.testseries.examkendra") || Prefs.getBoolean("proctor_feature", false)) {
            button_pause.setVisibility(View.INVISIBLE);
        }
        drawer_icon.setOnClickListener(new ClickDispatcher(this, 7));
        setAppDynamicColor();
        submit.setOnClickListener(new NavigationClickListener(this,9));
        testEngineFragmentList = new ArrayList<>();
        button_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                closeDrawer();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The dialog gets the instruction data kept in ResultIPC along with the loaded
                // test.
                new GeneralInstructionDialog(context,allTestData,true,ResultIPC.INSTANCE.getInstructionModal()).show();
            }
        });
        if (context.getPackageName().equals("com.app.testseries.pripare")) {
            button_pause.setVisibility(View.INVISIBLE);
        }
        // Fully qualified because a class with the same simple name is imported from the Adapter
        // package for the submit button.
        button_pause.setOnClickListener(new com.app.EdugorillaTest1.Views.NavigationClickListener(this,4));
        // doWork fetches the cached test and logs the start events; its result is handed to
        // thenDoUiRelatedWork, which prunes the answers, wires the pager listeners and calls
        // startTest.
        new AsyncRunner.Task().execute(new AsyncTaskCallback<AllTestData>() {
            @Override
            public AllTestData doWork() {
                // The test arrives as a key into ResultIPC rather than as a parcel; an intent
                // without the key fails when the null Integer is unboxed.
                int synccode = (Integer) getIntent().getSerializableExtra("bigdata:synccode");
                AllTestData data = ResultIPC.INSTANCE.getLargeData(synccode);
                // A null result skips the analytics but is still returned; the UI step then fails
                // on it and shows the reload toast.
                if (data != null) {
                    Properties map = new Properties();
                    map.addAttribute("test_name", data.getArrayItemOne().getTest_name());
                    map.addAttribute("test_id", data.getArrayItemOne().getTest_id());
                    map.addAttribute("app_name", getString(R.string.app_name));
                    map.addAttribute("app_package", getPackageName());
                    Context context = getApplicationContext();
                    Bundle params = new Bundle();
                    params.putString("test_name", data.getArrayItemOne().getTest_name());
                    params.putString("test_id", data.getArrayItemOne().getTest_id());
                    AppController.logFacebookAndGoogleAnalyticsEvent(params, "start_test");
                    MoEHelper.getInstance(context).trackEvent("start_test", map);
                    MoEHelper.getInstance(context).setUserAttribute("last_attempted_test_id", data.getArrayItemOne().getTest_id());
                    MoEHelper.getInstance(context).setUserAttribute("last_attempted_test_name", data.getArrayItemOne().getTest_name());
                }
                return data;
            }
            @Override
            public void thenDoUiRelatedWork(AllTestData result) {
                try{
                    allTestData = result;
                    // The calculator button is shown only when the fourth item exists and enables
                    // it; otherwise it is made invisible but keeps its space.
                    if (allTestData.getArrayItemFour() != null && allTestData.getArrayItemFour().isShow_calculator()) {
                        btnCalculator.setVisibility(View.VISIBLE);
                    } else {
                        btnCalculator.setVisibility(View.INVISIBLE);
                    }
                    answers = allTestData.getAnswers();
                    // fetch section from answers
                    ArrayList<Section> answersSectionList = answers.getSectionList();
                    ArrayList<Section> section_list_temp = new ArrayList<>();
                    // fetch section from allTestData
                    ArrayList<Sections> allTestSectionList = allTestData.getArrayItemOne().getSectionDetails().getSectionsList();
                    // Match the list and add the section in answers if it is present in the allTestData
                    for (int i = 0; i < answersSectionList.size(); i++) {
                        for (int j = 0; j < allTestSectionList.size(); j++) {
                            // Example: answers [S1,S2,S3] and test sections [S3,S1] leave [S1,S3].
                            // The answers' order is kept, and a section id listed twice in the
                            // test is added twice.
                            if (answersSectionList.get(i).getSection_id().equals(allTestSectionList.get(j).getSection_id()))
                                section_list_temp.add(answersSectionList.get(i));
                        }
                    }
                    // Later code reads answer sections and test sections with the same
                    // current_fragment index, so both lists need the same length and order.
                    answers.setSectionList(section_list_temp);
                    isSecTime = allTestData.getArrayItemOne().isSec_timing();
                    is_optional_ques_in_section = allTestData.getArrayItemOne().isOptionalQueInSec();
                    total_section = result.getArrayItemOne().getSectionDetails().getSectionsList().size();
                    // Integer.parseInt throws on a non-numeric id, which the catch below turns
                    // into the reload toast.
                    test_id = Integer.parseInt(allTestData.getArrayItemOne().getTest_id());
                    // Apply touch listener on view pager so that the pager can't be scrolled
                    viewPager.setOnTouchListener((v, event) -> {
                        // consume all touch on the view pager
                        return true;
                    });
                    // Track the selected section and refresh its grid and section timer
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                        @Override
                        public void onPageSelected(int position) {
                            // current_fragment is the index every button handler, the grid and the
                            // timer read, and this is the only place it changes.
                            current_fragment = position;
                            // set the unanswered unattempted etc
                            setUpGrid();
                            // With section timing each page change restarts the countdown from
                            // that section's stored seconds; with parts or a whole-test budget the
                            // running countdown carries on.
                            if(isSecTime) {
                                tv_text_time_left.setText(context.getString(R.string.sec_time_lefet));
                                setUpCountDownTimer(String.valueOf(allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time()),countdown_timer);
                            }
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // With section timing the user cannot pick another section; only the timer's
                    // onFinish moves forward, through changeTab.
                    if(isSecTime)
                        spinner_tst.setEnabled(false);
                    // Reached only after the fields and listeners above are set; an exception
                    // earlier in the block skips the start request.
                    startTest();
                }catch (Exception e){
                    Toast.makeText(context, context.getString(R.string.something_wrong_reload), Toast.LENGTH_SHORT).show();
                }

            }
        });
                    // These buttons are wired at once in onCreate, before the data arrives, so
                    // each handler checks that fragments exist; the list stays empty until
                    // startTest builds the pager.
                    ImageButton button_next = findViewById(R.id.button_save_next);
                    ImageButton button_previous = findViewById(R.id.button_previous);
                    Button answer_later = findViewById(R.id.answer_later);
                    Button clear_response = findViewById(R.id.clear_response);
                    button_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (testEngineFragmentList.size() > 0) {
                                Section section = answers.getSectionList().get(current_fragment);
                                mx_que_attempt =allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getMaxQueAttempt();
                                // With optional questions and a positive limit, Save & Next is
                                // refused when more than the limit are attempted. Example: limit 5
                                // with 6 attempted shows the warning, whose OK clears the current
                                // response; exactly 5 still moves on.
                                if(is_optional_ques_in_section && mx_que_attempt>0 ) {
                                   section.setAllcount();
                                   if(section.getCount_attempted()>mx_que_attempt){
                                       // Takes the first entry of the section-name map, whatever
                                       // language it is under.
                                       showDialogForMaximumQuestionAttempt(allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSection_name().getSectionName().values().iterator().next());
                                   }
                                    else{
                                       testEngineFragmentList.get(current_fragment).SaveAndNext(context);
                                   }
                                }
                               else{
                                  testEngineFragmentList.get(current_fragment).SaveAndNext(context);
                                }
                            }
                        }
                    });
                    button_previous.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Timber.d("CURRENT SECTION: " + current_fragment);
                            if (testEngineFragmentList.size() > 0)
                                testEngineFragmentList.get(current_fragment).PreviousQuestion(context);
                        }
                    });
                    answer_later.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (testEngineFragmentList.size() > 0)
                                testEngineFragmentList.get(current_fragment).AnswerLater(context);
                        }
                    });
                    clear_response.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Timber.d("CURRENT SECTION: " + current_fragment);
                            if (testEngineFragmentList.size() > 0)
                                testEngineFragmentList.get(current_fragment).ClearResponse(context);
                        }
                    });
                    btnCalculator.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogForCalculator();
                        }
                    });
            }
            /**
             * Falls back to the copy that onSaveInstanceState put into this activity's intent
             * extras when the field has been lost.
             */
            @Override
            public void onRestart() {
                super.onRestart();
                try {
                    if (allTestData == null)
                        allTestData = (AllTestData) getIntent().getExtras().getParcelable("allTestData");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
    /**
     * Global pager position. It indexes test sections, answer sections and testEngineFragmentList
     * alike, also with parts, where the pager still holds every section.
     */
    private int current_fragment;
    public int fragmentPosition = 0;
    /**
     * Rebuilds the question grid and the five status counters for the section at current_fragment;
     * the grid items are built off the UI thread by getData and attached in the follow-up step.
     */
    public void setUpGrid() {
        // Under key "1" the name may be missing, in which case the drawer title is set to null.
        current_section_name = (String) allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSection_name().getSectionName().get(String.valueOf(current_language));
                    RecyclerView gridRecycler = (RecyclerView) findViewById(R.id.recyclerview_grid);
                    // Six numbered cells per row.
                    LinearLayoutManager mLayoutManager = new GridLayoutManager(this, 6);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    gridRecycler.setLayoutManager(mLayoutManager);
                    gridRecycler.setVisibility(View.VISIBLE);
            new AsyncRunner.Task().execute(new AsyncTaskCallback<ArrayList<QuestionGridModal>>() {
            @Override
            public ArrayList<QuestionGridModal> doWork() {
                return getData();
            }
            @Override
            public void thenDoUiRelatedWork(ArrayList<QuestionGridModal> result) {
                // The adapter gets current_fragment as it is now, so it refers to the section the
                // grid was built for.
                RecyclerView.Adapter gridAdapter = new QuestionsGridAdapter(result, MainTestEngine.this, testEngineFragmentList, current_fragment);
                gridRecycler.setAdapter(gridAdapter);
                gridAdapter.notifyDataSetChanged();
                // setAllcount is called before the counts are read, as in every other place that
                // reads them.
                Section sec =answers.getSectionList().get(current_fragment);
                sec.setAllcount();
                count_attempted.setText(String.valueOf(sec.getCount_attempted()));
                count_not_answered.setText(String.valueOf(sec.getCount_unanswered()));
                count_not_attempted.setText(String.valueOf( sec.getCount_not_attempted()));
                count_salve_later.setText(String.valueOf( sec.getCount_solve_later_not_answered()));
                count_solve_later_answered.setText(String.valueOf(sec.getCount_solve_later_answered()));
                nav_section_name.setText(current_section_name);
            }

                    });


                 }

    /**
     * Plain alert with the red-tinted icon and the alert_msg text; OK only closes it.
     */
    public void showAlertDialogForSectionTiming() {
        Drawable d =ContextCompat.getDrawable(this,android.R.drawable.ic_dialog_alert);
        d.setColorFilter(ContextCompat.getColor(this,R.color.edugorilla_red), PorterDuff.Mode.MULTIPLY);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainTestEngine.this);
        builder.setTitle(R.string.alert);
        builder.setMessage(getText(R.string.alert_msg));
        builder.setPositiveButton(R.string.text_okk, (dialog, id) -> {
            dialog.dismiss();
        });
        builder.setIcon(d);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Enters part index: records it as the current part, drops the old fragment references, starts
     * the part's countdown and rebuilds the pager. The index is appended first because
     * intiatePause, onFinish and changeSectionTabInParent take the last list entry as the current
     * part.
     */
    private void changeParentTab(int index) {
        traversed_parent_index_list.add(index);
        // The rebuilt pager adds one fragment per section again, so the old entries are cleared to
        // keep list positions equal to page positions.
        testEngineFragmentList.clear();
        setParentTime(index, countdown_timer);
        setupViewPagerAccordingToParent(viewPager, allTestData,index);
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect, so it is
     * added first.
     */
    private void changeStatusBarColor() {
                    Window window = this.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(this.getResources().getColor(R.color.design_default_color_primary_dark));
                }

    /**
     * Turns each answer of the current section into one grid cell with its status and current
     * flag. The counter is raised before the label is set, so list positions 0, 1, 2 are labelled
     * 1, 2, 3.
     */
    private ArrayList<QuestionGridModal> getData() {
                    ArrayList<QuestionGridModal> gridModalsList = new ArrayList<>();
                    Section section =     answers.getSectionList().get(current_fragment);
                    section.setAllcount();
                    for (int i = 0; i < section.getAnswers_list().size(); ) {
                            QuestionGridModal questionGridModal = new QuestionGridModal();
                            questionGridModal.setType(section.getAnswers_list().get(i).getStatus());
                            questionGridModal.setCurrentQuestion(section.getAnswers_list().get(i).isCuurent());
                            i++;
                            questionGridModal.setText(String.valueOf(i));
                            gridModalsList.add(questionGridModal);
                        }
                    return gridModalsList;
                }

    /**
     * Stops the countdown and sets start_time to 0, which intiatePause reads as nothing to charge,
     * before showing the pause dialog.
     */
    private void initPauseView() {
                   stopCountdown();
                    start_time = 0;
                    showPauseDialog();
                }

    private void toggleDrawer(View view) {
                    if (drawer.isDrawerOpen(GravityCompat.START))
                        drawer.closeDrawer(GravityCompat.START);
                    else
                        drawer.openDrawer(GravityCompat.END);
                }

    /**
     * Static entry that lets code outside this class reach the private toggleDrawer.
     */
    public static void onDrawerIconClicked(MainTestEngine mainTestEngine, View view) {
        mainTestEngine.toggleDrawer(view);
    }

    public void closeDrawer() {
                    if (drawer.isDrawerOpen(GravityCompat.END)) {
                        drawer.closeDrawer(GravityCompat.END);
                    }
                }

    /**
     * Back first closes an open end drawer; only with it closed does it ask about leaving the
     * test.
     */
    @Override
    public void onBackPressed() {
                    if (drawer.isDrawerOpen(GravityCompat.END)) {
                        drawer.closeDrawer(GravityCompat.END);
                        return;
                    }

                    showExitConfirmDialog(1);
                }

    /**
     * Wraps the base context through LocaleHelper so resources follow the chosen language.
     */
    @Override
    public void attachBaseContext(Context newBase) {
                    super.attachBaseContext(LocaleHelper.onAttach(newBase));
                }

    /**
     * Pager adapter backed by two parallel lists; a fragment and its title are added together, so
     * position i of both lists describes page i.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
                    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
                    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
                            super(manager);
                        }

        public void addFrag(Fragment fragment, String title) {
                            mFragmentList.add(fragment);
                            mFragmentTitleList.add(title);
                        }

        @Override
        public Fragment getItem(int position) {
                            return mFragmentList.get(position);
                        }

        @Override
        public int getCount() {
                            return mFragmentList.size();
                        }

        @Override
        public CharSequence getPageTitle(int position) {
                            return mFragmentTitleList.get(position);
                        }

        @Override
        public Parcelable saveState() {
                            Bundle bundle = (Bundle) super.saveState();
                            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
                            return bundle;
                        }
                }

    /**
     * Static entries that let code outside this class reach the private result and timer handlers.
     */
    public static void onResultProceedClicked(MainTestEngine mainTestEngine, int result, View view) {
        mainTestEngine.proceedToResult(result, view);
    }

    public static void onTimerCancelClicked(MainTestEngine mainTestEngine, Dialog dialog, View view) {
        mainTestEngine.cancelTimer(dialog, view);
    }

    /**
     * Cancel on the proctor warning: closing the dialog and stopping the 10 s countdown keeps its
     * onFinish from submitting.
     */
    private void cancelTimer(Dialog dialog, View view) {
                    dialog.dismiss();
                    warningCountDownTimer.cancel();
                }

    /**
     * Sets to_be_deleted before finish so the onPause that follows does not save a pause for a
     * submitted test. The result screen gets the result id and the test name.
     */
    private void proceedToResult(int result, View view) {
                    to_be_deleted = true;
                    Dialogs.dismissDialog(testResultSummaryDialog);
                    Intent intent = new Intent(MainTestEngine.this, ResultActivity.class);
                    Prefs.putString("test_name", allTestData.getArrayItemOne().getTest_name());
                    intent.putExtra("id", Integer.valueOf(result));
                    intent.putExtra("title", allTestData.getArrayItemOne().getTest_name());
                    startActivity(intent);
                    finish();
                }

    /**
     * Builds the submit confirmation: a title that warns about sections still ahead under section
     * timing, and counts of answers by status over every section. Yes submits and then closes; No
     * only closes.
     */
    private void showSubmitConfirmDialog(View view) {
                    testResultSummaryDialog = new Dialog(context);
                    testResultSummaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    testResultSummaryDialog.setContentView(R.layout.custom_alert_test_dailog);
            testResultSummaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams =new WindowManager.LayoutParams();
            MiscUtilsKt.copyWindowAttributes(testResultSummaryDialog,layoutParams);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            testResultSummaryDialog.getWindow().setAttributes(layoutParams);
                    testResultSummaryDialog.setCancelable(false);
                    testResultSummaryDialog.setCanceledOnTouchOutside(false);
            TextView tv_message = testResultSummaryDialog.findViewById(R.id.tv_title);
                    TextView tv_answered = testResultSummaryDialog.findViewById(R.id.tv_answered);
                    TextView tv_not_answered = testResultSummaryDialog.findViewById(R.id.tv_not_answered);
                    TextView tv_mark_for_review = testResultSummaryDialog.findViewById(R.id.tv_mark_for_review);
                    TextView tv_not_visited = testResultSummaryDialog.findViewById(R.id.tv_not_visited);
                    TextView tv_solve_later = testResultSummaryDialog.findViewById(R.id.tv_solve_later);
                    Button no_btn = testResultSummaryDialog.findViewById(R.id.btn_left);
                    Button yes_btn = testResultSummaryDialog.findViewById(R.id.btn_right);
                    closeDrawer();
                    String title;
                    if(isSecTime){
                        // Sections after the current one. Example: 5 sections at position 1 gives
                        // 5 − 1 − 1 = 3 in the warning; at the last position it is 0 and the plain
                        // confirmation is used.
                        int remaining_section= total_section - current_fragment -1;
                        if(remaining_section==0){
                            title = getString(R.string.submit_test_confir);
                        }
                        else {
                            title = getString(R.string.text_num_of_unattempted) + remaining_section + getString(R.string.warning_submit_test_section_left);
                        }
                    }
                    else{
                        title = getString(R.string.submit_test_confir);
                    }
                    tv_message.setText(title);
                    // Slots in order: answered, not visited, not answered, marked for review,
                    // solve later; any other status code is not counted.
                    int cnt[] = {0, 0, 0, 0, 0};
                    if(Prefs.contains("app_btn_background_color")){
                        AppColorHelper.applyBackgroundTint("app_btn_background_color", yes_btn);
                    }
                    if(Prefs.contains("btn_text_color")){
                        ActivityUiHelpersKt.setButtonColor("btn_text_color",yes_btn);
                    }
                    // Falls back to the answers inside allTestData; if both are missing the dialog
                    // is not shown.
                    if (answers == null) {
                            if (allTestData != null)
                                    answers = allTestData.getAnswers();
                            if (answers == null) {
                                    Toast.makeText(this, getString(R.string.something_wrong_reload), Toast.LENGTH_LONG).show();
                                    return;
                                }
                        }
                    for (int i = 0; i < answers.getSectionList().size(); i++) {
                            ArrayList<SingleQuestion> list = answers.getSectionList().get(i).getAnswers_list();
                            for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getStatus() == 2) {//answered
                                            cnt[0]++;
                                        } else if (list.get(j).getStatus() == 3) {//not visited
                                            cnt[1]++;
                                        } else if (list.get(j).getStatus() == 4) {//not answered
                                            cnt[2]++;
                                        } else if (list.get(j).getStatus() == 6) {//mark for review
                                            cnt[3]++;
                                        } else if (list.get(j).getStatus() == 1) {//solve later
                                            cnt[4]++;
                                        }
                                }
                        }
                    tv_answered.setText("" + cnt[0]);
                    tv_not_visited.setText("" + cnt[1]);
                    tv_not_answered.setText("" + cnt[2]);
                    tv_mark_for_review.setText("" + cnt[3]);
                    tv_solve_later.setText("" + cnt[4]);
                    no_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    testResultSummaryDialog.dismiss();
                                }
                        });
                    yes_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    // Submits the same answers the counts were taken from.
                                    submitTest(answers);
                                    testResultSummaryDialog.dismiss();

                                }
                        });
                    testResultSummaryDialog.show();
                }

    /**
     * Pausing by button charges the elapsed time and opens the pause dialog.
     */
    private void pauseExam(View view) {
                    intiatePause(true);
                }

    /**
     * Static entries that let code outside this class reach the private submit and pause handlers.
     */
    public static void onSubmitClicked(MainTestEngine mainTestEngine, View view) {
        mainTestEngine.showSubmitConfirmDialog(view);
    }

    public static void onPauseClicked(MainTestEngine mainTestEngine, View view) {
        mainTestEngine.pauseExam(view);
    }

    public static void onExitDismissClicked(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }

    /**
     * type 1 comes from Back and asks about exiting; type 0 warns about leaving without
     * submitting; any other value shows no message.
     */
    private void showExitConfirmDialog(int type) {

                    AlertDialog alertDialog =new AlertDialog.Builder(this).create();
                    String title ="";
                    if (type == 1) {
                            title =getString(R.string.text_do_you_really_want_to_exit);
                            alertDialog.setMessage(title);
                        } else if (type == 0) {
                            title = context.getString(R.string.without_submit_exit);
                            alertDialog.setMessage(title);
                        }
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_yes), (dialog, which) -> {
                        // exit_from_test is cleared before finish so the onPause it causes skips
                        // intiatePause; leaving this way keeps no paused copy.
                        exit_from_test = false;
                        dialog.dismiss();
                        finish();
                    });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.text_no), DismissListeners.INSTANCE);
                    closeDrawer();
                    alertDialog.show();
                }

    /**
     * Moves to the next section by global position, updating spinner and pager together; on the
     * last section it offers to submit instead. The section-timing onFinish relies on it.
     */
    public void changeTab() {

                    if (current_fragment < allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size() - 1 ) {
                            spinner_tst.setSelection(current_fragment+1);
                            viewPager.setCurrentItem(current_fragment+1);
                        }
                    else {
                            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
                            customAlertDialog.setBody(context.getString(R.string.no_more_sections));
                            customAlertDialog.setButton1(context.getString(R.string.text_no), view -> customAlertDialog.dismiss());
                            customAlertDialog.setButton3(context.getString(R.string.submit),view -> {
                                customAlertDialog.dismiss();
                                submitTest(answers);
                            });
                            customAlertDialog.show();

                        }
                }

    /**
     * Cancels both timers so neither onFinish can submit after the activity is gone; the progress
     * dialog is dismissed first so it does not outlive its window.
     */
    @Override
    public void onDestroy() {
                    LocaleHelper.setDefaultLang(context);
                    if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    super.onDestroy();
                    stopCountdown();
                    if (warningCountDownTimer != null)
                        warningCountDownTimer.cancel();
                }

    /**
     * With proctor_feature on, the first time the screen leaves the foreground a 10 s warning
     * starts, and any later time the test is submitted at once. Otherwise the exam is paused and
     * saved, unless the pause dialog is already up or the user has confirmed leaving.
     */
    @Override
    public void onPause() {
                    LocaleHelper.onAttach(this.context);
                    super.onPause();
                    if (Prefs.getBoolean("proctor_feature", false)) {
                            // on_pause_count only grows, so the warning is given once per screen.
                            if (on_pause_count == 0) {
                                    showTimerDialog();
                                    on_pause_count++;
                                } else {
                                    submitTest(answers);
                                }
                        } else {
                            if (!isshowingd) {
                                    if(exit_from_test)
                                      intiatePause(true);
                                }
                        }
                    super.onPause();
                }



    /**
     * Ten-second warning. The bar's maximum equals the timer length in ms, so it drains as time
     * passes, and the text shows whole seconds: 4 300 ms left shows 4. When it runs out the
     * answers are submitted; Cancel stops it.
     */
    private void showTimerDialog() {
                    final Dialog timer_dialog = new Dialog(this);
                    timer_dialog.setContentView(R.layout.timer_warning_dialog);
                    timer_dialog.setCanceledOnTouchOutside(false);
            timer_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams =new WindowManager.LayoutParams();
            MiscUtilsKt.copyWindowAttributes(timer_dialog,layoutParams);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            timer_dialog.getWindow().setAttributes(layoutParams);
            ProgressBar progressBar = timer_dialog.findViewById(R.id.progress_bar);
                    final TextView tv_countdown = timer_dialog.findViewById(R.id.countdown_text);
                    Button btn_cancel = timer_dialog.findViewById(R.id.btn_cancel);
                    progressBar.setMax(10000);
                    warningCountDownTimer = new CountDownTimer(10000, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                    progressBar.setProgress((int) millisUntilFinished);
                                    // The cast applies before the division, so the seconds come
                                    // from integer division.
                                    tv_countdown.setText(String.valueOf((int) millisUntilFinished / 1000));
                                }

                            @Override
                            public void onFinish() {
                                    tv_countdown.setText("0");
                                    timer_dialog.dismiss();
                                    submitTest(answers);
                                }
                        }.start();
                    btn_cancel.setOnClickListener(new ActivityViewClickListener(MainTestEngine.this,timer_dialog,0));
                    timer_dialog.show();
                }

    @Override
    public void onResume() {
                    super.onResume();
                }

    /**
     * Puts the test into this activity's intent extras, where onRestart looks for it.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
                    super.onSaveInstanceState(outState);
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("allTestData", allTestData);
                    getIntent().putExtras(bundle);
                }

    /**
     * Applies the stored button colors to pause and submit; each color is applied only when its
     * preference key exists.
     */
    private void setAppDynamicColor() {
                    if (Prefs.contains("app_btn_background_color")) {
                            AppColorHelper.applyBackgroundTint("app_btn_background_color", button_pause);
                        }
                    if (Prefs.contains("btn_text_color")) {
                        ActivityUiHelpersKt.setButtonColor("btn_text_color",button_pause);
                        }
                    if (Prefs.contains("app_btn_background_color")) {
                            AppColorHelper.applyBackgroundTint("app_btn_background_color", submit);
                        }
                    if (Prefs.contains("btn_text_color")) {
                        ActivityUiHelpersKt.setButtonColor("btn_text_color",submit);
                        }
                }

    /**
     * Builds both directions of the part-to-section relation. Example: part 0 with [A,B] and part
     * 1 with [C] give {0:[A,B], 1:[C]} and {A:0, B:0, C:1}. A part with no sections gets no entry,
     * and a section listed under two parts maps to the later one.
     */
    private void setMappingOfParentAndChild() {
                parent_index_to_sec_id_mapping = new HashMap<>();
                sec_id_to_parent_index_mapping = new HashMap<>();

            // With no parts both maps stay empty rather than null.
            if (!allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().isEmpty()) {
                    for (int i = 0; i < allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().size(); i++) {
                            ArrayList<String> sec_id_list = new ArrayList<>();
                            for (int j = 0; j < allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(i).getSubSectionID().getList_section_id().size(); j++) {
                                    sec_id_list.add(allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(i).getSubSectionID().getList_section_id().get(j));
                                    sec_id_to_parent_index_mapping.put(allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(i).getSubSectionID().getList_section_id().get(j), i);
                                    parent_index_to_sec_id_mapping.put(i, sec_id_list);
                                }
                        }
                }

            }

    /**
     * Maps each global page position to its section id, in the order the pager uses.
     */
    private void setParentChildMap() {
                global_section_position = new HashMap<>();
                for (int i = 0; i < allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size(); i++) {
                        global_section_position.put(i, allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_id());
                    }
                }

    /**
     * Fills the part spinner with part titles, enters next_parent_position and makes it the only
     * selectable entry, shown in black; the others are grey and disabled, so the user cannot jump
     * between parts.
     */
    private void setParentSpinner(ParentSectionDetails parentSectionDetails, TextView textView, int next_parent_position) {
            ArrayList<Parents> parent = parentSectionDetails.getList_parent();
            ArrayList<String> title_list = new ArrayList<>();
            for (int i = 0; i < parent.size(); i++) {

                    try {
                            // Titles use key "1" of each part name; a part whose name lacks it
                            // gets no title.
                            title_list.add(parent.get(i).getPartName().getString("1"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                }
                // The maps must exist before changeParentTab, whose pager rebuild filters sections
                // by sec_id_to_parent_index_mapping.
                setMappingOfParentAndChild();
                changeParentTab(next_parent_position);

            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item1, title_list) {
            @Override
            public boolean isEnabled(int position) {
                if (position == next_parent_position) {
                        return true;
                    } else {
                        return false;
                    }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            View mView = super.getDropDownView(position, convertView, parent);
                            TextView mTextView = (TextView) mView;
                            if (position != next_parent_position) {
                                    mTextView.setTextColor(Color.GRAY);
                                }
                            else {
                                    mTextView.setTextColor(Color.BLACK);
                                }
                            return mView;
                        }
                };
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_test);
                    spinner_parent.setAdapter(spinnerArrayAdapter);
                    spinner_parent.setDropDownVerticalOffset(10);
                    int originalYOffset = spinner_parent.getDropDownVerticalOffset();
                    // Pushes the dropdown below the spinner: 10 plus its height. Before layout
                    // getHeight is 0 and the offset stays 10.
                    spinner_parent.setDropDownVerticalOffset(originalYOffset + spinner_parent.getHeight());
                    spinner_parent.setSelection(next_parent_position);
                }
    /**
     * Starts the countdown from the stored seconds of the given part.
     */
    private void setParentTime(int parent_index, TextView countdown_timer) {
                    int parent_time = allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(parent_index).getSec_time();
                    setUpCountDownTimer(String.valueOf(parent_time), countdown_timer);
                }
    /**
     * Restarts the countdown from the value intiatePause left behind, chosen the same way: part,
     * whole test or section. The saved paused copy is removed since the exam is running again.
     */
    private void setTimerAfterResume() {
                    long remaining_part_time ;
                if(allTestData.getArrayItemOne().getParentSectionDetails()!=null){
                    remaining_part_time= allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().get(traversed_parent_index_list.size()-1).getSec_time();
                }
                else{
                    if (!isSecTime) {
                    remaining_part_time = Long.parseLong(allTestData.getArrayItemOne().getTest_time());
                }
                else {
                    remaining_part_time= allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time();
                }
                }
                    setUpCountDownTimer(String.valueOf(remaining_part_time), countdown_timer);
                    new ExamPauseHelper().deleteExam(allTestData.getArrayItemOne().getTest_id());
                }

    /**
     * Full-screen pause dialog that cannot be dismissed by Back or outside touches. Resume
     * restarts the timer; Exit keeps the saved pause, passes its details to
     * examPauseHelper.Scheduler and returns to the dashboard.
     */
    private void showPauseDialog() {
                    // isshowingd stays true until Resume, which keeps onPause and connectivity
                    // changes from pausing or resuming underneath the dialog.
                    isshowingd = true;
                    // The countdown text is hidden while paused; the first tick of the next
                    // countdown shows it again.
                    countdown_timer.setVisibility(View.INVISIBLE);
                    final Dialog pauseDialog = new Dialog(context);
                    pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    pauseDialog.setContentView(R.layout.pause_exam_dialog);
                    Window window = pauseDialog.getWindow();
                    if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            attributes.gravity = Gravity.CENTER;
                            pauseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            window.setAttributes(attributes);
                        }
                    pauseDialog.setCanceledOnTouchOutside(false);
                    pauseDialog.setCancelable(false);
                    Button btn_resume = pauseDialog.findViewById(R.id.btn_resume);
                    Button btn_exit = pauseDialog.findViewById(R.id.btn_exit);
                    btn_resume.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    setTimerAfterResume();
                                    pauseDialog.dismiss();
                                    isshowingd = false;
                                }
                        });
                    btn_exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    pauseDialog.dismiss();
                                    // examDataModal and examPauseHelper both come from the
                                    // intiatePause call that opened this dialog, since the dialog
                                    // only opens when it also saved.
                                    if (examDataModal != null) {
                                            String arg[] = {examDataModal.getExamName(), examDataModal.getId(), Long.toString(examDataModal.getTime()), examDataModal.getExamDetail()};
                                            examPauseHelper.Scheduler(examDataModal.getId(), arg);
                                        }
                                    // The new-task and clear-task flags make the dashboard the
                                    // only activity, so Back cannot return to the paused exam.
                                    startActivity(
                                            new Intent(context, MainDashboard.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                    .putExtra("attemptTest", true));
                                    finish();
                                }
                        });
                    pauseDialog.show();
                }


    /**
     * Ignored while the pause dialog is open, so Resume stays in charge. Coming back online
     * restarts the timer from the stored time; going offline charges the elapsed time and saves
     * without a dialog.
     */
    public void setTimerStateOnInternetConnectivity(boolean isConnect) {
            if (!isshowingd) {
                    if (isConnect) {
                            setTimerAfterResume();
                        } else {
                            // Pause the exam and stop the timer while offline
                            intiatePause(false);
                            // intiatePause(false) skips initPauseView, so the timer stop and the
                            // start_time reset happen here; the reset also keeps a second offline
                            // event from charging the same seconds.
                            stopCountdown();
                            start_time = 0;
                        }
                }
        }
    /**
     * The string is a count of seconds, multiplied by 1000 for the timer: "90" runs 90 000 ms and
     * first shows 00:01:29 or 00:01:30. Any running countdown is cancelled first so only one timer
     * drives the display and onFinish.
     */
    private void setUpCountDownTimer(String min, TextView textView) {
                    stopCountdown();
                    // A non-numeric string throws here, before any new timer exists.
                    int time = Integer.valueOf(min);
                    final long crtl = time * 1000;
                    // Remembered so intiatePause can work out how much of this run was used.
                    start_time = (long) System.currentTimeMillis();
                    countDownTimer = new CountDownTimer(crtl, 1000) {
                            public void onTick(long millisUntilFinished) {
                                    long second = (millisUntilFinished / 1000) % 60;
                                    long minute = (millisUntilFinished / (1000 * 60)) % 60;
                                    // Hours, minutes, seconds, with hours wrapping at 24. Example:
                                    // 3 725 000 ms left shows 01:02:05.
                                    String time = String.format("%02d:%02d:%02d", millisUntilFinished / (60 * 60 * 1000) % 24, minute, second);
                                    textView.setText(time);
                                    textView.setVisibility(View.VISIBLE);
                                }
                            // Decides what expiry means: with parts, the next part or submission
                            // after the last one; with section timing, the next section or
                            // submission on the last one; otherwise submission.
                            public void onFinish() {
                                    int finished_section = current_fragment;
                                    if (allTestData.getArrayItemOne().getParentSectionDetails() != null) {
                                            // All parts have been entered once every index is in
                                            // the list. Example: 3 parts with [0,1] visited gives
                                            // 2 < 3, so part 2 is entered next.
                                            if (traversed_parent_index_list.size() == allTestData.getArrayItemOne().getParentSectionDetails().getList_parent().size()) {
                                                    submitTest(answers);
                                                } else {
                                                    // The list size is the 1-based number of the part
                                                    // that just ended.
                                                    Toast.makeText(context, context.getString(R.string.part_name) + traversed_parent_index_list.size()+ context.getString(R.string.time_up),Toast.LENGTH_SHORT).show();
                                                    setParentSpinner(allTestData.getArrayItemOne().getParentSectionDetails(), countdown_timer, traversed_parent_index_list.size());
                                                }
                                        }
                                    else {
                                            if (isSecTime) {
                                                    // Any section but the last moves on; the last one
                                                    // submits.
                                                    if (current_fragment < allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size() && current_fragment != (allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size() - 1)) {
                                                            Toast.makeText(context, "Section Time Up", Toast.LENGTH_SHORT).show();
                                                            changeTab();
                                                        } else {
                                                            Toast.makeText(context, "Time Up", Toast.LENGTH_SHORT).show();
                                                            submitTest(answers);
                                                            textView.setText(getString(R.string.time_up));
                                                        }
                                                } else {
                                                    Toast.makeText(context, "Time Up", Toast.LENGTH_SHORT).show();
                                                    submitTest(answers);
                                                    textView.setText(getString(R.string.time_up));
                                                }
                                        }
                                    if (isSecTime) {
                                            Timber.d("CURRENT SECTION: " + current_fragment);
                                            // This runs after changeTab, which moves the pager and
                                            // so updates current_fragment through onPageSelected.
                                            // That is why the section that just ran out is the one
                                            // recorded when onFinish began.
                                            allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(finished_section).setSec_time(0);
                                        } else {
                                            // The whole-test time is cleared as text, matching how
                                            // it is stored.
                                            allTestData.getArrayItemOne().setTest_time("0");
                                        }
                                }
                    }.start();
                }
    /**
     * Without parts: one fragment per section in section order, with matching spinner titles, so
     * picking spinner entry i selects page i.
     */
    private void setupViewPager(ViewPager viewPager, AllTestData allTestData) {
                    MainTestEngine.ViewPagerAdapter adapter = new MainTestEngine.ViewPagerAdapter(getSupportFragmentManager());
                    ArrayList<Sections> sectionsList = allTestData.getArrayItemOne().getSectionDetails().getSectionsList();
                    ArrayList<String> section_name_list = new ArrayList<>();
            for (int i = 0; i < sectionsList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("section_questions", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSectionQuestions());
                bundle.putSerializable("sec_id", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_id());
                bundle.putSerializable("section_name", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_name());
                // Each fragment gets the whole test in its arguments besides its own section's
                // questions, id and name.
                bundle.putSerializable("all_data", allTestData);
                bundle.putInt("index",  i);
                bundle.putString("test_name", allTestData.getArrayItemOne().getTest_name());
                // Titles and fragments use the exam_lang_default preference, 0 when unset, as the
                // language key.
                bundle.putInt("language", Prefs.getInt("exam_lang_default", 0));
                TestEngineFragment testEngineFragment = TestEngineFragment.newInstance(i, bundle);
                testEngineFragmentList.add(testEngineFragment);
                adapter.addFrag(testEngineFragment, sectionsList.get(i).getSection_name().getSectionName().get(String.valueOf(Prefs.getInt("exam_lang_default", 0))));
                section_name_list.add(sectionsList.get(i).getSection_name().getSectionName().get(String.valueOf(Prefs.getInt("exam_lang_default", 0))));
                }
                    viewPager.setAdapter(adapter);
                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item1, section_name_list);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_test);
                    spinner_tst.setAdapter(spinnerArrayAdapter);
                    spinner_tst.setDropDownVerticalOffset(10);
                    int originalYOffset = spinner_tst.getDropDownVerticalOffset();
                    spinner_tst.setDropDownVerticalOffset(originalYOffset + spinner_tst.getHeight());

                    spinner_tst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    viewPager.setCurrentItem(position);
                                    fragmentPosition=position;
                                }

                            @Override
                            public void onNothingSelected(AdapterView<?> parents) {

                                }
                        });

                }
    /**
     * With parts the spinner lists only the current part's sections, but the pager still gets
     * every section, so page positions stay global and match current_fragment and
     * testEngineFragmentList.
     */
    private void setupViewPagerAccordingToParent(ViewPager viewPager, AllTestData allTestData, int position) {
                    ArrayList<String> section_name_list = new ArrayList<>();
                    ArrayList<String> section_id_list = new ArrayList<>();

            for (int i = 0; i < allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size(); i++) {
                    String section_id = allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_id();
                    // Every section id must belong to some part; for a missing one the map returns
                    // null and unboxing it throws.
                    if (position == sec_id_to_parent_index_mapping.get(section_id)) {
                            section_name_list.add(allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_name().getSectionName().get(String.valueOf(Prefs.getInt("exam_lang_default", 0))));
                            section_id_list.add(section_id);
                        }
                }
            MainTestEngine.ViewPagerAdapter adapter = new MainTestEngine.ViewPagerAdapter(getSupportFragmentManager());
            ArrayList<Sections> sectionsList = allTestData.getArrayItemOne().getSectionDetails().getSectionsList();
            for (int i = 0; i < sectionsList.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("section_questions", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSectionQuestions());
                bundle.putSerializable("sec_id", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_id());
                bundle.putSerializable("section_name", allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_name());
                bundle.putSerializable("all_data", allTestData);
                bundle.putInt("index",  i);
                bundle.putString("test_name", allTestData.getArrayItemOne().getTest_name());
                bundle.putInt("language", Prefs.getInt("exam_lang_default", 0));
                TestEngineFragment testEngineFragment = TestEngineFragment.newInstance(i, bundle);
                testEngineFragmentList.add(testEngineFragment);
                adapter.addFrag(testEngineFragment, sectionsList.get(i).getSection_name().getSectionName().get(String.valueOf(Prefs.getInt("exam_lang_default", 0))));
            }
                    viewPager.setAdapter(adapter);
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item1, section_name_list);
                    spinnerArrayAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown_test);
                    spinner_tst.setAdapter(spinnerArrayAdapter);
                    spinner_tst.setDropDownVerticalOffset(10);
                    int originalYOffset = spinner_tst.getDropDownVerticalOffset();
                    spinner_tst.setDropDownVerticalOffset(originalYOffset + spinner_tst.getHeight());
                    spinner_tst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
            // Map the spinner entry of this part back to its global page position
            for (Map.Entry<Integer, String> item : global_section_position.entrySet()) {
                // Spinner position i names section_id_list[i], whose global page is looked up in
                // global_section_position; startTest fills that map right after setParentSpinner
                // returns.
                if (section_id_list.get(position1).equals(item.getValue())) {
                        viewPager.setCurrentItem(item.getKey());
                        fragmentPosition=item.getKey();
                        break;
                    }
                }
                }

            @Override
            public void onNothingSelected(AdapterView<?> parents) {

                }
            });

                }

    /**
     * Calculator from a bundled asset page in a cancelable dialog; links open inside the same
     * WebView, and tapping the image closes the dialog.
     */
    private void showDialogForCalculator() {
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.calendar_popup);
                    dialog.setCancelable(true);
                    ImageView fab = dialog.findViewById(R.id.fab);
                    WebView webView = dialog.findViewById(R.id.webView);
                    webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    view.loadUrl(url);
                                    return true;
                                }
                        });
                    // Loading is asynchronous, so JavaScript enabled on the next line is in place
                    // when the page runs.
                    webView.loadUrl("file:///android_asset/calculator/calculator.html");
                    webView.getSettings().setJavaScriptEnabled(true);
                    fab.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    dialog.cancel();
                                }
                        });

                    dialog.show();
                }

    /**
     * Totals every section for the post-submit summary; marked for later adds both solve-later
     * counts. Example: sections with 3 unanswered plus 2 answered and 0 plus 1 give 3+2+0+1 = 6.
     * The proceed button carries the result id.
     */
    private void showTestResultSummaryDialog(int result) {
                    ArrayList<Section> sectionArrayList = answers.getSectionList();
                    int total = 0;
                    int answered = 0;
                    int not_answered = 0;
                    int marked_for_later = 0;
                    int not_visited = 0;
            for (int i = 0; i < sectionArrayList.size(); i++) {
                    Section section = sectionArrayList.get(i);
                    section.setAllcount();
                    total += section.getCount_total();
                    answered += section.getCount_attempted();
                    not_answered += section.getCount_unanswered();
                    marked_for_later += section.getCount_solve_later_not_answered() + section.getCount_solve_later_answered();
                    not_visited += section.getCount_not_attempted();
                }
                    testResultSummaryDialog = new Dialog(context);
                    testResultSummaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    testResultSummaryDialog.setContentView(R.layout.test_result_summary_dialog);
            testResultSummaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams =new WindowManager.LayoutParams();
            MiscUtilsKt.copyWindowAttributes(testResultSummaryDialog,layoutParams);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            testResultSummaryDialog.getWindow().setAttributes(layoutParams);
                    testResultSummaryDialog.setCancelable(false);
                    testResultSummaryDialog.setCanceledOnTouchOutside(false);
                    TextView tv_no_question = testResultSummaryDialog.findViewById(R.id.tv_num_of_ques);
                    TextView tv_answered = testResultSummaryDialog.findViewById(R.id.tv_answered);
                    TextView tv_not_answered = testResultSummaryDialog.findViewById(R.id.tv_not_answered);
                    TextView tv_mark_for_review = testResultSummaryDialog.findViewById(R.id.tv_mark_for_review);
                    TextView tv_not_visited = testResultSummaryDialog.findViewById(R.id.tv_not_visited);
                    Button proceedBtn = testResultSummaryDialog.findViewById(R.id.btn_proceed);
                    if(Prefs.contains("app_btn_background_color")){
                    AppColorHelper.applyBackgroundTint("app_btn_background_color", proceedBtn);
                }
                    if (Prefs.contains("btn_text_color")) {
                            ActivityUiHelpersKt.setButtonColor("btn_text_color",proceedBtn);
                        }
            tv_no_question.setText(String.valueOf(total));
                    tv_answered.setText(String.valueOf(answered));
                    tv_not_answered.setText(String.valueOf(not_answered));
                    tv_mark_for_review.setText(String.valueOf(marked_for_later));
                    tv_not_visited.setText(String.valueOf(not_visited));
                    proceedBtn.setOnClickListener(new QuestionPositionClickListener(this, result,1));
                    Dialogs.showDialogWithExceptionHandling(testResultSummaryDialog);
                }

    /**
     * Posts a start request and builds the test only when the reply's status is true; a false
     * status or a network failure shows a persistent snackbar and leaves the pager empty.
     */
    private void startTest() {
                    final ProgressDialog testprogress = new ProgressDialog(context);
                    testprogress.setMessage(getString(R.string.starting_test));
                    testprogress.show();
                    ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            JSONObject root =new JSONObject();

                    // The request body is the JSON text of an empty object.
                    Call<String> call = apiService.StartTest(RequestBody.create(MediaType.parse("application/json"), root.toString()));

                    call.enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
            Response responseModal = ApiClient.getResponseModal(response.body());
                                    try {
                                    // The progress dialog is closed before the status is checked,
                                    // so it goes away on both outcomes.
                                    if (testprogress != null && testprogress.isShowing()) {
                                            testprogress.dismiss();
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                    if (responseModal.getStatus()) {
                                            if (allTestData != null) {
                                                    // With parts, the list of entered parts is created
                                                    // before setParentSpinner, whose changeParentTab
                                                    // appends part 0 to it.
                                                    if (allTestData.getArrayItemOne().getParentSectionDetails() != null) {
                                                            ll_spinner_parent.setVisibility(View.VISIBLE);
                                                            traversed_parent_index_list=new ArrayList<>();
                                                            setParentSpinner(allTestData.getArrayItemOne().getParentSectionDetails(),
                                                                    countdown_timer, 0);
                                                            // The page-to-section map is built after the pager
                                                            // and is first read when a spinner entry is picked.
                                                            setParentChildMap();
                                                        } else {
                                                            setupViewPager(viewPager, allTestData);
                                                        }

                                                    exam_title.setText(allTestData.getArrayItemOne().getTest_name());
                                                  // The grid needs answers for current_fragment, which
                                                  // is 0 on this first build.
                                                  setUpGrid();
                                                    startTime = System.currentTimeMillis();
                                                    // With parts, the part's timer has already started
                                                    // inside setParentSpinner, so only the label is set
                                                    // here.
                                                    if (current_fragment == 0) {
                                                            if (allTestData.getArrayItemOne().getParentSectionDetails() != null) {
                                                                    tv_text_time_left.setText(context.getString(R.string.time_left) + " ");
                                                                } else {
                                                                    if (isSecTime) {
                                                                            tv_text_time_left.setText(context.getString(R.string.sec_time_lefet) + " ");
                                                                            setUpCountDownTimer(String.valueOf(allTestData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time()),countdown_timer);
                                                                        } else {
                                                                            tv_text_time_left.setText(context.getString(R.string.time_left) + " ");
                                                                            setUpCountDownTimer(allTestData.getArrayItemOne().getTest_time(),countdown_timer);
                                                                        }
                                                                }
                                                        }
                                                }

                                        } else {
                                            Utils.showSnackBarPersistance(nav_section_name,
                                                    responseModal.getMsg());
                                        }
                                }


                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                    Timber.d("response error: %s", t.getLocalizedMessage());
                                    Utils.showSnackBarPersistance(nav_section_name, getString(R.string.network_fail_message_one));
                                    try {
                                    if (testprogress != null && testprogress.isShowing()) {
                                            testprogress.dismiss();
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                }

                        });


                }
    /**
     * Does nothing before the first countdown exists.
     */
    private void stopCountdown() {
            if (countDownTimer != null)
                countDownTimer.cancel();
        }
    /**
     * Converts answers into the server payload: one UserInput per section and one SecData per
     * question that counts, then posts it. The test time runs from startTime, set when the start
     * request succeeded, to now.
     */
    private void submitTest(Answers answers) {
            init_mili_time = System.currentTimeMillis();
            PostAnswer postAnswer = new PostAnswer();

            postAnswer.setDefaultLanguage(String.valueOf(Prefs.getInt("exam_lang_default", 0)));
            postAnswer.setTestId(test_id);
            long end_time = System.currentTimeMillis();
            postAnswer.setTestTime(Utils.getDuratinonInMin(startTime, end_time));
            // The user cookie from preferences, empty if unset.
            postAnswer.setEgUser(Prefs.getString("cookie", ""));
            ArrayList<UserInput> userinputList = new ArrayList<>();
            for (int i = 0; i < answers.getSectionList().size(); i++) {
                    UserInput userInput = new UserInput();
                    Section section = answers.getSectionList().get(i);
                    userInput.setSecId(section.getSection_id());
                    ArrayList<SecData> secDataList = new ArrayList<>();
                    for (int j = 0; j < section.getAnswers_list().size(); j++) {
                            SingleQuestion singleQuestionAnswer = section.getAnswers_list().get(j);
                            // A question that is not current, was opened and never closed is left
                            // out.
                            if (!singleQuestionAnswer.isCuurent() && singleQuestionAnswer.getStartTime() > 0 && singleQuestionAnswer.getEndTime() == 0)
                        continue;
                    // Status 3 is the not-visited code counted in showSubmitConfirmDialog; such
                    // questions are left out.
                    if (singleQuestionAnswer.getStatus() == 3)
                        continue;
                    SecData questionData = new SecData();
                    questionData.setLangCode(singleQuestionAnswer.getLang_code());
                    questionData.setQid(singleQuestionAnswer.getQid());
                    questionData.setQtmpl(singleQuestionAnswer.getQtmpl());
                    // Three cases: the current question with both times set is timed up to now;
                    // one with no start, or with an end, is timed from start to end; the current
                    // question opened but not closed gets no timer.
                    if (singleQuestionAnswer.isCuurent() && singleQuestionAnswer.getStartTime() > 0 && singleQuestionAnswer.getEndTime() > 0) {
                            questionData.setQues_timer(Utils.getDuratinonInMin(singleQuestionAnswer.getStartTime(), end_time));
                        } else if (singleQuestionAnswer.getStartTime() <= 0 || singleQuestionAnswer.getEndTime() != 0) {
                            questionData.setQues_timer(Utils.getDuratinonInMin(singleQuestionAnswer.getStartTime(), singleQuestionAnswer.getEndTime()));
                        }
                    // Status 1, the solve-later code, is sent as state 1 and every other status as
                    // 0.
                    if (singleQuestionAnswer.getStatus() == 1) {
                            questionData.setQState(1);
                        } else {
                            questionData.setQState(0);
                        }
                    ArrayList<String> ansArr = new ArrayList<>();
                    ArrayList<String> answer_list = singleQuestionAnswer.getAnswer_list();
                    for (int k = 0; k < answer_list.size(); k++) {
                            ansArr.add(answer_list.get(k));
                        }
                    // An empty answer list leaves ansArr unset rather than empty.
                    if (ansArr.size() > 0)
                        questionData.setAnsArr(ansArr);
                    secDataList.add(questionData);
                    }
                    userInput.setSecData(secDataList);
                    userinputList.add(userInput);
                }
            postAnswer.setUserInput(userinputList);
            // The post is queued before the submit event is logged, so logging errors cannot hold
            // it up.
            submitTestToServer(postAnswer);
            String fb_app_id = this.getApplicationContext().getSharedPreferences("AnalyticsEssentials", Context.MODE_PRIVATE).getString("fb_app_id", null);
            if (fb_app_id != null) {
                    try {
                            FacebookSdk.setApplicationId(fb_app_id);
                            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
                            AppEventsLogger tracker = AppEventsLogger.newLogger(MainTestEngine.this.getApplication().getApplicationContext());
                            tracker.logEvent("TestSubmit");
                        } catch (Exception e) {
                        Timber.e("Error in facebook analytics : %s", e.toString());
                    }
                }
        }

    /**
     * Warns that at most mx_que_attempt questions may be answered in the named section. The dialog
     * cannot be cancelled, and OK clears the current question's response before closing.
     */
    public  void showDialogForMaximumQuestionAttempt(String section_name) {
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.max_questions_warning_dialog);
        WindowManager.LayoutParams layoutParams =new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(dialog,layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
                    dialog.setCancelable(false);
                    Button ok_btn = dialog.findViewById(R.id.ok_btn);
                    TextView warning_text = dialog.findViewById(R.id.warning_text);
                    String information = getString(R.string.max_question_attempt_warning, mx_que_attempt, section_name);
                    warning_text.setText(information);

                    ok_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    testEngineFragmentList.get(current_fragment).ClearResponse(context);
                                    dialog.dismiss();
                                }
                        });
                    dialog.show();
                }


    /**
     * Stops both timers first, so neither can fire another submit while this one is in flight.
     */
    private void submitTestToServer(final PostAnswer postAnswer) {
                    stopCountdown();
                    if (warningCountDownTimer != null)
                        warningCountDownTimer.cancel();
                    try {
                            // Kept in a field so onDestroy and both callbacks can dismiss it.
                            progressDialog = new ProgressDialog(context);
                            progressDialog.setMessage(getString(R.string.submittting_test));
                            progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
            ApiInterface apiService= ApiClient.createService(false,ApiInterface.class);
            Gson jsonSerializer =new Gson();
            // The body is the Gson JSON of the payload; the test_cookie preference, empty if
            // unset, goes as the first argument.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonSerializer.toJson(postAnswer));

                    Call<String> call = apiService.PostAnswers(Prefs.getString("test_cookie",""), requestBody);
                    Callback<String> callback = new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                            // A response with no body (an error status) is handled as a failed
                            // call: the dialog closes and the answers stay for another submit.
                            if (response.body() == null) {
                                    onFailure(call, new HttpException(response));
                                    return;
                            }
            Response responseModal = ApiClient.getResponseModal(response.body());
                            if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            // Only a true status shows the summary and logs the submit events; a
                            // false one just closes the progress dialog.
                            if (responseModal.getStatus()) {
            int result = 0;
                                    try {
                                    String body = response.body();
                                    JSONObject reader = new JSONObject(body);
                                    JSONObject result_array = reader.getJSONObject("result");
                                    JSONObject data = result_array.getJSONObject("data");
                                    // The result id sits at result.data.rid; if any step fails it
                                    // stays 0 and the summary still shows.
                                    result = data.getInt("rid");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                    showTestResultSummaryDialog(result);
                                    updateNotification();

                                    Properties map = new Properties();

                                    map.addAttribute("test_name", allTestData.getArrayItemOne().getTest_name());
                                    map.addAttribute("test_id", allTestData.getArrayItemOne().getTest_id());
                                    map.addAttribute("app_name", getString(R.string.app_name));
                                    map.addAttribute("app_package", getPackageName());
                                    Bundle params = new Bundle();
                                    params.putString("test_name", allTestData.getArrayItemOne().getTest_name());
                                    params.putString("test_id", allTestData.getArrayItemOne().getTest_id());
                                    AppController.logFacebookAndGoogleAnalyticsEvent(params, "submit_test");
                                    MoEHelper.getInstance(getApplicationContext()).trackEvent("submit_test", map);
                    }
                            Timber.d("Response success:   %s", response.body());
                            // This flag is written for every response that has a body, whatever
                            // its status.
                            try {
                            final SharedPreferences sp = getSharedPreferences("checkteststatus", Context.MODE_PRIVATE);
                            final SharedPreferences.Editor spEdit = sp.edit();
                            spEdit.putBoolean("status", true);
                            // commit writes synchronously before returning.
                            spEdit.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        }


            // Closes the progress dialog and tells the user. The countdowns stay stopped and the
            // answers untouched, so submitting again rebuilds the same payload.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            Timber.d("response error: %s", t.getLocalizedMessage());
                            if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            Toast.makeText(MainTestEngine.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                        }
                };
                    call.enqueue(callback);
                }

}
