/*
 * Shows the intro messages that the sign-in stored and, on Start, leaves for the next screen and
 * finishes itself, so back cannot return to it. The texts come from the preferences rather than
 * the network, so they are whatever setApiResult stored last.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.view.View;

import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.AccountSettings;
import com.pelbera.app_data.GtvMessages;
import com.pelbera.viewholders.WelcomeViewHolder;

/**
 * The welcome screen after the welcome note: the intro messages stored at sign-in, the welcome text
 * as its title and the terms below it. Start routes the signed-in user as the splash screen does:
 * home once storage, location and notifications are allowed, else the permissions screen first
 * (AllowPermissionsVideoActivity for the photo gallery).
 */
public class WelcomeActivity extends BaseActivity {

    private WelcomeViewHolder mHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUI must run before setData, setListeners and setBranding, since they all read views
        // through mHolder.
        setContentView(R.layout.activity_welcome);
        setUI();
        setData();
        setListeners();
        setBranding();
    }

    @Override
    public void setUI() {
        mHolder = new WelcomeViewHolder(this);
    }

    @Override
    public void setData() {
        GtvMessages messages = APP_GTV.getPreferences().getIntroMessages();
        // getIntroMessages gives null when nothing was stored, and the layout's own texts then
        // stay.
        if (messages != null) {
            mHolder.getTvMainTitle().setText(messages.getText_welcome());
            mHolder.getTvTermConditions().setText(messages.getText_terms());
        }
    }

    @Override
    public void setListeners() {
        mHolder.getBtnStart().setOnClickListener(this);
    }

    /**
     * The screen's background, the start button's and the terms' colours; without branding the
     * layout stays as it is.
     */
    @Override
    public void setBranding() {
        if (AppCommon.BRAND_SETTINGS != null) {
            AccountSettings settings = AppCommon.BRAND_SETTINGS.getAccount_settings();
            setBackgroundViewColor(mHolder.getLayoutMain(), settings.getBackground_color(), settings.getEnd_background_color());
            // Passing the same colour twice makes the gradient helper give the button a flat fill.
            setBackgroundViewColor(mHolder.getBtnStart(), settings.getStart_button_background_color(), settings.getStart_button_background_color());
            setButtonTextColor(mHolder.getBtnStart(), settings.getStart_button_text_color());
            setTextViewTextColor(mHolder.getTvTermConditions(), settings.getTerms_and_conditions_text_color());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStart) {
            // validatePermissions alone decides between home and a permissions screen; show_screen
            // only chooses which permissions screen opens.
            if (SplashActivity.validatePermissions(this)) {
                ActivityUtils.getInstance().callIntent(HomeTabActivity.class, this);
            } else if ("photo_gallery".equals(getUserDetails().getShow_screen())) {
                ActivityUtils.getInstance().callIntent(AllowPermissionsVideoActivity.class, this);
            } else {
                ActivityUtils.getInstance().callIntent(AllowPermissionsActivity.class, this);
            }
            finish();
        }
    }
}
