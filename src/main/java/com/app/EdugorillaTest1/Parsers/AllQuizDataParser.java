/*
 * Turns the raw data text into an AllQuizData in one pass, keeping no state between calls. Each
 * section is read once and feeds two lists: the display Sections, and the answer Section with one
 * SingleQuestion per question. Both lists follow the input order, so index i in one matches index
 * i in the other.
 */
package com.app.EdugorillaTest1.Parsers;

import com.app.EdugorillaTest1.Modals.Answers.Answers;
import com.app.EdugorillaTest1.Modals.Answers.Section;
import com.app.EdugorillaTest1.Modals.Answers.SingleQuestion;
import com.app.EdugorillaTest1.Modals.TestModals.AllQuizData;
import com.app.EdugorillaTest1.Modals.TestModals.ArrayItemOne;
import com.app.EdugorillaTest1.Modals.TestModals.SectionDetails;
import com.app.EdugorillaTest1.Modals.TestModals.SectionName;
import com.app.EdugorillaTest1.Modals.TestModals.Sections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads the quiz data of getAllQuizData: result.data is a JSON array whose first item holds
 * test_id, test_name, test_time (seconds), sec_timing, optional_que_in_sec and section_details, a list of
 * sections {section_id, section_name {language id: name}, sec_time, max_que_attempt, questions
 * [{qid, qtmpl, lang_code, ...}]}. Any other shape (such as {"report_id": ...} for a quiz already
 * taken) throws JSONException.
 */
public class AllQuizDataParser {

    public AllQuizData parseData(String data) throws JSONException {
        // Only the first array item is read. JSONException is thrown for text that is not a JSON
        // array, for an empty array, and for a first item that is not an object.
        JSONObject item = new JSONArray(data).getJSONObject(0);
        JSONArray sectionArray = item.getJSONArray("section_details");
        ArrayList<Sections> sections = new ArrayList<>();
        ArrayList<Section> answerSections = new ArrayList<>();
        for (int i = 0; i < sectionArray.length(); i++) {
            JSONObject section = sectionArray.getJSONObject(i);
            String sectionId = section.getString("section_id");
            JSONObject names = section.getJSONObject("section_name");
            HashMap<String, String> sectionName = new HashMap<>();
            // Every key of section_name is copied. For example, keys "1" and "2" give a two-entry
            // map keyed by those ids.
            for (Iterator<String> keys = names.keys(); keys.hasNext(); ) {
                String key = keys.next();
                sectionName.put(key, names.getString(key));
            }
            JSONArray questions = section.getJSONArray("questions");
            ArrayList<SingleQuestion> answerList = new ArrayList<>();
            for (int j = 0; j < questions.length(); j++) {
                JSONObject question = questions.getJSONObject(j);
                // qid, qtmpl and lang_code are all required; a missing one throws and fails the
                // whole parse.
                answerList.add(new SingleQuestion(question.getString("qid"), question.getString("qtmpl"), question.getString("lang_code")));
            }
            // The questions go on as their JSON text. A missing sec_time throws, while a missing
            // max_que_attempt becomes 0.
            sections.add(new Sections(sectionId, new SectionName(sectionName), questions.toString(),
                    section.getInt("sec_time"), section.optInt("max_que_attempt")));
            answerSections.add(new Section(sectionId, answerList));
        }
        // test_id, test_name, test_time and sec_timing are required, and a missing
        // optional_que_in_sec reads as false.
        ArrayItemOne arrayItemOne = new ArrayItemOne(item.getString("test_id"), item.getString("test_name"),
                item.getString("test_time"), item.getBoolean("sec_timing"), item.optBoolean("optional_que_in_sec"),
                null, new SectionDetails(sections));
        return new AllQuizData(arrayItemOne, new Answers(answerSections));
    }
}
