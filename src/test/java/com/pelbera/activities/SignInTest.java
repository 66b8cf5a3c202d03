/*
 * Covers sign-in from the splash onward: routing to the tour operator logins, the login request
 * and what is stored from its reply, validation of empty fields, a rejected password, the welcome
 * and permission screens, and the remembered login on the next start. loginScreen starts the
 * splash and builds LoginActivity from the intent the splash started. SignIn's fill, nextScreen
 * and pastWelcome then move through the form and the screens after it, and each started intent is
 * built by hand. Results are read back through PreferenceKeeper and the backend's rows.
 */
package com.pelbera.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltezo.customcontrolls.ExCheckBox;
import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.app.PREFERENCES_KEYS;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.LoginCallResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class SignInTest extends AppTestBase {

    /**
     * These are the permissions the location button requests. They are compared element by element
     * with the requested array, so their order matters.
     */
    private static final String[] STORAGE_AND_LOCATION = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    private static PreferenceKeeper prefs() {
        // Goes through the application context, so stored values can be checked without an
        // activity.
        return PreferenceKeeper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The login screen that the splash opens on a fresh install. */
    private static LoginActivity loginScreen() throws InterruptedException {
        // The splash itself is not kept; only the intent it starts is used.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(LoginActivity.class, SignIn.nextScreen()).setup().get();
    }

    private static String dialogMessage() {
        // Reads the latest dialog without idling the looper, so the click must have shown it
        // already; with no dialog, the lookup fails with NullPointerException.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Only marks the box checked; the id must belong to a CompoundButton in the login layout, or
     * the cast fails.
     */
    private static void check(LoginActivity login, int box) {
        ((CompoundButton) login.findViewById(box)).setChecked(true);
    }

    @Test
    public void tourOperatorLogosOpenTheMciAndFjLoginScreens() throws Exception {
        // Signed in before with no user kept: the splash's route to the tour operators.
        prefs().set(PREFERENCES_KEYS.LOGIN_STATUS, false);
        // The splash's next intent must be the tour operator screen, which is then built to tap
        // its logos.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = SignIn.nextScreen();
        assertEquals(TourOperatingActivity.class.getName(), next.getComponent().getClassName());
        TourOperatingActivity operators = Robolectric.buildActivity(TourOperatingActivity.class, next).setup().get();

        // The FJ logo is checked only for its target; the MCI screen is also built, to check its
        // custom checkbox and its brand.
        operators.findViewById(R.id.imageViewFJ).performClick();
        assertEquals(FJLoginActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());
        operators.findViewById(R.id.imageViewMCI).performClick();
        Intent mci = SignIn.nextScreen();
        assertEquals(MciLoginActivity.class.getName(), mci.getComponent().getClassName());
        MciLoginActivity login = Robolectric.buildActivity(MciLoginActivity.class, mci).setup().get();
        assertTrue(login.findViewById(R.id.checkBoxGoingOnTrip) instanceof ExCheckBox);
        assertEquals("mci", login.getBrand());
    }

    @Test
    public void signInPostsTheFormAndKeepsTheReply() throws Exception {
        List<String> log = new ArrayList<>();
        // Collects every message logged under OkHttpClient's logger name, so the test can inspect
        // what the login request wrote.
        Handler requests = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            // flush and close have nothing to do, because messages go straight into the list.
            @Override
            public void close() {
            }
        };
        // The handler is added before the screen opens so that the login request is captured, and
        // removed once the next screen has started after the reply.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(requests);
        LoginActivity login = loginScreen();
        // The username keeps spaces around it; the checks below show that the sign-in still
        // succeeds for order 1.
        SignIn.fill(login, " anna.rome ", "Anna#2030", "Anna", "Berg");
        login.findViewById(R.id.btnLogin).performClick();
        SignIn.nextScreen();
        Logger.getLogger(OkHttpClient.class.getName()).removeHandler(requests);
        // The log must show the login endpoint but never the password in its form-encoded shape,
        // where # becomes %23.
        assertTrue(log.stream().anyMatch(line -> line.contains("/mobile/v1/login")));
        assertTrue(log.stream().noneMatch(line -> line.contains("Anna%232030"))); // the form's password

        LoginCallResult user = prefs().getUserDetails();
        assertFalse(user.getToken().isEmpty());
        assertEquals(1, user.getOrder().getId());
        assertEquals("Rome Discovery", user.getOrder().getGroup_name());
        assertEquals("Trip Kit Travel", user.getAgency().getName());
        assertEquals("upload_photo", user.getShow_screen());
        assertEquals(12, user.getOrderAppUser().getId());
        // The second users row of order 1 must carry the device id that the app keeps, which shows
        // the request sent it.
        assertEquals(prefs().getDeviceId(), backend.rows("users", 1).get(1).get("device_id").getAsString());
    }

    @Test
    public void eachEmptyFieldGivesItsOwnMessageInOrder() throws Exception {
        LoginActivity login = loginScreen();
        int[] fields = {R.id.etUsername, R.id.etPassword, R.id.etFirstName, R.id.etLastName};
        int[] messages = {R.string.msg_no_user_name, R.string.msg_no_password, R.string.msg_no_firstname, R.string.msg_no_lastname};
        // One click per field: each click shows the message for the first field still empty, and
        // that field is then filled with x so that the next click moves on to the next message.
        for (int i = 0; i < fields.length; i++) {
            login.findViewById(R.id.btnLogin).performClick();
            assertEquals(login.getString(messages[i]), dialogMessage());
            ((EditText) login.findViewById(fields[i])).setText("x");
        }
        // Every click met an empty field, so no screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStaysOnLogin() throws Exception {
        LoginActivity login = loginScreen();
        SignIn.fill(login, "anna.rome", "Wrong#1", "Anna", "Berg");
        login.findViewById(R.id.btnLogin).performClick();

        // The refusal comes back from the backend after a network call, so the test polls until an
        // AlertDialog appears instead of idling once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("The password is wrong.", dialogMessage());
        // A refused sign-in stores no user and leaves the login screen open.
        assertNull(prefs().getUserDetails());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void afterSignInTheChoicesAreStoredAndTheWelcomeScreensLeadToThePermissionsScreen() throws Exception {
        LoginActivity login = loginScreen();
        SignIn.fill(login, "anna.rome", "Anna#2030", "Anna", "Berg");
        // Checking this box is what makes IS_GOING_ON_TRIP true further down.
        check(login, R.id.checkBoxGoingOnTrip);
        login.findViewById(R.id.btnLogin).performClick();

        Intent note = SignIn.nextScreen();
        assertEquals(WelcomeNoteActivity.class.getName(), note.getComponent().getClassName());
        // The login screen finishes once it routes on, so Back does not return to it.
        assertTrue(login.isFinishing());
        assertEquals(12, prefs().getUserDetails().getId());
        assertFalse(prefs().isLogOutSet(PREFERENCES_KEYS.LOGIN_STATUS));
        assertTrue(prefs().isSet(PREFERENCES_KEYS.IS_GOING_ON_TRIP));
        assertFalse(prefs().isSet(PREFERENCES_KEYS.IS_FOLLOWING_FROM_HOME));
        assertEquals("anna.rome", prefs().getString(PREFERENCES_KEYS.USERNAME));

        // Next on the welcome note opens WelcomeActivity; its texts are checked before Start leads
        // on to the permissions screen.
        Robolectric.buildActivity(WelcomeNoteActivity.class, note).setup().get().findViewById(R.id.btnNext).performClick();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, SignIn.nextScreen()).setup().get();
        assertEquals("Welcome! Share your trip photos with your group.", text(welcome, R.id.tvMainTitle));
        assertEquals("By continuing you agree that the photos you share are visible to your travel group.", text(welcome, R.id.tvTermConditions));
        welcome.findViewById(R.id.btnStart).performClick();
        assertEquals(AllowPermissionsActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());
    }

    private static String text(WelcomeActivity welcome, int id) {
        return ((TextView) welcome.findViewById(id)).getText().toString();
    }

    @Test
    public void permissionsScreenGoesHomeOnlyOnceAllIsAllowed() throws Exception {
        LoginActivity login = loginScreen();
        SignIn.fill(login, "anna.rome", "Anna#2030", "Anna", "Berg");
        login.findViewById(R.id.btnLogin).performClick();
        // pastWelcome takes the intent that follows login and returns the intent for the
        // permissions screen, which is built here.
        AllowPermissionsActivity permissions = Robolectric.buildActivity(AllowPermissionsActivity.class, SignIn.pastWelcome(SignIn.nextScreen())).setup().get();

        // Next before anything is granted shows a dialog and starts nothing.
        permissions.findViewById(R.id.btnNext).performClick();
        assertEquals("Please allow all permissions to proceed.", dialogMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        permissions.findViewById(R.id.buttonAllowLocation).performClick();
        // The location button requests all three permissions at once, in this order.
        assertArrayEquals(STORAGE_AND_LOCATION, shadowOf(permissions).getLastRequestedPermission().requestedPermissions);

        // Robolectric shows no system dialog, so the grant is made on the application's shadow and
        // the result is delivered to the activity by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE_AND_LOCATION);
        int granted = PackageManager.PERMISSION_GRANTED;
        permissions.onRequestPermissionsResult(243, STORAGE_AND_LOCATION, new int[]{granted, granted, granted});
        // The delivered result checks the location button, and only then does Next go home.
        assertTrue(((CompoundButton) permissions.findViewById(R.id.buttonAllowLocation)).isChecked());
        permissions.findViewById(R.id.btnNext).performClick();
        assertEquals(HomeTabActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());
    }

    @Test
    public void galleryUsersPermissionsScreenGoesHomeAndTheNextStartGoesStraightHomeWithTheFormRefilled() throws Exception {
        LoginActivity login = loginScreen();
        SignIn.fill(login, "carla.lisbon", "Carla#2030", "Carla", "Mendes");
        // Remember me is what makes the later LoginActivity refill the form.
        check(login, R.id.chkRememberMe);
        login.findViewById(R.id.btnLogin).performClick();
        Intent permissions = SignIn.pastWelcome(SignIn.nextScreen());
        assertEquals(AllowPermissionsVideoActivity.class.getName(), permissions.getComponent().getClassName());
        Robolectric.buildActivity(AllowPermissionsVideoActivity.class, permissions).setup().get().findViewById(R.id.btnNext).performClick();
        assertEquals(HomeTabActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());

        // A second splash start in the same test acts as the next app start: with the user kept,
        // it goes straight to HomeTabActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeTabActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());
        // Built without an intent only to read the refilled fields: username, password, last name
        // and the remember box.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("carla.lisbon", again.getUserName());
        assertEquals("Carla#2030", again.getPassword());
        assertEquals("Mendes", again.getLastName());
        assertTrue(((CompoundButton) again.findViewById(R.id.chkRememberMe)).isChecked());
    }
}
