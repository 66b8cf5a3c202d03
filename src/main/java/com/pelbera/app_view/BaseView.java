/*
 * Shared view contract: show or hide a progress indicator, show an error by string resource id or
 * by text, each with an AndBack variant, and expose the API message and LoginCallResult user
 * details.
 */
package com.pelbera.app_view;

import android.view.View;

import com.pelbera.app_data.LoginCallResult;

public interface BaseView {
    void showProgressIndicator();
    void hideProgressIndicator();
    void showErrorMessage(int stringResourceId);
    void showErrorMessageAndBack(int stringResourceId);
    void showErrorMessage(String errorMessage);
    void showErrorMessageAndBack(String errorMessage);
    String getApiMessage();
    View getProgressIndicator();
    LoginCallResult getUserDetails();
}
