package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.Fragments.MyTestFragment;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** J11-J13: a logged-in user's dashboard, its home and tests tabs. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private BackendServer server;

    @Before
    public void logIn() {
        server = AppTestSupport.startBackend();
        Prefs.putBoolean("is_first_launch", false);
        Prefs.putBoolean("is_lang_default_set", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("asha@123");
        login.findViewById(R.id.login).performClick();
        assertTrue(AppTestSupport.runUntil(() -> Prefs.getBoolean("is_logged_in", false) && Prefs.contains("user_id"), 10000));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static <T extends Fragment> T tab(MainDashboard dashboard, Class<T> kind) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) if (kind.isInstance(f)) return kind.cast(f);
        return null;
    }

    private static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeTabIsFilledFromTheBackend() {
        CommonMethods.setNewExam(RuntimeEnvironment.getApplication(), 101, "ICMR JRF");
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, HomeFragment.class) != null
                && rows(tab(dashboard, HomeFragment.class).test_progress_list) == 2
                && rows(tab(dashboard, HomeFragment.class).quiz_list) > 0, 15000));
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, HomeFragment.class).custome_card.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void testsTabListsTheFreeTestsOfTheExam() {
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        assertTrue(AppTestSupport.runUntil(() -> tab(dashboard, MyTestFragment.class) != null
                && rows(tab(dashboard, MyTestFragment.class).free_test_list_recycler_view) > 0, 15000));
    }
}
