/*
 * Checks the splash screen's two outcomes. With the backend up, it stores the branding, whose
 * domain slug is ttk, and starts LoginActivity. With the backend stopped, it shows the connection
 * timeout message, and its positive button finishes the splash. Both tests poll with waitFor
 * because the branding answer arrives after setup.
 */
package com.pelbera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelbera.AppTestBase;
import com.pelbera.app.PreferenceKeeper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void storesTheBrandingFromTheBackendAndOpensTheLoginScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> PreferenceKeeper.getInstance(splash).getBranding() != null);
        assertEquals("ttk", PreferenceKeeper.getInstance(splash).getBranding().getDomain_slug());
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since each
        // getNextStartedActivity call removes that intent from the queue.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void brandingErrorShowsTheMessageAndGoesBack() throws Exception {
        // Stopping the backend before the splash starts makes its branding request fail.
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(splash.getString(com.pelbera.app_model.R.string.msg_connection_timeout), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler runs through the looper, so it is idled before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
