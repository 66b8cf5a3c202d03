/*
 * Header screen for the home view that shows the agency logo, opens help, and starts photo uploads
 * for the current order. On each resume it asks an OrderPresenter for order information and caches
 * the reply through the OrderView callback setOrderInformation. Tapping upload first requests
 * storage permission, then checks the network and cached space before handing the order to an
 * UploadPresenter. openUploadGallery, the UploadView callback, opens the custom gallery. The
 * cached orderInfo is null until the first order reply arrives, and an upload tap before then only
 * shows the no-space message.
 */
package com.pelbera.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.permissions.StoragePermission;
import com.caltezo.permissions.onPermissionListener;
import com.caltezo.util.ActivityUtils;
import com.caltezo.util.Utils;
import com.pelbera.R;
import com.pelbera.activities.CustomGalleryActivity;
import com.pelbera.activities.HelpActivity;
import com.pelbera.activities.HelpKeepsakeVideoActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_presenter.OrderPresenter;
import com.pelbera.app_presenter.UploadPresenter;
import com.pelbera.app_view.OrderView;
import com.pelbera.app_view.UploadView;
import com.pelbera.viewholders.UploadViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class HomeHeaderFragment extends BaseFragment implements OrderView, UploadView {

    private OrderPresenter mPresenter;
    private UploadViewHolder mHolder;
    private ExImageView btnUpload, btnHelp,imageViewlogo_splash;
    /**
     * Last order reply from the presenter. setOrderInformation writes it, and openCustomGallery
     * reads it to decide whether an upload may start.
     */
    private OrderInfo orderInfo;
    public static String ACTION = "TTK_FILE_UPLOAD_ACTION";

    public HomeHeaderFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_header, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the app as being on the upload screen before any views are bound.
        AppCommon.getInstance().setOnUploadActivity(true);
        // setUI must run first, because setListeners and setData use the views it looks up.
        setUI();
        setListeners();
        setData();
    }

    @Override
    public void setUI() {
        btnHelp = getView().findViewById(R.id.Help);
        btnUpload = getView().findViewById(R.id.btnUploadPhotos);
        imageViewlogo_splash = getView().findViewById(R.id.logo_splash);
    }

    @Override
    public void setListeners() {
        btnHelp.setOnClickListener(this);
        btnUpload.setOnClickListener(this);
    }

    @Override
    public void setBranding() {
    }

    @Override
    public void setData() {
        // Without user details, the upload button keeps its layout visibility and no logo is
        // loaded.
        if(getUserDetails()!=null)
        {


            // The upload button is hidden when following from home, when the screen mode is
            // photo_gallery, or, if stored order info exists, when that order disallows uploads.
            if(getApplication().getPreferences().getOrderInfo()!=null) {
                if(getApplication().getPreferences().isSet("IS_FOLLOWING_FROM_HOME")|| getUserDetails().getShow_screen().equals("photo_gallery") || !getApplication().getPreferences().getOrderInfo().isAllowUpload()) {
                    btnUpload.setVisibility(View.INVISIBLE);
                }
            }
            else {
                if (getApplication().getPreferences().isSet("IS_FOLLOWING_FROM_HOME")|| getUserDetails().getShow_screen().equals("photo_gallery")) {
                    btnUpload.setVisibility(View.INVISIBLE);
                }
            }
            String logoUrl = getUserDetails().getAgency().getAgency_logo();
            // An empty logo URL leaves the image view as inflated; otherwise the logo is scaled to
            // fit inside 350 by 100 pixels.
            if(!logoUrl.isEmpty()) {
                Picasso.get().load(logoUrl).centerInside()
                        .resize(350, 100)
                        .into(imageViewlogo_splash, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });

            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.Help:
                String userName = getApplication().getPreferences().getString("USERNAME");
                String uesr_photoadmin = getApplication().getPreferences().getUserDetails().getOrder().getPhoto_admin_username();
                // Keepsake video help is chosen only for photo_gallery users who are not following
                // from home; all other users get the general help screen.
                if(getUserDetails().getShow_screen().equals("photo_gallery") && !getApplication().getPreferences().getBoolean("IS_FOLLOWING_FROM_HOME")) {
                    ActivityUtils.getInstance().callIntent(HelpKeepsakeVideoActivity.class, (AppCompatActivity) getActivity());
                }else{
                    ActivityUtils.getInstance().callIntent(HelpActivity.class, (AppCompatActivity) getActivity());
                }
                break;
            case R.id.btnUploadPhotos:
                // The gallery opens only when the permission listener reports a grant; a denial
                // does nothing further.
                StoragePermission permission = new StoragePermission();
                permission.setContext(getActivity());
                permission.setListener(new onPermissionListener() {
                    @Override
                    public void onPermissionGranted(boolean isGranted) {
                        if (isGranted) {
                            openCustomGallery();
                        }

                    }

                });


                permission.request();
                break;
        }
    }

    private void openCustomGallery() {
        // Checks run in this order: network first, then whether order info exists, then remaining
        // space. A missing order and a full order show the same noSpace message.
        if (Utils.getInstance().isNetworkAvailable(getContext())) {
            if (orderInfo != null) {
                if (orderInfo.getSpace_left() > 0) {
                    UploadPresenter mPresenterUpload = new UploadPresenter(this, getContext());
                    mPresenterUpload.uploadImages(orderInfo);
                } else {
                    showErrorMessage(R.string.noSpace);
                }
            } else {
                showErrorMessage(R.string.noSpace);
            }
        } else {
            showErrorMessage(R.string.msgNetworkError);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Order info is requested again on every resume without forcing a refresh, so
            // space_left is re-evaluated after returning from the gallery. Any exception here is
            // logged instead of crashing the resume.
            getOrderInfo(false);
            Log.e("CustomGalleryActivity", "on Resume");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getOrderInfo(boolean forceRefresh) {
        // A new presenter is bound on each call. No request is made while there is no current
        // order, so orderInfo keeps its previous value.
        mPresenter = new OrderPresenter();
        mPresenter.setView(this);
        if (getCurrentOrder() != null) {
            mPresenter.getOrderInformation(Utils.getInstance().isNetworkAvailable(getContext()), getCurrentOrder(), forceRefresh);
        }
    }

    @Override
    public void openUploadGallery() {
        ActivityUtils.getInstance().callIntent(CustomGalleryActivity.class, (AppCompatActivity) getActivity());
    }


    @Override
    public void setOrderInformation(OrderInfo orderInformation) {
        orderInfo = orderInformation;
        if (orderInfo != null) {
            // Persists the reply as JSON under ORDER_INFO and sets the global concurrent-upload
            // limit from the order.
            PreferenceKeeper.getInstance(getContext()).set("ORDER_INFO", orderInfo.toJson());
            AppCommon.MAX_UPLOAD_COUNT = orderInfo.getMax_concurrent_upload_photos_limit();
            int currentProgress = AppCommon.getInstance().getMaxProgress();
            // Uploads in progress would fill the remaining space
            if (orderInfo.getImages_count() < orderInfo.getMax_allowed_photos()) {
                // Example: with 40 stored images, a limit of 50 and 10 uploads in progress, 40 +
                // 10 >= 50, so space_left becomes 0 and the next upload tap shows noSpace. When
                // the stored count already reaches the limit, this check is skipped and the
                // server's space_left is kept.
                if (orderInfo.getImages_count() + currentProgress >= orderInformation.getMax_allowed_photos()) {
                    orderInfo.setSpace_left(0);
                }
            }

        }
    }

}
