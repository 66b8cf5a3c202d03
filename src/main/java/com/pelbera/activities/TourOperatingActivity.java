/*
 * Lets the user pick one of two tour operators by tapping its image, and each image opens the
 * matching login activity, MciLoginActivity or FJLoginActivity.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.view.View;

import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;

public class TourOperatingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_operating);
        setBranding();
        setListeners();
    }

    @Override
    public void setBranding() {

        // AppCommon.BRAND_SETTINGS is read without a null check, so it must be loaded before this
        // screen opens or onCreate throws NullPointerException.
        setActionBarTitle(getString(R.string.TourOperator), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
    }

    @Override
    public void setUI() {

    }

    @Override
    public void setListeners() {

        findViewById(R.id.imageViewMCI).setOnClickListener(this);
        findViewById(R.id.imageViewFJ).setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.imageViewMCI:
                ActivityUtils.getInstance().callIntent(MciLoginActivity.class, this);
                break;
            case R.id.imageViewFJ:
                ActivityUtils.getInstance().callIntent(FJLoginActivity.class, this);
                break;
            default:
                break;
        }
    }
}
