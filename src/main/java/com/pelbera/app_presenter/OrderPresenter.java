/*
 * Fetches detailed information for one order and passes it to the view, with an option to run
 * without progress or error messages. getOrderInformation records that option in a shared field,
 * and the error callbacks read it when the command reports back. A non-null result arriving
 * through onSuccess is cast to OrderInfo, so the command must deliver that type and the view must
 * implement OrderView.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.Order;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.OrderInfoCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.OrderView;

import java.util.concurrent.CountDownLatch;

public class OrderPresenter extends BasePresenter {

    private static final OrderPresenter ourInstance = new OrderPresenter();

    public static OrderPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        view = baseView;
    }

    ICommand command;
    private BaseView view;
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
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        if (result != null) {
            OrderInfo orderInfo = (OrderInfo) result;
            ((OrderView) view).setOrderInformation(orderInfo);
        }
    }

    public CountDownLatch getOrderInformation(boolean isNetworkAvailable, Order order, boolean isShowProgress) {
        // Set before anything else so that any error reported back for this call sees this call's
        // choice.
        this.isShowProgress = isShowProgress;
        if (isNetworkAvailable) {
            OrderView orderView = ((OrderView) view);
            if (isShowProgress)
                orderView.showProgressIndicator();
            command = OrderInfoCommand.getInstance();
            command.setBearerToken(orderView.getUserDetails().getToken());
            command.setParameter(order.getId());
            command.execute(this);
        } else if (isShowProgress)
            view.showErrorMessage(R.string.msg_no_network);
        // Returned on every path. An offline, silent call shows nothing, so the caller only gets
        // this latch.
        return getLatch();
    }
}
