/*
 * Saves image data for an order and reports the outcome to a ResultView. Error callbacks forward
 * the message to the base class and then call setApiResult(null), so the view learns the call
 * ended without a result. A non-null success is passed on as is.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.SaveImageDataCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.ResultView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class SaveImageDataPresenter extends BasePresenter {

    private static final SaveImageDataPresenter ourInstance = new SaveImageDataPresenter();

    public static SaveImageDataPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        view = baseView;
    }

    ICommand command;
    private BaseView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onErrorMessage(String message) {
        super.onErrorMessage(message);
        ((ResultView) view).setApiResult(null);
    }

    @Override
    public void onErrorMessage(int message) {
        super.onErrorMessage(message);
        ((ResultView) view).setApiResult(null);
    }

    @Override
    public void onSuccess(final CallResult result) {
        super.onSuccess(result);
        if (result != null) {
            ((ResultView) view).setApiResult(result);
        }
    }

    public CountDownLatch saveOrderImageByMobile(boolean isNetworkAvailable, int orderId, HashMap<String, String> postParams) {
        // When the flag is false, the offline message goes straight to the view and bypasses
        // onErrorMessage, so setApiResult(null) is not called on that path.
        if (isNetworkAvailable) {
            // No progress indicator is shown. The order id goes in as the single parameter and
            // postParams as the parameter map, and both are set before execute.
            ResultView saveOrderImageDataView = ((ResultView) view);
            command = SaveImageDataCommand.getInstance();
            command.setBearerToken(saveOrderImageDataView.getUserDetails().getToken());
            command.setParameter(orderId);
            command.setParameters(postParams);
            command.execute(this);
        } else
            view.showErrorMessage(R.string.msg_no_network);
        return getLatch();
    }
}
