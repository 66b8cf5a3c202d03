package com.pelbera.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.AppCommon;

/**
 * Screen is used to allow needed permissions in application.
 */

public class AllowPermissionsVideoActivity extends BaseActivity {

    private Switch buttonAllowPhotoLibrary;
    private Switch buttonAllowLocation;
    private Switch buttonAllowNotification;

    private ImageView gifImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same call order as the other permission screen: views are looked up first, then data,
        // listeners and branding. setBranding needs layoutScreen from this layout.
        setContentView(R.layout.activity_allow_permission_video);
        setUI();
        setData();
        setListeners();
        setBranding();
    }

    @Override
    public void setUI() {
        buttonAllowPhotoLibrary = findViewById(R.id.buttonAllowPhotoLibrary);
        buttonAllowLocation = findViewById(R.id.buttonAllowLocation);
        buttonAllowNotification = findViewById(R.id.buttonAllowNotification);

    }

    @Override
    public void setData() {

        // Glide loads the packaged raw resource by URI without a disk cache, since the file is
        // already inside the APK.
        Uri video_uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.gtv_gif);
        ExImageView gifImageView = findViewById(R.id.gifImageview);
        Glide.with(this)
                .load(video_uri)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(gifImageView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The storage and location results do not change any switch here; only the notification
        // switch is refreshed on resume.
        validateStoragePermissions();

        validateLocationPermissions();

        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            setNotificationButtonAllowed();
        }
    }

    @Override
    public void setListeners() {
        // Only the notification switch and the next button respond to clicks. The storage and
        // location switches have no click handling on this screen.
        findViewById(R.id.buttonAllowNotification).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);

    }

    @Override
    public void setBranding() {

        if (AppCommon.BRAND_SETTINGS != null) {
            // Branding screen background
            setBackgroundViewColor(
                    findViewById(R.id.layoutScreen),
                    AppCommon.BRAND_SETTINGS.getAccount_settings().getBackground_color(),
                    AppCommon.BRAND_SETTINGS.getAccount_settings().getEnd_background_color()
            );
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnNext:
                // Unlike the other permission screen, moving on depends only on notifications
                // being enabled. Storage and location are not required before the granted bit is
                // saved.
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                        APP_GTV.getPreferences().setPermissinGrantedBit(true);
                       if(getIntent().getExtras() != null){
                                ActivityUtils.getInstance().callIntent(HomeTabActivity.class , getActivity());
                           } else {
                                ActivityUtils.getInstance().callIntent(HomeTabActivity.class , getActivity());
                           }

                }else{
                    showErrorMessage("Please allow all permissions to proceed.");
                }
                break;

            case R.id.buttonAllowNotification:
                // Check if notification enable or not
                if (! NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    // Opens general system settings. The switch is refreshed in onResume when the
                    // user returns.
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
                break;

        }
    }

    /**
     * Validate if user gave permission to use storage or not.
     *
     * @return TRUE permission granted
     */
    private boolean validateStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Validate if user gave permission to read storage.
     *
     * @return TRUE permission granted
     */
    private boolean validateLocationPermissions() {
        // Despite the name, only READ_EXTERNAL_STORAGE is checked here. Location is not part of
        // the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Update Location permission allowed UI.
     */
    private void setLocationButtonAllowed() {
        buttonAllowLocation.setChecked(true);

    }

    /**
     * Update Storage permission allowed UI.
     */
    private void setStorageButtonAllowed() {
        buttonAllowPhotoLibrary.setChecked(true);
    }

    /**
     * Update Notification permission allowed UI.
     */
    private void setNotificationButtonAllowed() {
        buttonAllowNotification.setChecked(true);
    }

}
