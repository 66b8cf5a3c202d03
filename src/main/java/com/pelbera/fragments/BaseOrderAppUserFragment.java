/*
 * Builds the messaging list for the current order from Firestore and lets the user act on its
 * rows. It first loads the order's chat groups (type 2) that list the signed-in user as a member,
 * then appends the order's users (type 1). The combined usersList is shown through a
 * MessageChatUserAdapter whose row callbacks open group editing, delete a group, show a person on
 * the map or forward a message tap. setUI must run before setListeners, because the scroll
 * listener is built on the holder's list view, and setListeners must run before setData, which
 * resets that listener. A deleted group is removed from the groups collection, from summary_chats
 * and from the backend through ChatGroupPresenter.
 */
package com.pelbera.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.caltezo.listeners.CustomScrollListenerListView;
import com.caltezo.listeners.IDialogListener;
import com.caltezo.logger.Log;
import com.caltezo.permissions.LocationPermission;
import com.caltezo.permissions.onPermissionListener;
import com.caltezo.util.ActivityUtils;
import com.caltezo.util.MessageDialogs;
import com.caltezo.util.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelbera.R;
import com.pelbera.activities.ChatActivity;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.MessageChatUserAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.ChatGroup;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.OrderGroupUser;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.app_presenter.COMMAND_CHAT_GROUP;
import com.pelbera.app_presenter.ChatGroupPresenter;
import com.pelbera.app_view.ResultView;
import com.caltezo.listeners.CustomScrollListenerGridView;
import com.pelbera.listeners.OnPassengerSelectionListener;
import com.pelbera.viewholders.PassengerListViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseOrderAppUserFragment extends BaseFragment implements ResultView {

    /**
     * Holds the dialog last built by setUserPermissionMessageDialogFragment. Its listener
     * dismisses through this field, so the field must point at the dialog that is on screen.
     */
    public UserPermissionFragmentDialog deleteGroupDialog;
    private PassengerListViewHolder mHolder;
    /**
     * The user from the last message tap or onUserSelection call.
     */
    private FirebaseUser mOrderAppUser;
    /**
     * Map and message taps on a row are forwarded here, so it must be set before the list can be
     * tapped or those taps throw a NullPointerException.
     */
    private OnPassengerSelectionListener onPassengerSelectionListener;
    private FirebaseFirestore db;
    private MessageChatUserAdapter messageChatUserAdapter;
    /**
     * Shared with the adapter: groups come first, then users. Later adds and removes only show
     * after notifyDataSetChanged.
     */
    ExCollection<FirebaseUser> usersList;
    /**
     * Paging cursor for onLoadMore. It holds the id of the last user document read.
     */
    String documentId;
    private CustomScrollListenerListView customScrollListener;
    /**
     * Looked up in setData from the fragment's view, and used by the select and map navigations.
     */
    private NavController controler;

    public PassengerListViewHolder getViewHolder() {
        return mHolder;
    }
    /**
     * Empty hook that runs after a group's summary chat delete completes.
     */
    public void resetViewChatCount() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setBranding() {

    }

    @Override
    public void setData() {
        // The reset and setLoadingList(true) below run before any Firestore result arrives,
        // because the task listeners are called later on the main thread. GetFirestoreUsers clears
        // the flag again once the user load succeeds.
        setCurrentFragment(this);
        db = FirebaseFirestore.getInstance();
        // Needs the fragment's view to exist, so setData can only run after the view is created.
        controler = Navigation.findNavController(getView());
        GetFirestoreGroups();
        customScrollListener.reset();
        customScrollListener.setLoadingList(true);
    }


    /**
     * Queries the groups of the current order where type is 2 and group_members_id contains the
     * signed-in user's id, sorted by name. The user query is started only from a successful group
     * query, whether or not it found any groups. Without a current order the indicator is hidden
     * and nothing is loaded.
     */
    private void GetFirestoreGroups() {
        showProgressIndicator();
        // A new list on each call, so a reload drops the rows of an earlier load.
        usersList = new ExCollection<FirebaseUser>();
        if(getCurrentOrder()!=null){
            int order_id=getCurrentOrder().getId();

            db.collection("orders")
                    .document( String.valueOf(order_id) )
                    .collection("groups")
                    .whereEqualTo("type",2)
                    .whereArrayContains("group_members_id", getUserDetails().getOrderAppUser().getId()).orderBy("name")
                    .get()
                    .addOnCompleteListener( new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            hideProgressIndicator();
                            if (task.isSuccessful()) {
                                // No groups at all: go straight to loading users.
                                if (task.getResult().isEmpty()) {
                                    GetFirestoreUsers();
                                } else {
                                    for (QueryDocumentSnapshot document : task.getResult()) {
                                        Log.d(CustomScrollListenerGridView.TAG, document.getId() + " => " + document.getData());

                                        FirebaseUser orderAppUser;
                                        // Each group becomes a list row. Its name goes into the
                                        // first name with an empty last name, and type 2 is what
                                        // onDelete and showUsersOnMap use to treat the row as a
                                        // group.
                                        ChatGroup chatGroup = document.toObject(ChatGroup.class);
                                        ArrayList<FirebaseUser> members = chatGroup.getMembers();
                                        orderAppUser = new FirebaseUser();
                                        orderAppUser.setGroupMembersList(members);
                                        orderAppUser.setFirstName(chatGroup.getName());
                                        orderAppUser.setLastName("");
                                        orderAppUser.setType(2);
                                        // Keeps the group's Firestore id so deleteGroup and
                                        // deleteGroupFromSummaryChat can address the same document
                                        // later.
                                        orderAppUser.setDocument_Id(document.getId());
                                        orderAppUser.setCreated_By(chatGroup.getCreated_BY());
                                        usersList.add(orderAppUser);

                                    }
                                    // Users are loaded only after every group has been added,
                                    // which puts the groups at the top of the list.
                                    GetFirestoreUsers();
                                }
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            hideProgressIndicator();
                            Log.d(CustomScrollListenerGridView.TAG,"Failure");
                        }
                    });

        } else {
            hideProgressIndicator();
        }
    }
    /**
     * Reads the order's users sorted admins first (isAdmin descending), then by first name. It
     * copies each document field by field into a type 1 row, leaves out the signed-in user, and
     * then attaches a new adapter over usersList to the list view.
     */
    private void GetFirestoreUsers() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        showProgressIndicator();
        if(getCurrentOrder()!=null){
            int order_id=getCurrentOrder().getId();
            firestore.collection("orders")
                    .document(String.valueOf(order_id))
                    .collection("users")
                    .orderBy("isAdmin", Query.Direction.DESCENDING)
                    .orderBy("firstName", Query.Direction.ASCENDING)
                    .get()
                    .addOnCompleteListener( new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                hideProgressIndicator();
                                // This load holds every user, so there is no further page.
                                customScrollListener.setLoadingList(false);
                                for (QueryDocumentSnapshot document : task.getResult()) {

                                    // Overwritten on every pass, so after the loop this holds the
                                    // id of the last user document read in the admin-first,
                                    // name-sorted order.
                                    documentId=document.getId();
                                    HashMap<String, Object> user = (HashMap<String, Object>)document.getData();
                                    FirebaseUser orderAppUser = new FirebaseUser();
                                    orderAppUser.setFirstName((String) user.get( "firstName" ));
                                    orderAppUser.setLastName((String) user.get( "lastName" ));
                                    // String.valueOf turns a missing value into the text "null",
                                    // so a user document without a latitude gets the latitude
                                    // "null" rather than null.
                                    orderAppUser.setLatitude(String.valueOf( user.get( "latitude" ) ));
                                    orderAppUser.setLongitude(String.valueOf(user.get( "longitude" ) ));
                                    orderAppUser.setOrderId((String) user.get( "orderId" ));
                                    orderAppUser.setDeviceId((String) user.get( "deviceId" ));
                                    orderAppUser.setDeviceType((String) user.get( "deviceType" ));
                                    orderAppUser.setDeviceToken((String) user.get( "deviceToken" ));
                                    orderAppUser.setUserId((String) user.get( "userId" ));
                                    orderAppUser.setType(1);
                                    // Firestore returns whole numbers as Long, so isAdmin has to
                                    // be stored as a number on every user document for this cast
                                    // to succeed.
                                    orderAppUser.setIsAdmin(((Long)user.get( "isAdmin" )).intValue());
                                    orderAppUser.setDocument_Id(documentId);
                                    usersList.add( orderAppUser );
                                    
                                    // the signed-in user is not listed
                                    if(getUserDetails()!=null){
                                        // Rows are compared as text, so a signed-in id of 42
                                        // matches a userId of "42". That row is removed right
                                        // after it was added.
                                        if(orderAppUser.getUserId().compareTo( String.valueOf( getUserDetails().getOrderAppUser().getId() )) == 0){
                                            usersList.remove(orderAppUser);
                                        }
                                    }

                                }

                                // The fragment may be detached by the time the result arrives. In
                                // that case the list is left without an adapter.
                                if (getActivity() != null) {
                                    messageChatUserAdapter =
                                            new MessageChatUserAdapter( (BaseActivity) getActivity(), usersList );

                                    messageChatUserAdapter.setOnPassengerSelectionListener( new OnPassengerSelectionListener() {
                                        @Override
                                        public void onSelect(Object object) {

                                            // Opens the create-group screen in add-member mode.
                                            // The tapped group's name and document id are stored
                                            // in AppCommon before navigating, and its name and
                                            // members are also passed in the bundle.
                                            if (object != null) {
                                                FirebaseUser user = (FirebaseUser) object;

                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean( "ADD_NEW_MEMBER", true );
                                                AppCommon.GROUP_UPDATED = true;
                                                AppCommon.GROUP_NAME = user.getFirstName();
                                                AppCommon.GROUP_DOCUMENT_ID=user.getDocument_Id();

                                                bundle.putString( "GROUP_NAME", user.getFirstName() );
                                                bundle.putSerializable( "groupMembers", user.getGroupMembersList() );
                                                controler.navigate( R.id.action_tab_Messaging_to_createGroupFragment, bundle );
                                            }
                                        }

                                        @Override
                                        public void onDelete(Object object) {

                                            FirebaseUser firebaseUser = (FirebaseUser) object;
                                            // Only group rows (type 2) can be deleted. A delete on
                                            // a person row does nothing.
                                            if(firebaseUser.getType()== 2){
                                                deleteGroupDialog = setUserPermissionMessageDialogFragment(firebaseUser);
                                                deleteGroupDialog.show( getFragmentManager(), "LogOut" );
                                            }
                                        }

                                        @Override
                                        public void onMapClick(Object object) {
                                            FirebaseUser user = (FirebaseUser) object;
                                            OrderInfo orderInfo = getApplication().getPreferences().getOrderInfo();
                                            if (orderInfo != null) {
                                                if (orderInfo.isMappingFeature()) {
                                                    if (getUserDetails().getOrderAppUser().isAdmin()) {
                                                        onPassengerSelectionListener.onMapClick(user);
                                                    } else {
                                                        if (orderInfo.isAllow_travelers_to_see_every_one()) {
                                                            onPassengerSelectionListener.onMapClick(user);
                                                        } else {
                                                            showErrorMessage(R.string.no_more_mapping);
                                                        }
                                                    }
                                                } else {
                                                    showErrorMessage(R.string.no_more_mapping);
                                                }
                                            } else {
                                                showErrorMessage(R.string.no_more_mapping);
                                            }
                                        }

                                        @Override
                                        public void onMessageClick(Object object) {
                                            mOrderAppUser = (FirebaseUser) object;
                                            onPassengerSelectionListener.onMessageClick(mOrderAppUser);
                                        }
                                    });

                                    // Replaces any earlier adapter, so each user load rebuilds the
                                    // list from the current usersList.
                                    mHolder.getListViewMessageGroups().setAdapter( messageChatUserAdapter );
                                }

                            } else {
                                hideProgressIndicator();
                                Log.d(CustomScrollListenerGridView.TAG, "Error getting documents: ");
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            hideProgressIndicator();
                        }
                    });
        }
    }
    @Override
    public void setListeners() {
        // Paging requests the next 10 users ordered by userId, starting after documentId. Rows are
        // built with toObject and appended to usersList. The request runs only while isLoadingList
        // is true, which lasts from setData until the full user load succeeds.
        customScrollListener = new CustomScrollListenerListView(mHolder.getListViewMessageGroups()) {
            @Override
            protected void onLoadMore() {
                Log.e(TAG, "customScrollListener onLoadMore");
                if (customScrollListener.isLoadingList()) {
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    if(getCurrentOrder()!=null){
                        int order_id=getCurrentOrder().getId();
                        firestore.collection("orders")
                                .document(String.valueOf(order_id))
                                .collection("users")
                                .orderBy( "userId" )
                                .limit(10)
                                .startAfter(documentId)
                                .get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            Log.d( CustomScrollListenerListView.TAG,"Successfuly get ");
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                // Moves the cursor to the last document of this page
                                                // for the next request.
                                                documentId=document.getId();
                                                FirebaseUser user = document.toObject( FirebaseUser.class );
                                                usersList.add(user);
                                            }
                                            messageChatUserAdapter.notifyDataSetChanged();

                                        }
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        Log.d( CustomScrollListenerListView.TAG,"Failure. ");
                                    }
                                });
                    }

                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        };

        // Starts off so that no page is requested before setData has run.
        customScrollListener.setLoadingList( false );
    }

    @Override
    public void setUI() {
        // The menu is chosen twice: first from isAdmin(), then from is_admin in the stored
        // preferences. The second block clears and inflates again, so it decides what is shown.
        // With is_admin 1 that is messaging_tabs, otherwise without_new_groups_messaging_tabs.
        mHolder = new PassengerListViewHolder(getView());
        if(getUserDetails().getOrderAppUser().isAdmin()){
            mHolder.getMessagesNavigationView().getMenu().clear();
            mHolder.getMessagesNavigationView().inflateMenu(R.menu.messaging_tabs);
        }else{
            mHolder.getMessagesNavigationView().getMenu().clear();
            mHolder.getMessagesNavigationView().inflateMenu(R.menu.without_all_messages_messaging_tabs);
        }
        if (getApplication().getPreferences().getUserDetails().getOrderAppUser().getIs_admin() == 1) {

            mHolder.getMessagesNavigationView().getMenu().clear();
            mHolder.getMessagesNavigationView().inflateMenu(R.menu.messaging_tabs);

        } else {

            mHolder.getMessagesNavigationView().getMenu().clear();
            mHolder.getMessagesNavigationView().inflateMenu(R.menu.without_new_groups_messaging_tabs);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * "send_message" opens ChatActivity for the user with request code 1, and "find_on_map" shows
     * the user on the map. Other tags do nothing, and a null tag throws, because switching on a
     * null String does.
     */
    public void onUserSelection(String tag, FirebaseUser user) {
        mOrderAppUser = user;
        switch (tag) {
            case "send_message":
                Bundle bundle = new Bundle();
                bundle.putSerializable("FirebaseUser", mOrderAppUser);
                ActivityUtils.getInstance().callIntentWithResult( ChatActivity.class, ((AppCompatActivity) getActivity()),bundle, 1);
                break;

            case "find_on_map":
                // Without Play services the Play Store page for Google Play services opens
                // instead. The web page is used when no app handles market links.
                if (Utils.getInstance().checkPlayServices(getActivity())) {
                    // Wraps the one user in a collection to match the showUsersOnMap signature.
                    ExCollection<FirebaseUser> userArray = new ExCollection();
                    userArray.add(user);
                    showUsersOnMap(user, userArray);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms&hl=en")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Location services must be on. If they are off, a dialog offers the location settings screen
     * and nothing is navigated. Once permission is granted, a single user (type 1) is stored in
     * FIRESTORE_USER_MAP with USER_MAP set to true. A group is stored there with USER_MAP false.
     * Either way the app then moves to the mapping tab.
     */
    public void showUsersOnMap(FirebaseUser user, ExCollection<FirebaseUser> users) {
        if (Utils.getInstance().isLocationEnabled( getContext() )) {
            // retrieve location permission

            LocationPermission locationPermission = new LocationPermission();

            locationPermission.setContext( getActivity() );
            locationPermission.setListener( new onPermissionListener() {
                @Override
                public void onPermissionGranted(boolean isPermissionsGranted) {

                    // Type 1 marks a single person, so USER_MAP true. Any other type is handled as
                    // a group.
                    if (user.getType()==1) {
                        if (AppCommon.getInstance().FIRESTORE_USER_MAP != null) {
                            AppCommon.getInstance().FIRESTORE_USER_MAP = null;
                        }
                        AppCommon.USER_MAP = true;
                        AppCommon.getInstance().FIRESTORE_USER_MAP = user;
                    } else {
                        AppCommon.USER_MAP = false;
                        AppCommon.getInstance().FIRESTORE_USER_MAP = user;
                    }
                    // Navigation happens in the permission callback, so it waits for the
                    // permission request to finish.
                    controler.navigate(R.id.action_tab_Messaging_to_tab_Mapping);
                }
            } );
            // Starts the permission flow. onPermissionGranted above does the rest.
            locationPermission.request();
        } else {
            MessageDialogs.Companion.getInstance().showDialog( getContext(), getString(R.string.app_name), getString(R.string.no_gps), new IDialogListener() {
                @Override
                public void onClickOk(boolean confirmed) {
                    Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent1);
                }
            } );
        }
    }

    /**
     * Must be called before the list can be tapped; see onPassengerSelectionListener.
     */
    public void setOnPassengerSelectionListener(
            OnPassengerSelectionListener onPassengerSelectionListener) {

        this.onPassengerSelectionListener = onPassengerSelectionListener;
    }

    /**
     * Replaced each time a delete dialog is built, so it belongs to the latest dialog.
     */
    public UserPermissionFragmentDialog.OnMessageDialogListener deleteGroupDialogListener;

    /**
     * Builds the confirmation dialog into the shared deleteGroupDialog field. The dialog is
     * dismissed on either answer, and the group is deleted only on a confirm.
     */
    private UserPermissionFragmentDialog setUserPermissionMessageDialogFragment(FirebaseUser firebaseUser) {

        deleteGroupDialogListener = new UserPermissionFragmentDialog.OnMessageDialogListener() {
            @Override
            public void onMessageAction(boolean confirmed) {
                if (confirmed) {
                    if(firebaseUser!=null) {
                        // Only the confirm branch deletes, and the dialog closes on either answer.
                        deleteGroup(firebaseUser);
                    }
                    deleteGroupDialog.dismiss();
                } else {
                    deleteGroupDialog.dismiss();
                }
            }
        };
        deleteGroupDialog = UserPermissionFragmentDialog.newInstance("Are you sure? you want to Delete this Group.");
        deleteGroupDialog.setOnMessageDialogListener(deleteGroupDialogListener);

        return deleteGroupDialog;
    }

    /**
     * Deletes the group document, drops its row from the list and then deletes the summary chat
     * stored under the same document id. Without a current order nothing happens.
     */
    private void deleteGroup(FirebaseUser firebaseUser) {

        if(firebaseUser!=null) {
            showProgressIndicator();
            if(getCurrentOrder()!=null){
                int order_id=getCurrentOrder().getId();
                db.collection("orders")
                        .document( String.valueOf(order_id) )
                        .collection("groups")
                        .document(firebaseUser.getDocument_Id())
                        .delete()
                        .addOnCompleteListener( new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // Only a successful delete updates the list. firebaseUser is the
                                // row object the adapter passed to onDelete, so removing it drops
                                // that row.
                                if(task.isSuccessful()){
                                    hideProgressIndicator();
                                    usersList.remove(firebaseUser);
                                    messageChatUserAdapter.notifyDataSetChanged();
                                    deleteGroupFromSummaryChat(firebaseUser);
                                    // After the group document is gone, the same group is removed
                                    // from the backend as well.
                                    deleteGroupFromBackend(firebaseUser);
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                hideProgressIndicator();
                                Log.d(CustomScrollListenerGridView.TAG,"Failure");
                            }
                        });

            } else {
                hideProgressIndicator();
            }

        }
    }
    /**
     * Deletes summary_chats/<group document id> under the current order. isComplete is true for
     * failed tasks too, so the indicator is hidden and resetViewChatCount runs on either outcome.
     */
    private void deleteGroupFromSummaryChat(FirebaseUser firebaseUser) {

        if(firebaseUser!=null) {
            showProgressIndicator();
            if(getCurrentOrder()!=null){
                int order_id=getCurrentOrder().getId();
                db.collection("orders")
                        .document( String.valueOf(order_id) )
                        .collection("summary_chats")
                        .document(firebaseUser.getDocument_Id())
                        .delete()
                        .addOnCompleteListener( new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if(task.isComplete()){
                                    hideProgressIndicator();
                                    resetViewChatCount();
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                hideProgressIndicator();
                                Log.d(CustomScrollListenerGridView.TAG,"Failure");
                            }
                        });

            }

        }
    }

    /**
     * Removes the group from the backend too (ChatGroupPresenter). The app knows a group only by
     * its Firestore id, so that goes as firebase_reference_id and no backend id goes with it.
     */
    private void deleteGroupFromBackend(FirebaseUser firebaseUser) {
        OrderGroupUser groupUser = new OrderGroupUser();
        groupUser.setGroupName(firebaseUser.getFirstName());
        groupUser.setCreatedByUserID(firebaseUser.getCreated_By());
        // getCurrentOrder is not checked here. It is reached only from deleteGroup's success path,
        // which required a current order.
        groupUser.setOrder_id(getCurrentOrder().getId());
        groupUser.setFbGroupChatID(firebaseUser.getDocument_Id());
        ChatGroupPresenter presenter = ChatGroupPresenter.getInstance();
        // Registers this fragment as the view, so the backend's reply arrives in setApiResult.
        presenter.setView(this);
        presenter.setCommand(COMMAND_CHAT_GROUP.DELETE);
        // Passes whether a network is available along with the group, and null as the third
        // argument.
        presenter.createOrUpdateOrDeleteChatGroup(Utils.getInstance().isNetworkAvailable(getActivity()), groupUser, null);
    }

    /**
     * The backend's reply to the delete: the list has already dropped the group.
     */
    @Override
    public void setApiResult(Object object) {
    }
}
