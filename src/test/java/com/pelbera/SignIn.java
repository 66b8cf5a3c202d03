/*
 * Walks a test through the app's start-up screens, one Robolectric activity at a time. Each step
 * clicks a button, then uses nextScreen to catch the Intent the app started and build the next
 * activity from it: splash, login, welcome note, welcome, then home. Steps must run in that order,
 * since each one needs the Intent from the step before.
 */
package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.SplashActivity;
import com.pelbera.activities.WelcomeActivity;
import com.pelbera.activities.WelcomeNoteActivity;
import com.pelbera.app.AppCommon;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** SignIn.as(user, password): signs a seed user in on the login screen (permissions granted), passes the welcome screens and returns the Intent that follows; home(...) starts it. */
public final class SignIn {

    private SignIn() {
    }

    /**
     * The splash runs first (it stores the branding and opens the login screen), unless an earlier
     * sign-in of the same test did already.
     */
    public static Intent as(String username, String password) throws InterruptedException {
        return as(username, password, false);
    }

    /**
     * As as(username, password), with "going on trip" checked or not.
     */
    public static Intent as(String username, String password, boolean goingOnTrip) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so that no permission request stops the flow.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent login = new Intent(app, LoginActivity.class);
        // A null BRAND_SETTINGS means the splash has not run; its own login Intent is then used
        // instead of the plain one.
        if (AppCommon.BRAND_SETTINGS == null) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            login = nextScreen();
        }
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        fill(screen, username, password, "Test", "Traveller");
        ((CompoundButton) screen.findViewById(R.id.checkBoxGoingOnTrip)).setChecked(goingOnTrip);
        // Started activities that the test did not open are drained here, so the nextScreen after
        // the click returns the screen that the login opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens that earlier steps started and the test did not open
        }
        screen.findViewById(R.id.btnLogin).performClick();
        return pastWelcome(nextScreen());
    }

    /**
     * Opens the welcome note that a sign-in starts, taps Next, then Start on the welcome screen,
     * and returns the Intent of the screen that Start opens.
     */
    public static Intent pastWelcome(Intent note) throws InterruptedException {
        Robolectric.buildActivity(WelcomeNoteActivity.class, note).setup().get().findViewById(R.id.btnNext).performClick();
        Robolectric.buildActivity(WelcomeActivity.class, nextScreen()).setup().get().findViewById(R.id.btnStart).performClick();
        return nextScreen();
    }

    /**
     * Signs the seed user in as as() does and starts the home screen that follows.
     */
    public static HomeTabActivity home(String username, String password) throws InterruptedException {
        return Robolectric.buildActivity(HomeTabActivity.class, as(username, password)).setup().get();
    }

    /**
     * Types the values into user name, password, first and last name of a login screen.
     */
    public static void fill(Activity login, String... values) {
        int[] fields = {R.id.etUsername, R.id.etPassword, R.id.etFirstName, R.id.etLastName};
        // Values fill the fields in order: user name, password, first name, last name. Fewer than
        // four leaves the rest untouched; more than four runs past the array.
        for (int i = 0; i < values.length; i++) {
            ((EditText) login.findViewById(fields[i])).setText(values[i]);
        }
    }

    /**
     * The Intent of the next screen that the app starts, waiting for replies and delayed starts.
     */
    public static Intent nextScreen() throws InterruptedException {
        // A one-element array lets the lambda pass the Intent out, since a local variable captured
        // by a lambda cannot be reassigned.
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
