/*
 * Common base for the app's screens: onCreate binds APP_GTV and records the screen as the current
 * one, after which each subclass sets its layout and runs its own hooks. The BaseView methods, a
 * progress overlay found in or added to the content frame on demand and OK dialogs, let presenters
 * drive any screen the same way. The branding helpers all go through Color.parseColor and skip
 * empty colours, and replaceFragment records the new fragment as the current one.
 */
package com.pelbera.activities.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bugsnag.android.Bugsnag;
import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.util.ActivityUtils;
import com.pelbera.R;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.activities.LoginActivity;
import com.pelbera.app.ExApplication;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.Order;
import com.pelbera.app_view.BaseView;
import com.pelbera.fragments.BaseFragment;

/**
 * Base of every screen of the app. It gives each screen the BaseView behaviour (progress indicator
 * and error dialogs), the signed-in user from the preferences, the branding helpers that colour
 * views from "#RRGGBB" strings, and the action bar and fragment helpers the fragments forward to.
 * Subclasses set their own layout and call setUI, setListeners, setData and setBranding when they
 * need them; nothing here calls those hooks.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BaseView {

    public static String TAG = BaseActivity.class.getSimpleName();

    /**
     * The screen that was created last, cleared by a screen that goes away for good (see
     * SplashActivity.onDestroy).
     */
    private static BaseActivity currentActivity;

    /**
     * The application, set in onCreate, so it is null before that.
     */
    public ExApplication APP_GTV;

    /**
     * Cached after the first lookup; getProgressIndicator finds or builds it again once it has
     * left the view tree.
     */
    private View progressIndicator;
    /**
     * The fragment last passed to replaceFragment or setCurrent_fragment.
     */
    private BaseFragment current_fragment;
    /**
     * Set even when no dialog shows because the screen is finishing.
     */
    private String apiMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses reach the preferences through APP_GTV, so they must call super.onCreate
        // before anything that reads them.
        APP_GTV = (ExApplication) getApplication();
        // Each newly created screen replaces the one recorded before it.
        setActivity(this);
    }

    /**
     * Looks up the screen's views.
     */
    public abstract void setUI();

    /**
     * Fills the screen with its data.
     */
    public abstract void setData();

    /**
     * Attaches the screen's listeners.
     */
    public abstract void setListeners();

    /**
     * Applies the brand's colours to the screen.
     */
    public abstract void setBranding();

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * The field is static, so the recorded screen stays referenced after it closes until another
     * call replaces it or clears it with null.
     */
    public static void setActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    /**
     * Subclasses can override this to name another sign-in screen.
     */
    public Class<?> getLoginActivity() {
        return LoginActivity.class;
    }

    /**
     * The stored result of the last sign-in, or null when nobody is signed in.
     */
    @Override
    public LoginCallResult getUserDetails() {
        // Read from the preferences on every call, so it always reflects the latest stored
        // sign-in.
        return PreferenceKeeper.getInstance(this).getUserDetails();
    }

    /**
     * The signed-in user's order, or null when nobody is signed in.
     */
    public Order getCurrentOrder() {
        LoginCallResult userDetails = getUserDetails();
        return userDetails != null ? userDetails.getOrder() : null;
    }

    /**
     * The layout's own layoutProgress view when it has one; otherwise the progress_indicator layout,
     * added over the content and hidden. Looked up again once a new content view has dropped it.
     */
    @Override
    public View getProgressIndicator() {
        // A null parent means the cached view has left the view tree, for example after
        // setContentView replaced the content, so it is found or built again.
        if (progressIndicator == null || progressIndicator.getParent() == null) {
            progressIndicator = findViewById(R.id.layoutProgress);
            if (progressIndicator == null) {
                ViewGroup content = findViewById(android.R.id.content);
                // Inflated with attachToRoot false so it gets layout params from the content
                // frame, then added as the frame's last child so it is drawn above the layout.
                progressIndicator = LayoutInflater.from(this).inflate(R.layout.progress_indicator, content, false);
                progressIndicator.setVisibility(View.GONE);
                content.addView(progressIndicator);
            }
            // Catches touches so the screen under the indicator cannot be used while it shows.
            progressIndicator.setClickable(true);
        }
        return progressIndicator;
    }

    @Override
    public void showProgressIndicator() {
        View indicator = getProgressIndicator();
        indicator.setVisibility(View.VISIBLE);
        // Bringing it to the front keeps it above views added to the content frame after it.
        indicator.bringToFront();
    }

    @Override
    public void hideProgressIndicator() {
        getProgressIndicator().setVisibility(View.GONE);
    }

    /**
     * Shows the message in a dialog with an OK button. The message is kept for getApiMessage.
     * Nothing is shown once the screen is finishing.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        showMessageDialog(errorMessage, false);
    }

    @Override
    public void showErrorMessage(int stringResourceId) {
        showErrorMessage(getString(stringResourceId));
    }

    /**
     * Like showErrorMessage, but OK also closes the screen.
     */
    @Override
    public void showErrorMessageAndBack(String errorMessage) {
        showMessageDialog(errorMessage, true);
    }

    @Override
    public void showErrorMessageAndBack(int stringResourceId) {
        showErrorMessageAndBack(getString(stringResourceId));
    }

    private void showMessageDialog(String message, final boolean finishOnOk) {
        // Stored before the finishing check, so getApiMessage reports the message even when no
        // dialog appears.
        apiMessage = message;
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(!finishOnOk)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (finishOnOk) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The last message shown in an error dialog, or null before any.
     */
    @Override
    public String getApiMessage() {
        return apiMessage;
    }

    /**
     * Sets the support action bar's title, and its background when a colour is given. Does nothing
     * when the theme has no action bar.
     */
    public void setActionBarTitle(String title, String color) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                // such as "FF0000" without its #.
                actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
            }
        }
    }

    /**
     * As setActionBarTitle, with an up arrow that closes the screen (see onOptionsItemSelected).
     */
    public void setActionBarTitleWithBack(String title, String color) {
        setActionBarTitle(title, color);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setAnalysisMessage(String message) {
        Bugsnag.leaveBreadcrumb(message);
    }

    /**
     * Gives the view a top-to-bottom gradient from color1 to color2. Nothing changes when the view
     * or either colour is missing.
     */
    public void setBackgroundViewColor(View view, String color1, String color2) {
        if (view != null && !TextUtils.isEmpty(color1) && !TextUtils.isEmpty(color2)) {
            // color1 is the top colour and color2 the bottom; passing one colour twice gives a
            // flat fill, as the welcome screens do.
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(color1), Color.parseColor(color2)}));
        }
    }

    public void setTextViewTextColor(TextView view, String color) {
        if (view != null && !TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    public void setButtonTextColor(ExButton view, String color) {
        // This works because ExButton is a TextView.
        setTextViewTextColor(view, color);
    }

    /**
     * Puts the same gradient as setBackgroundViewColor behind the image.
     */
    public void setGradientColor(ExImageView view, String color1, String color2) {
        // This works because ExImageView is a View; the image itself is drawn over the gradient.
        setBackgroundViewColor(view, color1, color2);
    }

    public void setCurrent_fragment(BaseFragment fragment) {
        current_fragment = fragment;
    }

    /**
     * Replaces what the container shows with the fragment, using the four animations. isCommit
     * chooses commit() over commitAllowingStateLoss().
     */
    public void replaceFragment(int container_id, String tag, BaseFragment fragment, int animationIn,
                                int animationOut, int animationPopIn, int animationPopOut,
                                boolean addToBackStack, boolean isCommit) {
        // The custom animations are set before replace because they apply only to operations added
        // after them in the transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animationIn, animationOut, animationPopIn, animationPopOut)
                .replace(container_id, fragment, tag);
        if (addToBackStack) {
            // The tag also names the back stack entry.
            transaction.addToBackStack(tag);
        }
        if (isCommit) {
            transaction.commit();
        } else {
            // commitAllowingStateLoss lets the replacement run after the screen's state has been
            // saved, and the change is lost if the screen is then restored.
            transaction.commitAllowingStateLoss();
        }
        // The fragment is recorded as current at once, although both commit calls run the
        // transaction later on the main thread.
        setCurrent_fragment(fragment);
    }

    public void checkForUpdateAvailable() {
        // There is no store to ask for a newer version, so there is nothing to check.
    }

    /**
     * Brings the home screen back to the top, closing the screens above it.
     */
    public void callHomeScreen() {
        ActivityUtils.getInstance().callAndMakeTopIntent(HomeTabActivity.class, this);
    }
}
