/*
 * Follows one referral across two accounts on the same backend. The signed-in user generates a
 * code and shares it through a chooser. A new user then signs up with that code, and the first
 * user signs in again to find the coupon earned. The order matters because the friend's sign-up
 * leaves the app logged in as the friend, so the referrer must sign in again and
 * ReferAndEarnActivity must be rebuilt before the coupon can load.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

    @Test
    public void generatesACodeSharesItAndASignUpWithItEarnsTheReferrerACoupon() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            ProfileTest.signIn(server);
            ReferAndEarnActivity screen = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
            View generate = screen.findViewById(R.id.btn_generate_code);
            // The generate button is waited for rather than assumed visible, because it only
            // becomes visible once the screen has loaded.
            assertTrue(runUntil(() -> generate.getVisibility() == View.VISIBLE, 10000));
            generate.performClick();
            TextView code = screen.findViewById(R.id.tv_generated_coupon);
            // The code is read only once the text is exactly 10 characters long; anything else
            // means the backend's code has not been shown yet.
            assertTrue(runUntil(() -> code.getText().length() == 10, 10000));

            screen.findViewById(R.id.btn_refer_now).performClick();
            // Refer now wraps the share intent in ACTION_CHOOSER. The real share intent sits in
            // the chooser's EXTRA_INTENT, and its text must contain the generated code.
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code.getText()));

            // A friend signs up with the code: the referrer earns a coupon, shown on this screen.
            SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
            LinearLayout rows = signUp.findViewById(R.id.linear_layout_signup_extra_fields);
            // Five extra field rows plus a visible referral field show that the sign-up form built
            // from the server is complete.
            assertTrue(runUntil(() -> rows.getChildCount() == 5
                    && signUp.findViewById(R.id.sign_up_extra_field_referral_code).getVisibility() == View.VISIBLE, 10000));
            // The code is checked with the backend before signing up. The fields are filled only
            // after the "Referral code applied" message shows.
            signUp.et_referral_code.setText(code.getText());
            signUp.btn_verify_referral_code.performClick();
            assertTrue(runUntil(() -> "Referral code applied".contentEquals(signUp.tv_discount_message.getText()), 10000));
            // Fills rows 0 to 3 in order: name, email, password and the password confirmation.
            SignInTest.typeInto(rows, 0, "Kiran", "kiran@example.com", "kiran@1", "kiran@1");
            signUp.sign_up.performClick();
            assertTrue(runUntil(() -> server.user("kiran@example.com") != null, 10000));
            // The friend's sign-up ends logged in as the friend; the referrer then logs in again.
            assertTrue(runUntil(() -> "kiran@example.com".equals(Prefs.getString("email", "")), 10000));
            ProfileTest.signIn(server);
            ReferAndEarnActivity again = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
            // The coupon card only shows after the referrer's data loads. Its "10% OFF" is what
            // the sign-up with the code earned.
            assertTrue(runUntil(() -> again.findViewById(R.id.cl_my_coupon).getVisibility() == View.VISIBLE, 10000));
            assertEquals("10% OFF", ((TextView) again.findViewById(R.id.tv_coupon_discount)).getText().toString());
        } finally {
            AppTestSupport.stopBackend(server);
        }
    }
}
