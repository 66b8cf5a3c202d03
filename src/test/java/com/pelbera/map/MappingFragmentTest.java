/*
 * Tests the map tab of HomeTabActivity by calling MappingFragment.onMapReady with a RecordingMap's
 * map, then reading the pins that map recorded, keyed by traveller name. freshState resets
 * Firestore and the static AppCommon fields before each test, because the messaging tab leaves a
 * chosen user or group there and that state outlives one test. signInOrderOne signs the order's
 * other travellers in first so their records exist, and the map is reached either from the bottom
 * bar or through the messaging-to-mapping action. Results are checked in the pins, Firestore
 * documents, backend user rows and stored preferences.
 */
package com.pelbera.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.activities.ChatActivity;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.app.AppCommon;
import com.pelbera.app.PREFERENCES_KEYS;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.fragments.homefragments.MappingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The mapping tab, opened from home after signing in through the login screen. SupportMapFragment
 * never hands over its map under Robolectric, so each test gives the fragment's onMapReady the map
 * it would get (RecordingMap) and follows the travellers from their Firestore records to the
 * markers that the code places.
 */
public class MappingFragmentTest extends AppTestBase {

    private HomeTabActivity home;

    @Before
    public void freshState() {
        // USER_MAP and FIRESTORE_USER_MAP are static and set by findOnMap; clearing them keeps an
        // earlier find-on-map from filtering this test's pins.
        FirebaseFirestore.resetForTests();
        AppCommon.USER_MAP = false;
        AppCommon.getInstance().FIRESTORE_USER_MAP = null;
    }

    /** Marta (admin) and Ben sign in on their phones, then Anna on this one, up to home. */
    private void signInOrderOne() throws Exception {
        // The admin and the other traveller sign in first so their records exist for the map to
        // read.
        SignIn.as("marta.rome", "Admin#2030");
        SignIn.as("ben.rome", "Ben#2030");
        home = SignIn.home("anna.rome", "Anna#2030");
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Waits for the map tab shown now to start, then hands it the map. */
    private RecordingMap mapReady() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        MappingFragment fragment = (MappingFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        // mHolder stays null for a refused traveller, as the last test shows, so the map is handed
        // over only once it is set.
        waitFor(() -> fragment.mHolder != null);
        RecordingMap map = new RecordingMap();
        fragment.onMapReady(map.map);
        return map;
    }

    private RecordingMap openMapTab() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.HomeNavigationBar)).setSelectedItemId(R.id.tab_Mapping);
        return mapReady();
    }

    /** Opens the map from the messaging tab with what showUsersOnMap stores for the user or group. */
    private RecordingMap findOnMap(FirebaseUser userOrGroup) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.HomeNavigationBar)).setSelectedItemId(R.id.tab_Messaging);
        shadowOf(Looper.getMainLooper()).idle();
        // Type 1 sets USER_MAP to true; the group, passed with type 2, leaves it false.
        AppCommon.USER_MAP = userOrGroup.getType() == 1;
        AppCommon.getInstance().FIRESTORE_USER_MAP = userOrGroup;
        navHost().getNavController().navigate(R.id.action_tab_Messaging_to_tab_Mapping);
        return mapReady();
    }

    private static FirebaseUser listed(int type, String id, String name) {
        FirebaseUser user = new FirebaseUser();
        user.setType(type);
        user.setUserId(id);
        // The same id serves as user id and document id.
        user.setDocument_Id(id);
        user.setFirstName(name);
        return user;
    }

    private JsonObject backendUser(int id) {
        // get() throws when order 1 has no user with that id.
        return backend.rows("users", 1).stream().filter(u -> u.get("id").getAsInt() == id).findFirst().get();
    }

    @Test
    public void showsTheOrdersOtherTravellersAdminsBlueOthersRed() throws Exception {
        signInOrderOne();
        RecordingMap map = openMapTab();

        // Two pins, for the other two travellers only; the admin's is pin_blue, the other's
        // pin_red, and the position comes from that traveller's record.
        waitFor(() -> map.pins.size() == 2);
        assertEquals(R.drawable.pin_blue, map.pins.get("Marta Keller").icon());
        assertEquals(R.drawable.pin_red, map.pins.get("Ben Okafor").icon());
        assertEquals(41.8986, map.pins.get("Ben Okafor").position.latitude, 1e-9);
    }

    @Test
    public void findOnMapShowsOnlyThatTraveller() throws Exception {
        signInOrderOne();
        RecordingMap map = findOnMap(listed(1, "13", "Ben"));

        waitFor(() -> map.pins.containsKey("Ben Okafor"));
        // With user 13 chosen, that traveller's pin is the only one drawn.
        assertEquals(Collections.singleton("Ben Okafor"), map.pins.keySet());
    }

    @Test
    public void groupMapShowsOnlyTheGroupsMembers() throws Exception {
        signInOrderOne();
        // Users 12 and 13 are put into the walkers group in their records; only 13's pin shows, so
        // the group map leaves out the signed-in user.
        for (String member : new String[]{"12", "13"}) {
            FirebaseFirestore.getInstance().collection("orders").document("1").collection("users").document(member)
                    .update("chat_groups_ids", Arrays.asList("walkers"));
        }
        RecordingMap map = findOnMap(listed(2, "walkers", "Walkers"));

        waitFor(() -> map.pins.containsKey("Ben Okafor"));
        assertEquals(Collections.singleton("Ben Okafor"), map.pins.keySet());
    }

    @Test
    public void refreshRedrawsThePinsAndAsksTheGroupForTheirLocations() throws Exception {
        signInOrderOne();
        RecordingMap map = openMapTab();
        waitFor(() -> map.pins.size() == 2);

        home.findViewById(R.id.imageViewCurrentLocation).performClick();
        // The current-location tap clears the pins at once before redrawing them from the records.
        assertTrue(map.pins.isEmpty());
        waitFor(() -> map.pins.size() == 2 && backendUser(13).has("location_requested_at"));
        // The same tap marks location_requested_at on the other travellers' backend rows, the
        // admin's user 11 included.
        assertTrue(backendUser(11).has("location_requested_at"));
    }

    @Test
    public void ownLocationReachesTheBackendAndTheRecordAndOthersPinsMove() throws Exception {
        signInOrderOne();
        RecordingMap map = openMapTab();
        waitFor(() -> map.pins.size() == 2);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.9029);
        here.setLongitude(12.4534);
        // The shadow manager delivers the fix to the app's listener; it must reach the signed-in
        // user's backend row (user 12), the CURRENT_LATITUDE preference and the Firestore record,
        // all as strings.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor(() -> "41.9029".equals(backendUser(12).get("latitude").getAsString()));
        assertEquals("41.9029", PreferenceKeeper.getInstance(home).getString(PREFERENCES_KEYS.CURRENT_LATITUDE));
        assertEquals("12.4534", FirebaseFirestore.getInstance().collection("orders").document("1").collection("users")
                .document("12").get().getResult().get("longitude"));

        // Ben's phone does the same: his pin moves on this map.
        FirebaseFirestore.getInstance().collection("orders").document("1").collection("users").document("13")
                .update("latitude", "41.91", "longitude", "12.46");
        waitFor(() -> {
            // Each poll advances the main looper so the record change can reach the map; the exact
            // comparison holds because the string "41.91" parses to the same double as the
            // literal.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return map.pins.get("Ben Okafor").position.latitude == 41.91;
        });
    }

    @Test
    public void tappingAPinsInfoWindowAsksThenOpensTheChatWithThatTraveller() throws Exception {
        signInOrderOne();
        RecordingMap map = openMapTab();
        waitFor(() -> map.pins.size() == 2);

        map.tapInfoWindow("Ben Okafor");
        shadowOf(Looper.getMainLooper()).idle();
        // The info-window tap shows a confirm dialog tagged dialog in the nav host's child
        // manager.
        DialogFragment dialog = (DialogFragment) navHost().getChildFragmentManager().findFragmentByTag("dialog");
        View dialogView = dialog.requireView();
        assertEquals("Send a message to Ben?", ((TextView) dialogView.findViewById(R.id.messageid)).getText().toString());
        dialogView.findViewById(R.id.yesButton).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Yes starts ChatActivity with that traveller as a serialized FirebaseUser extra.
        assertEquals("13", ((FirebaseUser) chat.getSerializableExtra("FirebaseUser")).getUserId());
    }

    @Test
    public void mapTypeAndTipButtonsAnswer() throws Exception {
        signInOrderOne();
        RecordingMap map = openMapTab();

        home.findViewById(R.id.imageViewMapType).performClick();
        // The map type button sets MAP_TYPE_NORMAL on the recorded map, and a tap on the tip hides
        // it.
        assertEquals(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL, map.mapType);
        home.findViewById(R.id.tipTextView).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.tipTextView).getVisibility());
    }

    @Test
    public void travellerOfAnOrderWithoutTheMapIsRefused() throws Exception {
        home = SignIn.home("carla.lisbon", "Carla#2030");
        ((BottomNavigationView) home.findViewById(R.id.HomeNavigationBar)).setSelectedItemId(R.id.tab_Mapping);

        // This traveller's order does not allow the map, so an alert explains the refusal.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The map is not available to travellers of this order.", message.getText().toString());
        MappingFragment fragment = (MappingFragment) navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        // The refused fragment never sets mHolder, and the current-location tap then asks no user
        // of order 2 for a location.
        assertNull(fragment.mHolder);
        home.findViewById(R.id.imageViewCurrentLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.rows("users", 2).stream().noneMatch(u -> u.has("location_requested_at")));
    }
}
