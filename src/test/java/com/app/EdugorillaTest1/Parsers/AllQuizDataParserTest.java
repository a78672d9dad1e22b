/*
 * Builds a getAllQuizData response the way the server sends it, with the quiz JSON inside
 * result.data as a string. It checks that AllQuizDataParser turns that text into quiz fields,
 * sections and an empty answer sheet laid out like the questions.
 */
package com.app.EdugorillaTest1.Parsers;

import static org.junit.Assert.assertEquals;

import com.app.EdugorillaTest1.Modals.Answers.Section;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.AllQuizData;
import com.app.EdugorillaTest1.Modals.TestModals.Sections;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllQuizDataParserTest {

    @Test
    public void quizDataOfGetAllQuizDataIsParsed() throws Exception {
        String data = "[{\"test_id\":\"7\",\"test_name\":\"Daily GK\",\"test_time\":\"600\",\"sec_timing\":false,"
                + "\"section_details\":[{\"section_id\":\"101\",\"section_name\":{\"1\":\"General\",\"2\":\"Samanya\"},\"sec_time\":300,"
                + "\"questions\":[{\"qid\":\"9001\",\"qtmpl\":\"1\",\"lang_code\":\"1\",\"question\":\"2+2?\"},"
                + "{\"qid\":\"9002\",\"qtmpl\":\"1\",\"lang_code\":\"1\",\"question\":\"3+3?\"}]}]}]";
        // Gson.toJson of a String quotes and escapes it, so data arrives as text, not as a nested
        // array.
        String body = "{\"status\":true,\"msg\":\"\",\"code\":200,\"result\":{\"data\":" + new Gson().toJson(data) + "}}";
        Response response = new Gson().fromJson(body, Response.class);

        AllQuizData quiz = new AllQuizDataParser().parseData(response.getResult().getData());

        // test_id arrives as the string "7" and is expected back as the int 7.
        assertEquals(7, quiz.getQuizId());
        assertEquals("Daily GK", quiz.getQuizName());
        assertEquals("600", quiz.getArrayItemOne().getTest_time());
        Sections section = quiz.getArrayItemOne().getSectionDetails().getSectionsList().get(0);
        // Section names are kept as a map keyed by language code, here "1".
        assertEquals("General", section.getSection_name().getSectionName().get("1"));
        assertEquals(300, section.getSec_time());
        // Questions stay as raw JSON array text holding both questions.
        assertEquals(2, new JSONArray(section.getSectionQuestions()).length());
        Section answers = quiz.getAnswers().getSectionList().get(0);
        // The counts are filled in only by setAllcount; with two questions and nothing answered,
        // not-attempted becomes 2.
        answers.setAllcount();
        assertEquals("101", answers.getSection_id());
        // The answer list follows question order, so index 1 is qid 9002.
        assertEquals("9002", answers.getAnswers_list().get(1).getQid());
        assertEquals(2, answers.getCount_not_attempted());
    }

}
