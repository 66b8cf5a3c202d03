/*
 * Extends BaseView with read and write access to the login form fields and device identifiers. It
 * adds a callback that receives the LoginCallResult, a navigation step, and per-field error
 * display.
 */
package com.pelbera.app_view;

import com.pelbera.app_data.LoginCallResult;

public interface LoginView extends BaseView {
    String getUserName();
    String getBrand();
    String getStoredDeviceId();
    String getDeviceType();
    String getDeviceToken();
    String getUserType();
    String getFirstName();
    void setFirstName(String value);

    String getLastName();
    void setLastName(String value);

    String getPassword();
    void setPassword(String password);

    void setUserName(String userName);
    void setCheckRemember(boolean isRemembered);
    void setLoginDetails(LoginCallResult loginDetails);
    void goToWelcomeNoteActivity();

    /**
     * Each field error method takes a string resource id, not text, unlike BaseView's String
     * overloads.
     */
    void showUserNameFieldError(int stringResourceId);
    void showFirstNameFieldError(int stringResourceId);
    void showLastNameFieldError(int stringResourceId);
    void showPasswordFieldError(int stringResourceId);
}
