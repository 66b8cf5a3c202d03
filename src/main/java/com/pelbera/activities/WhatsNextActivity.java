/*
 * Fills the what's-next screen from the branding alone: colours, text and a logo loaded from a
 * URL. It has no data and no view holder, and it closes with a rotate transition when the back
 * arrow is tapped.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.AccountSettings;
import com.squareup.picasso.Picasso;

/**
 * "What comes next" screen, opened from MoreFragment with the flip animation: the brand's logo and
 * text on the brand's gradient. The back arrow closes it with the same animation.
 */
public class WhatsNextActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_next);
        // setUI is not called; setListeners and setBranding look their views up directly with
        // findViewById.
        setListeners();
        setBranding();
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

    /**
     * Uses the whats_next fields of the branding; without branding the layout stays as it is.
     */
    @Override
    public void setBranding() {
        if (AppCommon.BRAND_SETTINGS != null) {
            AccountSettings settings = AppCommon.BRAND_SETTINGS.getAccount_settings();
            setBackgroundViewColor(findViewById(R.id.layoutMain), settings.getWhats_next_gradient_start_color(),
                    settings.getWhats_next_gradient_end_color());
            TextView text = findViewById(R.id.WhataphotoMozaix);
            // An empty branding text keeps the layout's own text, but a given colour is still
            // applied to it.
            if (!TextUtils.isEmpty(settings.getWhats_next_text())) {
                text.setText(settings.getWhats_next_text());
            }
            setTextViewTextColor(text, settings.getWhats_next_text_color());
            if (!TextUtils.isEmpty(settings.getWhats_next_top_logo_url())) {
                // Picasso fetches the logo in the background and sets it into logo_splash when it
                // arrives; without a URL the layout's image stays.
                Picasso.get().load(settings.getWhats_next_top_logo_url()).into((ImageView) findViewById(R.id.logo_splash));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backArrow) {
            finish();
            // The transition is set right after finish so the closing uses the rotate_in and
            // rotate_out animations.
            overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
        }
    }
}
