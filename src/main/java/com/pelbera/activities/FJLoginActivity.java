/*
 * Login screen that stores "fj" as the LOGIN_SCREEN preference and supplies its own layout.
 */
package com.pelbera.activities;

import android.os.Bundle;

import com.pelbera.R;
import com.pelbera.app.PreferenceKeeper;

public class FJLoginActivity extends LoginActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		PreferenceKeeper preferences = PreferenceKeeper.getInstance(this);
		preferences.set("LOGIN_SCREEN","fj");

		setContentView(R.layout.activity_fjlogin);

		// The parent's setup runs last, after the preference and layout are in place.
		super.onCreate(savedInstanceState);
	}

}
