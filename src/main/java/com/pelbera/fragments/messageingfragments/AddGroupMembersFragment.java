package com.pelbera.fragments.messageingfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.listeners.CustomScrollListenerListView;
import com.caltezo.logger.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.GroupChatUserAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.fragments.BaseFragment;
import com.caltezo.listeners.CustomScrollListenerGridView;
import com.pelbera.listeners.OnPassengerSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the users of the current order's Firestore "users" subcollection and lets the signed-in
 * user toggle them into the shared AppCommon.ADD_GROUP_USERS_LIST; the Next button moves on to
 * group creation only once that list has at least one entry.
 */
public class AddGroupMembersFragment extends BaseFragment {

    private ExButton nextButton;
    private ExImageView backArrow;
    private ListView listView;
    private ExEditText etSearchUser;
    private NavController controler;
    /**
     * GetFirestoreUsers replaces this with a new collection on each load, and the adapter is then
     * built over that instance, so later pages appended in onLoadMore show up in the same adapter.
     */
    ExCollection<FirebaseUser> usersList = new ExCollection<>();
    private GroupChatUserAdapter createGroupUserAdapter;
    private CustomScrollListenerListView customScrollListener;
    /**
     * Id of the last document read by either query; onLoadMore passes it to startAfter as the
     * cursor for the next page of ten.
     */
    private String documentId;
    private Bundle bundle;

    public AddGroupMembersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_group_members, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shared selection is emptied each time the view is built; updateGroupMembers later
        // refills it from the arguments once the users have loaded.
        AppCommon.ADD_GROUP_USERS_LIST = new ExCollection<>();

        controler = Navigation.findNavController(view);
        // Order matters: setListeners reads the views found by setUI, and GetFirestoreUsers calls
        // reset and setLoadingList on the scroll listener right away, so it must already exist.
        setUI();
        setListeners();
        GetFirestoreUsers();
        setCurrentFragment(this);
    }

    /**
     * Each keystroke passes the whole field text to the adapter's filter; this must run after the
     * adapter is created, because the watcher dereferences it.
     */
    public void searchData() {
        etSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                createGroupUserAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setUI() {
        super.setUI();

        // getView is non-null here because setUI is only called from onViewCreated.
        listView = getView().findViewById(R.id.listUsers);

        nextButton = getView().findViewById(R.id.buttonNext);
        backArrow = getView().findViewById(R.id.backArrow);
        etSearchUser = getView().findViewById(R.id.etSearchUser);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        nextButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);

        // onLoadMore asks for the next ten users ordered by userId after documentId, appends them
        // to usersList and refreshes the adapter. Users are mapped with toObject here, while the
        // first load copies fields by hand and drops the signed-in user.
        customScrollListener = new CustomScrollListenerListView(listView) {
            @Override
            protected void onLoadMore() {
                Log.e(TAG, "customScrollListener onLoadMore");
                // More pages are fetched only after GetFirestoreUsers has set the loading flag.
                // setListeners keeps it false until then.
                if (customScrollListener.isLoadingList()) {
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    // Paging quietly does nothing when no order is current.
                    if (getCurrentOrder() != null) {
                        int orderId = getCurrentOrder().getId();
                        db.collection("orders").document(String.valueOf(orderId)).collection("users").orderBy("userId").limit(10).startAfter(documentId).get()
                                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                        if (task.isSuccessful()) {
                                            Log.d(CustomScrollListenerListView.TAG, "Successfuly get ");
                                            for (QueryDocumentSnapshot document : task.getResult()) {
                                                documentId = document.getId();
                                                FirebaseUser user = document.toObject(FirebaseUser.class);
                                                usersList.add(user);
                                            }

                                            createGroupUserAdapter.notifyDataSetChanged();
                                        }
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        Log.d(CustomScrollListenerListView.TAG, "Failure. ");
                                    }
                                });
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        };
        // Paging starts off, so a scroll before the first load cannot issue a cursor query.
        customScrollListener.setLoadingList(false);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backArrow:
                controler.navigate(R.id.action_addGroupMembers_to_tab_Messaging);
                break;

            case R.id.buttonNext:
                // With nothing selected, Next does nothing, matching its grey background.
                if (AppCommon.ADD_GROUP_USERS_LIST.size() > 0) {
                    controler.navigate(R.id.action_addGroupMembers_to_createGroupFragment);
                }
                break;

        }
    }

    @Override
    public void setData() {
        super.setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until the first load succeeds; when it exists, the refresh shows
        // selection changes made to the shared lists while the fragment was paused.
        if (createGroupUserAdapter != null) {
            createGroupUserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads every user of the current order in a single query, showing the progress indicator
     * until the reply arrives; getCurrentOrder is not null-checked here, unlike in onLoadMore.
     */
    private void GetFirestoreUsers() {
        showProgressIndicator();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("orders")
                .document(String.valueOf(getCurrentOrder().getId()))
                .collection("users")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            hideProgressIndicator();
                            // This load holds every user, so there is no further page.
                            customScrollListener.setLoadingList(false);

                            // Without user details the list and adapter stay as they were, though
                            // the progress indicator has already been hidden.
                            if (getUserDetails() != null) {
                                // A fresh collection is built, and setCreateGroupUserAdapter then
                                // makes a new adapter over it instead of changing the old one.
                                usersList = new ExCollection<>();
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    documentId = document.getId();
                                    HashMap<String, Object> map = (HashMap<String, Object>) document.getData();
                                    FirebaseUser user = new FirebaseUser();
                                    user.setFirstName((String) map.get("firstName"));
                                    user.setLastName((String) map.get("lastName"));
                                    // String.valueOf turns stored numbers into text, for example
                                    // 12.5 becomes "12.5"; a missing field becomes the text
                                    // "null", not a null reference.
                                    user.setLatitude(String.valueOf(map.get("latitude")));
                                    user.setLongitude(String.valueOf(map.get("longitude")));
                                    user.setOrderId((String) map.get("orderId"));
                                    user.setDeviceId((String) map.get("deviceId"));
                                    user.setDeviceType((String) map.get("deviceType"));
                                    user.setDeviceToken((String) map.get("deviceToken"));
                                    user.setUserId((String) map.get("userId"));
                                    // Each user is added and then removed again if its userId
                                    // equals the signed-in app user's id as text, for example id
                                    // 42 matches userId "42". documentId still moves past that
                                    // user.
                                    usersList.add(user);
                                    // remove own current object
                                    if (user.getUserId() != null && user.getUserId().compareTo(String.valueOf(getUserDetails().getOrderAppUser().getId())) == 0) {
                                        usersList.remove(user);
                                    }
                                }

                                setCreateGroupUserAdapter();
                            }
                        } else {
                            // A failed task also reaches the failure listener below, which clears
                            // the loading flag and shows the error message.
                            hideProgressIndicator();
                            Log.d(CustomScrollListenerGridView.TAG, "Error getting documents: ");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideProgressIndicator();
                        customScrollListener.setLoadingList(false);
                        showErrorMessage(e.getMessage());
                    }
                });
        // These run as soon as the query is issued, not when it completes. The reply turns paging
        // off again.
        customScrollListener.reset();
        customScrollListener.setLoadingList(true);
    }

    private void setCreateGroupUserAdapter() {
        // The adapter is built before searchData and updateGroupMembers run, because both
        // dereference it; updateGroupMembers only restyles Next when the adapter exists.
        createGroupUserAdapter = new GroupChatUserAdapter((BaseActivity) getActivity(), usersList);
        listView.setAdapter(createGroupUserAdapter);
        searchData();
        updateGroupMembers();
        createGroupUserAdapter.setOnPassengerSelectionListener(new OnPassengerSelectionListener() {
            @Override
            public void onMapClick(Object obj) {

            }

            @Override
            public void onSelect(Object obj) {

            }

            @Override
            public void onDelete(Object obj) {

            }

            @Override
            public void onMessageClick(Object obj) {
                // Tapping a user toggles them in the shared selection. Removing the last one greys
                // Next. Adding someone first takes them off REMOVE_GROUP_USERS_LIST, so a user is
                // not kept in both lists.
                FirebaseUser user = (FirebaseUser) obj;
                if (AppCommon.ADD_GROUP_USERS_LIST.contains(user)) {
                    AppCommon.ADD_GROUP_USERS_LIST.remove(user);
                    if (AppCommon.ADD_GROUP_USERS_LIST.size() < 1) {
                        nextButton.setBackgroundColor(Color.parseColor("#888888"));
                    }
                } else {
                    if (AppCommon.REMOVE_GROUP_USERS_LIST.contains(user)) {
                        AppCommon.REMOVE_GROUP_USERS_LIST.remove(user);
                    }

                    AppCommon.ADD_GROUP_USERS_LIST.add(user);
                    nextButton.setBackgroundResource(R.drawable.draw_next_green_button);
                    nextButton.setTextColor(Color.parseColor("#ffffff"));
                }
                // The redraw lets the adapter reflect the changed selection state.
                createGroupUserAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Adds the "groupMembers" list passed in the arguments to the shared selection, so members
     * chosen earlier stay selected. Missing arguments or a missing key leave the selection empty.
     */
    private void updateGroupMembers() {
        bundle = getArguments();

        if (bundle != null) {
            ArrayList<FirebaseUser> addUsersList = (ArrayList<FirebaseUser>) bundle.getSerializable("groupMembers");

            if (addUsersList != null) {
                Log.d(CustomScrollListenerGridView.TAG, String.valueOf(addUsersList.size()));


                AppCommon.ADD_GROUP_USERS_LIST.addAll(addUsersList);
                if (createGroupUserAdapter != null) {
                    createGroupUserAdapter.notifyDataSetChanged();
                    if (addUsersList != null && addUsersList.size() > 0) {
                        // Next turns green only for a non-empty list; an empty one leaves its
                        // style unchanged.
                        nextButton.setBackgroundResource(R.drawable.draw_next_green_button);
                        nextButton.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            }

        }

    }


}
