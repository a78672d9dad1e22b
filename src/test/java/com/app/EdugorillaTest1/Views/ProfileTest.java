/*
 * Covers profile editing, password change, phone verification and the profile card, each against a
 * backend that is started and signed into before every test. signIn is shared with the other test
 * classes. It runs Splash only when its settings are missing, logs the seeded user in through the
 * real login screen, and clears the started intents so later reads see only what the test itself
 * starts. Edits are checked by reopening the screen, which loads them again.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.R;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.tuyenmonkey.mkloader.MKLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BackendServer server;

    /** Starts at Splash, which stores its settings (once a test), then signs the seeded user in through LoginActivity. */
    static void signIn(BackendServer server) {
        // heading_text_color serves as the marker that Splash has already stored its settings in
        // this test.
        if (!Prefs.contains("heading_text_color")) AppTestSupport.startAtSplash();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("asha@123");
        // Login completes asynchronously. It counts as done only when the logged-in flag, user id
        // 1 and the email are all stored.
        login.findViewById(R.id.login).performClick();
        assertTrue(runUntil(() -> Prefs.getBoolean("is_logged_in", false) && Prefs.getInt("user_id", 0) == 1
                && "asha@example.com".equals(Prefs.getString("email", "")), 10000));
        // Drops whatever the login started, so the callers' next-activity reads are not stale.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
        signIn(server);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend(server);
    }

    private EditProfile openEditProfile() {
        EditProfile screen = Robolectric.buildActivity(EditProfile.class).setup().get();
        // The city is filled from the server, so a non-empty city shows the profile has loaded
        // before any field is edited.
        assertTrue(runUntil(() -> screen.et_city.getText().length() > 0, 10000));
        return screen;
    }

    @Test
    public void editedNameAndCityAreShownOnReopen() {
        EditProfile screen = openEditProfile();
        screen.full_name.setText("Asha Rao");
        screen.et_city.setText("Nagpur");
        screen.btn_submit.performClick();
        // Saving has succeeded when this string's toast appears.
        String saved = screen.getString(R.string.profile_update_success3);
        assertTrue(runUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()), 10000));

        // A fresh screen loads from the server again, so matching values prove the edit was
        // stored.
        EditProfile again = openEditProfile();
        assertEquals("Asha Rao", again.full_name.getText().toString());
        assertEquals("Nagpur", again.et_city.getText().toString());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        EditProfile screen = openEditProfile();
        screen.change_password.performClick();
        // In this dialog the old password is wrong while the new one and its confirmation match,
        // so only the old-password check can refuse the change.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_old_password)).setText("not-my-password");
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText("secret99");
        ((EditText) dialog.findViewById(R.id.et_new_confirm_password)).setText("secret99");
        dialog.findViewById(R.id.save_password).performClick();
        String refused = screen.getString(R.string.old_Password_wrong);
        assertTrue(runUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // On refusal the dialog stays open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aNewNumberIsVerifiedWithTheCodeTypedForIt() {
        PhoneVerificationActivity screen = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        screen.et_phone_number.setText("9988776655");
        // This listener, built with the screen and 9, requests a code for the typed number. The
        // call passes no view.
        new ScreenClickListener(screen, 9).onClick(null);
        assertTrue(runUntil(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast()), 10000));
        EditText code = new EditText(screen);
        // The code is the one the backend issued for that number.
        code.setText(server.lastOtp("9988776655"));
        MKLoader loader = new MKLoader(screen);
        // Built with a new button, the code field and its own loader, so the loader's visibility
        // can be checked.
        new EditOrVerifyClickListener(screen, new Button(screen), code, loader).onClick(null);
        // The loader shows as soon as the request is sent and hides once the update toast has
        // appeared.
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(runUntil(() -> "Mobile number updated".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void myProfileShowsTheCard() {
        // Gson builds the card from a lower-case name, an address and two coi entries.
        ProfileCardModal card = new Gson().fromJson("{\"name\":\"asha rao\",\"email\":\"asha@example.com\",\"address\":\"Pune, Maharashtra\","
                + "\"coi\":[\"Bank PO\",\"SSC\"]}", ProfileCardModal.class);
        MyProfile screen = Robolectric.buildActivity(MyProfile.class,
                new Intent().putExtra("profile_card", card)).setup().get();
        // The name is shown with each word capitalised.
        assertEquals("Asha Rao", screen.name.getText().toString());
        assertEquals("Pune, Maharashtra", screen.address.getText().toString());
        // One row per coi entry.
        assertEquals(2, screen.recyclerview.getAdapter().getItemCount());
        screen.edit_profile.performClick();
        // The edit button starts EditProfile.
        assertEquals(EditProfile.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
