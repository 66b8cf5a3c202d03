package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.MciLoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs a seed user in through the MCI login screen, as the app does, and starts the home screen
 * from the Intent that follows. Storage and location are allowed beforehand, so the login goes
 * straight home.
 */
public final class SignIn {

    private SignIn() {
    }

    public static HomeTabActivity home(String username, String password) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(PicassoProvider.class);
        MciLoginActivity login = Robolectric.buildActivity(MciLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText(username);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((EditText) login.findViewById(R.id.etFirstName)).setText("First");
        ((EditText) login.findViewById(R.id.etLastName)).setText("Last");
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeTabActivity.class, next[0]).setup().get();
    }
}
