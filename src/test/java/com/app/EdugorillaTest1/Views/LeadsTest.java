/*
 * Fills the two-step enquiry form as the signed-in user against the test backend, then checks both
 * the request it sends and how the screen ends. Step one takes a course and a query. btn_next
 * reveals step two, which takes a study mode and a city picked from a list dialog. Submit posts
 * the lead, and the server's inbox holds what arrived.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LeadsTest {

    @Test
    public void enquiryFormSendsItsFieldsAndShowsSuccess() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            ProfileTest.signIn(server);
            LeadsActivity screen = Robolectric.buildActivity(LeadsActivity.class).setup().get();
            ((EditText) screen.findViewById(R.id.et_course)).setText("GATE CSE");
            ((EditText) screen.findViewById(R.id.et_query)).setText("fees,batches");
            // The second step's city field exists only after this click, so its lookup is polled.
            screen.findViewById(R.id.btn_next).performClick();
            assertTrue(runUntil(() -> screen.findViewById(R.id.et_city) != null, 10000));

            screen.findViewById(R.id.rb_online).performClick();
            screen.findViewById(R.id.et_city).performClick();
            ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_dialog_items);
            // Position 2 of the list dialog is the city checked on the next line.
            cities.performItemClick(null, 2, 2);
            assertEquals("Pune", ((EditText) screen.findViewById(R.id.et_city)).getText().toString());
            screen.findViewById(R.id.btn_submit).performClick();
            assertTrue(runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_action) != null, 10000));
            Dialog success = ShadowDialog.getLatestDialog();
            assertTrue(success.isShowing());
            // The default here is true, so only a false explicitly stored after submitting passes.
            assertFalse(Prefs.getBoolean("show_leads", true));

            // The first message the backend received. Each multi-value field arrives as a JSON
            // array.
            JsonObject fields = server.inbox().get(0).getAsJsonObject("fields");
            assertEquals("[\"GATE CSE\"]", fields.get("course_category").toString());
            assertEquals("[\"Pune\"]", fields.get("location").toString());
            // The comma-separated query arrives split into separate values, while study_type is a
            // plain string.
            assertEquals("[\"fees\",\"batches\"]", fields.get("query").toString());
            assertEquals("Online", fields.get("study_type").getAsString());
            success.findViewById(R.id.btn_action).performClick();
            // Closing the success dialog finishes the form.
            assertTrue(screen.isFinishing());
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }
}
