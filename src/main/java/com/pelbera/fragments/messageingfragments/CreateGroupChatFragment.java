/*
 * Builds or edits a group chat for the current order, working from the member list held in the
 * shared AppCommon.ADD_GROUP_USERS_LIST. The screen shows that list, lets the user drop members or
 * go back to pick more, and on the next button either adds a new type 2 group document or updates
 * the one named by AppCommon.GROUP_DOCUMENT_ID. Once the group write succeeds, the group is sent
 * to the backend through ChatGroupPresenter and each member's user document gets the group id in
 * chat_groups_ids through a WriteBatch. A GroupEditUpdateObserver callback counts the finished
 * member reads and commits the batch when the count reaches the member total. On update, members
 * the user removed are then stripped of the id in a second batch, and AppCommon's group state is
 * reset only after a successful commit.
 */
package com.pelbera.fragments.messageingfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltezo.customcontrolls.ExButton;
import com.caltezo.customcontrolls.ExEditText;
import com.caltezo.customcontrolls.ExImageView;
import com.caltezo.customcontrolls.ExTextView;
import com.caltezo.logger.Log;
import com.caltezo.util.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.pelbera.R;
import com.pelbera.adapters.SelectedGroupChatUsersAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app_data.ChatGroup;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.GroupEditUpdateObserver;
import com.pelbera.app_data.OrderAppUser;
import com.pelbera.app_data.OrderGroupUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.app_presenter.COMMAND_CHAT_GROUP;
import com.pelbera.app_presenter.ChatGroupPresenter;
import com.pelbera.app_view.ResultView;
import com.pelbera.fragments.BaseFragment;
import com.caltezo.listeners.CustomScrollListenerGridView;
import com.pelbera.listeners.OnSelectListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Implements ResultView so ChatGroupPresenter can hand its reply to setApiResult; clicks on the
 * three views reach onClick because setListeners registers this fragment as their listener.
 */
public class CreateGroupChatFragment extends BaseFragment implements ResultView {

    private RecyclerView recyclerView;
    private ExEditText etGroupName;
    private ExButton createGroupButton;
    private ExImageView backArrow;
    private ExTextView addUserToList;


    private FirebaseFirestore db;
    /**
     * After setSelectedChatUsersAdapter this is the same collection object as
     * AppCommon.ADD_GROUP_USERS_LIST, because removeCurrentUserFromList returns its argument;
     * edits to the shared list therefore show in the adapter after notifyDataSetChanged.
     */
    private ExCollection<FirebaseUser> mOrderAppGroupUsersList;

    private SelectedGroupChatUsersAdapter mSelectedGroupChatUsersAdapter;
    private NavController controler;

    /**
     * Replaced by updateUsersObject on every run and read by the observer callbacks only at commit
     * time, so they commit whichever batch was created most recently.
     */
    WriteBatch batch = null;
    /**
     * Created by removeGroupIdsFromUsers and committed once total_remove_group_count reaches the
     * size of AppCommon.REMOVE_GROUP_USERS_LIST.
     */
    WriteBatch batchRemove = null;
    /**
     * Counts finished member reads across asynchronous callbacks; the update path resets it as
     * soon as the commit completes, the create path only after a successful commit.
     */
    int total_group_count = 0;

    /**
     * Counts finished reads of removed members' documents; reset to 0 when the remove batch commit
     * completes.
     */
    int total_remove_group_count = 0;

    public CreateGroupChatFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_group_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUI has to run first, since setData and setListeners dereference the views it looks
        // up.
        setUI();
        controler = Navigation.findNavController(view);
        setData();
        setListeners();
        setCurrentFragment(this);
        setAnalysisMessage("CreateGroupChatFragment onViewCreated");
    }

    @Override
    public void setUI() {
        recyclerView = getView().findViewById(R.id.listUsers);
        etGroupName = getView().findViewById(R.id.etGroupName);
        createGroupButton = getView().findViewById(R.id.buttonNext);
        backArrow = getView().findViewById(R.id.backArrow);
        addUserToList = getView().findViewById(R.id.addUserToList);
    }

    @Override
    public void setListeners() {
        createGroupButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        addUserToList.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // db is assigned only here, so every Firestore write made from onClick relies on
        // onViewCreated having run.
        db = FirebaseFirestore.getInstance();
        // Runs before the GROUP_UPDATED branch below, which then adds the passed members to the
        // same shared collection the adapter already holds.
        setSelectedChatUsersAdapter();
        if (getArguments() != null) {
            if (AppCommon.GROUP_UPDATED) {
                // The "groupMembers" argument is the ArrayList that onClick and the member picker
                // pass through a Bundle; in edit mode it is appended to the shared list and the
                // current user is filtered out again.
                ArrayList<FirebaseUser> list = (ArrayList<FirebaseUser>) getArguments().getSerializable("groupMembers");
                AppCommon.ADD_GROUP_USERS_LIST.addAll(list);
                AppCommon.ADD_GROUP_USERS_LIST = removeCurrentUserFromList(AppCommon.ADD_GROUP_USERS_LIST);
                // This label is what onClick compares against, so it is the switch between
                // updating an existing group and creating a new one.
                createGroupButton.setText("Update");
                etGroupName.setText(AppCommon.GROUP_NAME);
                createGroupButton.setBackgroundResource(R.drawable.draw_next_green_button);
                createGroupButton.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            // Without arguments only the label, name and colours change; the members are whatever
            // AppCommon already holds.
            if (AppCommon.GROUP_UPDATED) {
                createGroupButton.setText("Update");
                etGroupName.setText(AppCommon.GROUP_NAME);
                createGroupButton.setBackgroundResource(R.drawable.draw_next_green_button);
                createGroupButton.setTextColor(Color.parseColor("#ffffff"));
            }
        }


        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length greater than 1 means at least two characters: "A" leaves the button grey,
                // "AB" with one member turns it green. This changes only the look; onClick checks
                // for a non-empty name separately, so a one-character name still submits.
                if (etGroupName.getText().toString().length() > 1 && AppCommon.ADD_GROUP_USERS_LIST.size() > 0) {
                    createGroupButton.setBackgroundResource(R.drawable.draw_next_green_button);
                    createGroupButton.setTextColor(Color.parseColor("#ffffff"));
                } else
                    createGroupButton.setBackgroundColor(Color.parseColor("#888888"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void setBranding() {
        // With no brand settings loaded the screen keeps its default title bar and background.
        if (AppCommon.BRAND_SETTINGS != null) {
            setActionBarTitle(getString(R.string.new_group), AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
            setBackgroundViewColor(getView().findViewById(R.id.layoutMain), AppCommon.BRAND_SETTINGS.getAccount_settings().getBackground_color(), AppCommon.BRAND_SETTINGS.getAccount_settings().getEnd_background_color());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backArrow:
                // In edit mode back returns to the messaging tab; in create mode it returns to the
                // member picker with the current selection, so picked members are not lost.
                if (AppCommon.GROUP_UPDATED) {
                    controler.navigate(R.id.action_createGroupFragment_to_tab_Messaging);
                } else {
                    Bundle bundle = new Bundle();
                    // The selection is copied into an ArrayList because Bundle.putSerializable
                    // needs a Serializable value and ArrayList is one.
                    ArrayList<FirebaseUser> list = new ArrayList<>();
                    list.addAll(mOrderAppGroupUsersList);
                    bundle.putSerializable("groupMembers", list);
                    controler.navigate(R.id.action_createGroupFragment_to_addGroupMembers, bundle);
                }
                break;
            case R.id.addUserToList:
                Bundle bundle = new Bundle();
                ArrayList<FirebaseUser> list = new ArrayList<>();
                list.addAll(mOrderAppGroupUsersList);
                bundle.putSerializable("groupMembers", list);
                // The shared list is dropped before navigating; the picker receives the current
                // selection only through the bundle.
                AppCommon.ADD_GROUP_USERS_LIST = null;
                controler.navigate(R.id.action_createGroupFragment_to_addGroupMembers, bundle);
                break;
            case R.id.buttonNext:
                // With no members selected the button does nothing and shows no message.
                if (AppCommon.ADD_GROUP_USERS_LIST.size() > 0) {
                    if (!TextUtils.isEmpty(etGroupName.getText())) {

                        // compareTo returning 0 means the label is exactly "Update", as set in
                        // setData for edit mode.
                        if (createGroupButton.getText().toString().compareTo("Update")==0) {
                            UpdateGroupChatMembers(etGroupName.getText().toString());
                        } else {
                            GroupNameAlreadyExist(etGroupName.getText().toString());
                        }
                    } else {
                        etGroupName.setError("Please enter group name.");
                    }
                }
                break;
        }
    }

    private void setSelectedChatUsersAdapter() {
        // The adapter and its delete handler are installed only when the shared list exists;
        // otherwise the RecyclerView gets no adapter and mOrderAppGroupUsersList stays null.
        mOrderAppGroupUsersList = AppCommon.ADD_GROUP_USERS_LIST;
        if (mOrderAppGroupUsersList != null) {
            mOrderAppGroupUsersList = removeCurrentUserFromList(mOrderAppGroupUsersList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            mSelectedGroupChatUsersAdapter = new SelectedGroupChatUsersAdapter();
            mSelectedGroupChatUsersAdapter.setObjects(mOrderAppGroupUsersList);
            recyclerView.setAdapter(mSelectedGroupChatUsersAdapter);

            mSelectedGroupChatUsersAdapter.setOnSelectListener(new OnSelectListener() {
                @Override
                public void select(Object item) {

                }

                @Override
                public void delete(Object item) {
                    // A deleted user moves from the add list to the remove list;
                    // UpdateGroupChatMembers later uses the remove list to strip the group id from
                    // those users' documents.
                    FirebaseUser user = (FirebaseUser) item;
                    AppCommon.ADD_GROUP_USERS_LIST.remove(user);
                    AppCommon.REMOVE_GROUP_USERS_LIST.add(user);
                    mSelectedGroupChatUsersAdapter.notifyDataSetChanged();
                    // Only turns the button grey; it turns green again only through the group
                    // name's text watcher.
                    if (AppCommon.ADD_GROUP_USERS_LIST.size() < 1) {
                        createGroupButton.setBackgroundColor(Color.parseColor("#888888"));
                    }
                }

                @Override
                public void addFolder(Object item) {

                }
            });
        }
    }

    /**
     * Compares each member's string id with the current user's numeric id rendered as text (id 42
     * matches "42") and removes matches in place, returning the same collection it was given.
     */
    private ExCollection<FirebaseUser> removeCurrentUserFromList(ExCollection<FirebaseUser> tempList) {
        for (int i = 0; i < tempList.size(); i++) {
            FirebaseUser user = tempList.get(i);
            if (user.getUserId().compareTo(String.valueOf(this.getUserDetails().getOrderAppUser().getId())) == 0) {
                tempList.remove(user);
            }
        }
        return tempList;
    }

    private void GroupNameAlreadyExist(final String groupname) {
        // The indicator shown here is hidden by the commit callback in createGroupChatUsers or by
        // the failure listener below.
        showProgressIndicator();
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        // Looks for type 2 groups with exactly this name under orders/{current order id}/groups.
        firebaseFirestore.collection("orders")
                .document(String.valueOf(getCurrentOrder().getId()))
                .collection("groups")
                .whereEqualTo("type", 2)
                .whereEqualTo("name", groupname)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Creation goes ahead in both branches; any matching groups are only
                            // logged and mapped to ChatGroup.
                            if (task.getResult().isEmpty())
                                createGroupChatUsers(groupname);
                            else {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    Log.d(CustomScrollListenerGridView.TAG, document.getId() + " => " + document.getData());
                                    ChatGroup chatGroup = document.toObject(ChatGroup.class);
                                }
                                createGroupChatUsers(groupname);
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideProgressIndicator();
                        Log.d(CustomScrollListenerGridView.TAG, "Failure");
                    }
                });
    }

    /**
     * Builds a type 2 ChatGroup from the shared list plus the creator and adds it as a new
     * document; the generated id then drives the backend save and the per-member updates.
     */
    private void createGroupChatUsers(String groupname) {

        // Adds the user who is creating the group to the member list
        FirebaseUser user = new FirebaseUser();
        ArrayList<Integer> group_members_id = new ArrayList<>();
        user.setFirstName(getApplication().getPreferences().getUserDetails().getOrderAppUser().getFirst_name());
        user.setLastName(getApplication().getPreferences().getUserDetails().getOrderAppUser().getLast_name());
        if (getCurrentOrder() != null) {
            // The order id on the creator entry is set only when a current order exists, while the
            // write below takes the order from the stored user details.
            user.setOrderId(String.valueOf(getCurrentOrder().getId()));
        }
        user.setDeviceToken(getApplication().getPreferences().getUserDetails().getOrderAppUser().getDevice_token());
        user.setDeviceType(getApplication().getPreferences().getUserDetails().getOrderAppUser().getDevice_type());
        user.setUserId(String.valueOf(getApplication().getPreferences().getUserDetails().getOrderAppUser().getId()));
        // The creator is appended to the shared list itself, so every later reader of that list,
        // including saveGroupInBackend, sees the creator as a member until the list is cleared.
        AppCommon.ADD_GROUP_USERS_LIST.add(user);
        ChatGroup chatGroup = new ChatGroup();
        chatGroup.setMembers(AppCommon.ADD_GROUP_USERS_LIST);
        for (int i = 0; i < AppCommon.ADD_GROUP_USERS_LIST.size(); i++) {
            // Ids are parsed with Integer.valueOf, so each must be a decimal string: "17" gives
            // 17, and a non-numeric id throws NumberFormatException.
            group_members_id.add(Integer.valueOf(AppCommon.ADD_GROUP_USERS_LIST.get(i).getUserId()));
        }


        chatGroup.setGroup_members_id(group_members_id);
        // Type 2 is the same value GroupNameAlreadyExist filters on.
        chatGroup.setType(2);
        chatGroup.setName(groupname);
        chatGroup.setCreated_BY(String.valueOf(getApplication().getPreferences().getUserDetails().getOrderAppUser().getId()));
        // A new observer per run; its callback closes over group_members_id, whose size is the
        // number of member reads to wait for.
        GroupEditUpdateObserver observer = new GroupEditUpdateObserver();
        // Commits the batch once every member's chat group ids have been updated.
        observer.setOnStateChangeListener(new GroupEditUpdateObserver.OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                // Fires once per member whose user document was read. With 3 member ids, the third
                // callback commits.
                total_group_count++;
                if (total_group_count == group_members_id.size()) {
                    batch.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            hideProgressIndicator();
                            if (!task.isSuccessful()) {
                                showErrorMessage(task.getException().getMessage());
                                return;
                            }
                            // Clearing the lists and AppCommon group fields returns the next visit
                            // to create mode with an empty selection.
                            AppCommon.REMOVE_GROUP_USERS_LIST.clear();
                            total_group_count = 0;
                            AppCommon.ADD_GROUP_USERS_LIST.clear();
                            AppCommon.GROUP_UPDATED = false;
                            AppCommon.GROUP_DOCUMENT_ID = "";
                            AppCommon.GROUP_NAME = "";
                            controler.navigate(R.id.action_createGroupFragment_to_tab_Messaging);
                            Utils.getInstance().messageBox("Your group has successfully been created.", getContext());
                        }
                    });
                }
            }
        });
        // add() lets Firestore generate the document id, which task.getResult().getId() supplies
        // to both calls below.
        db.collection("orders")
                .document(String.valueOf(getApplication().getPreferences().getUserDetails().getOrder().getId()))
                .collection("groups").add(chatGroup)
                .addOnCompleteListener(new OnCompleteListener<DocumentReference>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentReference> task) {
                        if (task.isSuccessful()) {
                            Log.d(CustomScrollListenerGridView.TAG, "Data Added");
                            // Starts the backend save without waiting for the member updates to
                            // finish.
                            saveGroupInBackend(COMMAND_CHAT_GROUP.CREATE, groupname, task.getResult().getId());
                            // Passing the task with a null doc_id tells updateUsersObject to read
                            // the group id from the task.
                            updateUsersObject(task, group_members_id, null, observer);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d(CustomScrollListenerGridView.TAG, "Failure");
                hideProgressIndicator();
                showErrorMessage(e.getMessage());
            }
        });
    }

    /**
     * Update the group details to each user
     *
     * @param task
     */
    private void updateUsersObject(Task<DocumentReference> task, ArrayList<Integer> group_members_id, String doc_id, GroupEditUpdateObserver observer) {
        // A new batch for this run; the observer commits it once every member read has come back.
        batch = db.batch();
        setAnalysisMessage("CreateGroupChatFragment Members Count = " + group_members_id.size());
        if (getApplication()==null || getApplication().getPreferences().getUserDetails()==null)
            return;

        for (int i = 0; i < group_members_id.size(); i++) {
            // Each member's document is orders/{order id}/users/{member id}, with the numeric id
            // turned back into text.
            String userId = String.valueOf(group_members_id.get(i));
            DocumentReference documentReference = db.collection("orders")
                    .document(String.valueOf(getApplication().getPreferences().getUserDetails().getOrder().getId()))
                    .collection("users").document(userId);
            // A copy of i for the lambda; the listeners shown here ignore this value and only
            // count calls.
            int temp_position = i;
            // Reads finish in any order, which is why completion is detected by counting calls
            // rather than by the last index.
            documentReference.get().addOnCompleteListener(userobj -> {
                FirebaseUser userDetail = userobj.getResult().toObject(FirebaseUser.class);
                if (userDetail != null) {
                    // The list is taken straight from the chat_groups_ids field and replaces
                    // whatever toObject mapped.
                    userDetail.setChat_group_ids((ArrayList<String>) userobj.getResult().get("chat_groups_ids"));
                    if (userDetail.getChat_group_ids() != null) {
                        // A non-null task means the create path and the id comes from the new
                        // document; otherwise the update path passes doc_id. The contains check
                        // keeps each id once: ["a","b"] plus "b" stays ["a","b"], plus "c" becomes
                        // ["a","b","c"].
                        if (task != null) {
                            if (!userDetail.getChat_group_ids().contains(task.getResult().getId()))
                                userDetail.getChat_group_ids().add(task.getResult().getId());
                        } else {
                            if (!userDetail.getChat_group_ids().contains(doc_id))
                                userDetail.getChat_group_ids().add(doc_id);
                        }
                    } else {
                        // A member with no chat_groups_ids field starts from an empty list, so the
                        // group id becomes its only entry.
                        userDetail.setChat_group_ids(new ArrayList<>());

                        if (task != null) {
                            if (!userDetail.getChat_group_ids().contains(task.getResult().getId()))
                                userDetail.getChat_group_ids().add(task.getResult().getId());
                        } else {
                            if (!userDetail.getChat_group_ids().contains(doc_id))
                                userDetail.getChat_group_ids().add(doc_id);
                        }
                    }
                    // Queues a write of the whole list into chat_groups_ids; nothing is written
                    // until the observer commits the batch.
                    batch.update(documentReference, "chat_groups_ids", userDetail.getChat_group_ids());
                    observer.getOnStateChangeListener().onStateChange(temp_position);
                } else {
                    // A member without a user document has nothing to update, but still counts.
                    observer.getOnStateChangeListener().onStateChange(temp_position);
                }
            });
        }
    }

    /**
     * Rewrites the members, name and member ids of the group AppCommon.GROUP_DOCUMENT_ID, then
     * saves to the backend and adds the id to each member; after the commit it updates the summary
     * chat and, when members were removed, strips the id from them.
     */
    private void UpdateGroupChatMembers(String group_name) {
        if (AppCommon.ADD_GROUP_USERS_LIST!=null && group_name!=null) {
            showProgressIndicator();
            // The current user is rebuilt and appended because setData filtered them out of the
            // shared list shown on screen.
            FirebaseUser currentUser = new FirebaseUser();
            currentUser.setFirstName(getUserDetails().getOrderAppUser().getFirst_name());
            currentUser.setLastName(getUserDetails().getOrderAppUser().getLast_name());
            currentUser.setDeviceId(getUserDetails().getOrderAppUser().getDevice_id());
            currentUser.setDeviceType(getUserDetails().getOrderAppUser().getDevice_type());
            currentUser.setDeviceToken(getUserDetails().getOrderAppUser().getDevice_token());
            currentUser.setLatitude(getUserDetails().getOrderAppUser().getLatitude());
            currentUser.setLongitude(getUserDetails().getOrderAppUser().getLongitude());
            currentUser.setUserId(String.valueOf(getUserDetails().getOrderAppUser().getId()));
            currentUser.setOrderId(String.valueOf(getUserDetails().getOrder().getId()));
            AppCommon.ADD_GROUP_USERS_LIST.add(currentUser);
            ArrayList<Integer> group_members_id = new ArrayList<>();
            for (int i = 0; i < AppCommon.ADD_GROUP_USERS_LIST.size(); i++) {
                group_members_id.add(Integer.valueOf(AppCommon.ADD_GROUP_USERS_LIST.get(i).getUserId()));
            }
            GroupEditUpdateObserver observer = new GroupEditUpdateObserver();
            observer.setOnStateChangeListener(new GroupEditUpdateObserver.OnStateChangeListener() {
                @Override
                public void onStateChange(int state) {
                    total_group_count++;
                    if (total_group_count == group_members_id.size()) {
                        batch.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The counter is reset before the result is checked, so a failed
                                // commit also starts the next attempt from zero.
                                total_group_count = 0;
                                hideProgressIndicator();
                                if (!task.isSuccessful()) {
                                    showErrorMessage(task.getException().getMessage());
                                    return;
                                }
                                // With no removals the flow ends here; with removals, reset and
                                // navigation wait for removeGroupIdsFromUsers' commit.
                                if (!(AppCommon.REMOVE_GROUP_USERS_LIST.size() > 0)) {
                                    try {
                                        Log.w(CustomScrollListenerGridView.TAG, "Current Group List updated");
                                        // The summary chat document is addressed by the same id as
                                        // the group document.
                                        updateSummaryChat(AppCommon.GROUP_DOCUMENT_ID, group_members_id);
                                        AppCommon.ADD_GROUP_USERS_LIST.clear();
                                        AppCommon.GROUP_UPDATED = false;
                                        AppCommon.GROUP_DOCUMENT_ID = "";
                                        AppCommon.GROUP_NAME = "";
                                        controler.navigate(R.id.action_createGroupFragment_to_tab_Messaging);
                                        Utils.getInstance().messageBox("Your group has successfully been updated.", getContext());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    updateSummaryChat(AppCommon.GROUP_DOCUMENT_ID, group_members_id);
                                    if (AppCommon.REMOVE_GROUP_USERS_LIST.size() > 0)
                                        removeGroupIdsFromUsers(AppCommon.GROUP_DOCUMENT_ID);
                                }
                            }
                        });
                    }
                }
            });
            // Firestore's update() fails when the document does not exist, so a group id that
            // doesn't exist ends in the failure listener and its error message.
            db.collection("orders").
                    document(String.valueOf(getApplication().getPreferences().getUserDetails().getOrder().getId()))
                    .collection("groups").document(AppCommon.GROUP_DOCUMENT_ID)
                    .update("members", AppCommon.ADD_GROUP_USERS_LIST,
                            "name", group_name, "group_members_id", group_members_id)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Member documents are updated only once the group write succeeded.
                            if (task.isSuccessful()) {
                                saveGroupInBackend(COMMAND_CHAT_GROUP.UPDATE, group_name, AppCommon.GROUP_DOCUMENT_ID);
                                updateUsersObject(null, group_members_id, AppCommon.GROUP_DOCUMENT_ID, observer);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(CustomScrollListenerGridView.TAG, "Failure");
                            hideProgressIndicator();
                            showErrorMessage(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Mirrors updateUsersObject for removed members: reads each one's document, queues the group
     * id's removal in batchRemove and commits when every read has been counted.
     */
    private void removeGroupIdsFromUsers(String document_id) {
        batchRemove = db.batch();
        showProgressIndicator();
        GroupEditUpdateObserver observer = new GroupEditUpdateObserver();
        observer.setOnStateChangeListener(new GroupEditUpdateObserver.OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                total_remove_group_count++;
                // The target is the remove list's size read at each callback; the list is cleared
                // only after the commit succeeds.
                if (total_remove_group_count == AppCommon.REMOVE_GROUP_USERS_LIST.size()) {
                    batchRemove.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            try {
                                total_remove_group_count = 0;
                                hideProgressIndicator();
                                if (!task.isSuccessful()) {
                                    showErrorMessage(task.getException().getMessage());
                                    return;
                                }
                                Log.w(CustomScrollListenerGridView.TAG, "Current Group List updated");
                                // Only a successful commit clears both lists and the edit state
                                // and navigates away; on failure the error is shown and the lists
                                // are left as they were.
                                AppCommon.REMOVE_GROUP_USERS_LIST.clear();
                                AppCommon.ADD_GROUP_USERS_LIST.clear();
                                AppCommon.GROUP_UPDATED = false;
                                AppCommon.GROUP_DOCUMENT_ID = "";
                                AppCommon.GROUP_NAME = "";
                                controler.navigate(R.id.action_createGroupFragment_to_tab_Messaging);
                                Utils.getInstance().messageBox("Your group has successfully been updated.", getContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
        for (int i = 0; i < AppCommon.REMOVE_GROUP_USERS_LIST.size(); i++) {
            String userId = String.valueOf(AppCommon.REMOVE_GROUP_USERS_LIST.get(i).getUserId());
            DocumentReference documentReference = db.collection("orders")
                    .document(String.valueOf(getApplication().getPreferences().getUserDetails().getOrder().getId()))
                    .collection("users").document(userId);
            int temp_position = i;
            documentReference.get().addOnCompleteListener(userobj -> {
                FirebaseUser userDetail = userobj.getResult().toObject(FirebaseUser.class);
                // The id is removed only when the field exists; List.remove(Object) drops the
                // first match, so ["a","g"] minus "g" becomes ["a"].
                if (userobj.getResult().contains("chat_groups_ids")) {
                    userDetail.setChat_group_ids((ArrayList<String>) userobj.getResult().get("chat_groups_ids"));
                    if (userDetail.getChat_group_ids() != null)
                        userDetail.getChat_group_ids().remove(document_id);
                }

                // A user without a document gets no write, while a user whose document lacks the
                // field still gets an update with whatever list toObject produced.
                if (userDetail != null) {
                    batchRemove.update(documentReference, "chat_groups_ids", userDetail.getChat_group_ids());
                }
                // Counted whether or not a write was queued, so a missing document does not keep
                // the batch from committing.
                observer.getOnStateChangeListener().onStateChange(temp_position);
            });
        }
    }


    /**
     * Replaces the members field of summary_chats/{doc_id} with the numeric member ids; the
     * outcome is only logged and nothing waits for it, so navigation proceeds regardless.
     */
    private void updateSummaryChat(String doc_id, ArrayList<Integer> group_members_id) {
        if (doc_id != null && group_members_id != null) {
            db.collection("orders")
                    .document(String.valueOf(getUserDetails().getOrder().getId()))
                    .collection("summary_chats")
                    .document(doc_id)
                    .update("members", group_members_id)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.w(CustomScrollListenerGridView.TAG, "Update Summary chat");
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(CustomScrollListenerGridView.TAG, "Failure");
                        }
                    });
        }
    }

    /**
     * Registers the created or edited group with the backend (ChatGroupPresenter): its name, its
     * creator, the order, its Firestore id as firebase_reference_id and the selected members. The
     * app knows a group only by its Firestore id, so no backend id goes with it.
     */
    private void saveGroupInBackend(@COMMAND_CHAT_GROUP int command, String groupName, String documentId) {
        OrderGroupUser groupUser = new OrderGroupUser();
        groupUser.setGroupName(groupName);
        groupUser.setCreatedByUserID(String.valueOf(getUserDetails().getOrderAppUser().getId()));
        groupUser.setOrder_id(getUserDetails().getOrder().getId());
        groupUser.setFbGroupChatID(documentId);
        // Each member becomes an OrderAppUser built by Gson from a JsonObject holding only id,
        // first_name and last_name; the id is parsed, so "17" is sent as 17.
        ExCollection<OrderAppUser> members = new ExCollection<>();
        for (FirebaseUser member : AppCommon.ADD_GROUP_USERS_LIST) {
            JsonObject json = new JsonObject();
            json.addProperty("id", Integer.valueOf(member.getUserId()));
            json.addProperty("first_name", member.getFirstName());
            json.addProperty("last_name", member.getLastName());
            members.add(new Gson().fromJson(json, OrderAppUser.class));
        }
        // The presenter is a shared instance: setView routes its reply to setApiResult and
        // setCommand picks create or update before the call; the network availability flag is
        // passed in with the request.
        ChatGroupPresenter presenter = ChatGroupPresenter.getInstance();
        presenter.setView(this);
        presenter.setCommand(command);
        presenter.createOrUpdateOrDeleteChatGroup(Utils.getInstance().isNetworkAvailable(getActivity()), groupUser, members);
    }

    /**
     * The backend's reply: the screen has nothing more to do with it.
     */
    @Override
    public void setApiResult(Object object) {
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc() only asks the runtime to collect garbage; it does not force a collection.
        System.gc();

    }
}
