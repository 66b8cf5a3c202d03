/*
 * Runs the sign-in form: a click on the login button hands this screen to LoginPresenter, which
 * reads the fields through the LoginView getters and answers through the field-error setters or
 * setLoginDetails. setLoginDetails stores the user and the form's choices in the preferences,
 * writes the traveller's Firestore record and asks IntroMessagePresenter for the messages. That
 * reply arrives in setApiResult, which stores it and opens WelcomeNoteActivity. Remembered values
 * live under MCI or FJ keys picked by modeKey from LOGIN_SCREEN, so setData and setLoginDetails
 * read and write the same pair only while that preference is unchanged.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.caltezo.common.DEVICE_TYPE;
import com.caltezo.util.ActivityUtils;
import com.caltezo.util.Utils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.app.APP_USER_TYPE;
import com.pelbera.app.AppCommon;
import com.pelbera.app.LOGIN_MODE;
import com.pelbera.app.PREFERENCES_KEYS;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.IntroMessagesResult;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_presenter.IntroMessagePresenter;
import com.pelbera.app_presenter.LoginPresenter;
import com.pelbera.app_view.LoginView;
import com.pelbera.app_view.ResultView;
import com.pelbera.viewholders.LoginViewHolder;

import java.util.HashMap;
import java.util.UUID;

/**
 * Sign-in screen. MciLoginActivity and FJLoginActivity set their own layout before onCreate runs;
 * this screen uses activity_login only when no layout was set. LoginPresenter checks the form and
 * posts the login; on success the user is stored, the intro messages are fetched and stored, and
 * the user goes on to the home screen or, first, to the permissions screen.
 */
public class LoginActivity extends BaseActivity implements LoginView, ResultView {

    /**
     * Created in setUI, and every other method reaches the views through it, so setUI must run
     * before setListeners, setData, setBranding or any presenter callback.
     */
    private LoginViewHolder mHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // The content frame has no children until some setContentView has run, so counting them
        // tells whether a layout is already in place.
        if (content.getChildCount() == 0) {
            setContentView(R.layout.activity_login);
        }
        // setUI comes first because the three calls after it all read views through mHolder.
        setUI();
        setListeners();
        setData();
        setBranding();
    }

    @Override
    public void setUI() {
        mHolder = new LoginViewHolder(this);
    }

    @Override
    public void setListeners() {
        mHolder.getBtnLogin().setOnClickListener(this);
    }

    /**
     * Refills the form from the last sign-in when remember me was on then.
     */
    @Override
    public void setData() {
        PreferenceKeeper prefs = APP_GTV.getPreferences();
        // With remember me off, only the box is cleared; the stored values are not read, and the
        // fields keep what the layout gives them.
        boolean remembered = prefs.isSet(PREFERENCES_KEYS.REMEMBER_ME);
        setCheckRemember(remembered);
        if (remembered) {
            // These are the keys setLoginDetails writes, so a form is refilled only when
            // LOGIN_SCREEN holds the same mode as at the last sign-in.
            setUserName(prefs.getString(modeKey(PREFERENCES_KEYS.MCI_USERNAME, PREFERENCES_KEYS.FJ_USERNAME)));
            setPassword(prefs.getString(modeKey(PREFERENCES_KEYS.MCI_PASSWORD, PREFERENCES_KEYS.FJ_PASSWORD)));
            setFirstName(prefs.getString(modeKey(PREFERENCES_KEYS.MCI_FIRST_NAME, PREFERENCES_KEYS.FJ_FIRST_NAME)));
            setLastName(prefs.getString(modeKey(PREFERENCES_KEYS.MCI_LAST_NAME, PREFERENCES_KEYS.FJ_LAST_NAME)));
            // Both trip boxes are stored on every sign-in, but they are restored only when
            // remember me is set.
            mHolder.getCheckBoxGoingOnTrip().setChecked(prefs.isSet(PREFERENCES_KEYS.IS_GOING_ON_TRIP));
            mHolder.getCheckBoxFollowingHome().setChecked(prefs.isSet(PREFERENCES_KEYS.IS_FOLLOWING_FROM_HOME));
        }
    }

    @Override
    public void setBranding() {
        // When BRAND_SETTINGS is null, the layout keeps its own background.
        if (AppCommon.BRAND_SETTINGS != null) {
            setBackgroundViewColor(mHolder.getLayoutMain(),
                    AppCommon.BRAND_SETTINGS.getAccount_settings().getBackground_color(),
                    AppCommon.BRAND_SETTINGS.getAccount_settings().getEnd_background_color());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnLogin) {
            // The presenter comes from getInstance, so its view is pointed at this screen before
            // each login; it reads the form back through the getters below.
            LoginPresenter presenter = LoginPresenter.getInstance();
            presenter.setView(this);
            // The network state is taken at click time and passed in; the presenter decides what
            // happens without a connection.
            presenter.login(Utils.getInstance().isNetworkAvailable(this));
        }
    }

    /**
     * The FJ screen keeps its remembered values under the FJ keys, every other screen under the MCI
     * keys.
     */
    private String modeKey(String mciKey, String fjKey) {
        // Only an exact match with LOGIN_MODE.FJ picks the FJ key, so an empty or missing
        // LOGIN_SCREEN falls to the MCI key.
        return LOGIN_MODE.FJ.equals(APP_GTV.getPreferences().getString(PREFERENCES_KEYS.LOGIN_SCREEN)) ? fjKey : mciKey;
    }

    @Override
    public String getUserName() {
        // Returned untrimmed; setLoginDetails trims the value before storing it.
        return mHolder.getEditTextUsername().getText().toString();
    }

    @Override
    public void setUserName(String userName) {
        mHolder.getEditTextUsername().setText(userName);
    }

    @Override
    public String getPassword() {
        return mHolder.getEditTextPassword().getText().toString();
    }

    @Override
    public void setPassword(String password) {
        mHolder.getEditTextPassword().setText(password);
    }

    @Override
    public String getFirstName() {
        return mHolder.getEditTextFirstName().getText().toString();
    }

    @Override
    public void setFirstName(String value) {
        mHolder.getEditTextFirstName().setText(value);
    }

    @Override
    public String getLastName() {
        return mHolder.getEditTextLastName().getText().toString();
    }

    @Override
    public void setLastName(String value) {
        mHolder.getEditTextLastName().setText(value);
    }

    @Override
    public void setCheckRemember(boolean isRemembered) {
        mHolder.getChkRememberMe().setChecked(isRemembered);
    }

    /**
     * The operator chosen on TourOperatingActivity ("mci" or "fj"), or "" before any choice.
     */
    @Override
    public String getBrand() {
        return APP_GTV.getPreferences().getString(PREFERENCES_KEYS.LOGIN_SCREEN);
    }

    /**
     * The device id kept in the preferences; the first call stores the Android id, or a random one
     * when the device has none.
     */
    @Override
    public String getStoredDeviceId() {
        PreferenceKeeper prefs = APP_GTV.getPreferences();
        // Once an id is stored it is returned on every later call, so even a random fallback stays
        // the same across sign-ins while the preferences are kept.
        if (TextUtils.isEmpty(prefs.getDeviceId())) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // TextUtils.isEmpty counts both null and "" as missing, so a device without an Android
            // id gets a random UUID string.
            prefs.setDeviceId(TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId);
        }
        return prefs.getDeviceId();
    }

    @Override
    public String getDeviceType() {
        return DEVICE_TYPE.ANDRIOD;
    }

    /**
     * The push token stored under FCM_TOKEN, or "" when there is none.
     */
    @Override
    public String getDeviceToken() {
        return APP_GTV.getPreferences().getString(PREFERENCES_KEYS.FCM_TOKEN);
    }

    /**
     * "following_from_home" when that box is checked, "going_on_trip" when the other one is, else "".
     */
    @Override
    public String getUserType() {
        // Following from home wins when both boxes are checked.
        if (mHolder.getCheckBoxFollowingHome().isChecked()) {
            return APP_USER_TYPE.FOLLOWING_FROM_HOME;
        }
        return mHolder.getCheckBoxGoingOnTrip().isChecked() ? APP_USER_TYPE.GOING_ON_TRIP : "";
    }

    /**
     * Stores the signed-in user and the form's choices (the credentials only with remember me,
     * blanked otherwise), then fetches the intro messages; setApiResult goes on from there.
     */
    @Override
    public void setLoginDetails(LoginCallResult loginDetails) {
        PreferenceKeeper prefs = APP_GTV.getPreferences();
        // The user is stored before the Firestore write and the messages request, so
        // getUserDetails already returns it while those are still running.
        prefs.setUserDetails(loginDetails);
        prefs.set(PREFERENCES_KEYS.LOGIN_STATUS, false);
        prefs.set(PREFERENCES_KEYS.IS_GOING_ON_TRIP, mHolder.getCheckBoxGoingOnTrip().isChecked());
        prefs.set(PREFERENCES_KEYS.IS_FOLLOWING_FROM_HOME, mHolder.getCheckBoxFollowingHome().isChecked());
        // USERNAME is stored, trimmed, on every sign-in, whatever remember me says.
        prefs.set(PREFERENCES_KEYS.USERNAME, getUserName().trim());
        boolean remember = mHolder.getChkRememberMe().isChecked();
        prefs.set(PREFERENCES_KEYS.REMEMBER_ME, remember);
        // Without remember me, the mode's keys are overwritten with "", which erases a login
        // remembered earlier under the same mode.
        prefs.set(modeKey(PREFERENCES_KEYS.MCI_USERNAME, PREFERENCES_KEYS.FJ_USERNAME), remember ? getUserName().trim() : "");
        prefs.set(modeKey(PREFERENCES_KEYS.MCI_PASSWORD, PREFERENCES_KEYS.FJ_PASSWORD), remember ? getPassword().trim() : "");
        prefs.set(modeKey(PREFERENCES_KEYS.MCI_FIRST_NAME, PREFERENCES_KEYS.FJ_FIRST_NAME), remember ? getFirstName().trim() : "");
        prefs.set(modeKey(PREFERENCES_KEYS.MCI_LAST_NAME, PREFERENCES_KEYS.FJ_LAST_NAME), remember ? getLastName().trim() : "");
        // The Firestore write is not waited for; the flow goes straight on to the messages
        // request.
        saveFirestoreUser(loginDetails);

        IntroMessagePresenter presenter = IntroMessagePresenter.getInstance();
        presenter.setView(this);
        // The answer comes back through setApiResult, and this screen stays open until then.
        presenter.getMessages(Utils.getInstance().isNetworkAvailable(this));
    }

    /**
     * The intro messages reply: its texts are stored under INTRO_MESSAGES, then the user goes on.
     */
    @Override
    public void setApiResult(Object object) {
        // This screen is handed only to IntroMessagePresenter as its ResultView, so the reply is
        // taken as an IntroMessagesResult.
        IntroMessagesResult result = (IntroMessagesResult) object;
        // Without data nothing is written and INTRO_MESSAGES keeps its earlier value; the user
        // moves on either way.
        if (result.getData() != null) {
            APP_GTV.getPreferences().set(PREFERENCES_KEYS.INTRO_MESSAGES, result.getData().toJson());
        }
        goToWelcomeNoteActivity();
    }

    /**
     * The welcome screens follow a sign-in; WelcomeActivity then routes the user on.
     */
    @Override
    public void goToWelcomeNoteActivity() {
        ActivityUtils.getInstance().callIntent(WelcomeNoteActivity.class, this);
        // Finishing takes the sign-in screen off the back stack, so back does not return to it.
        finish();
    }

    @Override
    public void showUserNameFieldError(int stringResourceId) {
        mHolder.getEditTextUsername().setError(getString(stringResourceId));
    }

    @Override
    public void showFirstNameFieldError(int stringResourceId) {
        mHolder.getEditTextFirstName().setError(getString(stringResourceId));
    }

    @Override
    public void showLastNameFieldError(int stringResourceId) {
        mHolder.getEditTextLastName().setError(getString(stringResourceId));
    }

    @Override
    public void showPasswordFieldError(int stringResourceId) {
        mHolder.getEditTextPassword().setError(getString(stringResourceId));
    }

    /**
     * Writes the signed-in traveller's record under orders/{orderId}/users/{userId}, as the
     * messaging list, the chat and the map read it (strings, and isAdmin as a number). Only these
     * fields are written, so the groups kept under chat_groups_ids stay.
     */
    private void saveFirestoreUser(LoginCallResult loginDetails) {
        OrderAppUser user = loginDetails.getOrderAppUser();
        // The order id, as a string, is both the parent document's id and a stored field.
        String orderId = String.valueOf(loginDetails.getOrder().getId());
        HashMap<String, Object> record = new HashMap<>();
        // The user id is turned into a string with String.valueOf; a name or device field that is
        // null is written as null.
        record.put("userId", String.valueOf(user.getId()));
        record.put("firstName", user.getFirst_name());
        record.put("lastName", user.getLast_name());
        record.put("orderId", orderId);
        record.put("deviceId", user.getDevice_id());
        record.put("deviceType", user.getDevice_type());
        record.put("deviceToken", user.getDevice_token());
        record.put("latitude", user.getLatitude());
        record.put("longitude", user.getLongitude());
        record.put("isAdmin", user.getIs_admin());
        // A missing document is created; in an existing one only the keys of this map are
        // replaced.
        FirebaseFirestore.getInstance().collection("orders").document(orderId)
                .collection("users").document(String.valueOf(user.getId()))
                .set(record, SetOptions.mergeFields(record.keySet().toArray(new String[0])));
    }
}
