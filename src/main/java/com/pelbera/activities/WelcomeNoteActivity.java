/*
 * Shows the welcome note laid out in activity_welcome_note, with no data of its own, and goes on
 * to WelcomeActivity when Next is pressed, finishing itself so that back skips the note.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.view.View;

import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.AccountSettings;
import com.pelbera.viewholders.WelcomeNoteViewHolder;

/**
 * The welcome note that a sign-in opens, in the branding's welcome1 colours; Next opens
 * WelcomeActivity.
 */
public class WelcomeNoteActivity extends BaseActivity {

    private WelcomeNoteViewHolder mHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_note);
        // setUI runs first because setListeners and setBranding reach the views through mHolder.
        setUI();
        setListeners();
        setBranding();
    }

    @Override
    public void setUI() {
        mHolder = new WelcomeNoteViewHolder(this);
    }

    @Override
    public void setListeners() {
        mHolder.getBtnNext().setOnClickListener(this);
    }

    /**
     * Nothing on this screen is filled in from data.
     */
    @Override
    public void setData() {
    }

    /**
     * The welcome1 background and Next button colours; without branding the layout stays as it is.
     */
    @Override
    public void setBranding() {
        if (AppCommon.BRAND_SETTINGS != null) {
            AccountSettings settings = AppCommon.BRAND_SETTINGS.getAccount_settings();
            // Each colour is passed twice, so the background and the button get a flat fill rather
            // than a gradient; a missing colour leaves that view as laid out.
            setBackgroundViewColor(mHolder.getLayoutMain(), settings.getWelcome1_bg_color(), settings.getWelcome1_bg_color());
            setBackgroundViewColor(mHolder.getBtnNext(), settings.getWelcome1_next_button_color(), settings.getWelcome1_next_button_color());
            setButtonTextColor(mHolder.getBtnNext(), settings.getWelcome1_next_button_txt_color());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            ActivityUtils.getInstance().callIntent(WelcomeActivity.class, this);
            // Finishing drops the note from the back stack, so back from WelcomeActivity does not
            // show it again.
            finish();
        }
    }
}
