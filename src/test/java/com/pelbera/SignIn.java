package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** SignIn.as(user, password): from the splash, signs a seed user in on the login screen (permissions granted) and returns the home Intent. */
public final class SignIn {

    private SignIn() {
    }

    public static Intent as(String username, String password) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen()).setup().get();
        fill(login, username, password, "Test", "Traveller");
        login.findViewById(R.id.btnLogin).performClick();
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
        for (int i = 0; i < values.length; i++) {
            ((EditText) login.findViewById(fields[i])).setText(values[i]);
        }
    }

    /**
     * The Intent of the next screen that the app starts, waiting for replies and delayed starts.
     */
    public static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
