/*
 * Gives dialog fragments the BaseView behaviour by forwarding each progress, error, API message
 * and user lookup call to the hosting activity, cast to BaseActivity, so the dialog uses that
 * activity's progress indicator and error display. None of the calls checks whether the fragment
 * is detached, so each one needs the dialog to be attached to a BaseActivity host.
 */
package com.pelbera.fragments;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_view.BaseView;

/**
 * Base Dialog Fragment to contain repeated UI Data
 */
public class BaseDialogFragment extends DialogFragment implements BaseView,
		View.OnClickListener {

	@Override
	public void showProgressIndicator() {
		((BaseActivity) getActivity()).showProgressIndicator();
	}

	@Override
	public View getProgressIndicator() {
		return ((BaseActivity) getActivity()).getProgressIndicator();
	}

	/**
	 * This is empty, so registering this dialog as a click listener does nothing unless a subclass
	 * overrides it.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void hideProgressIndicator() {
		((BaseActivity) getActivity()).hideProgressIndicator();
	}

	@Override
	public void showErrorMessage(int ResourcId) {
		((BaseActivity) getActivity()).showErrorMessage(ResourcId);

	}

	@Override
	public void showErrorMessageAndBack(int ResourcId) {
		((BaseActivity) getActivity()).showErrorMessageAndBack(ResourcId);
	}

	@Override
	public void showErrorMessage(String message) {
		((BaseActivity) getActivity()).showErrorMessage(message);
	}

	@Override
	public String getApiMessage() {
		return ((BaseActivity) getActivity()).getApiMessage();
	}

	@Override
	public void showErrorMessageAndBack(String message) {
		((BaseActivity) getActivity()).showErrorMessageAndBack(message);
	}

	@Override
	public LoginCallResult getUserDetails() {
		return ((BaseActivity) getActivity()).getUserDetails();
	}

}
