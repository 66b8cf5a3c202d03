/*
 * Shows the keepsake video layout with no branding or data; the only wired control is the back
 * arrow, which finishes the activity, and clicks from any other view fall through the switch and
 * do nothing.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.view.View;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class KeepsakeVideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keepsake_video);
        setListeners();
    }

    @Override
    public void setBranding() {

    }

    @Override
    public void setUI() {

    }

    @Override
    public void setListeners() {

        findViewById(R.id.backArrow).setOnClickListener(this);

    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backArrow:
                finish();
                break;
            default:
                break;
        }
    }
}
