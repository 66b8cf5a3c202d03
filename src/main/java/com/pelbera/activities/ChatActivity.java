/*
 * Shows and sends chat messages for one order, stored in Firestore under orders/<orderId>. The
 * launching intent picks one of three modes: a private chat between two users, a group chat, or an
 * admin broadcast ("message_all"). onCreate resolves the chat partner, first fetching a missing
 * device token or group membership when needed. setChatMessages then builds a fresh adapter and
 * attaches a snapshot listener that rebuilds the list on every change. Sending writes the message
 * under a millisecond-timestamp document id, then stores the sender's "<userId>_timestamp" marker
 * and, for private and group chats, a summary document. The shared fields mOrderAppUser,
 * group_name and db must be set before any listener or send path uses them.
 */
package com.pelbera.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.caltezo.customcontrolls.ExListView;
import com.caltezo.util.ActivityUtils;
import com.caltezo.util.Utils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.pelbera.R;
import com.pelbera.activities.base.BaseActivity;
import com.pelbera.adapters.ChatMessageAdapter;
import com.pelbera.app.AppCommon;
import com.pelbera.app.AppConstant;
import com.pelbera.app_data.ChatGroup;
import com.pelbera.app_data.FirebaseUser;
import com.pelbera.app_data.collections.ExCollection;
import com.pelbera.fcm.FirebaseChatMessage;
import com.pelbera.viewholders.MessageCenterViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for one conversation at a time; the message-all flag and the user or group passed in the
 * intent decide which Firestore paths the listeners and writes use.
 */
public class ChatActivity extends BaseActivity
{
	MessageCenterViewHolder mHolder = null;
	private ExListView mMessageListView;
	/**
	 * Conversation key copied into each sent message. It is "<lowerId>_<higherId>" for private
	 * chats, the group's title for group chats and "message_all" for broadcasts. Only the private
	 * form is also used as a document id, by sendMessage, addTimestamp and the summary write.
	 * Every setChatMessages call resets it to "".
	 */
	private String group_name;
	FirebaseFirestore db;
	/**
	 * True when launched with "MessageAllScreen"; it routes sends to sendMessageAll and makes
	 * onCreate apply the admin-only compose check.
	 */
	private boolean messageAll;
	private ChatMessageAdapter mChatMessageAdapter;
	/**
	 * Chat partner or group from the intent's "FirebaseUser" extra: getType() 0 or 1 means a
	 * private chat, 2 a group. When it is null, setChatMessages can only attach the broadcast
	 * listener.
	 */
	private FirebaseUser mOrderAppUser;
	/**
	 * Registrations returned by addSnapshotListener, one per mode, kept so onDestroy can detach
	 * the listener.
	 */
	private ListenerRegistration removePrivateChatSnapshotListener,removeMessageAllSnapshotListener,
	removeGroupChatSnapshotListener;
	public static ExCollection<String> chat_group_list = new ExCollection<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);

		setBranding();
		Bundle bundle = getIntent().getExtras();
		// Continue only when the logout flag is not set and user details exist; otherwise the else
		// branch closes this screen and opens the login activity.
		if (!APP_GTV.getPreferences().isLogOutSet("LOGIN_STATUS_RESKIN") && getUserDetails() != null)
		{
			// setUI must run before setChatMessages because it fills mMessageListView, and setData
			// must run before any listener because it assigns db.
			setUI();
			setListeners();
			setData();
			AppCommon.getInstance().showNotificationSettingsAlert(this);
			mHolder.getEditTextMessageText().clearFocus();
			if (bundle != null){
				// With extras present the compose row is shown by default; messageDisable may swap
				// it back for broadcast mode.
				findViewById(R.id.chatWritingView).setVisibility(View.VISIBLE);
				findViewById(R.id.viewSendMessageToAdmin).setVisibility(View.INVISIBLE);
				messageAll = bundle.getBoolean("MessageAllScreen");
				mOrderAppUser =(FirebaseUser) bundle.getSerializable("FirebaseUser");
				if (mOrderAppUser != null)
				{
					// A partner that already has a device token is loaded directly; onClick copies
					// this token into each private message it sends.
					if (mOrderAppUser.getDeviceToken()!= null)
					{
						setChatMessages();
					}
					else if (mOrderAppUser.getType() == 0 || mOrderAppUser.getType() == 1)
					{
						// private chat partner without a device token: look it up in the order's users
						showProgressIndicator();
						// Looks up the partner in the order's "users" collection by userId. Only
						// the first matching document is used; with no match the indicator is
						// hidden and no listener is attached.
						FirebaseFirestore db = FirebaseFirestore.getInstance();
						db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
								collection("users").whereEqualTo("userId",mOrderAppUser.getUserId()).
								get()
								.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
									@Override
									public void onComplete(Task<QuerySnapshot> task) {
										hideProgressIndicator();
										// A failed query leaves the screen without messages; no
										// error is shown.
										if (task.isSuccessful()) {
											for (QueryDocumentSnapshot document : task.getResult()) {
												HashMap<String, Object> userData = (HashMap<String, Object>) document.getData();
												mOrderAppUser.setDeviceType((String)userData.get("deviceType"));
												mOrderAppUser.setDeviceToken((String)userData.get("deviceToken"));
												setChatMessages();
												break;
											}
										}
									}
								});
					}
					else if (mOrderAppUser.getGroupMembersList()== null) {
						// group chat without members: load the group document first
						showProgressIndicator();
						FirebaseFirestore db = FirebaseFirestore.getInstance();
						// Fetches the group document by its id. toObject returns null for a
						// missing document, so nothing loads in that case.
						db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
								collection("groups").
								document(mOrderAppUser.getDocument_Id()).
								get()
								.addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
									@Override
									public void onComplete(Task<DocumentSnapshot> task) {
										hideProgressIndicator();
										if (task.isSuccessful()){
                                            DocumentSnapshot snapshot =task.getResult();
											ChatGroup chatGroup = snapshot.toObject(ChatGroup.class);
											if (chatGroup != null)
											{
												if (chatGroup.getMembers() != null)
												{
													// Members are copied only when present;
													// sendMessageSummaryChat reads this list to fill the
													// summary's member ids.
													mOrderAppUser.setGroupMembersList(chatGroup.getMembers());
												}
												// The group's name is stored as the first name so
												// setGroupChat's title logic shows it, and type is
												// forced to 2 so setChatMessages takes the group
												// branch.
												mOrderAppUser.setFirstName(chatGroup.getName());
												mOrderAppUser.setType(2);
												mOrderAppUser.setDocument_Id(snapshot.getId());
												mOrderAppUser.setCreated_By(chatGroup.getCreated_BY());
												setChatMessages();
											}
										}
									}
								});
					}
					else{
						setChatMessages();
					}

				}

				// Broadcast mode: messageDisable decides whether this user may write, then
				// setChatMessages runs again. That call replaces any adapter created above, and
				// with a null mOrderAppUser it attaches the message-all listener.
				if (messageAll){
					Log.d(TAG,"Come from Message All Screen");
					messageDisable();
					setChatMessages();
				}
			}
			// Logs the order id through setAnalysisMessage once the screen is set up.
			setAnalysisMessage("Chat Activity: OrderID = "+getUserDetails().getOrder().getId());
		} else {
			if (bundle != null){
				// Without a logged-in user, this screen is finished and the login activity is
				// opened, with the extras passed on when there are any.
				finish();
				ActivityUtils.getInstance().callAndMakeTopIntent(getLoginActivity(), this,
					bundle);}
			else{
				ActivityUtils.getInstance().callAndMakeTopIntent(getLoginActivity(), this);}
		}

	}
/**
 * Only admins may post broadcasts. Non-admins get the compose row hidden and the
 * viewSendMessageToAdmin view shown; tapping it opens a private chat with the last sender.
 */
private void messageDisable(){
       boolean isAdmin = getUserDetails().getOrderAppUser().isAdmin();
       if (!isAdmin){
		   findViewById(R.id.chatWritingView).setVisibility(View.INVISIBLE);
		   findViewById(R.id.viewSendMessageToAdmin).setVisibility(View.VISIBLE);
	   }else{
		   findViewById(R.id.chatWritingView).setVisibility(View.VISIBLE);
		   findViewById(R.id.viewSendMessageToAdmin).setVisibility(View.INVISIBLE);
	   }
}

	@Override
	public void setBranding()
	{
	}
 /**
  * Joins first and last name with one space, skipping whichever is empty. For example ("Ann", "")
  * gives "Ann", ("", "") gives "", and a null partner also gives "".
  */
 private String getReceiverName(){
      if (mOrderAppUser != null){
		  String first_name =mOrderAppUser.getFirstName();
		  String last_name =mOrderAppUser.getLastName();
		  StringBuilder name =new StringBuilder();
		  if (TextUtils.isEmpty(first_name)
		  		&& TextUtils.isEmpty(last_name)){

		  } else if (!TextUtils.isEmpty(first_name) && TextUtils.isEmpty(last_name)){
              name.append(first_name);

		  }else if (TextUtils.isEmpty(first_name) && !TextUtils.isEmpty(last_name)){
			  name.append(last_name);

		  }else{
			  name.append(first_name);
			  name.append(" ");
			  name.append(last_name);
		  }
		  return name.toString();
	  }
	  return "";
 }
	/**
	 * Each call creates a new message collection and adapter bound to the list view, then attaches
	 * the listener for the current mode. Group chats give the adapter an empty receiver name,
	 * private chats the partner's joined name. With no partner and messageAll false, no listener
	 * is attached.
	 */
	private void setChatMessages(){
           ExCollection<FirebaseChatMessage> friendlyMessages = new ExCollection<>();
           String receiver_name ="";
           if (mOrderAppUser != null){
           	if (mOrderAppUser.getType() == 2){
           		receiver_name = "";
			}else{
				receiver_name =getReceiverName();
			}
		   }
		    // The adapter is built over friendlyMessages, so the listeners add parsed messages to
		    // that collection and then notify the adapter.
		    mChatMessageAdapter = new ChatMessageAdapter(this,
				R.layout.rowlayout_message_receiver_row,
				friendlyMessages,receiver_name,mOrderAppUser);
			mMessageListView.setAdapter(mChatMessageAdapter);
			group_name = "";
              if (mOrderAppUser != null){
              	if (mOrderAppUser.getType() == 2){
              		setGroupChat(friendlyMessages);
				}else if (mOrderAppUser.getType() == 1 ||
						mOrderAppUser.getType() == 0){
					setPrivateChat(friendlyMessages);
				}
			  }else if (messageAll){
				  setMessageAllChat(friendlyMessages);
			  }
			}
	/**
	 * Builds the title the same way getReceiverName joins names, but stores it in group_name; a
	 * group named "Team" with no last name gives "Team".
	 */
	private void setGroupChat(ExCollection<FirebaseChatMessage> friendlyMessages){
		StringBuilder title = new StringBuilder();
		if (!TextUtils.isEmpty(mOrderAppUser.getFirstName())
				&& !TextUtils.isEmpty(mOrderAppUser.getLastName())){
			title.append(mOrderAppUser.getFirstName());
			title.append(" ");
			title.append(mOrderAppUser.getLastName());
		}else if (!TextUtils.isEmpty(mOrderAppUser.getFirstName()) && TextUtils.isEmpty(mOrderAppUser.getLastName())){
			title.append(mOrderAppUser.getFirstName());
		}else if (TextUtils.isEmpty(mOrderAppUser.getFirstName()) && !TextUtils.isEmpty(mOrderAppUser.getLastName())){
			title.append(mOrderAppUser.getLastName());
		}
		group_name = title.toString();
		if (AppCommon.BRAND_SETTINGS != null)
			setActionBarTitleWithBack(group_name,AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
		// Listens to groups/<group document id>/messages. Firestore calls onEvent once with the
		// current documents and again after every change.
		removeGroupChatSnapshotListener = db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("groups")
				.document(mOrderAppUser.getDocument_Id())
				.collection("messages")
				.addSnapshotListener(new EventListener<QuerySnapshot>() {

					@Override
					public void onEvent(QuerySnapshot snapshots,
										FirebaseFirestoreException e) {
						// Each event rebuilds the whole list: the adapter is cleared and every
						// document in the snapshot is added again. Documents arrive in document-id
						// order, which here is the send-time string.
						mChatMessageAdapter.clear();
						// snapshots is null when the listener reports an error; the exception e is
						// not examined.
						if (snapshots != null) {
							setAnalysisMessage("ChatActivity Group Message Load Count = "+snapshots.size());
							for (QueryDocumentSnapshot document : snapshots) {
								String group_name ="";
								// Each field is read defensively: a missing or null key keeps the
								// default, which is "" for text, 1 for type and 0 for timestamp.
								if (document.getData().containsKey("group_name")){
									if (document.getData().get("group_name") != null){
										group_name = document.getData().get("group_name").toString();
									}
								}
								String document_id ="";
								if (document.getData().containsKey("document_id")){
									if (document.getData().get("document_id") != null){
										document_id = document.getData().get("document_id").toString();
									}
								}
								String message ="";
								if (document.getData().containsKey("message")){
									if (document.getData().get("message") != null){
										 message = document.getData().get("message").toString();
									}
								}
								String orderId ="";
								if (document.getData().containsKey("orderId")){
									if (document.getData().get("orderId") != null){
										  orderId = document.getData().get("orderId").toString();
									}
								}
								String sender_first_name ="";
								if (document.getData().containsKey("sender_first_name")){
									if (document.getData().get("sender_first_name") != null)
										sender_first_name = document.getData().get("sender_first_name").toString();
								}
								String sender_last_name ="";
								if (document.getData().containsKey("sender_last_name")){
									if (document.getData().get("sender_last_name") != null)
										sender_last_name = document.getData().get("sender_last_name").toString();
								}
								// type and timestamp are parsed from their string form. A stored 2
								// becomes "2" and then 2, while a value such as "2.5" throws
								// NumberFormatException inside the listener.
								int type = 1;
								if (document.getData().containsKey("type")){
									if (document.getData().get("type") != null)
										type = Integer.parseInt(document.getData().get("type").toString());
								}
								String sent_by ="";
								if (document.getData().containsKey("sent_by")){
									if (document.getData().get("sent_by") != null)
										sent_by = document.getData().get("sent_by").toString();
								}
								Long timestamp = Long.valueOf(0);
								if (document.getData().containsKey("timestamp")){
									if (document.getData().get("timestamp") != null)
										timestamp =Long.parseLong(document.getData().get("timestamp").toString());
								}
								FirebaseChatMessage chatMessage = new FirebaseChatMessage();
								chatMessage.setGroup_name(group_name);
								chatMessage.setDocument_id(document_id);
								chatMessage.setMessage(message);
								chatMessage.setOrderId(orderId);
								chatMessage.setSent_by(sent_by);
								chatMessage.setTimestamp(timestamp);
								chatMessage.setSender_first_name(sender_first_name);
								chatMessage.setSender_last_name(sender_last_name);
								chatMessage.setType(type);
								friendlyMessages.add(chatMessage);
								Log.d(TAG,chatMessage.toJson());
							}
							mChatMessageAdapter.notifyDataSetChanged();
							mMessageListView.scrollToLastElement();
							// After each load, the current time is written as this user's
							// "<userId>_timestamp" field on the conversation document.
							setTimeStamps();
						} else {
							setAnalysisMessage("ChatActivit Message Load Count = 0");
						}
					}
				});
	}
	/**
	 * Broadcast messages live under message_all/admin_messages/messages. Unlike the other modes,
	 * documents are mapped directly with toObject, so missing fields keep FirebaseChatMessage's
	 * own defaults.
	 */
	private void setMessageAllChat(ExCollection<FirebaseChatMessage> friendlyMessages){
		if (AppCommon.BRAND_SETTINGS != null)
			setActionBarTitleWithBack(group_name,AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
		group_name = "message_all";
		removeMessageAllSnapshotListener = db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("message_all")
				.document("admin_messages")
				.collection("messages")
				.addSnapshotListener(new EventListener<QuerySnapshot>() {

					@Override
					public void onEvent(QuerySnapshot snapshots,
										FirebaseFirestoreException e) {
						mChatMessageAdapter.clear();
						if (snapshots != null) {
							setAnalysisMessage("ChatActivity Message all Load Count = "+snapshots.size());
							for (QueryDocumentSnapshot document : snapshots) {
								FirebaseChatMessage chatMessage = document.toObject(FirebaseChatMessage.class);
								friendlyMessages.add(chatMessage);
								Log.d(TAG,chatMessage.toJson());
							}
							mChatMessageAdapter.notifyDataSetChanged();
							mMessageListView.scrollToLastElement();
							String timestamp = String.valueOf(System.currentTimeMillis());
							// The marker here goes on the admin_messages document instead of a
							// group document.
							addMessageAllTimestamp(timestamp);
						} else {
							setAnalysisMessage("ChatActivity Message all Load Count = 0");
						}
					}
				});
	}
	/**
	 * Removes at most one registration: the first non-null one, checked in the order message-all,
	 * private, group.
	 */
	private void removefireStoreSnapshotListeners(){
           if (removeMessageAllSnapshotListener != null){
			   removeMessageAllSnapshotListener.remove();
		   }else if (removePrivateChatSnapshotListener != null){
			   removePrivateChatSnapshotListener.remove();
		   }else if (removeGroupChatSnapshotListener != null){
			   removeGroupChatSnapshotListener.remove();
		   }
	}
	/**
	 * Both users of a private chat compute the same "<lower>_<higher>" key, so both sides read and
	 * write the same groups/<key>/messages collection.
	 */
	private void setPrivateChat(ExCollection<FirebaseChatMessage> friendlyMessages){
		if (AppCommon.BRAND_SETTINGS != null)
			setActionBarTitleWithBack(mOrderAppUser.getFirstName()+" "+mOrderAppUser.getLastName(),AppCommon.BRAND_SETTINGS.getAccount_settings().getTop_bar_color());
		ArrayList<Integer> list = createPrivateChatId();
		// For example, ids 42 and 7 give the list [7, 42] and the group_name "7_42".
		group_name = String.valueOf(list.get(0))+"_"+String.valueOf(list.get(1));
		removePrivateChatSnapshotListener = db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("groups")
				.document(group_name).collection("messages")
				.addSnapshotListener(new EventListener<QuerySnapshot>() {

					@Override
					public void onEvent(QuerySnapshot snapshots,
										FirebaseFirestoreException e) {
						mChatMessageAdapter.clear();
						if (snapshots != null) {
							setAnalysisMessage("ChatActivity Private Chat Load Count = "+snapshots.size());
							for (QueryDocumentSnapshot document : snapshots) {
								String group_name ="";
								if (document.getData().containsKey("group_name")){
									if (document.getData().get("group_name") != null){
										group_name = document.getData().get("group_name").toString();
									}
								}
								String document_id ="";
								if (document.getData().containsKey("document_id")){
									if (document.getData().get("document_id") != null){
										document_id = document.getData().get("document_id").toString();
									}
								}
								String message ="";
								if (document.getData().containsKey("message")){
									if (document.getData().get("message") != null){
										message = document.getData().get("message").toString();
									}
								}
								String orderId ="";
								if (document.getData().containsKey("orderId")){
									if (document.getData().get("orderId") != null){
										orderId = document.getData().get("orderId").toString();
									}
								}
								String sender_first_name ="";
								if (document.getData().containsKey("sender_first_name")){

									if (document.getData().get("sender_first_name") != null)
										sender_first_name = document.getData().get("sender_first_name").toString();
								}
								String sender_last_name ="";
								if (document.getData().containsKey("sender_last_name")){
									if (document.getData().get("sender_last_name") != null)
										sender_last_name = document.getData().get("sender_last_name").toString();
								}
								// isAdmin defaults to 0 and is parsed the same way as type, so a
								// non-integer value throws NumberFormatException.
								int isAdmin = 0;
								if (document.getData().containsKey("isAdmin")){
									if (document.getData().get("isAdmin") != null)
										isAdmin = Integer.parseInt (document.getData().get("isAdmin").toString());
								}
								int type = 1;
								if (document.getData().containsKey("type")){
									if (document.getData().get("type") != null)
										type = Integer.parseInt(document.getData().get("type").toString());
								}
								String received_by ="";
								if (document.getData().containsKey("received_by")){
									if (document.getData().get("received_by") != null)
										received_by = document.getData().get("received_by").toString();
								}
								String receiver_first_name ="";
								if (document.getData().containsKey("receiver_first_name")){
									if (document.getData().get("receiver_first_name") != null)
										receiver_first_name = document.getData().get("receiver_first_name").toString();
								}
								String receiver_last_name ="";
								if (document.getData().containsKey("receiver_last_name")){
									if (document.getData().get("receiver_last_name") != null)
										receiver_last_name = document.getData().get("receiver_last_name").toString();
								}
								String sent_by ="";
								if (document.getData().containsKey("sent_by")){
									if (document.getData().get("sent_by") != null)
										sent_by = document.getData().get("sent_by").toString();
								}
								Long timestamp = Long.valueOf(0);
								if (document.getData().containsKey("timestamp")){
									if (document.getData().get("timestamp") != null)
										timestamp =Long.parseLong(document.getData().get("timestamp").toString());
								}
								FirebaseChatMessage chatMessage = new FirebaseChatMessage();
								chatMessage.setGroup_name(group_name);
								chatMessage.setDocument_id(document_id);
								chatMessage.setMessage(message);
								chatMessage.setOrderId(orderId);
								chatMessage.setSender_first_name(sender_first_name);
								chatMessage.setSender_last_name(sender_last_name);
								chatMessage.setType(type);
								chatMessage.setIsAdmin(isAdmin);
								chatMessage.setReceived_by(received_by);
								chatMessage.setReceiver_first_name(receiver_first_name);
								chatMessage.setReceiver_last_name(receiver_last_name);
								chatMessage.setSent_by(sent_by);
								chatMessage.setTimestamp(timestamp);
								friendlyMessages.add(chatMessage);
								Log.d(TAG,chatMessage.toJson());
							}
							mChatMessageAdapter.notifyDataSetChanged();
							mMessageListView.scrollToLastElement();
							setTimeStamps();
						} else {
							setAnalysisMessage("ChatActivity Private Chat Load Count = 0");
						}
					}
				});
	}
	/**
	 * Stamps the current time as this user's marker on the open conversation through addTimestamp.
	 */
	private void setTimeStamps(){
		String timestamp = String.valueOf(System.currentTimeMillis());
		addTimestamp(timestamp);
	}

	/**
	 * Keeps one summary document per conversation under summary_chats, holding the latest sent
	 * message. members is rebuilt on each send. A private chat gets the two user ids; for users 7
	 * and 42 that is [7, 42] in document "7_42". A group with a member list gets every member id
	 * and has its receiver names cleared. Integer.valueOf throws NumberFormatException for a
	 * non-numeric user id.
	 */
	private void sendMessageSummaryChat(FirebaseChatMessage chatMessage,final String timestamp) {
		String docId ="";
		chatMessage.getMembers().clear();
		if (chatMessage.getType() == 1
				|| chatMessage.getType() == 0){
			docId =group_name;
			chatMessage.getMembers().add(getUserDetails().getOrderAppUser().getId());
		if (mOrderAppUser != null){
			chatMessage.getMembers().add(Integer.valueOf(mOrderAppUser.getUserId()));
		}
		}else if (chatMessage.getType() == 2){
			docId = mOrderAppUser.getDocument_Id();
			if (mOrderAppUser.getGroupMembersList() != null){
				for (FirebaseUser firebaseUser: mOrderAppUser.getGroupMembersList()) {
					chatMessage.getMembers().add(Integer.valueOf(firebaseUser.getUserId()));
				}
				chatMessage.setReceiver_first_name(null);
				chatMessage.setReceiver_last_name(null);
			}
		}
		// set without merge options replaces the whole summary document; a failure is silently
		// ignored.
		db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("summary_chats").document(docId).set(chatMessage)
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {
						Log.d(TAG, "Successfully added in summary chat" );
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {

			}
		});
	}
	// private chat id is "<lower user id>_<higher user id>"
	private ArrayList<Integer> createPrivateChatId(){
		// Integer.parseInt throws for a non-numeric partner id; equal ids fall to the else branch
		// and give "n_n".
		ArrayList<Integer> list = new ArrayList<>();
		if (getUserDetails().getOrderAppUser().getId() < Integer.parseInt( mOrderAppUser.getUserId())){
            list.add(getUserDetails().getOrderAppUser().getId());
            list.add(Integer.parseInt( mOrderAppUser.getUserId()));
		}else{
			list.add(Integer.parseInt( mOrderAppUser.getUserId()));
			list.add(getUserDetails().getOrderAppUser().getId());
		}
		return list;
	}
	
	@Override
	public void setUI()
	{
		// The holder supplies the list view and message box that the listeners and onClick use, so
		// it must exist before setListeners and setChatMessages.
		mHolder = new MessageCenterViewHolder(this);
		mMessageListView = mHolder.getListViewMessages();
		Utils.getInstance().hideKeyboard(this);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}

	
	@Override
  protected void onPause() {
		super.onPause();
		// Leaving the foreground resets AppConstant.CHAT_NOTIFICATION_ID to 10000 and clears
		// AppCommon's message-center flag; onResume sets the flag again.
		AppConstant.CHAT_NOTIFICATION_ID=10000;
		AppCommon.getInstance().setOnMessageCenterScreen(false);
  }

 @Override
 protected void onDestroy() {
  super.onDestroy();
  // Detaches the snapshot listener so no further events reach this screen's adapter; the flag and
  // id resets repeat those done in onPause.
  removefireStoreSnapshotListeners();
  AppCommon.getInstance().setOnMessageCenterScreen(false);
  AppConstant.CHAT_NOTIFICATION_ID=10000;
 }

 @Override
 protected void onResume() {
  super.onResume();
  AppCommon.getInstance().setOnMessageCenterScreen(true);

 }

	@Override
	public void setListeners()
	{
		findViewById(R.id.buttonSend).setOnClickListener(this);
		findViewById(R.id.viewSendMessageToAdmin).setOnClickListener(this);
		// When the message box gains focus, the list scrolls to its newest message.
		mHolder.getEditTextMessageText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(hasFocus){
					mHolder.getListViewMessages().scrollToLastElement();
				}
			}
		});
	}

	@Override
	public void setData()
	{
		// Must run before setChatMessages and any send, since the listeners and writes use this
		// field; the lookups in onCreate and onClick fetch their own instance.
		db = FirebaseFirestore.getInstance();
		
	}
	@Override
	public void onBackPressed()
	{
		// When the home screen was never created, back finishes this screen and opens
		// SplashActivity instead of doing the normal back navigation; the assignment keeps the
		// flag false.
		if (!AppCommon.HOMEACTIVITY_CREATED)
		{
			AppCommon.HOMEACTIVITY_CREATED = false;
			finish();
			ActivityUtils.getInstance().callIntent(SplashActivity.class, this);
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

			case R.id.buttonSend:
			{
				// Only non-blank text is sent; the check trims, but the message stored is the
				// untrimmed text.
				if(!TextUtils.isEmpty(mHolder.getEditTextMessageText().getText().toString().trim())){
					FirebaseChatMessage chatMessage = new FirebaseChatMessage();
					chatMessage.setOrderId(String.valueOf(getCurrentOrder().getId()));
					chatMessage.setSent_by(String.valueOf(getUserDetails().getOrderAppUser().getId()));
					if (mOrderAppUser != null){
					chatMessage.setReceived_by(mOrderAppUser.getUserId());
					chatMessage.setReceiver_first_name(mOrderAppUser.getFirstName());
					chatMessage.setReceiver_last_name(mOrderAppUser.getLastName());
					// The message is marked admin when either the partner or the sender is an
					// admin.
					if (mOrderAppUser.getIsAdmin() == 1|| getUserDetails().getOrderAppUser().isAdmin()){
						chatMessage.setIsAdmin(1);
					}else{
						chatMessage.setIsAdmin(0);
					}
					}
					chatMessage.setGroup_name(group_name);
					chatMessage.setSender_first_name(getUserDetails().getOrderAppUser().getFirst_name());
					chatMessage.setSender_last_name(getUserDetails().getOrderAppUser().getLast_name());
					// The clock is read twice: setTimestamp stores one value, and the string copy
					// becomes the message's document id. Two sends within the same millisecond
					// therefore write the same document.
					chatMessage.setTimestamp(System.currentTimeMillis());
					final  String timestamp = String.valueOf(System.currentTimeMillis());
					chatMessage.setMessage(mHolder.getEditTextMessageText().getText().toString());
					// Starts as "message_all"; private and group sends overwrite it below.
					chatMessage.setDocument_id("message_all");
					if (messageAll){
						// Broadcast messages carry the sender's own device token and device type.
						chatMessage.setReceiver_device_token(getUserDetails().getOrderAppUser().getDevice_token());
						chatMessage.setDeviceType(getUserDetails().getOrderAppUser().getDevice_type());
						chatMessage.setDocument_id("message_all");
						sendMessageAll(chatMessage, timestamp);
					}else{
						// Non-broadcast sends dereference mOrderAppUser, so they require a partner
						// or group from the intent.
						if (mOrderAppUser.getType() == 2){
							chatMessage.setDocument_id(mOrderAppUser.getDocument_Id());
							chatMessage.setGroupMembers(mOrderAppUser.getGroupMembersList());
						}else{
							chatMessage.setReceiver_device_token(mOrderAppUser.getDeviceToken());
							chatMessage.setDeviceType(mOrderAppUser.getDeviceType());
							chatMessage.setDocument_id(group_name);

						}
						sendMessage(chatMessage, timestamp);

					}
					// The box is cleared right away, before the write completes; if the write
					// fails, the error is shown but the text is not restored.
					mHolder.getEditTextMessageText().setText("");
				}
				break;
			}
			// Opens a private chat with whoever sent the newest message in the list. The names and
			// ids come from that message and the device token from the order's users collection. A
			// new ChatActivity is started with that sender as a type-1 user, and this one
			// finishes.
			case R.id.viewSendMessageToAdmin:{
				if (mChatMessageAdapter != null){
					if (mChatMessageAdapter.getObjects().size() > 0){
						// reply privately to the sender of the latest message
						int index =mChatMessageAdapter.getObjects().size()-1;
						final FirebaseChatMessage chatMessage =mChatMessageAdapter.getObjects().get(index);
						final Bundle bundle = new Bundle();
						final FirebaseUser firebaseUser = new FirebaseUser();
						firebaseUser.setFirstName(chatMessage.getSender_first_name());
						firebaseUser.setLastName(chatMessage.getSender_last_name());
						firebaseUser.setUserId(chatMessage.getSent_by());
						firebaseUser.setDocument_Id(chatMessage.getDocument_id());
						firebaseUser.setOrderId(chatMessage.getOrderId());
						showProgressIndicator();
						FirebaseFirestore db = FirebaseFirestore.getInstance();
						db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
								collection("users").whereEqualTo("userId",chatMessage.getSent_by()).
								get()
								.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
									@Override
									public void onComplete(Task<QuerySnapshot> task) {
										hideProgressIndicator();
										if (task.isSuccessful()) {
											// Only the first matching user is used; with no match
											// nothing opens and the indicator is simply hidden.
											for (QueryDocumentSnapshot document : task.getResult()) {
												HashMap<String, Object> userData = (HashMap<String, Object>) document.getData();
												firebaseUser.setDeviceType((String)userData.get("deviceType"));
												firebaseUser.setDeviceToken((String)userData.get("deviceToken"));
												firebaseUser.setType(1);
												bundle.putSerializable("FirebaseUser",firebaseUser);
												ActivityUtils.getInstance().callIntent(ChatActivity.class, getActivity(),
														bundle);
												finish();
												break;
											}
										}
									}
								});
					}else{
						// Shown when the list has no messages or no adapter exists yet.
						showErrorMessage("No Photo Admin initiate the chat yet Please wait for the Message from Any Group Leader.");
					}
				}else{
					showErrorMessage("No Photo Admin initiate the chat yet Please wait for the Message from Any Group Leader.");

				}
				break;
			}
		}
	}
	/**
	 * Writes to message_all/admin_messages/messages/<timestamp>, where a message-all listener
	 * picks it up. On success, the sender's broadcast marker is updated.
	 */
	private void sendMessageAll(FirebaseChatMessage chatMessage,final String timestamp){
		db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("message_all")
				.document("admin_messages")
				.collection("messages")
				.document(timestamp)
				.set(chatMessage)
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {
						addMessageAllTimestamp(timestamp);
						mChatMessageAdapter.notifyDataSetChanged();
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				showErrorMessage(e.getMessage());

			}
		});}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}



	/**
	 * Private types 0 and 1 are both stored as type 1, and groups as 2. The target is
	 * groups/<group_name>/messages for private chats and groups/<group document id>/messages for
	 * groups, each message under its timestamp id. On success the marker and then the summary
	 * document are updated.
	 */
	private void sendMessage(FirebaseChatMessage chatMessage, final String timestamp) {
		if (mOrderAppUser.getType() == 1
				|| mOrderAppUser.getType() == 0){
			chatMessage.setType(1);
		}else if (mOrderAppUser.getType() == 2){
            chatMessage.setType(2);
		}
		db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("groups")
				.document(mOrderAppUser.getType() == 1
						|| mOrderAppUser.getType() == 0? group_name:mOrderAppUser.getDocument_Id() ).
				collection("messages").document(timestamp)
				.set(chatMessage).addOnSuccessListener(new OnSuccessListener<Void>() {
			@Override
			public void onSuccess(Void aVoid) {
				addTimestamp(timestamp);
				mChatMessageAdapter.notifyDataSetChanged();
				sendMessageSummaryChat(chatMessage,timestamp);
			}
		}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				showErrorMessage(e.getMessage());

			}
		});
	}
	/**
	 * Sets "<userId>_timestamp" on the conversation document, for example field "7_timestamp" for
	 * user 7. mergeFields limits the write to that one field, so other fields are kept, and the
	 * document is created if absent. Failures are ignored.
	 */
	private void addTimestamp(String timestamp){
		Map<String, Object> timestampHash = new HashMap<String, Object>();
		timestampHash.put(getUserDetails().getOrderAppUser().getId()+"_timestamp",timestamp);
		db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("groups")
				.document(mOrderAppUser.getType() == 1
						|| mOrderAppUser.getType() == 0? group_name:mOrderAppUser.getDocument_Id())
				.set(timestampHash,SetOptions.mergeFields(getUserDetails().getOrderAppUser().getId()+"_timestamp"))
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {


					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {


			}
		});
	}
	/**
	 * Works like addTimestamp, but writes to message_all/admin_messages, the broadcast thread's
	 * document.
	 */
	private void addMessageAllTimestamp(String timestamp){
		Map<String, Object> timestampHash = new HashMap<String, Object>();
		timestampHash.put(getUserDetails().getOrderAppUser().getId()+"_timestamp",timestamp);
		db.collection("orders").document(String.valueOf(getUserDetails().getOrder().getId())).
				collection("message_all")
				.document("admin_messages")
				.set(timestampHash,SetOptions.mergeFields(getUserDetails().getOrderAppUser().getId()+"_timestamp"))
				.addOnSuccessListener(new OnSuccessListener<Void>() {
					@Override
					public void onSuccess(Void aVoid) {


					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {


			}
		});
	}
	

	/**
	 * Returns true without inflating a menu resource, so this screen adds no options items of its
	 * own.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}
}
