package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelbera.app.PreferenceKeeper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a backend stand-in with a fresh store, started where the app's base URL
 * (system property pelbera.base_url, set by the build) points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start(URI.create(System.getProperty("pelbera.base_url")).getPort());
        FirebaseFirestore.resetForTests();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * The app keeps its preferences in a singleton made from the first test's application: drop it,
     * so that the next test's application starts with its own, empty preferences.
     */
    @After
    public void dropPreferences() throws ReflectiveOperationException {
        Field keeper = PreferenceKeeper.class.getDeclaredField("keeper");
        keeper.setAccessible(true);
        keeper.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds: replies and delayed starts come from other
     * threads.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
