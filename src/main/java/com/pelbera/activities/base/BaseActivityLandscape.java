/*
 * Locks every subclass screen to landscape by requesting that orientation right after the base
 * activity's own onCreate, so it applies each time the activity is created, including after
 * recreation.
 */
package com.pelbera.activities.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * Base of the screens that are shown in landscape only, such as the video player.
 */
public abstract class BaseActivityLandscape extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
