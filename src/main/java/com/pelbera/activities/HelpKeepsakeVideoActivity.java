/*
 * Shows one fixed layout and wires only its back arrow; setUI and setData are not called.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.view.View;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

/**
 * A static help screen for photo gallery users about their keepsake video; the back arrow closes
 * it.
 */
public class HelpKeepsakeVideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_keepsake_video);
        setListeners();
    }

    @Override
    public void setUI() {
    }

    @Override
    public void setListeners() {
        // This screen is its own click listener, so taps land in onClick below.
        findViewById(R.id.backArrow).setOnClickListener(this);
    }

    @Override
    public void setData() {
    }

    @Override
    public void setBranding() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backArrow) {
            // Closing the activity returns to the screen below it.
            finish();
        }
    }
}
