/*
 * Hosts the enquiry form's fragments in lead_form_container, starting with step one. The activity
 * itself only holds the shared answers and handles Back.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;

import com.app.EdugorillaTest1.Fragments.FragmentLeadFormOne;
import com.app.EdugorillaTest1.R;

/**
 * Enquiry (lead) form; started without extras. Step one (course, query) and step two (study mode,
 * city) write their answers into the post_* fields, which step two sends.
 */
public class LeadsActivity extends EduGorillaBaseAppCompatActivity {

    /**
     * These stay empty, not null, until a step writes them.
     */
    public String post_course = "";
    public String post_query = "";
    public String post_city = "";
    public String post_studymode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads);
        // This runs only on a first start: after recreation the fragment manager restores the
        // current step, and adding step one again would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.lead_form_container, new FragmentLeadFormOne()).commit();
        }
    }

    public static void onBackClick(LeadsActivity activity, View view) {
        activity.onBackPressed();
    }
}
