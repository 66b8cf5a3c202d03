/*
 * JUnit hooks that give every Robolectric test a backend on the build's port, freshly reset
 * Firestore state, Picasso's provider and a Download folder inside external storage. After each
 * test the preferences singleton is dropped and the backend is stopped. waitFor drives the main
 * looper until asynchronous work has landed.
 */
package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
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
        // Only the port is taken from the URL, so the backend listens where the app's requests
        // will go.
        backend = BackendStandIn.start(URI.create(System.getProperty("pelbera.base_url")).getPort());
        FirebaseFirestore.resetForTests();
        // Manifest providers are not created under Robolectric; Picasso.get() needs this one.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * The app's preferences singleton outlives a test: dropped after each one, so the next test's
     * application (created before any @Before) makes its own, empty ones.
     */
    @After
    public void dropPreferences() throws ReflectiveOperationException {
        // The static field keeper is cleared by reflection, because PreferenceKeeper exposes no
        // way to reset it.
        Field keeper = PreferenceKeeper.class.getDeclaredField("keeper");
        keeper.setAccessible(true);
        keeper.set(null, null);
    }

    /**
     * As on a device, the public Download folder (where the app saves downloads) lies in external
     * storage, which the FileProvider's external-path offers; Robolectric keeps the two apart.
     */
    @Before
    public void putDownloadsInExternalStorage() {
        // The parent of SD_CARD_PATH becomes the external storage root, so the download path
        // resolves under it.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.SD_CARD_PATH).getParentFile().toPath());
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
        // The deadline is 10 seconds. Each round idles the main looper, then sleeps 20 ms to give
        // other threads time to post their work.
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
