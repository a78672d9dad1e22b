/*
 * Loads one test by id, shows its name and instruction text, and lets Start hand the data to
 * MainTestEngine. The network callback builds allTestData from the test_data JSON array, swaps in
 * a paused copy when ExamPauseHelper has one, and only then enables Start. pausedId and l3Id carry
 * state from that callback to startTest and onBuyClick.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.CustomDialogs.CustomAlertDialog;
import com.app.EdugorillaTest1.Helpers.ExamPauseHelper;
import com.app.EdugorillaTest1.Helpers.ResultIPC;
import com.app.EdugorillaTest1.Modals.ExamDataModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.AllQuizData;
import com.app.EdugorillaTest1.Modals.TestModals.AllTestData;
import com.app.EdugorillaTest1.Modals.TestModals.ArrayItemFour;
import com.app.EdugorillaTest1.Parsers.AllQuizDataParser;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Instructions shown before a test starts; started with the test "id" (tests tab, deep link). It
 * loads the test (GET test_data; the X-Device-Test-Auth header is kept as Prefs "test_cookie" for
 * the submission), takes the test's first language as "exam_lang_default" when the stored one is
 * not offered, and uses the paused copy of the test instead when one is saved (answers and time
 * left; the copy is deleted when Start hands the test to MainTestEngine through ResultIPC). A
 * refused test gets QuizActivity$3's dialogs: the message (400, 413), or 411's info with Buy
 * (ShowPlans of its l3_id); every other button closes the screen.
 */
public class InstructionActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Null until the load succeeds. startTest reads it, which is why this callback enables Start
     * only as its last step.
     */
    private AllTestData allTestData;
    /** The test id of the paused copy shown, deleted (with its reminder) once Start hands it to the engine. */
    private String pausedId;
    /** The test series a refused (411) test belongs to, whose plans Buy opens. */
    private int l3Id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // A missing extra gives 0, which is still sent as test_id=0.
        int testId = getIntent().getIntExtra("id", 0);
        Button start = findViewById(R.id.instruction_start);
        start.setOnClickListener(v -> startTest());
        // Retrofit delivers this callback on the main thread, so it can touch views directly.
        ApiClient.createService(false, ApiInterface.class).makeGetRequest("/api/v1/android/test_data?test_id=" + testId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response modal = ApiClient.getResponseModal(response.body());
                TextView text = findViewById(R.id.instruction_text);
                try {
                    if (!modal.getStatus()) {
                        CustomAlertDialog dialog = new CustomAlertDialog(InstructionActivity.this);
                        // A 411 refusal carries a JSON object in its message, with the text to
                        // show and the series id for Buy. A message that is not JSON throws into
                        // the catch below.
                        if (modal.getCode() == 411) {
                            JSONObject buy = new JSONObject(modal.getMsg());
                            dialog.setBody(buy.getString("info"));
                            l3Id = buy.getInt("l3_id");
                            dialog.setButton1(getString(R.string.dismiss), new MenuItemClickListener(InstructionActivity.this, 0));
                            dialog.setButton3("Buy Package", new ButtonClickListener(InstructionActivity.this, 0));
                        } else {
                            dialog.setBody(modal.getMsg());
                            dialog.setButton3(getString(R.string.dismiss), new MenuClickListener(InstructionActivity.this, 0));
                        }
                        dialog.show();
                        // Returning before setEnabled keeps this callback from enabling Start for
                        // a refused test.
                        return;
                    }
                    // The data is parsed twice: as a raw array for items 2 (languages) and 3
                    // (ArrayItemFour), and by AllQuizDataParser for the header item and the
                    // answers.
                    JSONArray data = new JSONArray(modal.getResult().getData());
                    AllQuizData test = new AllQuizDataParser().parseData(modal.getResult().getData());
                    allTestData = new AllTestData(test.getArrayItemOne(), new Gson().fromJson(data.getJSONObject(3).toString(), ArrayItemFour.class), test.getAnswers());
                    // This header is taken from the fresh response even when a paused copy is used
                    // below.
                    Prefs.putString("test_cookie", response.headers().get("X-Device-Test-Auth"));
                    JSONArray languages = data.getJSONObject(2).getJSONArray("languages");
                    // Ids are matched as quoted text in the array's JSON. A stored 2 with
                    // languages ["1","2"] finds "2" and is kept; with ["1","3"] it becomes 1. An
                    // unset preference reads as 0.
                    if (!languages.toString().contains("\"" + Prefs.getInt("exam_lang_default", 0) + "\""))
                        Prefs.putInt("exam_lang_default", languages.getInt(0));
                    ExamPauseHelper examPauseHelper = new ExamPauseHelper();
                    ExamDataModal paused = examPauseHelper.getExam(String.valueOf(testId));
                    // The paused copy replaces the freshly parsed data whole, so the counts and
                    // the time shown below come from it.
                    if (paused != null) {
                        allTestData = paused.getAllTestData();
                        pausedId = String.valueOf(testId);
                    }
                    int questions = 0;
                    // The question total is the sum of every section's answer list: sections of 25
                    // and 30 give 55.
                    for (int i = 0; i < allTestData.getAnswers().getSectionList().size(); i++)
                        questions += allTestData.getAnswers().getSectionList().get(i).getAnswers_list().size();
                    ((TextView) findViewById(R.id.instruction_test_name)).setText(allTestData.getArrayItemOne().getTest_name());
                    // test_time is divided by 60 in integer maths, so both 5400 and 5430 show 90.
                    // A non-numeric value throws into the catch.
                    text.setText(getString(R.string.test_engine_general_instructions, Integer.parseInt(allTestData.getArrayItemOne().getTest_time()) / 60,
                            questions, allTestData.getArrayItemOne().getSectionDetails().getSectionsList().size()));
                    start.setEnabled(true);
                } catch (Exception e) {
                    text.setText(R.string.something_wrong_reload);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ((TextView) findViewById(R.id.instruction_text)).setText(R.string.network_fail_message_one);
            }
        });
    }

    public static void onStartTestClick(InstructionActivity target, View view) {
        target.startTest();
    }

    public static void onBuyClick(InstructionActivity target, View view) {
        // l3Id is set only by a 411 refusal; otherwise it is 0.
        target.startActivity(new Intent(target, ShowPlans.class).putExtra("id", target.l3Id));
        target.finish();
    }

    public static void onCloseClick(InstructionActivity target, View view) {
        target.finish();
    }

    public static void onCancelClick(InstructionActivity target, View view) {
        target.finish();
    }

    private void startTest() {
        // The saved copy is removed before the hand-off, since the engine now holds those answers.
        if (pausedId != null)
            new ExamPauseHelper().deleteExam(pausedId);
        // The test data goes through ResultIPC rather than the intent; only the returned int code
        // travels as the extra.
        int synccode = ResultIPC.INSTANCE.setLargeData(allTestData);
        startActivity(new Intent(this, MainTestEngine.class).putExtra("bigdata:synccode", synccode));
        // Finishing drops this screen, so Back from the engine does not return here.
        finish();
    }
}
