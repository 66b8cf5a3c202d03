package com.pelbera.app;

import androidx.multidex.MultiDexApplication;

import com.bugsnag.android.Bugsnag;
import com.pelbera.app_data.Constants;

/**
 * Application entry point that sets up crash reporting, server URLs, analytics and saved branding
 * before any screen starts.
 */
public class ExApplication extends MultiDexApplication {

    private PreferenceKeeper preferenceKeeper;
    private AnalyticsManager analyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        frescoInit();
        Bugsnag.start(this);
        // Both base URLs are assigned here at startup, so code reading Constants before onCreate
        // sees their earlier values. The setting pelbera.base_url points them at another server.
        Constants.BASE_URL = System.getProperty("pelbera.base_url", "https://api.service.example/");
        Constants.BASE_DOWNLOAD_URL = Constants.BASE_URL;
        analyticsManager = AnalyticsManager.getInstance(this);
        analyticsManager.registerAppEnter();
        preferenceKeeper = PreferenceKeeper.getInstance(this);
        // BRAND_SETTINGS stays null until branding JSON has been stored.
        AppCommon.BRAND_SETTINGS = preferenceKeeper.getBranding();
    }

    public PreferenceKeeper getPreferences() {
        return preferenceKeeper;
    }

    private void frescoInit(){
    }


}
