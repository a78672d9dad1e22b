/*
 * Checks the app's account flows against a BackendServer started for each test: password and
 * mobile login, wrong password, the redirect for a logged-out user, logout, sign-up with the
 * server's extra form fields, OTP sign-up, password reset and social login. Most tests fill views
 * on the real screens, click, and then read the next Intent the app fires, the latest toast, or
 * the session keys "cookie" and "is_logged_in" in Prefs. Because Robolectric records started
 * activities without launching them, a flow through several screens is followed by draining
 * recorded Intents until the dashboard appears, and some tests build the next screen from the
 * recorded Intent themselves. Several tests read the server's own records (stored users, last OTP
 * sent, social accounts) to check what the app sent.
 */
package com.app.EdugorillaTest1.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.pixplicity.easyprefs.library.Prefs;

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
import okhttp3.MultipartBody;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer server;

    @Before
    public void startBackend() {
        // Starts the backend on a free port and stores its URL as BASE_URL, so every app request
        // in this test goes to it.
        server = AppTestSupport.startBackend();
    }

    @After
    public void stopBackend() {
        // Lets pending requests finish and closes this test's windows before the server stops.
        AppTestSupport.stopBackend(server);
    }

    /**
     * Opens the login screen, fills user and password and taps login; the answer arrives later, so
     * callers run the looper through nextStartedActivity or runUntil to see the outcome.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void passwordLoginReachesTheDashboardAndKeepsTheSession() {
        login("asha@example.com", "asha@123");
        Intent next;
        // Login screens the app starts on the way are skipped; the first other screen it starts
        // must be the dashboard.
        do next = AppTestSupport.nextStartedActivity(10000);
        while (next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
        // A non-empty cookie shows the session from the login answer was kept for later requests.
        assertFalse(Prefs.getString("cookie", "").isEmpty());
        assertTrue(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void aMobileNumberLogsInLikeAnEmail() {
        // The mobile number goes into the same email field and must log in with the same password.
        login("9876543210", "asha@123");
        assertTrue(reachesDashboard());
        assertTrue(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = login("asha@example.com", "wrong-pass");
        // The wait's result is not checked here; the next assertion fails if no toast appeared.
        AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals(login.getString(R.string.wrong_credentials), ShadowToast.getTextOfLatestToast());
        Intent next;
        // Drains recorded starts with a 500 ms wait each; any that appear must be the login screen
        // itself, and the loop ends when none arrives in time.
        while ((next = AppTestSupport.nextStartedActivity(500)) != null)
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void aLoggedOutUserIsSentToLoginWithTheReturnRoute() {
        // Opening a screen that needs a session, with none stored, must redirect to login.
        ActivationKeyActivity screen = Robolectric.buildActivity(ActivationKeyActivity.class).setup().get();
        Intent next = AppTestSupport.nextStartedActivity(1000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The return route is the screen's canonical class name in the nextActivity extra, so
        // login can come back to it.
        assertEquals(ActivationKeyActivity.class.getCanonicalName(), next.getStringExtra("nextActivity"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndTheExamKeys() {
        // Sets a logged-in state with an exam chosen, so each part can be checked as removed
        // afterwards.
        Prefs.putString("cookie", "session");
        Prefs.putBoolean("is_logged_in", true);
        com.app.EdugorillaTest1.Helpers.CommonMethods.setNewExam(org.robolectric.RuntimeEnvironment.getApplication(), 101, "ICMR JRF");
        ActivationKeyActivity screen = Robolectric.buildActivity(ActivationKeyActivity.class).setup().get();
        // Called directly; the Prefs and exam keys are checked right after without running the
        // looper, so they must be cleared before it returns.
        screen.initiateLogoutProcess();
        // The defaults are the opposite of the expected values: "x" and true make the check fail
        // unless logout stored an empty cookie and false.
        assertEquals("", Prefs.getString("cookie", "x"));
        assertFalse(Prefs.getBoolean("is_logged_in", true));
        assertFalse(screen.getSharedPreferences("exam_name", 0).contains("exam_name"));
        assertFalse(screen.getSharedPreferences("exam_id", 0).contains("exam_id"));
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStartedActivity(1000).getComponent().getClassName());
    }

    /** True when the app opens the dashboard next (screens it opens on the way are skipped). */
    private static boolean reachesDashboard() {
        Intent next;
        // Stops at the dashboard, or at null, which nextStartedActivity returns when nothing new
        // starts within 10 s.
        do next = AppTestSupport.nextStartedActivity(10000);
        while (next != null && !next.getComponent().getClassName().equals(MainDashboard.class.getName()));
        return next != null;
    }

    /**
     * Fills consecutive form rows from index from; every row keeps its input under the same id
     * edit_field_input_field, so values follow row order.
     */
    static void typeInto(LinearLayout rows, int from, String... values) {
        for (int i = 0; i < values.length; i++)
            ((EditText) rows.getChildAt(from + i).findViewById(R.id.edit_field_input_field)).setText(values[i]);
    }

    @Test
    public void signUpBuildsTheServerFormRefusesMissingAndShortFieldsSendsTheClassAndTheNewAccountLogsIn() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        LinearLayout rows = signUp.findViewById(R.id.linear_layout_signup_extra_fields);
        // The extra fields and the state list come from the server, so the test waits for five
        // rows and three state entries before touching the form.
        assertTrue(AppTestSupport.runUntil(() -> rows.getChildCount() == 5 && signUp.spinner_state.getCount() == 3, 10000));
        // The fifth row is a picker whose field is an AutoCompleteTextView that opens a list
        // dialog on click.
        assertTrue(rows.getChildAt(4).findViewById(R.id.edit_field_input_field) instanceof AutoCompleteTextView);
        // Choosing state 1 without animation makes the screen load that state's cities, two
        // entries with New Delhi at 1.
        signUp.spinner_state.setSelection(1, false);
        assertTrue(AppTestSupport.runUntil(() -> signUp.spinner_cities.getCount() == 2, 10000));
        assertEquals("New Delhi", signUp.spinner_cities.getItemAtPosition(1));
        // With every row empty the check stops at the first field, so the toast names it by its
        // label.
        signUp.sign_up.performClick();
        assertEquals("Full Name* " + signUp.getString(R.string.is_missing), ShadowToast.getTextOfLatestToast());
        // Opens the picker dialog; entry 1 is the class that the stored user later reads as 12th.
        rows.getChildAt(4).findViewById(R.id.edit_field_input_field).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Name, email, password and confirmation fill rows 0 to 3; the five-character password is
        // refused as too short.
        typeInto(rows, 0, "Ravi Kumar", "ravi@example.com", "abc12", "abc12");
        signUp.sign_up.performClick();
        assertEquals(signUp.getString(R.string.too_short), ShadowToast.getTextOfLatestToast());
        // Refilling rows 2 and 3 with a seven-character password lets the sign-up go through.
        typeInto(rows, 2, "ravi@12", "ravi@12");
        signUp.sign_up.performClick();
        assertTrue(reachesDashboard());
        // The server's stored user shows what the app sent: class and state under custom_fields,
        // with state 1 being Delhi, and the name at top level.
        assertEquals("12th", server.user("ravi@example.com").getAsJsonObject("custom_fields").get("class").getAsString());
        assertEquals("Delhi", server.user("ravi@example.com").getAsJsonObject("custom_fields").get("state").getAsString());
        assertEquals("Ravi Kumar", server.user("ravi@example.com").get("name").getAsString());
        // Clears the session sign-up left, so the following login must create its own.
        Prefs.putString("cookie", "");
        Prefs.putBoolean("is_logged_in", false);
        login("ravi@example.com", "ravi@12");
        assertTrue(reachesDashboard());
        assertFalse(Prefs.getString("cookie", "").isEmpty());
        assertTrue(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void aSignUpWhoseOtpIsVerifiedLogsIn() throws Exception {
        // Builds the multipart sign-up form and calls the API directly, to get an OTP sent without
        // going through the sign-up screen.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("full_name", "Meera")
                .addFormDataPart("phone", "9123456780").addFormDataPart("email", "").addFormDataPart("password", "meera@1").build();
        // The sign-up token comes back in the X-Device-Signup-Auth response header and is passed
        // on to the verification screen.
        String auth = ApiClient.getInstance().getClient(false).create(ApiInterface.class).sendMobileOtp(form).execute()
                .headers().get("X-Device-Signup-Auth");
        // Carries phone mode, the number, sign-up mode, the token and the credentials the screen
        // logs in with once the OTP passes.
        Intent verify = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class).putExtra("VERIFICATION_MODE", "phone")
                .putExtra("credential_value", "9123456780").putExtra(VerificationActivity.MODE, VerificationActivity.MODE_SIGNUP)
                .putExtra("X-Device-Signup-Auth", auth).putExtra("username", "9123456780").putExtra("password", "meera@1");
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class, verify).setup().get();
        // Reads the OTP the backend generated for this number and types it in as the user would.
        screen.otp.setText(server.lastOtp("9123456780"));
        screen.verify.performClick();
        assertTrue(reachesDashboard());
        assertTrue(Prefs.getBoolean("is_logged_in", false));
    }

    @Test
    public void forgotPasswordChecksTheOtpAndTheNewPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tv_forget_password.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_phone)).setText("9000000001");
        ask.findViewById(R.id.btn_submit).performClick();
        // An unregistered number gets the server's message as a toast, and the same dialog stays
        // open for another try.
        assertTrue(AppTestSupport.runUntil(() -> "This mobile number is not registered with any user".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ((EditText) ask.findViewById(R.id.et_phone)).setText("9876543210");
        ask.findViewById(R.id.btn_submit).performClick();
        Intent verify = AppTestSupport.nextStartedActivity(10000);
        // A registered number opens verification in forget-password mode.
        assertEquals(VerificationActivity.MODE_FORGET_PASSWORD, verify.getIntExtra(VerificationActivity.MODE, 0));
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class, verify).setup().get();
        String otp = server.lastOtp("9876543210");
        // Builds a code that cannot match: when the OTP starts with 9 it is 000000, otherwise
        // 999999, so the first digit always differs.
        screen.otp.setText(otp.startsWith("9") ? "000000" : "999999");
        screen.verify.performClick();
        assertTrue(AppTestSupport.runUntil(() -> screen.getString(R.string.otp_not_match).equals(ShadowToast.getTextOfLatestToast()), 10000));
        screen.otp.setText(otp);
        screen.verify.performClick();
        // A matching OTP opens the change-password dialog; its new-password field tells it apart
        // from earlier dialogs.
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_change_password_new) != null, 10000));
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.et_change_password_new)).setText("fresh@12");
        ((EditText) change.findViewById(R.id.et_change_password_confirm)).setText("fresh@12");
        // Saving returns to login, where the new password must work for the account registered
        // with that number.
        change.findViewById(R.id.btn_change_password_save).performClick();
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStartedActivity(10000).getComponent().getClassName());
        login("asha@example.com", "fresh@12");
        assertTrue(reachesDashboard());
    }

    @Test
    public void aGoogleAccountSignsInThroughTheSocialEndpoint() {
        // Registers the social token with the backend so the app's sign-in request finds an
        // account for it.
        server.addSocialAccount("google-token-7", "neha@example.com", "Neha Rao");
        // Makes the Google sign-in API hand back this account instead of running a real sign-in.
        GoogleSignInApi.setSignedInAccountForTest(new GoogleSignInAccount("g-7", "google-token-7", "neha@example.com", "Neha Rao",
                Uri.parse("https://example.com/neha.png")));
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("fb", "").putExtra("google", "1234");
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
            login.login_google.performClick();
            Intent pick = AppTestSupport.nextStartedActivity(1000);
            // Answers the recorded sign-in Intent with RESULT_OK, as if the user had chosen the
            // account set above.
            org.robolectric.Shadows.shadowOf(login).receiveResult(pick, Activity.RESULT_OK, new Intent());
            assertTrue(reachesDashboard());
            assertFalse(Prefs.getString("cookie", "").isEmpty());
            assertTrue(Prefs.getBoolean("is_logged_in", false));
        } finally {
            // Cleared in finally so a failing assertion does not leave the account set for later
            // tests.
            GoogleSignInApi.setSignedInAccountForTest(null);
        }
    }
}
