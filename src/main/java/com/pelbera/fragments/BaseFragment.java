/*
 * Lets screen fragments reuse their host activity's behaviour by forwarding each call to the
 * attached activity, cast to BaseActivity: UI setup, branding and colour helpers, error and
 * progress display, menus, fragment replacement, and access to the current user, order and
 * application object. Some calls first check that the fragment is attached, and then either do
 * nothing or return null. The rest cast straight away, so they must only run while the fragment is
 * attached. showMainFragment needs the narrower BaseHomeActivity host.
 */
package com.pelbera.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bugsnag.android.Bugsnag;
import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.activities.base.BaseHomeActivity;
import com.pelbera.app.ExApplication;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.Order;
import com.pelbera.app_view.BaseView;

public class BaseFragment extends Fragment implements BaseView,
		View.OnClickListener {

	@Override
	public void showProgressIndicator() {
		// When the fragment is detached, getActivity() is null and the request is dropped without
		// throwing.
		if(getActivity()!=null) {
			((BaseActivity) getActivity()).showProgressIndicator();
		}
	}

	@Override
	public View getProgressIndicator() {
		// This call is unguarded, so it must only run while the fragment is attached.
		return ((BaseActivity) getActivity()).getProgressIndicator();
	}

	/**
	 * This runs the activity's own setUI, and the three setters below delegate in the same way.
	 */
	public void setUI() {
		((BaseActivity) getActivity()).setUI();
	}

	public void setListeners() {
		((BaseActivity) getActivity()).setListeners();
	}

	public void setData() {
		((BaseActivity) getActivity()).setData();
	}

	public void setBranding() {
		((BaseActivity) getActivity()).setBranding();
	}

	/**
	 * Tells the host which fragment is current, and is ignored when the fragment is detached.
	 */
	public void setCurrentFragment(BaseFragment fragment){
		if(getActivity()!=null) {
			((BaseActivity) getActivity()).setCurrent_fragment(fragment);
		}
	}

	public ExApplication getApplication(){

		// Reads the activity's APP_GTV field, so callers must handle a null result when the
		// fragment is detached.
		if(getActivity()!=null) {
			return ((BaseActivity) getActivity()).APP_GTV;
		}
		return null;
	}

	/**
	 * This is empty, so clicks routed here do nothing unless a subclass overrides it.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void hideProgressIndicator() {
		if(getActivity()!=null) {
			((BaseActivity) getActivity()).hideProgressIndicator();
		}
	}

	@Override
	public void showErrorMessage(int ResourcId) {
		if(getActivity()!=null) {
			((BaseActivity) getActivity()).showErrorMessage(ResourcId);
		}
	}

	@Override
	public void showErrorMessageAndBack(int ResourcId) {
		if(getActivity()!=null) {
			((BaseActivity) getActivity()).showErrorMessageAndBack(ResourcId);
		}
	}

	@Override
	public void showErrorMessage(String message) {
		if(getActivity()!=null) {
		((BaseActivity) getActivity()).showErrorMessage(message);
		}
	}

	@Override
	public String getApiMessage() {
		return ((BaseActivity) getActivity()).getApiMessage();
	}

	@Override
	public void showErrorMessageAndBack(String message) {
		if(getActivity()!=null) {
			((BaseActivity) getActivity()).showErrorMessageAndBack(message);
		}
	}

	public Class<?> getLoginActivity() {
		return ((BaseActivity) getActivity()).getLoginActivity();
	}
	
	public void setAnalysisMessage(String message)
	{
		// Records the message as a Bugsnag breadcrumb, which is attached to later error reports
		// and is not shown to the user.
		Bugsnag.leaveBreadcrumb(message);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * This does not override Fragment's menu callback, which takes a MenuInflater. It hands menu
	 * creation to the activity and returns the activity's result.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		return ((BaseActivity) getActivity()).onCreateOptionsMenu(menu);
	}

	@Override
	public LoginCallResult getUserDetails() {
		if(getActivity()!=null) {
			return ((BaseActivity) getActivity()).getUserDetails();
		}
		return null;
	}

	public void setActionBarTitle(String companyname, String storelogo) {
		((BaseActivity) getActivity()).setActionBarTitle(companyname,
				storelogo);

	}

	public void setBackgroundViewColor(View view, String color1, String color2) {
		((BaseActivity) getActivity()).setBackgroundViewColor(view, color1,
				color2);
	}

	public void setTextViewTextColor(TextView view, String color1) {
		((BaseActivity) getActivity()).setTextViewTextColor(view, color1);

	}

	public void setButtonTextColor(ExButton view, String color1) {
		((BaseActivity) getActivity()).setButtonTextColor(view, color1);
	}

	public void setButtonColor(ExButton view, String color1) {
		// Parses color1 directly with Color.parseColor, so it must be a form such as "#FF0000" or
		// a named colour. A string that cannot be parsed throws IllegalArgumentException.
		view.setBackgroundColor(Color.parseColor(color1));
	}


	public void setGradientColor(ExImageView view1,String color1,String color)
	{
		((BaseActivity) getActivity()).setGradientColor(view1,color1,color);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The activity decides whether the selected item is handled, and its result is returned
		// unchanged.
		return ((BaseActivity) getActivity()).onOptionsItemSelected(item);
	}
	public void onTrimMemory(int level) {
		((BaseActivity) getActivity()).onTrimMemory(level);
	}
	/**
	 * The activity performs the fragment swap, and every argument is passed through unchanged.
	 */
	public void replaceFragment(int container_id, String tag,
			BaseFragment fragment, int animationIn, int animationOut,
			int animationPopIn, int animationPopOut, boolean addToBackStack,
			boolean isCommit) {
		((BaseActivity) getActivity()).replaceFragment(container_id, tag,
				fragment, animationIn, animationOut, animationPopIn,
				animationPopOut, addToBackStack, isCommit);
	}
	public void checkForUpdateAvailable()
	{
		((BaseActivity) getActivity()).checkForUpdateAvailable();
	}

	public Order getCurrentOrder() {
		if(getActivity()!=null) {
			return ((BaseActivity) getActivity()).getCurrentOrder();
		}
		return null;
	}

	public void callHomeScreen()
	{
		((BaseActivity) getActivity()).callHomeScreen();
	}

	/**
	 * Casts the host to BaseHomeActivity, so this only works inside that activity, and any other
	 * BaseActivity host throws ClassCastException.
	 */
	public void showMainFragment(BaseFragment baseFragment){
		((BaseHomeActivity)(getActivity())).showFragment(baseFragment);
	}
}
