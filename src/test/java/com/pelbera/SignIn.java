package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaches the home screen as the app does: the splash loads the branding and opens the login
 * screen, the user signs in there, and home is started from the Intent the login screen starts.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Signs the user in (permissions granted, so no permissions screen) and returns the started
     * home screen.
     */
    public static HomeTabActivity toHome(String username, String password) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen()).setup().get();
        login.setUserName(username);
        login.setPassword(password);
        login.setFirstName("Test");
        login.setLastName("User");
        login.findViewById(R.id.btnLogin).performClick();
        return Robolectric.buildActivity(HomeTabActivity.class, nextScreen()).setup().get();
    }

    private static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
