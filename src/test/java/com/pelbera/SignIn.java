package com.pelbera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.MciLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Reaches the home screen as the app does: signs a seed user in on the login screen (storage,
 * location and media access granted, so no permission screen comes between) and starts the home
 * screen from the Intent that follows.
 */
public final class SignIn {

    private SignIn() {
    }

    public static HomeTabActivity toHome(String username, String password, boolean goingOnTrip) throws InterruptedException {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES);
        MciLoginActivity login = Robolectric.buildActivity(MciLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etUsername)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        ((TextView) login.findViewById(R.id.etFirstName)).setText("First");
        ((TextView) login.findViewById(R.id.etLastName)).setText("Last");
        ((CompoundButton) login.findViewById(R.id.checkBoxGoingOnTrip)).setChecked(goingOnTrip);
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        AppTestBase.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeTabActivity.class, next[0]).setup().get();
    }
}
