/*
 * Loads the user's chat summaries once, with a single Firestore query, and binds them to a
 * SummaryChatViewAdapter whose row callbacks lead to ChatActivity or to the mapping tab. Because
 * summary documents describe both sides of a chat, chatPartner turns one into the FirebaseUser for
 * the other side, as ChatActivity and the map expect it. showOnMap hands that user to the mapping
 * tab through AppCommon's static fields, then navigates there. The back arrow pops this
 * destination off the navigation stack.
 */
package com.pelbera.fragments.messageingfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.caltezo.customcontrolls.ExListView;
import com.caltezo.util.ActivityUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.pelbera.R;
import com.pelbera.activities.ChatActivity;
import com.pelbera.adapters.SummaryChatViewAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.fcm.FirebaseChatMessage;
import com.pelbera.fragments.BaseFragment;
import com.pelbera.listeners.OnPassengerSelectionListener;

/**
 * The Chats item of the messaging tab: the user's conversations (orders/{id}/summary_chats), each
 * with its last message, newest first. A row opens the chat, its pin the map, as the tab's rows do.
 */
public class ChatsSummaryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chats, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCurrentFragment(this);
        view.findViewById(R.id.backArrow).setOnClickListener(v -> Navigation.findNavController(v).popBackStack());
        setData();
    }

    /**
     * Loads the summaries whose members hold the user's id and lists them; the message shows when
     * there are none.
     */
    @Override
    public void setData() {
        // Without a current order there is no path to query, so the list stays empty and no
        // progress indicator is shown.
        if (getCurrentOrder() == null) return;
        showProgressIndicator();
        FirebaseFirestore.getInstance().collection("orders").document(String.valueOf(getCurrentOrder().getId()))
                .collection("summary_chats")
                .whereArrayContains("members", getUserDetails().getOrderAppUser().getId())
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(task -> {
                    // Hidden first, so that it also goes away on failure or when the view is gone.
                    hideProgressIndicator();
                    // A failed query leaves the screen as it is, without a message; a null view
                    // means the user has already left.
                    if (!task.isSuccessful() || getView() == null) return;
                    ExCollection<FirebaseChatMessage> chats = new ExCollection<>();
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        FirebaseChatMessage chat = document.toObject(FirebaseChatMessage.class);
                        // The document id is not a field of the data, so it is copied in by hand;
                        // chatPartner needs it as the id of a group chat.
                        chat.setDocument_id(document.getId());
                        chats.add(chat);
                    }
                    // The "no chats" message shows only for an empty result; otherwise it is
                    // hidden.
                    getView().findViewById(R.id.textViewMessage).setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
                    SummaryChatViewAdapter adapter = new SummaryChatViewAdapter(getActivity(), chats);
                    adapter.setOnPassengerSelectionListener(new OnPassengerSelectionListener() {
                        @Override
                        public void onSelect(Object object) {
                        }

                        @Override
                        public void onDelete(Object object) {
                        }

                        @Override
                        public void onMapClick(Object object) {
                            showOnMap(chatPartner((FirebaseChatMessage) object));
                        }

                        @Override
                        public void onMessageClick(Object object) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FirebaseUser", chatPartner((FirebaseChatMessage) object));
                            // Request code 1 lets the activity recognise ChatActivity's result
                            // when it comes back.
                            ActivityUtils.getInstance().callIntentWithResult(ChatActivity.class, (AppCompatActivity) getActivity(), bundle, 1);
                        }
                    });
                    ((ExListView) getView().findViewById(R.id.listViewSummary)).setAdapter(adapter);
                });
    }

    /**
     * The other side of a conversation as ChatActivity takes it: for a private chat the user who
     * isn't the signed-in one (ChatActivity looks up the rest), for a group (type 2) its document.
     */
    private FirebaseUser chatPartner(FirebaseChatMessage chat) {
        FirebaseUser user = new FirebaseUser();
        // Any type other than 2 is treated as a private chat (type 1).
        user.setType(chat.getType() == 2 ? 2 : 1);
        if (chat.getType() == 2) {
            user.setFirstName(chat.getGroup_name());
            user.setLastName("");
            user.setDocument_Id(chat.getDocument_id());
        } else if (chat.getSent_by().equals(String.valueOf(getUserDetails().getOrderAppUser().getId()))) {
            user.setUserId(chat.getReceived_by());
            user.setFirstName(chat.getReceiver_first_name());
            user.setLastName(chat.getReceiver_last_name());
        } else {
            user.setUserId(chat.getSent_by());
            user.setFirstName(chat.getSender_first_name());
            user.setLastName(chat.getSender_last_name());
        }
        return user;
    }

    /**
     * Shows the traveller or the group on the map when the order lets this user see them, as the
     * messaging tab does.
     */
    private void showOnMap(FirebaseUser user) {
        OrderInfo orderInfo = getApplication().getPreferences().getOrderInfo();
        // Without stored order info the feature flags below are unknown, and nothing happens.
        if (orderInfo == null) return;
        // The map is allowed only when the order has the mapping feature and the user is an admin
        // or the order lets every traveller see everyone; otherwise the error is shown.
        if (!orderInfo.isMappingFeature()
                || !(getUserDetails().getOrderAppUser().isAdmin() || orderInfo.isAllow_travelers_to_see_every_one())) {
            showErrorMessage(R.string.no_more_mapping);
            return;
        }
        // Both fields are static and are read by the mapping tab. USER_MAP is true for one person
        // (type 1) and false for a group.
        AppCommon.USER_MAP = user.getType() == 1;
        AppCommon.getInstance().FIRESTORE_USER_MAP = user;
        Navigation.findNavController(getView()).navigate(R.id.tab_Mapping);
    }
}
