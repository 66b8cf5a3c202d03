/*
 * Shows the travelers of the current order as pins on a map, fed by a Firestore snapshot listener
 * on the order's "users" subcollection. setUI requests the map asynchronously and registers a
 * refresh broadcast receiver. onMapReady configures the map and then calls setData. setData
 * removes any earlier listener and picks one of three queries: a single stored user, that user's
 * chat group, or every user of the order. Each snapshot reaches setPinsOnMap, which adds a marker
 * for each user id not yet in mMarkersByUserId and animates the markers already there. Both
 * refresh paths, the broadcast and the current-location button, clear the map and the marker
 * collections before calling setData again.
 */
package com.pelbera.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caltezo.listeners.IDialogListener;
import com.caltezo.logger.Log;
import com.caltezo.util.MessageDialogs;
import com.caltezo.util.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.activities.listeners.OnMapCenterActivityListener;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.app_presenter.LocationPresenter;
import com.pelbera.app_view.LocationView;
import com.pelbera.app_view.ResultView;
import com.pelbera.viewholders.MapCenterViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnMapReadyCallback so that getMapAsync in setUI can hand the map back to this
 * fragment; ResultView and LocationView let presenters report to it.
 */
public abstract class BaseMapCenterFragment extends BaseFragment implements ResultView, LocationView, OnMapReadyCallback {

    /**
     * Holds the views and, once onMapReady stores it, the GoogleMap; getGoogleMap is null until
     * then, which is why map calls below check it.
     */
    public MapCenterViewHolder mHolder;
    private FirebaseFirestore db;
    private ArrayList<FirebaseUser> mTravelersList;
    /**
     * Marker whose info window opens when the camera goes idle; a marker tap or a one-user
     * snapshot sets it, and a tap on bare map clears it.
     */
    private Marker mSelectedMarker;
    /**
     * Receives the tapped user from the info window listener, so it must be set through
     * setOnMapCenterActivityListener before any info window is clicked.
     */
    private OnMapCenterActivityListener onMapCenterActivityListener;
    private FirebaseUser mSendMessageTo;
    /**
     * Every marker added in setPinsOnMap; created in setUI and emptied on each refresh.
     */
    private ArrayList<Marker> markerListData;
    /**
     * Keyed by the integer value of a user's userId string and used to decide between adding a
     * marker and animating an existing one; setData recreates it and refreshes null it first.
     */
    private HashMap<Integer, Marker> mMarkersByUserId;
    /**
     * Copied from AppCommon.FIRESTORE_USER_MAP in setData; in group mode a non-null value narrows
     * the query to its chat group, and it is passed on when an info window is clicked.
     */
    private FirebaseUser mOrderAppUser;
    private BroadcastReceiver updateLocationReceiver;
    /**
     * Set on the first setPinsOnMap pass that reaches the map, so the camera is moved once and
     * later snapshots leave it where the user put it.
     */
    private boolean isMapOnUsersLocation = false;
    /**
     * Current Firestore registration, replaced by each setData call and removed in onDestroyView
     * so no snapshot reaches a destroyed view.
     */
    private ListenerRegistration usersSnapshotListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared preselected user, so the next map opened does not start in single-user
        // mode for it.
        AppCommon.getInstance().FIRESTORE_USER_MAP = null;
        // Pairs with the registration in setUI; the null check covers a fragment destroyed before
        // setUI ran.
        if(updateLocationReceiver != null) {getActivity().unregisterReceiver(updateLocationReceiver);}
    }

    @Override
    public void setUI() {
        // Needs the fragment view to exist, because the holder looks its views up in getView().
        mHolder = new MapCenterViewHolder(getView());
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady, which is the only place here that first calls
        // setData, so loading pins waits for the map.
        mapFragment.getMapAsync(this);
        // Must exist before the receiver or setPinsOnMap touches it.
        markerListData = new ArrayList<>();
        // Once the tip has been tapped away the stored flag keeps it hidden on later visits.
        if (PreferenceKeeper.getInstance(getContext()).getMapHelpTip()) {
            mHolder.getTipTextView().setVisibility(View.GONE);
        }
        // On the "update_location_on_map" broadcast, wipes all markers and per-user state and
        // reloads; nulling mMarkersByUserId is fine here because setData builds a new map before
        // attaching a listener.
        updateLocationReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(mHolder.getGoogleMap() != null){
                    mHolder.getGoogleMap().clear();
                }
                markerListData.clear();
                if(mTravelersList != null){mTravelersList.clear(); mTravelersList = null;}
                if(mMarkersByUserId != null){mMarkersByUserId.clear(); mMarkersByUserId = null;}
                setData();
            }
        };
        getActivity().registerReceiver(updateLocationReceiver, new IntentFilter("update_location_on_map"));
    }

    @Override
    public void setListeners() {
        // All three views route their clicks to onClick below.
        getView().findViewById(R.id.imageViewCurrentLocation).setOnClickListener(this);
        mHolder.getImageViewMapType().setOnClickListener(this);
        mHolder.getTipTextView().setOnClickListener(this);
    }

    @Override
    public void setData() {
        // Shown on every load, including each refresh.
        Utils.getInstance().messageBox("Your map will be refreshed in about a minute or so.", getContext());
        db = FirebaseFirestore.getInstance();
        // A refresh replaces the snapshot listener of the load before.
        if (usersSnapshotListener != null) {
            usersSnapshotListener.remove();
        }
        // A fresh map per load, so after the map is cleared every user gets a new marker instead
        // of an animation of a removed one.
        mMarkersByUserId = new HashMap<>();
        // With USER_MAP and a stored user, only that user is queried; with USER_MAP and none,
        // getGroupMembers is called but attaches nothing, because it acts only while USER_MAP is
        // false.
        if (AppCommon.USER_MAP) {
            if (AppCommon.getInstance().FIRESTORE_USER_MAP != null) {
                mOrderAppUser = AppCommon.getInstance().FIRESTORE_USER_MAP;
                ArrayList<FirebaseUser> firebaseUsers = new ArrayList<>();
                firebaseUsers.add(mOrderAppUser);
                animateLocationPinsForSingleUser(firebaseUsers);
            } else {
                getGroupMembers();
            }
        } else {
            // Outside single-user mode, a stored user selects the group query and a null one
            // selects the all-users query.
            mOrderAppUser = AppCommon.getInstance().FIRESTORE_USER_MAP;
            getGroupMembers();
        }
    }

    private void getGroupMembers() {
        // Kept by the all-users listener as its running list across events, so users found earlier
        // are updated in place.
        ExCollection<FirebaseUser> firebaseUsers = new ExCollection<>();
        if (!AppCommon.USER_MAP) {
            if (mOrderAppUser != null) {
                animateLocationPinsForGroup(mOrderAppUser);
            } else {
                animateLocationPinsForAll(firebaseUsers);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the static mode flag so the next map screen does not inherit single-user mode.
        AppCommon.USER_MAP = false;
        if (usersSnapshotListener != null) {
            usersSnapshotListener.remove();
        }
    }

    private void animateLocationPinsForAll(ExCollection<FirebaseUser> firebaseUsers) {
        // Listens on orders/{orderId}/users; the callback fires once with the current documents
        // and again with the full result set after each change.
        usersSnapshotListener = db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).collection("users").addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException e) {
                // Events are dropped while the fragment is detached or there is no network, and
                // the next event carries the full set again.
                if (getActivity() != null && Utils.getInstance().isNetworkAvailable(getActivity())) {
                    if (value != null && !value.isEmpty()) {
                        for (QueryDocumentSnapshot document : value) {
                            HashMap<String, Object> firebaseUser = (HashMap<String, Object>) document.getData();
                            // Documents without userId are skipped, because matching below and
                            // marker keys both depend on it.
                            if (firebaseUser == null || !firebaseUser.containsKey("userId")) {
                                continue;
                            }
                            FirebaseUser user = null;
                            //if arraylist contains same id as retrieved
                            if (firebaseUsers.size() > 0) {
                                for (int i = 0; i < firebaseUsers.size(); i++) {
                                    if (firebaseUsers.get(i).getUserId().compareTo(firebaseUser.get("userId").toString()) == 0) {
                                        user = firebaseUsers.get(i);
                                        break;
                                    }
                                }

                            }
                            //if arraylist does not contain the retrieved id add the user, otherwise update latitude and longitude
                            if (user == null) {
                                //create new firebaseuser object
                                user = new FirebaseUser();
                                user.setFirstName((String) firebaseUser.get("firstName"));
                                user.setLastName((String) firebaseUser.get("lastName"));
                                // String.valueOf turns a missing field into the text "null", which
                                // setPinsOnMap filters out with contains("null").
                                user.setLatitude(String.valueOf(firebaseUser.get("latitude")));
                                user.setLongitude(String.valueOf(firebaseUser.get("longitude")));
                                user.setOrderId((String) firebaseUser.get("orderId"));
                                user.setDeviceId((String) firebaseUser.get("deviceId"));
                                user.setDeviceType((String) firebaseUser.get("deviceType"));
                                user.setDeviceToken((String) firebaseUser.get("deviceToken"));
                                user.setUserId((String) firebaseUser.get("userId"));
                                user.setOrderId((String) firebaseUser.get("orderId"));
                                if (firebaseUser.get("isAdmin") != null)
                                    user.setIsAdmin(((Long) firebaseUser.get("isAdmin")).intValue());
                                user.setStatus((String) firebaseUser.get("status"));
                                firebaseUsers.add(user);
                            } else {
                                // Known users get only their coordinates refreshed; names, status
                                // and admin flag keep the values from the first event.
                                if (firebaseUser.get("latitude") != null)
                                    user.setLatitude(String.valueOf(firebaseUser.get("latitude")));
                                if (firebaseUser.get("longitude") != null)
                                    user.setLongitude(String.valueOf(firebaseUser.get("longitude")));
                            }

                            Log.d(BaseActivity.TAG, document.getId() + " => " + document.getData());

                        }
                        // Passes the whole accumulated list each time; setPinsOnMap adds markers
                        // only for ids it has not seen and animates the rest.
                        setPinsOnMap(firebaseUsers);
                    } else {
                        Log.d(BaseActivity.TAG, "Error getting documents: ");
                    }
                }
            }
        });

    }

    private void animateLocationPinsForGroup(FirebaseUser mOrderAppUser) {
        try {
            ArrayList<FirebaseUser> users = new ArrayList<>();
            // Matches users whose chat_groups_ids array holds the stored user's document id; the
            // users list is captured by the lambda and shared by every event of this listener.
            usersSnapshotListener =
                    db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).collection("users")
                            .whereArrayContains("chat_groups_ids", mOrderAppUser.getDocument_Id()).addSnapshotListener((QuerySnapshot value, FirebaseFirestoreException error) -> mapGroupToFirebaseUserObject(value, users));
        } catch (Exception e) {
            // If building the query throws, for example on a missing order, the trace is printed
            // and no listener is attached.
            e.printStackTrace();
        }
    }

    private void animateLocationPinsForSingleUser(ArrayList<FirebaseUser> firebaseUsers) {
        try {
            ArrayList<FirebaseUser> users = new ArrayList<>();
            // Collected for whereIn; setData passes a one-element list, so one id is queried.
            List<String> userIds = new ArrayList<>();
            for (FirebaseUser user : firebaseUsers
            ) {
                userIds.add(user.getUserId());
            }
            usersSnapshotListener =
                    db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).collection("users")
                            .whereIn("userId", userIds).addSnapshotListener((QuerySnapshot value, FirebaseFirestoreException error) -> mapGroupToFirebaseUserObject(value, users));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new FirebaseUser for each document on every event and appends it to the shared
     * list; unlike the all-users path it does not skip documents lacking userId.
     */
    private void mapGroupToFirebaseUserObject(QuerySnapshot value, ArrayList<FirebaseUser> users) {
        if (getActivity() != null && Utils.getInstance().isNetworkAvailable(getActivity())) {
            if (value != null && !value.isEmpty()) {
                for (QueryDocumentSnapshot document : value) {
                    HashMap<String, Object> firebaseUser = (HashMap<String, Object>) document.getData();
                    if (firebaseUser != null) {
                        FirebaseUser user = new FirebaseUser();
                        user.setFirstName((String) firebaseUser.get("firstName"));
                        user.setLastName((String) firebaseUser.get("lastName"));
                        user.setLatitude(String.valueOf(firebaseUser.get("latitude")));
                        user.setLongitude(String.valueOf(firebaseUser.get("longitude")));
                        user.setOrderId((String) firebaseUser.get("orderId"));
                        user.setDeviceId((String) firebaseUser.get("deviceId"));
                        user.setDeviceType((String) firebaseUser.get("deviceType"));
                        user.setDeviceToken((String) firebaseUser.get("deviceToken"));
                        user.setUserId((String) firebaseUser.get("userId"));
                        user.setOrderId((String) firebaseUser.get("orderId"));
                        // Missing isAdmin defaults to 0, which gives a red pin.
                        user.setIsAdmin(firebaseUser.get("isAdmin") != null ? ((Long) firebaseUser.get("isAdmin")).intValue() : 0);
                        user.setStatus((String) firebaseUser.get("status"));
                        users.add(user);
                        Log.d(BaseActivity.TAG, document.getId() + " => " + document.getData());
                    }
                }
                setPinsOnMap(users);
            } else {
                Log.d(BaseActivity.TAG, "Error getting documents: ");
            }
        }
    }

    private void setPinsOnMap(ArrayList<FirebaseUser> firebaseUsers) {
        // Without a map or application the snapshot is ignored; the next event supplies the data
        // again.
        if (firebaseUsers != null && mHolder.getGoogleMap() != null && getApplication() != null) {
            // The signed-in order user is removed so no pin is drawn for them.
            firebaseUsers = removeCurrentUserFromList(firebaseUsers);
            if( firebaseUsers !=null) {
                for (int i = 0; i < firebaseUsers.size(); i++) {
                    FirebaseUser firebaseUser = firebaseUsers.get(i);
                    // Both coordinates must be non-empty and must not contain "null", which is
                    // what String.valueOf of a missing field produces.
                    if (firebaseUser != null && firebaseUser.getUserId() != null && !TextUtils.isEmpty(firebaseUser.getLatitude()) && !TextUtils.isEmpty(firebaseUser.getLongitude())&& !firebaseUser.getLatitude().contains("null") && !firebaseUser.getLongitude().contains("null")) {
                        LatLng placeLatLng = new LatLng(Double.valueOf(firebaseUser.getLatitude()), Double.valueOf(firebaseUser.getLongitude()));
                        // A coordinate of exactly 0 on either axis counts as unset; for example
                        // latitude "0.0" with longitude "5" adds no marker. Integer.valueOf
                        // requires userId to be a numeric string.
                        if (placeLatLng.latitude != 0 && placeLatLng.longitude != 0 && !mMarkersByUserId.containsKey(Integer.valueOf(firebaseUser.getUserId()))) {
                            MarkerOptions markerOptions = new MarkerOptions().position(placeLatLng).title(firebaseUser.getFirstName() + " " + firebaseUser.getLastName());
                            if (mHolder.getGoogleMap() != null) {
                                // Admins (isAdmin 1) get the blue pin, everyone else the red one.
                                if (firebaseUser.getIsAdmin() == 1) {
                                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_blue));
                                } else {
                                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_red));
                                }
                                Marker marker = mHolder.getGoogleMap().addMarker(markerOptions);
                                // The tag lets the info window listener recover the user behind a
                                // tapped marker.
                                marker.setTag(firebaseUser);
                                //select the only element
                                if (firebaseUsers.size() == 1)
                                    mSelectedMarker = marker;
                                markerListData.add(marker);
                                // Registers the marker so later snapshots for this id take the
                                // animate branch.
                                mMarkersByUserId.put(Integer.valueOf(firebaseUser.getUserId()), marker);
                            }
                        } else if (mMarkersByUserId.containsKey(Integer.valueOf(firebaseUser.getUserId())) && mHolder.getGoogleMap() != null) {
                            //update location
                            Marker animatedMarker = mMarkersByUserId.get(Integer.valueOf(firebaseUser.getUserId()));
                            // "gps" only names the provider; nothing here reads it, and no bearing
                            // is set.
                            Location mCurrentLocation = new Location("gps");
                            mCurrentLocation.setLatitude(Double.parseDouble(firebaseUser.getLatitude()));
                            mCurrentLocation.setLongitude(Double.parseDouble(firebaseUser.getLongitude()));
                            animateMarker(animatedMarker, mCurrentLocation);
                        }

                    }
                }
            }
            // Camera positioning happens on the first qualifying pass only.
            if (!isMapOnUsersLocation) {
                isMapOnUsersLocation = true;
                String mSaveCurrentLatitude = getApplication().getPreferences().getString("CURRENT_LATITUDE");
                String mSaveCurrentLongitude = getApplication().getPreferences().getString("CURRENT_LONGITUDE");
                // The size counts users after the signed-in user was removed: one remaining user
                // is centered at zoom 15; otherwise the saved device position is used if stored.
                if (firebaseUsers.size() == 1) {
                    FirebaseUser firebaseUser = firebaseUsers.get(0);
                    String latitude = firebaseUser.getLatitude();
                    String longitude = firebaseUser.getLongitude();
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && latitude.compareTo("null") != 0 && longitude.compareTo("null") != 0) {
                        LatLng currentLatLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15);
                        mHolder.getGoogleMap().animateCamera(center);
                    }
                } else {
                    LatLng currentLatLng = null;
                    // Saved coordinates are used only when both are present and not the text
                    // "null"; otherwise the camera stays put.
                    if (!TextUtils.isEmpty(mSaveCurrentLatitude) && !TextUtils.isEmpty(mSaveCurrentLongitude) && mSaveCurrentLatitude.compareTo("null") != 0 && mSaveCurrentLongitude.compareTo("null") != 0) {
                        currentLatLng = new LatLng(Double.valueOf(mSaveCurrentLatitude), Double.valueOf(mSaveCurrentLongitude));
                    }
                    if (currentLatLng != null) {
                        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(currentLatLng, 15);
                        mHolder.getGoogleMap().animateCamera(center);
                    }
                }
            }
        }
    }

    /**
     * Linear blend from the marker's current position to location, with t = elapsed / 500 ms,
     * stepped every 16 ms until the marker is there. Example: start latitude 10, target 20,
     * elapsed 250 ms gives t = 0.5 and latitude 15. The Location built in setPinsOnMap has no bearing set, so rotation blends toward 0.
     */
    public void animateMarker(final Marker marker, final Location location) {
        if (location != null) {
            android.util.Log.e("Location: ", String.valueOf(mMarkersByUserId.size()));
            // Binds to the looper of the calling thread, so the frames run on the thread that
            // delivered the snapshot.
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final LatLng startLatLng = marker.getPosition();
            final double startRotation = marker.getRotation();
            final long duration = 500;
            final Interpolator interpolator = new LinearInterpolator();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    // Capping the fraction at 1 makes the last frame land exactly on the target;
                    // for example, at 600 ms it gives t = 1, not 1.2.
                    float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / duration));
                    double lng = t * location.getLongitude() + (1 - t) * startLatLng.longitude;
                    double lat = t * location.getLatitude() + (1 - t) * startLatLng.latitude;
                    float rotation = (float) (t * location.getBearing() + (1 - t) * startRotation);
                    marker.setPosition(new LatLng(lat, lng));
                    marker.setRotation(rotation);
                    // Re-posts about every 16 ms, roughly 31 frames over 500 ms, and stops once t
                    // reaches 1.
                    if (t < 1) handler.postDelayed(this, 16);
                }
            });
        }
    }

    /**
     * Returning false keeps the map's default tap handling, so the camera moves to the marker and
     * its info window opens.
     */
    private GoogleMap.OnMarkerClickListener googleMapOnMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            mSelectedMarker = marker;
            return false;
        }
    };

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap != null) {
            mHolder.setGoogleMap(googleMap);
            // The dialog only offers the settings screen; setup continues whether or not location
            // is on.
            if (!Utils.isLocationEnabled(getContext())) {
                MessageDialogs.Companion.getInstance().showDialog(getContext(), "Your location service is off. Press here to turn it on.", new IDialogListener() {
                    @Override
                    public void onClickOk(boolean isok) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        if (getActivity() != null)
                            getActivity().startActivity(intent);
                    }
                });
            }
            mHolder.getGoogleMap().getUiSettings().setMyLocationButtonEnabled(true);
            // Returning here also skips setData, so no pins load while both location permissions
            // are missing.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // without a location permission the map is left unconfigured
                return;
            }
            mHolder.getGoogleMap().setMyLocationEnabled(true);
            mHolder.getGoogleMap().getUiSettings().setZoomControlsEnabled(false);
            // Starts on satellite, matching the icon state that the map-type toggle in onClick
            // expects.
            mHolder.getGoogleMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mHolder.getGoogleMap().clear();
            mHolder.getGoogleMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    mSelectedMarker = null;
                }
            });
            mHolder.getGoogleMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // The stored map-tip flag makes this warning appear on the first map load
                    // only, and only if location services are off.
                    if (!PreferenceKeeper.getInstance(getContext()).getMapTip()) {
                        PreferenceKeeper.getInstance(getContext()).setMapTip(true);
                        if (!Utils.isLocationEnabled(getContext())) {
                            showErrorMessage("Traveler’s location services must be turned on for this to be accurate.");
                        }
                    }
                }
            });
            mHolder.getGoogleMap().setOnInfoWindowClickListener(googleMapOnInfoWindowClickListener);
            mHolder.getGoogleMap().setOnMarkerClickListener(googleMapOnMarkerClickListener);
            mHolder.getGoogleMap().setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                public void onCameraIdle() {
                    // Reopens the selected marker's info window after each camera move finishes.
                    if (mSelectedMarker != null) mSelectedMarker.showInfoWindow();
                }
            });
            // Loading starts only after all map listeners are attached, so the first pins are
            // clickable.
            setData();
        }
    }

    private GoogleMap.OnInfoWindowClickListener googleMapOnInfoWindowClickListener = new GoogleMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            // Removes any fragment tagged "dialog" and adds a back-stack entry, then hands the
            // uncommitted transaction to the activity listener.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            if (mMarkersByUserId != null) {
                // Tag set in setPinsOnMap; mOrderAppUser may be null outside the group and
                // single-user modes.
                FirebaseUser firebaseUser = (FirebaseUser) marker.getTag();
                onMapCenterActivityListener.onSelectUser(ft, firebaseUser, mOrderAppUser);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewCurrentLocation: {
                // Full refresh, like the broadcast receiver, followed by a request to update the
                // group's locations.
                if (mHolder.getGoogleMap() != null) mHolder.getGoogleMap().clear();
                markerListData.clear();
                if(mTravelersList != null){mTravelersList.clear(); mTravelersList = null;}
                if(mMarkersByUserId != null){mMarkersByUserId.clear(); mMarkersByUserId = null;}
                setData();
                sendLocationNotificationToUpdate();
            }
            break;
            case R.id.imageViewMapType: {
                if (mHolder.getGoogleMap() != null) {
                    // Toggles between satellite and normal and swaps the button image to match.
                    if (mHolder.getGoogleMap().getMapType() == GoogleMap.MAP_TYPE_SATELLITE) {
                        mHolder.getGoogleMap().setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mHolder.getImageViewMapType().setImageResource(R.drawable.simple);
                    } else {
                        mHolder.getGoogleMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        mHolder.getImageViewMapType().setImageResource(R.drawable.settilite);
                    }
                }

            }
            break;
            case R.id.tipTextView: {
                // Persisted so that setUI hides the tip on later visits.
                PreferenceKeeper.getInstance(getContext()).setMapHelpTip(true);
                mHolder.getTipTextView().setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void setApiResult(Object response) {
    }

    @Override
    public int getOrderID() {
        // Read from getUserDetails on every call; also used by sendLocationNotificationToUpdate.
        return getUserDetails().getOrder().getId();
    }

    @Override
    public int getOrderAppUserId() {
        return getUserDetails().getOrderAppUser().getId();
    }

    @Override
    public void setBranding() {
        // Caches the stored branding in the static AppCommon.BRAND_SETTINGS; when none is stored,
        // the default title bar and background stay.
        AppCommon.BRAND_SETTINGS = getApplication().getPreferences().getBranding();
        if (AppCommon.BRAND_SETTINGS != null) {
            setActionBarTitle(getString(R.string.map_center), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
            setBackgroundViewColor(getView().findViewById(R.id.activity_map_center), AppCommon.BRAND_SETTINGS.getAccount_settings().getBackground_color(), AppCommon.BRAND_SETTINGS.getAccount_settings().getEnd_background_color());
        }
    }

    private void sendLocationNotificationToUpdate() {
        LocationPresenter locationPresenter = new LocationPresenter();
        // This fragment is the presenter's view; its setLocationUpdateResponse does nothing, so
        // the response is ignored.
        locationPresenter.setView(this);
        // The current network state is passed along with the order app user id and the order id.
        locationPresenter.updateGroupLocation(Utils.getInstance().isNetworkAvailable(getContext()), getOrderAppUserId(), getOrderID());
    }

    @Override
    public void setLocationUpdateResponse(Object response) {
    }

    public void setOnMapCenterActivityListener(OnMapCenterActivityListener onMapCenterActivityListener) {
        this.onMapCenterActivityListener = onMapCenterActivityListener;
    }

    /**
     * Compares each userId string with the signed-in order user's id as text and removes matches
     * from the same list, which is then returned; with id 42, the entry whose userId is "42" is
     * removed.
     */
    private ArrayList<FirebaseUser> removeCurrentUserFromList(ArrayList<FirebaseUser> firebaseUsers){
        for(int i=0; i< firebaseUsers.size(); i++){
           if(firebaseUsers.get(i).getUserId() != null) {
               FirebaseUser firebaseUser = firebaseUsers.get(i);
               if( firebaseUser.getUserId().compareTo(String.valueOf(getUserDetails().getOrderAppUser().getId())) == 0) {
                   firebaseUsers.remove(firebaseUser);
               }
           }
        }
        return firebaseUsers;
    }
}
