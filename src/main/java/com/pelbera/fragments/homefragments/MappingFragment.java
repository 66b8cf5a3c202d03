/*
 * Registers as the AppUserPresenter's view in onViewCreated and asks for the order's travellers on
 * the map; the reply comes back through setApiResult, which asks for the location permission. Once
 * it is granted, the map is built by the base class's setUI and setListeners, and followLocation
 * subscribes this fragment to GPS fixes. Each fix then goes through onLocationChanged to the
 * preferences, LocationPresenter and Firestore. mLocationManager is the state that links
 * followLocation to onDestroyView: it stays null until the permission is granted, and it is the
 * handle used to stop the updates.
 */
package com.pelbera.fragments.homefragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltezo.permissions.LocationPermission;
import com.caltezo.util.Utils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelbera.R;
import com.pelbera.app.PREFERENCES_KEYS;
import com.pelbera.app_presenter.AppUserPresenter;
import com.pelbera.app_presenter.LocationPresenter;
import com.pelbera.fragments.BaseMapCenterFragment;

/**
 * Mapping tab of the home screen: the travellers of the order on a map (all of them, the one or the
 * group that the messaging tab asked for), with HomeTabActivity as the listener that opens a chat
 * from a pin. The backend first decides whether the signed-in user may use the map
 * (getTravelersDataForMap); then the location permission is asked, the map starts, and the
 * device's own position is sent to the backend and to the user's Firestore record as it changes.
 */
public class MappingFragment extends BaseMapCenterFragment implements LocationListener {

    /**
     * Set only by followLocation; while it is null no updates were requested, so there is nothing
     * to remove.
     */
    private LocationManager mLocationManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mapping, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCurrentFragment(this);
        setBranding();
        AppUserPresenter presenter = AppUserPresenter.getInstance();
        presenter.setView(this);
        // The reply reaches setApiResult because this fragment is the presenter's view; without
        // setView the answer would go to whatever screen registered last.
        presenter.getAllAppUsersOnMap(Utils.getInstance().isNetworkAvailable(getContext()), getOrderID(), getUserDetails().getOrderAppUser(), 0);
    }

    /**
     * The backend allowed the map (a refusal shows its message and ends here): with the location
     * permission, the map starts and the device's position is followed.
     */
    @Override
    public void setApiResult(Object response) {
        // The backend reply can arrive after the user has left the tab, and building the map then
        // would have no view to work on.
        if (getView() == null) {
            return;
        }
        LocationPermission locationPermission = new LocationPermission();
        locationPermission.setContext(getActivity());
        locationPermission.setListener(isPermissionsGranted -> {
            // The view is checked again because the permission dialog can outlast the fragment's
            // view.
            if (isPermissionsGranted && getView() != null) {
                setUI();
                setListeners();
                followLocation();
            }
        });
        locationPermission.request();
    }

    @SuppressLint("MissingPermission")
    private void followLocation() {
        mLocationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // Asks for GPS fixes at most every 60000 ms (one minute) and only after a move of at least
        // 10 metres; the permission was checked just before, hence the lint suppression.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
    }

    /**
     * The device's new position: kept as the map's centre (CURRENT_LATITUDE / CURRENT_LONGITUDE),
     * sent to the backend and written to the user's record, which moves the pin on the others' maps.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Without an application the fragment is detached, and neither the preferences nor the ids
        // below can be read.
        if (getApplication() == null) {
            return;
        }
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        getApplication().getPreferences().set(PREFERENCES_KEYS.CURRENT_LATITUDE, latitude);
        getApplication().getPreferences().set(PREFERENCES_KEYS.CURRENT_LONGITUDE, longitude);
        LocationPresenter presenter = LocationPresenter.getInstance();
        presenter.setView(this);
        // The presenter gets the raw doubles, while the preferences and Firestore get the String
        // forms built above.
        presenter.locationUpdate(Utils.getInstance().isNetworkAvailable(getContext()), getOrderAppUserId(), location.getLatitude(), location.getLongitude());
        // update writes only these two fields into the existing user document under
        // orders/{orderId}/users/{orderAppUserId}, leaving its other fields as they are.
        FirebaseFirestore.getInstance().collection("orders").document(String.valueOf(getOrderID()))
                .collection("users").document(String.valueOf(getOrderAppUserId()))
                .update("latitude", latitude, "longitude", longitude);
    }

    /**
     * Provider and status changes need no handling; the map keeps the last position it received.
     */
    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the updates here keeps the LocationManager from calling a fragment whose view
        // is gone; if the permission was never granted, there is nothing to stop.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }
}
