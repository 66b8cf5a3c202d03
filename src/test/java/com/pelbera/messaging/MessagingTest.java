/*
 * Robolectric tests drive the messaging tab, the chat screen, the group editor and the member
 * picker through their views, acting as users 11 (admin), 12 and 13 of order 1, each signed in
 * with SignIn.home. They then check what landed in Firestore under orders/1 and in the backend's
 * rows. The helpers find the shown page through the primary navigation fragment inside the home
 * container, pick up each activity the app starts with next() and build it, and wait with waitFor
 * until asynchronous writes and lists settle. backendGroup ties a Firestore group to its backend
 * row through firebase_reference_id.
 */
package com.pelbera.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.pelbera.AppTestBase;
import com.pelbera.R;
import com.pelbera.SignIn;
import com.pelbera.activities.ChatActivity;
import com.pelbera.activities.GroupsFCMTokenUpdateService;
import com.pelbera.activities.HomeTabActivity;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.fcm.FirebaseChatMessage;
import com.pelbera.fragments.UserPermissionFragmentDialog;
import com.pelbera.fragments.homefragments.MessagingFragment;
import com.pelbera.fragments.messageingfragments.AddGroupMembersFragment;
import com.pelbera.fragments.messageingfragments.ChatsSummaryFragment;
import com.pelbera.fragments.messageingfragments.CreateGroupChatFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messaging tab and the chat (issue 9), each job from home with travellers of order 1 signed in
 * through the login screen: Marta (11, admin), Anna (12), Ben (13).
 */
public class MessagingTest extends AppTestBase {

    /**
     * The application whose started activities and services the shadows record; next() and the
     * push-token test read them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabListsTheUsersGroupsThenAdminsFirstWithoutTheUsersOwnRow() throws Exception {
        // 13 and 12 sign in first, then 11 creates two groups, and only the second includes 12. So
        // 12's tab shows just that group, followed by the other users with the admin ahead and
        // without 12's own row.
        SignIn.home("ben.rome", "Ben#2030");
        SignIn.home("anna.rome", "Anna#2030");
        HomeTabActivity marta = SignIn.home("marta.rome", "Admin#2030");
        createGroup(marta, "Tram ride", "Ben");
        createGroup(marta, "Forum walk", "Anna");

        HomeTabActivity anna = SignIn.home("anna.rome", "Anna#2030");
        assertEquals(Arrays.asList("Forum walk", "Marta Keller", "Ben Okafor"), names(tab(anna)));
    }

    @Test
    public void privateMessageIsStoredUnderBothIdsAndShowsToTheOtherTraveller() throws Exception {
        SignIn.home("ben.rome", "Ben#2030");
        // The private chat is stored under both ids joined with the lower one first (12_13 here),
        // and sender and receiver are kept as string ids.
        ChatActivity anna = openChat(SignIn.home("anna.rome", "Anna#2030"), "Ben Okafor");
        send(anna, "See you at the fountain");
        waitFor(() -> messages(anna).equals(Arrays.asList("See you at the fountain")));
        Map<String, Object> stored = docs("orders/1/groups/12_13/messages").get(0);
        assertEquals("12", stored.get("sent_by"));
        assertEquals("13", stored.get("received_by"));

        // 13 opening 12's row must show the same thread, so both sides read one collection.
        ChatActivity ben = openChat(SignIn.home("ben.rome", "Ben#2030"), "Anna Berg");
        waitFor(() -> messages(ben).equals(Arrays.asList("See you at the fountain")));
    }

    @Test
    public void adminCreatesAGroupInFirestoreTheMembersRecordsAndTheBackend() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        SignIn.home("ben.rome", "Ben#2030");
        // The members sign in before the admin searches for them on the member picker.
        String id = createGroup(SignIn.home("marta.rome", "Admin#2030"), "Forum walk", "Anna", "Ben");

        Map<String, Object> group = doc("orders/1/groups", id);
        assertEquals("Forum walk", group.get("name"));
        // Firestore returns whole numbers as Long. Members are stored in pick order with the
        // creator appended last, and created_BY holds the creator's id as a string.
        assertEquals(2L, group.get("type"));
        assertEquals(Arrays.asList(12L, 13L, 11L), group.get("group_members_id"));
        assertEquals("11", group.get("created_BY"));
        // Every member, the creator included, gets the group id in its user document.
        for (String user : new String[]{"11", "12", "13"}) {
            assertEquals(Arrays.asList(id), doc("orders/1/users", user).get("chat_groups_ids"));
        }
        JsonObject registered = backendGroup(id);
        assertEquals("Forum walk", registered.get("name").getAsString());
        // The backend row lists all three users, creator included.
        assertEquals(3, registered.getAsJsonObject("group_users").size());
    }

    @Test
    public void chatsListTheConversationWithItsLastMessageAndOpenIt() throws Exception {
        SignIn.home("ben.rome", "Ben#2030");
        send(openChat(SignIn.home("anna.rome", "Anna#2030"), "Ben Okafor"), "See you at the fountain");
        // Waits for the summary document keyed by the same pair id before the other side opens
        // Chats.
        waitFor(() -> doc("orders/1/summary_chats", "12_13") != null);

        HomeTabActivity ben = SignIn.home("ben.rome", "Ben#2030");
        ((BottomNavigationView) tab(ben).getView().findViewById(R.id.NavigationBar)).setSelectedItemId(R.id.tab_chats);
        // Chats is a page of the tab's inner navigation, found the same way as the other pages.
        ListView chats = waitForPage(ben, ChatsSummaryFragment.class).findViewById(R.id.listViewSummary);
        waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getCount() == 1);
        // The row is built from the adapter at position 0, not taken from the list's laid-out
        // children.
        View row = chats.getAdapter().getView(0, null, chats);
        assertEquals("Anna Berg", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("See you at the fountain", ((TextView) row.findViewById(R.id.textViewLastMessage)).getText().toString());
        row.findViewById(R.id.messageid).performClick();
        // The row's click only starts ChatActivity; next() waits for that intent, and the test
        // builds the activity from it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        waitFor(() -> messages(chat).equals(Arrays.asList("See you at the fountain")));
        // The chat opened from 13's side carries user 12 as its FirebaseUser extra.
        assertEquals("12", ((FirebaseUser) chat.getIntent().getSerializableExtra("FirebaseUser")).getUserId());
    }

    @Test
    public void groupMessageReachesEveryMember() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        SignIn.home("ben.rome", "Ben#2030");
        HomeTabActivity marta = SignIn.home("marta.rome", "Admin#2030");
        String id = createGroup(marta, "Forum walk", "Anna", "Ben");
        // The group appears in the creator's tab as a row with its name, so openChat finds it just
        // like a user row.
        send(openChat(marta, "Forum walk"), "Meet at six");
        // Exactly one message must be stored before the members look, so each of them expects a
        // one-item list.
        waitFor(() -> docs("orders/1/groups/" + id + "/messages").size() == 1);

        for (String[] member : new String[][]{{"anna.rome", "Anna#2030"}, {"ben.rome", "Ben#2030"}}) {
            ChatActivity chat = openChat(SignIn.home(member[0], member[1]), "Forum walk");
            waitFor(() -> messages(chat).equals(Arrays.asList("Meet at six")));
        }
    }

    @Test
    public void creatorRenamesTheGroupAddsAndRemovesMembers() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        SignIn.home("ben.rome", "Ben#2030");
        HomeTabActivity marta = SignIn.home("marta.rome", "Admin#2030");
        String id = createGroup(marta, "Forum walk", "Anna");
        // A message first, so that a summary_chats document for the group exists; its members are
        // checked after the edit.
        send(openChat(marta, "Forum walk"), "Welcome");
        waitFor(() -> doc("orders/1/summary_chats", id) != null);

        // The row's edit control opens CreateGroupChatFragment for this group, and adding users
        // leads back to the picker.
        row(tab(marta), "Forum walk").findViewById(R.id.editGroup).performClick();
        waitForPage(marta, CreateGroupChatFragment.class).findViewById(R.id.addUserToList).performClick();
        // On the picker, the existing member 12 already shows the selection mark.
        assertEquals(View.VISIBLE, pickerRow(marta, "Anna").findViewById(R.id.imageViewMark).getVisibility());
        pick(marta, "Ben");
        View edit = waitForPage(marta, CreateGroupChatFragment.class);
        RecyclerView selected = edit.findViewById(R.id.listUsers);
        // Position 0 in the editor's selected list is 12, the member the group was created with;
        // its remove control drops 12 before saving.
        RecyclerView.ViewHolder anna = selected.getAdapter().createViewHolder(selected, 0);
        selected.getAdapter().bindViewHolder(anna, 0);
        anna.itemView.findViewById(R.id.textViewRemove).performClick();
        ((EditText) edit.findViewById(R.id.etGroupName)).setText("Forum at dusk");
        edit.findViewById(R.id.buttonNext).performClick();

        // Saving both renames the group and returns to the messaging page, so the test waits for
        // both together.
        waitFor(() -> "Forum at dusk".equals(doc("orders/1/groups", id).get("name")) && page(marta) instanceof MessagingFragment);
        // 13 is added and 12 is gone, with the creator still last, in the group, in 13's user
        // document and in the summary document.
        assertEquals(Arrays.asList(13L, 11L), doc("orders/1/groups", id).get("group_members_id"));
        assertEquals(Arrays.asList(id), doc("orders/1/users", "13").get("chat_groups_ids"));
        assertEquals(Arrays.asList(13L, 11L), doc("orders/1/summary_chats", id).get("members"));
        // 12's group list empties later than the group write, so it is awaited rather than
        // asserted.
        waitFor(() -> doc("orders/1/users", "12").get("chat_groups_ids").equals(new ArrayList<>()));
        // The backend rename and member change also arrive later.
        waitFor(() -> "Forum at dusk".equals(backendGroup(id).get("name").getAsString()));
        assertTrue(backendGroup(id).getAsJsonObject("group_users").has("13"));
        assertFalse(backendGroup(id).getAsJsonObject("group_users").has("12"));
    }

    @Test
    public void adminDeletesAGroupAfterConfirming() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        HomeTabActivity marta = SignIn.home("marta.rome", "Admin#2030");
        String id = createGroup(marta, "Forum walk", "Anna");
        MessagingFragment tab = tab(marta);

        // A long press asks for confirmation with a dialog tagged LogOut in the tab's parent
        // fragment manager; idling the main looper lets that dialog be added before it is looked
        // up.
        row(tab, "Forum walk").findViewById(R.id.layoutRow).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserPermissionFragmentDialog dialog = (UserPermissionFragmentDialog) tab.getParentFragmentManager().findFragmentByTag("LogOut");
        dialog.getView().findViewById(R.id.yesButton).performClick();

        // Deletion must reach both Firestore and the backend, which then has no group rows for
        // order 1.
        waitFor(() -> doc("orders/1/groups", id) == null && backend.rows("groups", 1).isEmpty());
        // Only 12's user row is left in the admin's tab.
        assertEquals(Arrays.asList("Anna Berg"), names(tab));
    }

    @Test
    public void travellerWhoIsNeitherAdminNorCreatorCannotDeleteOrEditTheGroup() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        String id = createGroup(SignIn.home("marta.rome", "Admin#2030"), "Forum walk", "Anna");
        // 12 signs in again and sees a group it belongs to but neither created nor administers.
        MessagingFragment tab = tab(SignIn.home("anna.rome", "Anna#2030"));

        View group = row(tab, "Forum walk");
        // The edit control stays hidden, and the long press adds no dialog, so the group keeps its
        // name.
        assertEquals(View.GONE, group.findViewById(R.id.editGroup).getVisibility());
        group.findViewById(R.id.layoutRow).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.getParentFragmentManager().findFragmentByTag("LogOut"));
        assertEquals("Forum walk", doc("orders/1/groups", id).get("name"));
    }

    @Test
    public void adminWritesToAllAndATravellerRepliesToTheAdmin() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        // The all-messages item starts a ChatActivity rather than switching the page.
        ChatActivity all = openAllMessages(SignIn.home("marta.rome", "Admin#2030"));
        send(all, "Bus leaves at eight");
        waitFor(() -> messages(all).equals(Arrays.asList("Bus leaves at eight")));
        // The broadcast is stored once, under message_all/admin_messages.
        assertEquals(1, docs("orders/1/message_all/admin_messages/messages").size());

        ChatActivity annaAll = openAllMessages(SignIn.home("anna.rome", "Anna#2030"));
        waitFor(() -> messages(annaAll).equals(Arrays.asList("Bus leaves at eight")));
        // For a non-admin, the writing bar is hidden and a reply-to-admin control is shown in its
        // place.
        assertEquals(View.VISIBLE, annaAll.findViewById(R.id.viewSendMessageToAdmin).getVisibility());
        assertEquals(View.INVISIBLE, annaAll.findViewById(R.id.chatWritingView).getVisibility());
        // The reply control starts a private chat and finishes the broadcast screen.
        annaAll.findViewById(R.id.viewSendMessageToAdmin).performClick();
        ChatActivity reply = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        assertTrue(annaAll.isFinishing());
        send(reply, "Thanks, Marta");
        // The reply lands in the pair 11_12 with the admin as receiver.
        waitFor(() -> docs("orders/1/groups/11_12/messages").size() == 1);
        assertEquals("11", docs("orders/1/groups/11_12/messages").get(0).get("received_by"));
    }

    @Test
    public void aNewPushTokenGoesWithTheSignInAndHomeRefreshesItInTheUsersGroups() throws Exception {
        SignIn.home("anna.rome", "Anna#2030");
        String id = createGroup(SignIn.home("marta.rome", "Admin#2030"), "Forum walk", "Anna");
        // The first member entry is 12's. Its deviceToken is removed and the list written back, so
        // any token seen later can only come from the refresh.
        List<Object> members = (List<Object>) doc("orders/1/groups", id).get("members");
        ((Map<String, Object>) members.get(0)).remove("deviceToken"); // Anna's entry holds no token yet
        FirebaseFirestore.getInstance().collection("orders/1/groups").document(id).update("members", members);
        // The push service hands this device a new token through the service declared for its events.
        ResolveInfo declared = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        Robolectric.buildService(Class.forName(declared.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create().get()
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-anna-2"));
        // Drops the services started so far, so the next started service is the one started by the
        // sign-in below.
        shadowOf(app).clearStartedServices();

        SignIn.home("anna.rome", "Anna#2030");
        // Signing in again sends the new token with user 12's backend row.
        assertTrue(backend.rows("users", 1).stream().anyMatch(u -> u.get("id").getAsInt() == 12
                && u.has("device_token") && "fcm-anna-2".equals(u.get("device_token").getAsString())));
        // Home starts GroupsFCMTokenUpdateService, and the test runs its handleIntent directly.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GroupsFCMTokenUpdateService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildIntentService(GroupsFCMTokenUpdateService.class, start).create().handleIntent();

        // Members keep their stored order, so the list reads 12's new token, then 11's existing
        // one.
        waitFor(() -> tokens(id).equals(Arrays.asList("fcm-anna-2", "token-11")));
    }

    @Test
    public void standInQueryFiltersAndOrdersAsTheTabDoes() {
        CollectionReference groups = FirebaseFirestore.getInstance().collection("orders/1/groups");
        // Seeds the two collections directly. Document 12_13 has no type or members, so the group
        // query must leave it out.
        groups.document("a").set(fields("name", "Tram", "type", 2, "group_members_id", Arrays.asList(12, 13)));
        groups.document("b").set(fields("name", "Bus", "type", 2, "group_members_id", Arrays.asList(11, 13)));
        groups.document("c").set(fields("name", "Forum", "type", 2, "group_members_id", Arrays.asList(11, 12)));
        groups.document("12_13").set(fields("12_timestamp", "1"));
        CollectionReference users = FirebaseFirestore.getInstance().collection("orders/1/users");
        users.document("1").set(fields("firstName", "Zoe", "isAdmin", 1));
        users.document("2").set(fields("firstName", "Anna", "isAdmin", 0));
        users.document("3").set(fields("firstName", "Marta", "isAdmin", 1));
        users.document("4").set(fields("firstName", "Ben", "isAdmin", 0));

        // Type-2 groups that contain 12, ordered by name: document b lacks 12 and drops out.
        assertEquals(Arrays.asList("Forum", "Tram"), field(groups.whereEqualTo("type", 2)
                .whereArrayContains("group_members_id", 12).orderBy("name"), "name"));
        // Users are ordered by isAdmin descending, then by firstName, so the admins come first and
        // each half is alphabetical.
        assertEquals(Arrays.asList("Marta", "Zoe", "Anna", "Ben"), field(users.orderBy("isAdmin", Query.Direction.DESCENDING)
                .orderBy("firstName", Query.Direction.ASCENDING), "firstName"));
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Selects the Messaging tab and waits for its list. */
    private static MessagingFragment tab(HomeTabActivity home) throws InterruptedException {
        // Switches tabs only when the messaging page isn't already shown, then waits until the
        // list has an adapter.
        if (!(page(home) instanceof MessagingFragment)) {
            ((BottomNavigationView) home.findViewById(R.id.HomeNavigationBar)).setSelectedItemId(R.id.tab_Messaging);
        }
        waitFor(() -> list(home) != null && list(home).getAdapter() != null);
        return (MessagingFragment) page(home);
    }

    private static Fragment page(HomeTabActivity home) {
        // The page currently shown by the home container's child navigation.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View waitForPage(HomeTabActivity home, Class<?> type) throws InterruptedException {
        // Waits for the view as well as the type, because getView is null until the page's view
        // exists.
        waitFor(() -> type.isInstance(page(home)) && page(home).getView() != null);
        return page(home).getView();
    }

    private static ListView list(HomeTabActivity home) {
        Fragment page = page(home);
        // Null while another page is shown or before the view exists, which the wait in tab treats
        // as not ready.
        return page instanceof MessagingFragment && page.getView() != null
                ? (ListView) page.getView().findViewById(R.id.listViewMessageGroups) : null;
    }

    /** The rows' names as the list shows them. */
    private static List<String> names(MessagingFragment tab) {
        // Each row is inflated from the adapter at its index, and its textView is read.
        ListView list = tab.getViewHolder().getListViewMessageGroups();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }

    private static View row(MessagingFragment tab, String name) {
        ListView list = tab.getViewHolder().getListViewMessageGroups();
        // The position comes from names, so this is the first row showing that name.
        return list.getAdapter().getView(names(tab).indexOf(name), null, list);
    }

    /** Taps the row's chat and opens the chat screen that the app starts. */
    private ChatActivity openChat(HomeTabActivity home, String name) throws InterruptedException {
        // The click starts the chat; next() waits for the started intent, and setup builds the
        // activity through to resumed.
        row(tab(home), name).findViewById(R.id.layoutRow).performClick();
        return Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
    }

    private ChatActivity openAllMessages(HomeTabActivity home) throws InterruptedException {
        ((BottomNavigationView) tab(home).getView().findViewById(R.id.NavigationBar)).setSelectedItemId(R.id.tab_all_messages);
        return Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.editTextMessageText)).setText(text);
        chat.findViewById(R.id.buttonSend).performClick();
    }

    private static List<String> messages(ChatActivity chat) {
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.listViewMessages)).getAdapter();
        List<String> messages = new ArrayList<>();
        // A chat whose list has no adapter yet yields an empty list, so callers comparing against
        // expected messages keep waiting.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            messages.add(((FirebaseChatMessage) adapter.getItem(i)).getMessage());
        }
        return messages;
    }

    /**
     * New group from the admin's tab: picks each member by searching the name, names the group,
     * creates it, and waits until the backend has it too. Returns its Firestore id.
     */
    private String createGroup(HomeTabActivity home, String name, String... members) throws InterruptedException {
        ((BottomNavigationView) tab(home).getView().findViewById(R.id.NavigationBar)).setSelectedItemId(R.id.tab_new_group);
        // The new-group item opens the picker, so members are picked before the group is named.
        pick(home, members);
        View create = waitForPage(home, CreateGroupChatFragment.class);
        ((EditText) create.findViewById(R.id.etGroupName)).setText(name);
        create.findViewById(R.id.buttonNext).performClick();
        // Finds the group by name and takes the first match, so each test keeps group names unique
        // within order 1.
        Query named = FirebaseFirestore.getInstance().collection("orders/1/groups").whereEqualTo("name", name);
        // Waits until the app is back on the messaging page and the document exists, then until
        // the backend row exists, so callers see both.
        waitFor(() -> page(home) instanceof MessagingFragment && !named.get().getResult().isEmpty());
        String id = named.get().getResult().iterator().next().getId();
        waitFor(() -> backendGroup(id) != null);
        return id;
    }

    /** On the member picker: searches the first name and returns the one row found. */
    private static View pickerRow(HomeTabActivity home, String name) throws InterruptedException {
        // Waits for the picker's adapter, filters by first name, then waits until exactly one row
        // with that first name remains; a name shared by several users would never settle.
        View picker = waitForPage(home, AddGroupMembersFragment.class);
        ListView users = picker.findViewById(R.id.listUsers);
        waitFor(() -> users.getAdapter() != null);
        ((EditText) picker.findViewById(R.id.etSearchUser)).setText(name);
        waitFor(() -> users.getAdapter().getCount() == 1 && name.equals(((FirebaseUser) users.getAdapter().getItem(0)).getFirstName()));
        // A fresh row view for the single match, built from the adapter.
        return users.getAdapter().getView(0, null, users);
    }

    /** Taps each user found by name on the member picker, then Next. */
    private static void pick(HomeTabActivity home, String... names) throws InterruptedException {
        for (String name : names) {
            pickerRow(home, name).findViewById(R.id.layoutRow).performClick();
        }
        // Next on the picker leads to CreateGroupChatFragment, which callers wait for.
        waitForPage(home, AddGroupMembersFragment.class).findViewById(R.id.buttonNext).performClick();
    }

    private JsonObject backendGroup(String firestoreId) {
        // Skips rows without firebase_reference_id; returns null when none matches, which
        // createGroup waits on.
        return backend.rows("groups", 1).stream()
                .filter(g -> g.has("firebase_reference_id") && firestoreId.equals(g.get("firebase_reference_id").getAsString()))
                .findFirst().orElse(null);
    }

    /** The device tokens of the group's members, in member order. */
    @SuppressWarnings("unchecked")
    private static List<String> tokens(String groupId) {
        List<String> tokens = new ArrayList<>();
        // Reads the members array of maps in stored order; a member without deviceToken
        // contributes null.
        for (Object member : (List<Object>) doc("orders/1/groups", groupId).get("members")) {
            tokens.add((String) ((Map<String, Object>) member).get("deviceToken"));
        }
        return tokens;
    }

    private Intent next() throws InterruptedException {
        // A one-element array lets the lambda pass the intent out. Each started intent is taken
        // from the shadow once, so successive calls return successive activities.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Map<String, Object> doc(String collection, String id) {
        // Reads the task's result at once, so the read must already be complete when get returns.
        // A missing document gives null data, which the delete test waits for.
        return FirebaseFirestore.getInstance().collection(collection).document(id).get().getResult().getData();
    }

    private static List<Map<String, Object>> docs(String collection) {
        List<Map<String, Object>> docs = new ArrayList<>();
        // Collects every document's data in the order the query returns them.
        for (QueryDocumentSnapshot document : FirebaseFirestore.getInstance().collection(collection).get().getResult()) {
            docs.add(document.getData());
        }
        return docs;
    }

    private static List<Object> field(Query query, String field) {
        List<Object> values = new ArrayList<>();
        // One value per matching document, in the query's order.
        for (QueryDocumentSnapshot document : query.get().getResult()) {
            values.add(document.get(field));
        }
        return values;
    }

    private static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
