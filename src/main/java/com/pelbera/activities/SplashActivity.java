package com.pelbera.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.caltezo.util.ActivityUtils;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.Branding;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_presenter.BrandingPresenter;
import com.pelbera.app_view.BrandingView;

/**
 * Fetches branding at launch, then routes to login, home, permissions or tour-operator selection.
 */
public class SplashActivity extends BaseActivity implements BrandingView{


    // Class Variable
    private static final String TAG = SplashActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branding request starts before the layout is set. The reply arrives in
        // setBranding(Branding).
        setData();
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setActivity(null);
    }

    @Override
    public void setData() {
        Utils.getInstance().generateHashKey(this);
        BrandingPresenter brandingPresenter = BrandingPresenter.getInstance();
        brandingPresenter.setView(this);
        /** Reskin branding hardcoded value for modify branding program **/
        brandingPresenter.getBranding(Utils.getInstance().isNetworkAvailable(this), "ttk");
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Routing used without fresh branding. Nothing is stored here and permissions are not checked.
     * Every route waits 2000 ms.
     */
    @Override
    public void setBranding() {

        if (PreferenceKeeper.getInstance(this).isLogOutSet("LOGIN_STATUS_RESKIN")) { //After Reskin app All user need to Login before go to home screen.

            ActivityUtils.getInstance().callIntentWithTime(LoginActivity.class, this,2000);//Login screen Again

        } else {
            LoginCallResult loginCallResult = getUserDetails();
            if (loginCallResult != null) {
                // A show_screen value other than these two starts no screen.
                if (loginCallResult.getShow_screen().equals("upload_photo")) {
                    ActivityUtils.getInstance().callIntentWithTime(HomeTabActivity.class, this,2000);   //If user already have on home screen then direct go to
                    //home screen without go to login Screen
                } else if (loginCallResult.getShow_screen().equals("photo_gallery")) {
                    ActivityUtils.getInstance().callIntentWithTime(HomeTabActivity.class, this,2000);
                }
            } else {

                ActivityUtils.getInstance().callIntentWithTime(TourOperatingActivity.class, this,2000);//first time login the tour operators

            }
        }
    }

    @Override
    public void setBranding(Branding branding) {

        // A null branding stores nothing and does not navigate.
        if(branding != null) {
            // Branding is kept in memory for other screens and also saved as JSON under
            // "BRANDING".
            AppCommon.BRAND_SETTINGS = branding;
            APP_GTV.getPreferences().set("BRANDING", branding.toJson());
            if (PreferenceKeeper.getInstance(this).isLogOutSet("LOGIN_STATUS_RESKIN")) { //After Reskin app All user need to Login before go to home screen.

                ActivityUtils.getInstance().callIntentWithTime(LoginActivity.class, this,2000);//Login screen Again

            } else {
                LoginCallResult loginCallResult = getUserDetails();
                if (loginCallResult != null) {

                    // The gallery goes home without checking permissions. Other screens need
                    // validatePermissions, and upload_photo then goes home.
                    if(getUserDetails().getShow_screen().equals("photo_gallery")){
                        ActivityUtils.getInstance().callIntentWithTime(HomeTabActivity.class, this,2000);
                    }
                    else if(validatePermissions(this)) {

                        if (loginCallResult.getShow_screen().equals("upload_photo")) {
                            ActivityUtils.getInstance().callIntentWithTime(HomeTabActivity.class, this,2000);   //If user already have on home screen then direct go to
                            //home screen without go to login Screen
                        } else if (loginCallResult.getShow_screen().equals("photo_gallery")) {
                            ActivityUtils.getInstance().callIntentWithTime(HomeTabActivity.class, this,2000);
                        }
                    }
                    else {
                        // Missing permissions or disabled notifications send the user to ask for
                        // them first.
                        ActivityUtils.getInstance().callIntentWithTime(AllowPermissionsActivity.class, this,2000); //call class to ask for permissions
                    }
                } else {

                    ActivityUtils.getInstance().callIntentWithTime(TourOperatingActivity.class, this,2000);//first time login the tour operators

                }
            }
        }
    }

    @Override
    public void setUI() {

    }

    @Override
    public void setListeners() {

    }

    /**
     * Below Android M, permissions are granted at install time, so only the notification check
     * applies there.
     */
    static boolean validatePermissions(Context context){
        // From SDK version M on, check that external storage and fine location permissions are granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            boolean grantedPermissions = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if(!grantedPermissions){
                return false;
            }
        }
        // Notifications must be enabled as well.
        if(!Utils.getInstance().isAppNotificationEnabled(context)){
            return false;
        }


        return true;
    }
}
