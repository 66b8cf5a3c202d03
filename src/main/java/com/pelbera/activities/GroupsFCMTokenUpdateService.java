/*
 * Keeps the device's stored FCM token current inside the Firestore chat groups of the signed-in
 * user's order. startTokenUpdate queues an intent that IntentService hands to onHandleIntent on
 * its worker thread, which calls updateGroupTokens. That method queries the order's type 2 groups
 * listing the user as a member. For each group whose entry for the user holds a different token,
 * it writes the whole members array back with the new token. Nothing is written when there is no
 * current order or the query fails.
 */
package com.pelbera.activities;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.caltezo.logger.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelbera.app.PreferenceKeeper;
import com.pelbera.app_data.ChatGroup;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.Order;
import com.caltezo.listeners.CustomScrollListenerGridView;

import java.util.HashMap;

/**
 * An {@link IntentService} subclass that updates the user's FCM device token
 * in the chat groups of the current order, on a separate handler thread.
 */
public class GroupsFCMTokenUpdateService extends IntentService {
    /**
     * This action is set on every start intent, but onHandleIntent only checks that an intent
     * arrived, not which action it carries.
     */
    private static final String ACTION_GroupsFCMTokenUpdateService = "com.pelbera.activities.GroupsFCMTokenUpdateService";

    private static final String EXTRA_PARAM1 = "com.pelbera.activities.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.pelbera.activities.extra.PARAM2";
    /**
     * Assigned on each update and also used by the query callback to write the members change.
     */
    private FirebaseFirestore db;

    public GroupsFCMTokenUpdateService() {
        super("GroupsFCMTokenUpdateService");
    }

    /**
     * Starts this service to update the FCM token in the groups. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startTokenUpdate(Context context) {
        Intent intent = new Intent(context, GroupsFCMTokenUpdateService.class);
        intent.setAction(ACTION_GroupsFCMTokenUpdateService);
        // startService queues the intent, so repeated calls run one after another on the single
        // worker thread rather than in parallel.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The lock only covers issuing the query; the completion listener runs later, after
            // updateGroupTokens has returned.
            synchronized (this) {
                updateGroupTokens();
            }
        }
    }

    /**
     * Updates the token in the groups, on the provided background thread.
     */
    private void updateGroupTokens() {
        final Order currentOrder = PreferenceKeeper.getInstance(this).getUserDetails().getOrder();
        LoginCallResult loginCallResult = PreferenceKeeper.getInstance(this).getUserDetails();
        if (currentOrder != null) {
            final int finalCurrentOrderId = currentOrder.getId();
            db = FirebaseFirestore.getInstance();

            // Only groups of type 2 whose group_members_id array contains the user's id are
            // fetched, sorted by name; an order id of 57 reads orders/57/groups.
            db.collection("orders")
                    .document(String.valueOf(finalCurrentOrderId))
                    .collection("groups")
                    .whereEqualTo("type", 2)
                    .whereArrayContains("group_members_id", loginCallResult.getOrderAppUser().getId())
                    .orderBy("name")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            // A failed query is dropped with no retry and no log.
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    Log.d(CustomScrollListenerGridView.TAG, document.getId() + " => " + document.getData());
                                    ChatGroup group = document.toObject(ChatGroup.class);
                                    // The group is copied into a FirebaseUser so its members list,
                                    // document id and creator travel together; only the members
                                    // list and document id are used below.
                                    FirebaseUser firebaseUser = new FirebaseUser();
                                    firebaseUser.setGroupMembersList(group.getMembers());
                                    firebaseUser.setFirstName(group.getName());
                                    firebaseUser.setLastName("");
                                    firebaseUser.setType(2);
                                    firebaseUser.setDocument_Id(document.getId());
                                    firebaseUser.setCreated_By(group.getCreated_BY());
                                    if (firebaseUser.getGroupMembersList() != null) {
                                        for (FirebaseUser groupUser : firebaseUser.getGroupMembersList()) {
                                            // Member ids are strings, so the user's id is
                                            // converted before comparing; compareTo returning 0
                                            // means an exact match.
                                            if (groupUser.getUserId().compareTo(String.valueOf(loginCallResult.getOrderAppUser().getId())) == 0) {
                                                String currentToken = PreferenceKeeper.getInstance(GroupsFCMTokenUpdateService.this).getString("FCM_TOKEN");
                                                // The write happens only when the stored token
                                                // differs, so a group already holding the current
                                                // token costs no update.
                                                if (!currentToken.equals(groupUser.getDeviceToken())) {
                                                    android.util.Log.e("updateGroupTokens: ", "token is different. ");
                                                    // The token is changed inside the list object
                                                    // itself, so the list written below carries it while
                                                    // every other member entry stays as read.
                                                    groupUser.setDeviceToken(currentToken);
                                                    HashMap<String, Object> membersUpdate = new HashMap<>();
                                                    // The update replaces the entire members field with
                                                    // this list, not just the user's entry.
                                                    membersUpdate.put("members", firebaseUser.getGroupMembersList());
                                                    db.collection("orders")
                                                            .document(String.valueOf(finalCurrentOrderId))
                                                            .collection("groups")
                                                            .document(firebaseUser.getDocument_Id())
                                                            .update(membersUpdate);
                                                    android.util.Log.e("updateGroupTokens: ", "token updated in group_id " + firebaseUser.getDocument_Id());
                                                }
                                                // Stops at the first entry matching the user,
                                                // whether or not it needed an update.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Not implemented.
     */
    private void handleActionBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
