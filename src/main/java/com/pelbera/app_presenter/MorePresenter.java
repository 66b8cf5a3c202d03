/*
 * Requests the extra options for one order and hands them to the view, optionally showing
 * progress. The isShowProgress flag set by getMoreInformation is shared with the error callbacks.
 * A silent request, with the flag false, therefore also suppresses its error messages, including
 * the offline one. Options arrive through onSuccess(Object) and are cast to MoreOptions, while the
 * CallResult overload only forwards to the base class.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.MoreOptions;
import com.pelbera.app_data.Order;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.MoreOptionsCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.MoreView;

import java.util.concurrent.CountDownLatch;

public class MorePresenter extends BasePresenter {

    private static final MorePresenter ourInstance = new MorePresenter();

    public static MorePresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        view = baseView;
    }

    ICommand command;
    private BaseView view;
    /**
     * Holds only the choice of the most recent getMoreInformation call.
     */
    private boolean isShowProgress;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onErrorMessage(String message) {
        if (isShowProgress)
            super.onErrorMessage(message);
    }

    @Override
    public void onErrorMessage(int errorMessage) {
        if (isShowProgress)
            super.onErrorMessage(errorMessage);
    }

    @Override
    public void onSuccess(Object object) {
        super.onSuccess(object);
        if (object != null) {
            ((MoreView) view).setMoreInformation((MoreOptions) object);
        }
    }


    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
    }

    /**
     * The bearer token comes from the view's user details and the order id is the command's only
     * parameter, so order must not be null when the network flag is true.
     */
    public CountDownLatch getMoreInformation(boolean isNetworkAvailable, Order order, boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
        if (isNetworkAvailable) {
            MoreView moreView = ((MoreView) view);
            if (isShowProgress)
                moreView.showProgressIndicator();
            command = MoreOptionsCommand.getInstance();
            command.setBearerToken(moreView.getUserDetails().getToken());
            command.setParameter(order.getId());
            command.execute(this);
        } else if (isShowProgress)
            view.showErrorMessage(R.string.msg_no_network);
        return getLatch();
    }
}
