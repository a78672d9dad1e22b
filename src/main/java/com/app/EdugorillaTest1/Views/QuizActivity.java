/*
 * Runs a timed quiz that is split into sections. For a nonzero quiz id, onCreate starts a chain of
 * requests: getLanguages fills the language map, then QuizActivity$3 loads the quiz data into
 * shared fields and calls startTest. A successful start request then builds one QuizFragment per
 * section in a ViewPager that ignores swipes, and starts the countdown. With section timing each
 * section has its own timer, whose expiry moves to the next page; otherwise one timer covers the
 * test. Submission comes from the button, from the last timer running out or from the prompt after
 * the final section. submitTest turns the answer tree into a PostQuizAnswer, and
 * submitTestToServer posts it and then shows a summary dialog that leads to QuizResultActivity.
 */
package com.app.EdugorillaTest1.Views;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;
import com.moengage.core.Properties;
import com.moengage.core.MoEHelper;
import timber.log.Timber;
import com.pixplicity.easyprefs.library.Prefs;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.Fragments.QuizFragment;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.Answers.Answers;
import com.app.EdugorillaTest1.Modals.Answers.Section;
import com.app.EdugorillaTest1.Modals.Answers.SingleQuestion;
import com.app.EdugorillaTest1.Modals.PostAnswer.PostQuizAnswer;
import com.app.EdugorillaTest1.Modals.PostAnswer.SecData;
import com.app.EdugorillaTest1.Modals.PostAnswer.UserInput;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.AllQuizData;
import com.app.EdugorillaTest1.Modals.TestModals.LanguageModalFull;
import com.app.EdugorillaTest1.Modals.TestModals.Sections;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public class QuizActivity extends EduGorillaBaseAppCompatActivity {
    private static final String TAG = "QuizActivity";
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.submit_quiz)
    public Button submit_quiz;
    /**
     * Set by the quiz-data callback; true means each section has its own sec_time countdown and a
     * page change restarts the timer, false means one test_time countdown for the whole quiz.
     */
    public boolean isSecTime = false;
    /**
     * Maps language id to language model; getLanguages fills it before quiz data is fetched, and
     * it is then attached to AllQuizData. The TreeMap keeps entries in ascending id order.
     */
    TreeMap<Integer, LanguageModalFull> languageModalFullTreeMap = new TreeMap<>();
    @BindView(R.id.tv_quiz_title)
    public TextView tv_quiz_title;
    @BindView(R.id.countdown_timer)
    public TextView countdown_timer;
    /**
     * One fragment per section, added in section order by setupViewPager.
     */
    private ArrayList<QuizFragment> QuizFragmentList;
    /**
     * Holds only the most recently started timer; onDestroy and submitTestToServer cancel whatever
     * it refers to.
     */
    private CountDownTimer countDownTimer;
    /**
     * Number of sections, set by the quiz-data callback and used by submitQuiz to count the
     * sections still ahead.
     */
    int total_section;
    /**
     * Index of the visible section page, updated by onPageSelected; it stays 0 until the first
     * page change.
     */
    private int current_fragment;
    private int id;
    /**
     * Kept as a field so the submission callbacks can dismiss the dialog created in
     * submitTestToServer.
     */
    private ProgressDialog progressDialog;
    AllQuizData allQuizData;
    private Dialog quizResultSummaryDialog;
    Context context;
    /**
     * Answer tree taken from AllQuizData; submitTest and the summary fall back to
     * allQuizData.getAnswers() when it is null.
     */
    public Answers answers;
    private long start_time;
    /**
     * Set when the pages are built; submitTest reports the quiz time from here to now, and the
     * value stays 0 if the start request never succeeded.
     */
    private long startTime = 0;

    /**
     * Copied from AllQuizData by the quiz-data callback and sent with the answers.
     */
    int quiz_id = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, and the fullscreen flag hides the
        // status bar while the quiz runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quiz);
        // Binding needs the inflated layout, so it follows setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        context = this;
        changeStatusBarColor();
        // With an "id" extra of 0, or none at all, nothing is fetched and the pager stays empty.
        if (getIntent().getIntExtra("id", 0) != 0)
            getLanguages(id = getIntent().getIntExtra("id", 0));
        // Created after the requests are only enqueued; their callbacks arrive later on the main
        // thread, so the list exists before setupViewPager fills it.
        QuizFragmentList = new ArrayList<>();
        submit_quiz.setOnClickListener(this::onSubmitButtonClick);

        setAppDynamicColor();
        // Touches are consumed, so sections cannot be swiped; pages change only through
        // setCurrentItem in changeTab.
        viewPager.setOnTouchListener(QuizActivity::onViewPagerTouch);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With section timing, a new countdown starts from the selected section's
                // sec_time, which onFinish has set to 0 for sections that ran out.
                current_fragment = position;
                if (isSecTime)
                    setUpCountDownTimer(String.valueOf(allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time()), countdown_timer);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Consumes every touch so sections cannot be swiped manually
    public static boolean onViewPagerTouch(View v, @SuppressWarnings("unused") MotionEvent event) {
        return true;
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
     */
    private void changeStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.design_default_color_primary_dark));
    }

    /**
     * Hands the loading dialog from getLanguages to QuizActivity$3 so that callback closes it.
     */
    private void getAllQuizDataRetrofit(int id, ProgressDialog progressDialog) {
        ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);
        Call<String> response = apiInterface.getAllQuizData(id);
        response.enqueue(new QuizActivity$3(this, progressDialog));
    }


    /**
     * Tells the server the test is starting, sending an empty JSON object as the body. Only on a
     * true status does it show the title, build the section pages and start the countdown.
     * Example: with isSecTime false and test_time "600", a ten-minute timer starts; with isSecTime
     * true, the first section's sec_time is used.
     */
    final void startTest(AllQuizData allQuizData) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.starting_quiz));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject jsonObject = new JSONObject();
        Call<String> registerCall = apiInterface.StartTest(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        registerCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> body) {
                // getResponseModal is called outside the try, so an exception it throws is not
                // caught by the handler below.
                Response res = ApiClient.getResponseModal(body.body());
                try {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (res.getStatus()) {
                        if (allQuizData != null) {
                            tv_quiz_title.setText(allQuizData.getQuizName());
                            setupViewPager(viewPager, allQuizData);
                            // Starting point for the quiz duration that submitTest sends.
                            startTime = System.currentTimeMillis();
                            // The timer is started here only while the first page is shown; later
                            // pages get their timers from onPageSelected.
                            if (current_fragment == 0)
                                setUpCountDownTimer(!isSecTime ? allQuizData.getArrayItemOne().getTest_time() : String.valueOf(allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().get(current_fragment).getSec_time()), !isSecTime ? countdown_timer : countdown_timer);
                        }
                    }
                } catch (Exception e) {
                    // Any failure is only printed; the dialog is already gone, so the screen stays
                    // without pages.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                // There is no retry and no finish, so the activity stays open with an empty pager.
                progressDialog.dismiss();
                Timber.d("response error: %s", new Object[]{throwable.getLocalizedMessage()});
            }
        });
    }

    /**
     * Loads the language list first, and the quiz-data request is sent only after the map is
     * filled. The non-cancelable dialog stays up until QuizActivity$3 or a failure path here
     * closes it.
     */
    private void getLanguages(int id) {
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        final ProgressDialog progressDialogMain = new ProgressDialog(context);
        progressDialogMain.setMessage(getString(R.string.loading_quiz_data));
        progressDialogMain.setCancelable(false);
        progressDialogMain.show();
        Call<String> loginCall = apiInterface.getLanguages();
        loginCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> body) {
                try {
                    // The body must be a JSON object keyed by numeric language ids, each holding
                    // fullname and lang_code; a key "3" becomes id 3 in both the model and the
                    // map. A non-numeric key or a missing field throws and ends the screen through
                    // the catch.
                    JSONObject jsonObject = new JSONObject(body.body());
                    // names() returns null for an empty object, so an empty body also lands in the
                    // catch.
                    for (int i = 0; i < jsonObject.names().length(); i++) {
                        String name = jsonObject.names().getString(i);
                        JSONObject jsonObject1 = jsonObject.getJSONObject(name);
                        LanguageModalFull languageModalFull = new LanguageModalFull();
                        languageModalFull.setFull_name(jsonObject1.getString("fullname"));
                        languageModalFull.setLang_code(jsonObject1.getString("lang_code"));
                        languageModalFull.setId(Integer.parseInt(name));
                        languageModalFullTreeMap.put(Integer.parseInt(name), languageModalFull);
                    }
                    // Runs only after every language is stored, so the quiz-data callback can
                    // attach a complete map.
                    getAllQuizDataRetrofit(id, progressDialogMain);
                } catch (Exception e) {
                    if (progressDialogMain.isShowing())
                        progressDialogMain.dismiss();

                    Toast.makeText(QuizActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    // Without languages the quiz cannot load, so the activity closes after the
                    // toast.
                    finish();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Toast.makeText(QuizActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error state: %s", new Object[]{e.getLocalizedMessage()});
                try {
                    if (progressDialogMain.isShowing())
                        progressDialogMain.dismiss();
                } catch (Exception ep) {
                    ep.printStackTrace();
                }
                finish();
            }
        });
    }


    /**
     * Static forwarder used as the submit button's click target.
     */
    public static void onSubmitButtonClick(QuizActivity quizActivity, View v) {
        quizActivity.onSubmitButtonClick(v);
    }

    private void onSubmitButtonClick(View v) {
        submitQuiz();
    }

    /**
     * Builds the submit confirmation; with section timing it warns how many sections lie after the
     * current one. Example: total_section 4 and current_fragment 1 give ct = 2. On the last
     * section ct is 0 and the plain confirmation shows, just as it does whenever section timing is
     * off.
     */
    private void submitQuiz() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        String text_msg;
        int ct;
        if (isSecTime && (ct = total_section - current_fragment - 1) != 0) {
            text_msg = getString(R.string.text_num_of_unattempted) + ct + getString(R.string.warning_submit_test_section_left);
        } else {
            text_msg = getString(R.string.submit_test_confir);
        }
        customAlertDialog.setBody(text_msg);
        // No only closes the dialog; Submit sends the answers and then closes it.
        customAlertDialog.setButton1(getString(R.string.text_no), v -> onSubmitCancelClick(customAlertDialog, v));
        customAlertDialog.setButton3(getString(R.string.submit), v -> onSubmitConfirmClick(customAlertDialog, v));
        customAlertDialog.show();
    }

    /**
     * Moves to the next section when one exists; setCurrentItem fires onPageSelected, which
     * updates current_fragment and restarts a section timer. Example: with 3 sections, index 1
     * moves to 2, while index 2 opens the final submit prompt instead.
     */
    public void changeTab() {
        if (current_fragment < allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().size() - 1)
            viewPager.setCurrentItem(current_fragment + 1);
        else {
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setBody(context.getString(R.string.no_more_sections_quiz));
            customAlertDialog.setButton1(context.getString(R.string.text_no), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining keeps the user on the last section without submitting.
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.setButton3(context.getString(R.string.submit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customAlertDialog.dismiss();
                    submitTest(answers);
                }
            });
            customAlertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it asks first, and only Yes finishes the activity.
        showExitConfirmDialog(1);
    }

    public static void onExitConfirmClick(QuizActivity target, DialogInterface dialog, int which) {
        target.onExitConfirmClick(dialog, which);
    }

    private void onExitConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * test_time is a count of seconds as text; it is parsed, turned into milliseconds and ticks
     * once a second, and a non-numeric string throws NumberFormatException. Example: "5400" gives
     * 5,400,000 ms and the first tick shows 01:30:00. Hours are taken modulo 24, so a time of 24
     * hours or more wraps on the display.
     */
    private void setUpCountDownTimer(String test_time, TextView countdown_timer) {

        long totalSecs = Integer.valueOf(test_time) * 1000;
        start_time = System.currentTimeMillis();
        countDownTimer = new CountDownTimer(totalSecs, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;

                String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                countdown_timer.setText(time);
                countdown_timer.setVisibility(View.VISIBLE);
            }

            public void onFinish() {
                // Captured before changeTab because setCurrentItem moves current_fragment to the
                // next page, and the zeroing below must hit the section that expired.
                final int expiredSection = current_fragment;
                // A section that expires before the last one advances to the next page, while
                // expiry of the last section, or of the single test timer, submits the answers.
                // Example: with 3 sections, index 0 or 1 advances and index 2 submits.
                if (isSecTime && current_fragment < allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().size() && current_fragment != allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().size() - 1) {
                    Toast.makeText(context, "Section Time Up", Toast.LENGTH_SHORT).show();
                    changeTab();
                } else {
                    Toast.makeText(QuizActivity.this.isSecTime ? context : context, "Time Up", Toast.LENGTH_SHORT).show();
                    submitTest(answers);
                    countdown_timer.setText(getString(R.string.time_up));
                }
                // The expiry is written back into the model, so any later read of that section's
                // sec_time, or of test_time, gets 0.
                if (isSecTime) {
                    Timber.d("CURRENT SECTION: " + current_fragment, new Object[0]);
                    allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().get(expiredSection).setSec_time(0);
                } else
                    allQuizData.getArrayItemOne().setTest_time("0");
            }
        }.start();
    }

    /**
     * Builds one fragment per section in list order. Each gets its questions, id, name, the whole
     * quiz data, its index and the default exam language from Prefs (0 when unset).
     */
    private void setupViewPager(ViewPager viewPager, AllQuizData allQuizData) {
        QuizActivity.ViewPagerAdapter adapter_frag = new QuizActivity.ViewPagerAdapter(getSupportFragmentManager());

        ArrayList<Sections> sections = allQuizData.getArrayItemOne().getSectionDetails().getSectionsList();

        for (int i = 0; i < sections.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("section_questions", allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSectionQuestions());
            bundle.putSerializable("sec_id", allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_id());
            bundle.putSerializable("section_name", allQuizData.getArrayItemOne().getSectionDetails().getSectionsList().get(i).getSection_name());
            bundle.putSerializable("quiz_data", allQuizData);
            bundle.putInt("index", i);
            bundle.putInt("language", Prefs.getInt("exam_lang_default", 0));
            QuizFragment fragment = QuizFragment.newInstance(i, bundle);
            QuizFragmentList.add(fragment);
            // The page title is looked up in the section name map by the language id as a string,
            // for example "0" when no default is stored; a missing key gives a null title.
            adapter_frag.addFrag(fragment, sections.get(i).getSection_name().getSectionName().get(String.valueOf(Prefs.getInt("exam_lang_default", 0))));
        }
        viewPager.setAdapter(adapter_frag);
    }


    /**
     * Only d == 1 sets a message; any other value shows the dialog with buttons and no text. Yes
     * finishes through onExitConfirmClick, and No only dismisses.
     */
    private void showExitConfirmDialog(int d) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog customAlertDialog = builder.create();
        switch (d) {
            case 1:
                customAlertDialog.setMessage(getString(R.string.text_do_you_really_want_to_exit));
                break;
        }
        customAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.text_yes), this::onExitConfirmClick);
        customAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_no), (dialog, which) -> dialog.dismiss());
        Dialogs.showDialogWithExceptionHandling(customAlertDialog);
        customAlertDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending onFinish from submitting answers after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Turns the answer tree into a PostQuizAnswer and hands it to submitTestToServer. When the
     * argument is null the tree from allQuizData is used; when both are missing a toast is shown
     * and nothing is sent.
     */
    private void submitTest(Answers fragment) {
        if (fragment == null && allQuizData != null)
            fragment = allQuizData.getAnswers();
        if (fragment == null) {
            Toast.makeText(QuizActivity.this, getString(R.string.something_wrong_reload), Toast.LENGTH_LONG).show();
            return;
        }
        Answers answers = fragment;
        PostQuizAnswer postQuizAnswer = new PostQuizAnswer();
        postQuizAnswer.setDefaultLanguage(String.valueOf(Prefs.getInt("exam_lang_default", 0)));
        postQuizAnswer.setQuizId(quiz_id);
        // Quiz time spans from startTime, set when the pages were built, to now, as computed by
        // Utils.getDuratinonInMin.
        postQuizAnswer.setQuizTime(Utils.getDuratinonInMin(startTime, System.currentTimeMillis()));
        // The stored "cookie" pref is sent as the user value; an empty string is sent when none is
        // stored.
        postQuizAnswer.setEgUser(Prefs.getString("cookie", ""));
        ArrayList<UserInput> userInputs = new ArrayList<>();
        for (int i = 0; i < answers.getSectionList().size(); i++) {
            UserInput userInput = new UserInput();
            Section section = answers.getSectionList().get(i);
            userInput.setSecId(section.getSection_id());

            ArrayList<SecData> secDatas = new ArrayList<>();
            for (int j = 0; j < section.getAnswers_list().size(); j++) {
                SingleQuestion singleQuestion = section.getAnswers_list().get(j);
                // Questions with an empty answer list are left out, so a section with no answers
                // is sent with an empty secData list.
                if (!singleQuestion.getAnswer_list().isEmpty()) {
                    SecData secData = new SecData();
                    secData.setLangCode(singleQuestion.getLang_code());
                    secData.setQid(singleQuestion.getQid());
                    secData.setQtmpl(singleQuestion.getQtmpl());
                    long duration = Utils.getDuratinonInMin(singleQuestion.getStartTime(), singleQuestion.getEndTime());
                    secData.setQues_timer(duration);
                    // Status 1 maps to QState 1 and every other status maps to 0.
                    if (singleQuestion.getStatus() == 1) {
                        secData.setQState(1);
                    } else {
                        secData.setQState(0);
                    }

                    ArrayList<String> ansListStr = singleQuestion.getAnswer_list();
                    // A new list is built so the payload holds its own list rather than the one
                    // the question keeps.
                    ArrayList<String> ansList = new ArrayList<>(ansListStr);
                    secData.setAnsArr(ansList);
                    secDatas.add(secData);
                }
            }
            userInput.setSecData(secDatas);
            userInputs.add(userInput);
        }
        postQuizAnswer.setUserInput(userInputs);
        submitTestToServer(postQuizAnswer);
    }

    /**
     * Sums each section's counts into four totals and shows them in a non-cancelable dialog whose
     * only exit is Proceed. Example: sections with 10 and 5 questions give a total of 15. It falls
     * back to allQuizData's answers when the answers field is null.
     */
    private void showquizResultSummaryDialog(int rid) {
        int num_of_total_ques = 0;
        int num_of_ques_answered = 0;
        int num_of_ques_not_answered = 0;
        int num_of_not_visited = 0;
        ArrayList<Section> sectionArrayList = (answers != null ? answers : allQuizData.getAnswers()).getSectionList();
        for (int i = 0; i < sectionArrayList.size(); i++) {
            Section section = sectionArrayList.get(i);
            // setAllcount runs on each section before its count getters are read here.
            section.setAllcount();
            num_of_total_ques += section.getCount_total();
            num_of_ques_answered += section.getCount_attempted();
            num_of_ques_not_answered += section.getCount_unanswered();
            num_of_not_visited += section.getCount_not_attempted();
        }
        quizResultSummaryDialog = new Dialog(context);
        quizResultSummaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quizResultSummaryDialog.setContentView(R.layout.quiz_result_summary_dialog);
        quizResultSummaryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Current window attributes are copied first, so only width and height change before they
        // are applied.
        MiscUtilsKt.copyWindowAttributes(quizResultSummaryDialog, lp);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        quizResultSummaryDialog.getWindow().setAttributes(lp);
        // Neither back nor a tap outside closes it, so the user must press Proceed.
        quizResultSummaryDialog.setCancelable(false);
        quizResultSummaryDialog.setCanceledOnTouchOutside(false);
        final TextView tv_num_of_ques = quizResultSummaryDialog.findViewById(R.id.tv_num_of_ques);
        final TextView tv_answered = quizResultSummaryDialog.findViewById(R.id.tv_answered);
        final TextView tv_not_answered = quizResultSummaryDialog.findViewById(R.id.tv_not_answered);
        final TextView tv_not_visited = quizResultSummaryDialog.findViewById(R.id.tv_not_visited);
        Button proceed_button = quizResultSummaryDialog.findViewById(R.id.btn_proceed);

        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", proceed_button);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", proceed_button);
        }
        tv_num_of_ques.setText(String.valueOf(num_of_total_ques));
        tv_answered.setText(String.valueOf(num_of_ques_answered));
        tv_not_answered.setText(String.valueOf(num_of_ques_not_answered));
        tv_not_visited.setText(String.valueOf(num_of_not_visited));
        proceed_button.setOnClickListener(v -> onSummaryProceedClick(rid, v));

        Dialogs.showDialogWithExceptionHandling(quizResultSummaryDialog);
    }

    public static void onSummaryProceedClick(QuizActivity target, int rid, View v) {
        target.onSummaryProceedClick(rid, v);
    }

    /**
     * Opens the result screen for rid, which is 0 when the submit response could not be parsed,
     * and closes the quiz.
     */
    private void onSummaryProceedClick(int rid, View v) {
        Dialogs.dismissDialog(quizResultSummaryDialog);
        Intent intent = new Intent(context, QuizResultActivity.class);
        intent.putExtra("id", Integer.valueOf(rid));
        intent.putExtra("title", allQuizData.getQuizName());
        startActivity(intent);
        finish();
    }

    /**
     * Stops the countdown so it cannot fire a second submission while this one is in flight, then
     * posts the answers as JSON with the stored test header value. On a true status it reads
     * result.data.rid, shows the summary and logs quiz_submit. On failure it toasts and leaves the
     * quiz open, so the user can submit again.
     */
    private void submitTestToServer(PostQuizAnswer postQuizAnswer) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(getString(R.string.submitting_quiz));
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiInterface apiInterface = ApiClient.createService(false, ApiInterface.class);
        String str = new Gson().toJson(postQuizAnswer);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        // "test_cookie" was stored by QuizActivity$3 from the quiz-data response; an empty string
        // is passed when it was never set.
        String test_cookie = Prefs.getString("test_cookie", "");
        Call<String> quizAnswerCall = apiInterface.PostQuizAnswers(test_cookie, body);
        quizAnswerCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Toast.makeText(QuizActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.d("response error: %s", new Object[]{throwable.getLocalizedMessage()});
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> body) {
                Response res = ApiClient.getResponseModal(body.body());
                // The dialog is dismissed only while the activity is not finishing.
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
                if (res.getStatus()) {
                    int rid = 0;
                    String str = "";
                    // A null body returns before the summary or the analytics, leaving the
                    // activity open.
                    if (body.body() == null) {
                        return;
                    }
                    str = body.body().toString();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        jsonObject = jsonObject.getJSONObject("result");
                        jsonObject = jsonObject.getJSONObject("data");
                        // A missing result, data or rid is only printed and leaves rid at 0, so
                        // the summary still shows.
                        rid = jsonObject.getInt("rid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateNotification();
                    showquizResultSummaryDialog(rid);
                    Properties analyticsParams = new Properties();
                    analyticsParams.addAttribute("quiz_name", allQuizData.getQuizName());
                    analyticsParams.addAttribute("quiz_id", allQuizData.getQuizId());
                    analyticsParams.addAttribute("app_name", context.getString(R.string.app_name));
                    analyticsParams.addAttribute("app_package", context.getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putString("quiz_name", allQuizData.getQuizName());
                    bundle.putInt("quiz_id", allQuizData.getQuizId());
                    AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "quiz_submit");
                    MoEHelper.getInstance(context.getApplicationContext()).trackEvent("quiz_submit", analyticsParams);
                }
                Timber.d("Response success:   %s", new Object[]{body.body()});
            }
        });
    }

    public static void u(CustomAlertDialog customAlertDialog, View v) {
        onSubmitCancelClick(customAlertDialog, v);
    }

    private static void onSubmitCancelClick(CustomAlertDialog customAlertDialog, View v) {
        customAlertDialog.dismiss();
    }

    public static void onSubmitConfirmClick(QuizActivity quizActivity, CustomAlertDialog customAlertDialog, View v) {
        quizActivity.onSubmitConfirmClick(customAlertDialog, v);
    }

    /**
     * The answers are built and sent before the dialog closes.
     */
    private void onSubmitConfirmClick(CustomAlertDialog customAlertDialog, View v) {
        submitTest(answers);
        customAlertDialog.dismiss();
    }

    /**
     * Serves the section fragments from two parallel lists, where index i holds a fragment and its
     * page title.
     */
    public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adding to both lists together keeps getItem(i) and getPageTitle(i) on the same section.
         */
        public void addFrag(Fragment fragment, String str) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(str);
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
     * Colors come from Prefs and are applied only when their keys exist; the summary's Proceed
     * button gets the same treatment.
     */
    private void setAppDynamicColor() {
        if (Prefs.contains("app_btn_background_color")) {
            AppColorHelper.applyBackgroundTint("app_btn_background_color", submit_quiz);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", submit_quiz);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before attaching, so resource
        // lookups use the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
