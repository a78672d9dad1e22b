package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.AppTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

    @Test
    public void generatesACodeAndSharesIt() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            ProfileTest.signIn(server);
            ReferAndEarnActivity screen = Robolectric.buildActivity(ReferAndEarnActivity.class).setup().get();
            View generate = screen.findViewById(R.id.btn_generate_code);
            assertTrue(runUntil(() -> generate.getVisibility() == View.VISIBLE, 10000));
            generate.performClick();
            TextView code = screen.findViewById(R.id.tv_generated_coupon);
            assertTrue(runUntil(() -> code.getText().length() == 10, 10000));

            screen.findViewById(R.id.btn_refer_now).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code.getText()));
        } finally {
            server.stop();
        }
    }
}
