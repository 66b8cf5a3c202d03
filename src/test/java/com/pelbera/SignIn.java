package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.MciLoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs a user in through the MCI login screen, as a traveller does, with the permissions that
 * let the app go straight on to home.
 */
public final class SignIn {

    private SignIn() {
    }

    /** Fills and sends the login form; returns the Intent of the screen that the app opens next. */
    public static Intent login(String username, String password, String firstName, String lastName) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MciLoginActivity login = Robolectric.buildActivity(MciLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etUsername)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        ((TextView) login.findViewById(R.id.etFirstName)).setText(firstName);
        ((TextView) login.findViewById(R.id.etLastName)).setText(lastName);
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in and starts the home screen from the Intent that follows. */
    public static HomeTabActivity home(String username, String password, String firstName, String lastName) throws InterruptedException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(HomeTabActivity.class, login(username, password, firstName, lastName)).setup().get();
    }
}
