/*
 * Singleton presenter that loads a branding record by id and hands it to a BrandingView.
 * getBranding shows progress and runs the branding command with this presenter as callback. A
 * success passes through the base before the cast result is set on the view, while an error shows
 * a message and leaves the screen.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.Branding;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_model.api.GetBrandingCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.BrandingView;

import java.util.concurrent.CountDownLatch;

public class BrandingPresenter extends BasePresenter {

    private static final BrandingPresenter ourInstance = new BrandingPresenter();
    private BaseView view;
    ICommand command ;

    public static BrandingPresenter getInstance() {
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

    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onErrorMessage(int message_id) {
        // The base handler is not called, so the response flag keeps its previous value and
        // progress is not hidden here; the latch is counted down directly instead.
        view.showErrorMessageAndBack(message_id);
        getLatch().countDown();
    }

    @Override
    public void onErrorMessage(String message) {
        view.showErrorMessageAndBack(message);
        getLatch().countDown();
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        // Every non-null result is cast to Branding, so the command must deliver a Branding
        // instance.
        if(null!=result) {
            ((BrandingView)view).setBranding((Branding) result);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch getBranding(boolean hasNetwork , String branding_id) {

        if(hasNetwork) {
            ((BrandingView)this.view).showProgressIndicator();
            command = GetBrandingCommand.getInstance();
            // No bearer token is set here; the branding id is the only input.
            command.setParameter(branding_id);
            command.execute(this);
        } else {
            // When offline, the view shows the error and goes back, and the latch is not counted
            // down.
            view.showErrorMessageAndBack(R.string.msg_no_network);
        }
        return getLatch() ;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////

}
