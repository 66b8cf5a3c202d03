/*
 * Singleton presenter that fetches app users for an order, as a paged list, as map positions or as
 * one user's details. Each request method checks the network flag and shows progress on the
 * attached view. It then fills a shared command singleton with the view's bearer token and string
 * parameters and executes it with this presenter as callback. Results come back through onSuccess,
 * which lets the base hide progress and release the latch before passing the two user result types
 * to the view. setView must run first, since every request casts the stored view to ResultView.
 */
package com.pelbera.app_presenter;

import com.pelbera.app_data.AllAppUsersResult;
import com.pelbera.app_data.AppUserDetailResult;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_model.api.GetAllAppUserCommand;
import com.pelbera.app_model.api.GetAllAppUserOnMapCommand;
import com.pelbera.app_model.api.GetAppUserDetailsCommand;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.ResultView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class AppUserPresenter extends BasePresenter {

    private static final AppUserPresenter ourInstance = new AppUserPresenter();
    /**
     * Each request reassigns this before using it, so it only reflects the latest call.
     */
    ICommand command ;
    /**
     * Strong reference kept next to the base's weak one, so the view stays reachable until
     * onDestroy clears it.
     */
    private BaseView view;

    public static AppUserPresenter getInstance() {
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
        view = null;
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSuccess(CallResult result) {
        // The base call hides the progress indicator and counts down the latch before the result
        // is forwarded.
        super.onSuccess(result);
        if(null!=result && null!=view) {
            // Only user-detail and user-list results reach the view; any other result type is
            // dropped here.
            if(result instanceof AppUserDetailResult || result instanceof AllAppUsersResult) {
                ((ResultView) view).setApiResult(result);
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch getAllAppUsers(boolean hasNetwork , int orderId , int orderAppUserId , int page_ , int pageSize_ ) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command = GetAllAppUserCommand.getInstance();
            command.setBearerToken(view_.getUserDetails().getToken());
            HashMap<String,String> params = new HashMap<>() ;
            // All values are sent as strings; for example page 2 with pageSize 20 becomes "2" and
            // "20".
            params.put("order_id",String.valueOf(orderId)) ;
            params.put("order_app_user_id",String.valueOf(orderAppUserId)) ;
            params.put("page",String.valueOf(page_)) ;
            params.put("pageSize",String.valueOf(pageSize_)) ;
            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        // The latch is returned on both branches, but only the callbacks count it down, so on the
        // offline branch it stays as it was.
        return getLatch() ;
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch getAllAppUsersOnMap(boolean hasNetwork , int orderId , OrderAppUser appUser,int showAll ) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command = GetAllAppUserOnMapCommand.getInstance();
            command.setBearerToken(view_.getUserDetails().getToken());
            HashMap<String,String> params = new HashMap<>() ;
            params.put("order_id",String.valueOf(orderId)) ;
            params.put("id",String.valueOf(appUser.getId())) ;
            // An is_admin of 1 sends type "admin"; any other value, such as 0, sends "traveler".
            params.put("type",(appUser.getIs_admin()==1?"admin":"traveler")) ;

            // Only group users add group_id and with_all_users, the latter being showAll as text,
            // so 1 becomes "1".
            if(appUser.getUser_type().compareTo("group")==0) {
                params.put("group_id",String.valueOf(appUser.getGroupUser().getId())) ;
                params.put("with_all_users",String.valueOf(showAll)) ;
            }

            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }
////////////////////////////////////////////////////////////////////////////////////////////////////
    public CountDownLatch getAppUserDetail(boolean hasNetwork , int orderId , int orderAppUserId ) {
        if(hasNetwork) {
            ResultView view_ = (ResultView) this.view;
            view_.showProgressIndicator();
            command = GetAppUserDetailsCommand.getInstance();
            command.setBearerToken(view_.getUserDetails().getToken());
            HashMap<String,String> params = new HashMap<>() ;
            params.put("order_id",String.valueOf(orderId)) ;
            params.put("order_app_user_id",String.valueOf(orderAppUserId)) ;
            command.setParameters(params);
            command.execute(this);
        } else {
            view.showErrorMessage(R.string.msg_no_network);
        }
        return getLatch() ;
    }
////////////////////////////////////////////////////////////////////////////////////////////////////

}
