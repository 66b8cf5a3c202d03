/*
 * Login screen variant that stores mci under LOGIN_SCREEN in preferences and leaves the rest of
 * the setup to LoginActivity, with its own layout.
 */
package com.pelbera.activities;

import android.os.Bundle;

import com.pelbera.R;
import com.pelbera.app.PreferenceKeeper;

public class MciLoginActivity extends LoginActivity {

    // Class Variables
    private static final String TAG = MciLoginActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set Key Login Screen
        PreferenceKeeper.getInstance(this).set("LOGIN_SCREEN", "mci");
        // The layout is attached before super.onCreate runs, so LoginActivity's onCreate starts
        // with it already in place.
        setContentView(R.layout.activity_login_mci);
        super.onCreate(savedInstanceState);
    }



}
