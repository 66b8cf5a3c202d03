package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Reaches the home screen as a user does: the splash (which stores the branding) opens the login
 * screen, the seed user signs in there, and the home screen starts from the Intent that follows.
 * Storage, location and notifications are allowed first, so no permissions screen comes between.
 */
public final class SignIn {

    private SignIn() {
    }

    public static ActivityController<HomeTabActivity> toHome(String username, String password,
                                                             String firstName, String lastName) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(app)).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((EditText) login.findViewById(R.id.etFirstName)).setText(firstName);
        ((EditText) login.findViewById(R.id.etLastName)).setText(lastName);
        login.findViewById(R.id.btnLogin).performClick();
        return Robolectric.buildActivity(HomeTabActivity.class, next(app)).setup();
    }

    /** The next screen the app starts. */
    public static Intent next(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
