/*
 * Singleton presenter that sends location data for an order app user. updateGroupLocation starts a
 * group location update for an order, and locationUpdate posts a latitude and longitude pair. Both
 * fill their command with string parameters and the view's bearer token and execute it with this
 * presenter as callback. onSuccess passes any non-null result to the LocationView after the base
 * hides progress and releases the latch.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.LocationUpdateCommand;
import com.pelbera.app_model.api.UpdateGroupLocationCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.LocationView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class LocationPresenter extends BasePresenter {

    private static final LocationPresenter ourInstance = new LocationPresenter();
    ICommand command ;
    private BaseView view;

    public static LocationPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void onSuccess(CallResult result) {
        // This overrides the base method even without an @Override annotation, since the signature
        // matches.
        super.onSuccess(result);
        if(null!=result) {
            ((LocationView) view).setLocationUpdateResponse(result);
        }
    }

    public CountDownLatch updateGroupLocation(boolean hasNetwork ,int id , int orderId ) {
        if(hasNetwork) {
            LocationView view_ = (LocationView) this.view;
            // Only this request shows progress; locationUpdate runs without the indicator, though
            // the base still calls hide on success.
            view_.showProgressIndicator();
            command = UpdateGroupLocationCommand.getInstance();
            HashMap<String,String> params = new HashMap() ;
            params.put("order_app_user_id",String.valueOf(id)) ;
            params.put("order_id",String.valueOf(orderId)) ;
            command.setBearerToken(view_.getUserDetails().getToken());
            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }

    public CountDownLatch locationUpdate(boolean hasNetwork ,int id ,double lat , double lng ) {

        if(hasNetwork) {
            LocationView view_ = (LocationView) this.view;
            command = LocationUpdateCommand.getInstance();
            HashMap<String,String> params = new HashMap() ;
            params.put("order_app_user_id",String.valueOf(id)) ;
            // Coordinates are sent as String.valueOf text, so 41.9 becomes "41.9"; the longitude
            // uses the key "long".
            params.put("lat",String.valueOf(lat)) ;
            params.put("long",String.valueOf(lng)) ;
            command.setBearerToken(view_.getUserDetails().getToken());
            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;

    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////
}
