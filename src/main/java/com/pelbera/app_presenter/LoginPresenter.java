/*
 * Validates the login form held by the view and, when the network flag is true and the form is
 * complete, sends the trimmed form and device fields to the login command. A single shared
 * instance is used, and setView must be called first, because login and onSuccess cast the stored
 * view to LoginView. The command receives this presenter in execute. A non-null result that comes
 * back through onSuccess is handed to the view as login details. Every path of login returns the
 * latch from getLatch.
 */
package com.pelbera.app_presenter;

import android.text.TextUtils;

import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_model.api.ICommand;
import com.pelbera.app_model.api.LoginCommand;
import com.pelbera.app_view.BaseView;
import com.pelbera.app_view.LoginView;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class LoginPresenter extends BasePresenter {

    private static final LoginPresenter ourInstance = new LoginPresenter();

    public static LoginPresenter getInstance() {
        return ourInstance;
    }

    @Override
    public void setView(BaseView baseView) {
        super.setView(baseView);
        // Kept here as well as in the base class so this class can cast it to LoginView.
        view = baseView;
    }

    ICommand command;
    private BaseView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onErrorMessage(int errorMessage) {
        super.onErrorMessage(errorMessage);
    }

    @Override
    public void onSuccess(CallResult result) {
        super.onSuccess(result);
        if (result != null) {
            ((LoginView) view).setLoginDetails((LoginCallResult) result);
        }
    }

    public CountDownLatch login(boolean isNetwork) {
        if (isNetwork) {
            LoginView loginView = ((LoginView) view);
            // Fields are checked in the order user name, password, first name, last name. The
            // first one that is empty after trimming, such as "  ", shows its message and ends the
            // call without contacting the command.
            if (TextUtils.isEmpty(loginView.getUserName().trim())) {
                loginView.showErrorMessage(R.string.msg_no_user_name);
                return getLatch();
            }

            if (TextUtils.isEmpty(loginView.getPassword().trim())) {
                loginView.showErrorMessage(R.string.msg_no_password);
                return getLatch();
            }

            if (TextUtils.isEmpty(loginView.getFirstName().trim())) {
                loginView.showErrorMessage(R.string.msg_no_firstname);
                return getLatch();
            }

            if (TextUtils.isEmpty(loginView.getLastName().trim())) {
                loginView.showErrorMessage(R.string.msg_no_lastname);
                return getLatch();
            }

            loginView.showProgressIndicator();
            command = LoginCommand.getInstance();
            // Brand and the device fields are trimmed and sent but not checked for emptiness.
            HashMap<String, String> params = new HashMap();
            params.put("username", loginView.getUserName().trim());
            params.put("password", loginView.getPassword().trim());
            params.put("first_name", loginView.getFirstName().trim());
            params.put("last_name", loginView.getLastName().trim());
            params.put("brand", loginView.getBrand().trim());
            params.put("device_type", loginView.getDeviceType().trim());
            params.put("device_id", loginView.getStoredDeviceId().trim());
            params.put("device_token", loginView.getDeviceToken().trim());
            params.put("user_type", loginView.getUserType().trim());
            command.setParameters(params);
            command.execute(this);
        } else
            view.showErrorMessage(R.string.msg_no_network);
        return getLatch();
    }
}
