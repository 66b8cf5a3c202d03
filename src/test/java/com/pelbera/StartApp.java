/*
 * Drives the app from its launch intent through every screen that opens on its own, against a
 * BackendStandIn listening on the port of the pelbera.base_url system property. Each step builds
 * the activity that the current intent names and waits up to five seconds for it to start another.
 * It then draws the activity into a PNG and carries on with the intent it found. The loop ends
 * once no screen starts within the wait, and the backend is stopped in the finally block even when
 * a step throws.
 */
package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

/**
 * Starts the app as its launcher does, against the backend stand-in, lets each screen route on by
 * itself and prints which screen each step shows, with a screenshot in target/screens/.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The pelbera.base_url property must be set, because URI.create fails on null; a URL
        // without an explicit port gives -1 from getPort.
        BackendStandIn backend = BackendStandIn.start(URI.create(System.getProperty("pelbera.base_url")).getPort());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            for (int step = 1; intent != null; step++) {
                // The intent's component class is loaded and narrowed to Activity; asSubclass
                // throws ClassCastException if the named class is not an activity.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                System.out.println("Step " + step + ": " + screen.getSimpleName());
                // Waiting before the screenshot lets the main looper run the screen's queued work,
                // so the picture shows the screen after that work, and whatever it started becomes
                // the next step.
                intent = nextScreen(5000);
                screenshot(activity, step + "-" + screen.getSimpleName());
            }
            System.out.println("No screen follows by itself: the app waits for its user.");
        } finally {
            backend.stop();
        }
    }

    /** The next screen that the app starts within the time, or null. */
    private static Intent nextScreen(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls every 50 ms: each round runs all queued main-looper tasks, then checks whether one
        // of them started an activity.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // A null ends the caller's loop, which means nothing was started within the time.
        return null;
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are clamped to at least 1 because createBitmap rejects zero sizes,
        // which a decor view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; its result is ignored, so a failure surfaces as the
        // FileOutputStream exception.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }
}
