/*
 * launch builds Splash, then alternates between waiting for the next started activity and
 * recording the current screen, for at most six screens. show prints the visible view tree through
 * dump and renders the decor view into a PNG. dump recurses through ViewGroups, and idName turns
 * ids into resource names where it can. The backend runs for the whole walk and is stopped even if
 * a screen fails.
 */
package com.app.EdugorillaTest1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.EdugorillaTest1.Views.Splash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start command: starts the backend replacement, starts the app at Splash in Robolectric, follows each screen
 * it starts by itself, prints each screen's view tree and saves a PNG of it under target/screenshots.
 * Not matched by surefire's default includes; run it with  mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * The wait comes before show, because nextStartedActivity runs the main looper, so network
     * answers and posted work settle before the screen is printed and drawn.
     */
    @Test
    public void launch() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
            for (int step = 0; step < 6 && screen != null; step++) {
                Intent next = AppTestSupport.nextStartedActivity(10000);
                show(screen);
                // No new activity within 10 seconds ends the walk after the current screen has
                // been shown.
                if (next == null) break;
                screen = start(next);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is taken from the intent's component, so only explicit intents can be
        // followed; an implicit one has no component and this line throws NullPointerException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Passing the intent lets the new activity see the extras the previous screen put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity activity) throws IOException {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " ===");
        dump(root, "");
        // The bitmap uses the laid-out decor size; with w360dp-h640dp at xhdpi (2x) that is 720 by
        // 1280 pixels, and a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by simple class name, so a screen shown twice overwrites its earlier
        // PNG.
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() != View.NO_ID && view.getId() > 0 ? " #" + idName(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
