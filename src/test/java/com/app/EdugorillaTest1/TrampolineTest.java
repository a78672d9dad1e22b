/*
 * Checks that each small listener class forwards to the right handler on its target. An action
 * click opens the downloads screen. An item click opens the quiz. A contact result fills the city
 * step and its activity. A dialog button click dismisses the dialog. Each listener is called
 * directly with a null view, so only the target and code it was built with matter.
 */
package com.app.EdugorillaTest1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.app.EdugorillaTest1.Adapter.QuizListAdapter;
import com.app.EdugorillaTest1.Adapter.TargetAndItemClickListener;
import com.app.EdugorillaTest1.CustomDialogs.DialogButtonListener;
import com.app.EdugorillaTest1.CustomDialogs.FeedbackDialog;
import com.app.EdugorillaTest1.Fragments.FragmentLeadFormTwo;
import com.app.EdugorillaTest1.Fragments.ResultDispatcher;
import com.app.EdugorillaTest1.Modals.QuizList;
import com.app.EdugorillaTest1.Views.ActionClickListener;
import com.app.EdugorillaTest1.Views.DownloadLiveClassOrVideos;
import com.app.EdugorillaTest1.Views.LeadsActivity;
import com.app.EdugorillaTest1.Views.MyDownloadActivity;
import com.app.EdugorillaTest1.Views.QuizActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrampolineTest {

    @Test
    public void trampolinesReachTheHandlersOfTheirTargets() {
        DownloadLiveClassOrVideos downloads = Robolectric.buildActivity(DownloadLiveClassOrVideos.class).setup().get();
        LeadsActivity leads = Robolectric.buildActivity(LeadsActivity.class).setup().get();
        // Intents started during setup are cleared, so each getNextStartedActivity below sees only
        // the listener's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Action 5 on the downloads screen is expected to open MyDownloadActivity with
        // feature_name "video".
        new ActionClickListener(downloads, 5).onClick(null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDownloadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("video", started.getStringExtra("feature_name"));

        QuizList quiz = new QuizList();
        quiz.setId(501);
        // Code 3 with a quiz item is expected to start QuizActivity carrying the quiz id, here
        // 501.
        new TargetAndItemClickListener(new QuizListAdapter(downloads, Arrays.asList(quiz)), quiz, 3).onClick(null);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(501, started.getIntExtra("id", 0));

        FragmentLeadFormTwo cityStep = FragmentLeadFormTwo.newInstance(new ArrayList<>(Arrays.asList("Delhi", "Pune")), "");
        // commitNow attaches the fragment at once, so its views exist before the result is
        // delivered.
        leads.getSupportFragmentManager().beginTransaction().replace(R.id.lead_form_container, cityStep).commitNow();
        // Code 0 routes the selection to the city step, which fills its field and passes the city
        // on to LeadsActivity.
        new ResultDispatcher(cityStep, 0).onContactSelected("Pune");
        assertEquals("Pune", cityStep.et_city.getText().toString());
        assertEquals("Pune", leads.post_city);

        new FeedbackDialog(leads).show("Feedback", true);
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Code 0 on the feedback dialog is expected to dismiss it.
        new DialogButtonListener(feedback, 0).onClick(null);
        assertFalse(feedback.isShowing());
    }
}
