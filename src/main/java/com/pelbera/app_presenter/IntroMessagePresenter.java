/*
 * Singleton presenter that fetches intro messages and hands them to a ResultView. getMessages runs
 * the messages command with only the view's bearer token. A success passes through the base, which
 * hides progress and releases the latch, before the result is forwarded.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.IntroMessagesResult;
import com.pelbera.app_model.api.GetMessagesCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.ResultView;

import java.util.concurrent.CountDownLatch;

public class IntroMessagePresenter extends BasePresenter {


    private static final IntroMessagePresenter ourInstance = new IntroMessagePresenter();
    ICommand command ;
    private BaseView view;

    public static IntroMessagePresenter getInstance() {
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

////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        if(null!=result) {
            // Every non-null result is cast to IntroMessagesResult, so any other type throws
            // ClassCastException.
            IntroMessagesResult result_ = (IntroMessagesResult) result;
            ((ResultView) view).setApiResult(result_);
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch getMessages(boolean hasNetwork ) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command = GetMessagesCommand.getInstance();
            // No parameters are set; the token is the only input given to the command.
            command.setBearerToken(view_.getUserDetails().getToken());
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }
////////////////////////////////////////////////////////////////////////////////////////////////

}
