package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import backend.BackendStandIn;

import com.pelbera.app.PreferenceKeeper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    }

    /**
     * The app's preferences singleton outlives a test: each test points it at its own, empty
     * preferences.
     */
    @Before
    public void freshPreferences() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        Field prefs = PreferenceKeeper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(PreferenceKeeper.getInstance(app), PreferenceManager.getDefaultSharedPreferences(app));
    }

    @After
    public void stopBackend() {
        backend.stop();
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
