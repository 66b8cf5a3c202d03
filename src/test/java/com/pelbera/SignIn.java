package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.activities.SplashActivity;
import com.pelbera.app.AppCommon;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs a traveller in as the app does: the splash (first time in a test: branding, then the login
 * screen), the login screen's fields and button, then home from the Intent that follows. The
 * permissions that home needs are granted first, so the app routes straight on.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Signs the user in and returns the home screen that the app opens next. */
    public static HomeTabActivity home(String username, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent login = new Intent(app, LoginActivity.class);
        if (AppCommon.BRAND_SETTINGS == null) {
            Robolectric.setupContentProvider(PicassoProvider.class);
            Robolectric.buildActivity(SplashActivity.class).setup();
            login = next(app);
        }
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.etUsername)).setText(username);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.etFirstName)).setText(username);
        ((EditText) screen.findViewById(R.id.etLastName)).setText(username);
        ((CompoundButton) screen.findViewById(R.id.checkBoxGoingOnTrip)).setChecked(true);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens an earlier step started and the test did not open
        }
        screen.findViewById(R.id.btnLogin).performClick();
        return Robolectric.buildActivity(HomeTabActivity.class, next(app)).setup().get();
    }

    private static Intent next(Application app) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
