/*
 * Gathers a login screen's controls from the activity: the username, password, first name and last
 * name fields, a remember-me check box, two toggles, the login button and the main layout. Every
 * field is final and set once in the constructor, so callers read and change each control's state
 * through the returned views rather than through this holder.
 */
package com.pelbera.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExCheckBox;
import com.caltezo.customcontrolls.ExEditText;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;

public class LoginViewHolder extends BaseViewHolder {
    /**
     * A Switch in activity_login and an ExCheckBox in the MCI and FJ layouts, so the type is their
     * common CompoundButton.
     */
    public CompoundButton getCheckBoxGoingOnTrip() {
        return checkBoxGoingOnTrip;
    }

    /**
     * Typed as CompoundButton like the trip toggle, so only methods of that common type, such as
     * isChecked, can be used without a cast.
     */
    public CompoundButton getCheckBoxFollowingHome() {
        return checkBoxFollowingHome;
    }


    public ExEditText getEditTextUsername() {
        return editTextUsername;
    }

    public ExEditText getEditTextPassword() {
        return editTextPassword;
    }

    public ExEditText getEditTextFirstName() {
        return editTextFirstName;
    }

    public ExEditText getEditTextLastName() {
        return editTextLastName;
    }

    public View getLayoutMain() {
        return layoutMain;
    }

    public ExButton getBtnLogin() {
        return btnLogin;
    }

    private final ExEditText editTextUsername;

    /**
     * Returned as a plain CheckBox, although the constructor casts the found view to ExCheckBox.
     */
    public CheckBox getChkRememberMe() {
        return chkRememberMe;
    }

    private final ExEditText editTextPassword;
    private final ExEditText editTextFirstName;
    private final ExEditText editTextLastName;
    private final CheckBox chkRememberMe;
    private final CompoundButton checkBoxFollowingHome;
    private final CompoundButton checkBoxGoingOnTrip;

    private final View layoutMain;
    private final ExButton btnLogin;

    public LoginViewHolder(BaseActivity baseActivity) {
        super(baseActivity);
        editTextUsername = baseActivity.findViewById(R.id.etUsername);
        editTextPassword = baseActivity.findViewById(R.id.etPassword);
        editTextFirstName = baseActivity.findViewById(R.id.etFirstName);
        editTextLastName = baseActivity.findViewById(R.id.etLastName);
        // The explicit ExCheckBox cast throws a ClassCastException if the layout puts any other
        // kind of view under chkRememberMe. A missing id gives null, which the cast lets through.
        chkRememberMe = (ExCheckBox) baseActivity.findViewById(R.id.chkRememberMe);
        checkBoxFollowingHome= baseActivity.findViewById(R.id.checkBoxFollowingHome);
        checkBoxGoingOnTrip= baseActivity.findViewById(R.id.checkBoxGoingOnTrip);
        layoutMain = baseActivity.findViewById(R.id.layoutMain);
        btnLogin = baseActivity.findViewById(R.id.btnLogin);

    }


}
