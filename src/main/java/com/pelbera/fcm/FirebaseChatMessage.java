/*
 * Holds one message or thread summary while it moves between the chat screens and Firestore, with
 * a plain getter and setter for each stored key. sent_by and received_by hold ids and the matching
 * names sit beside them, so a single record is enough to show who wrote a message and to whom. A
 * summary record also keeps its members' ids, its group members and an unread count.
 */
package com.pelbera.fcm;

import com.pelbera.app_data.Base;
import com.pelbera.app_data.FirebaseUser;

import java.util.ArrayList;

/**
 * One chat message as stored in Firestore (a thread's messages, the broadcast messages and the
 * per-thread summary). The bean names of its accessors are the stored keys: document_id,
 * group_name, message, orderId, sent_by, received_by, sender_/receiver_ names,
 * receiver_device_token, deviceType, isAdmin, type (1 private, 2 group), timestamp (ms), members
 * (user ids, for the summary), groupMembers and count.
 */
public class FirebaseChatMessage extends Base {
    private String document_id;
    private String group_name;
    private String message;
    private String orderId;
    private String sent_by;
    private String received_by;
    private String sender_first_name;
    private String sender_last_name;
    private String receiver_first_name;
    private String receiver_last_name;
    private String receiver_device_token;
    private String deviceType;
    private int isAdmin;
    /**
     * Reads 0, which is neither private nor group, until a caller sets it.
     */
    private int type;
    /**
     * Defaults to 0, so a new summary starts with no unread messages.
     */
    private int count;
    /**
     * A boxed Long, so a record without a timestamp reads as null. Unboxing that null into a long
     * throws NullPointerException.
     */
    private Long timestamp;
    /**
     * This class has no setter for it, so callers change it through getMembers.
     */
    private ArrayList<Integer> members = new ArrayList<>();
    /**
     * Starts as null, unlike members, until setGroupMembers is called.
     */
    private ArrayList<FirebaseUser> groupMembers;

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSent_by() {
        return sent_by;
    }

    public void setSent_by(String sent_by) {
        this.sent_by = sent_by;
    }

    public String getReceived_by() {
        return received_by;
    }

    public void setReceived_by(String received_by) {
        this.received_by = received_by;
    }

    public String getSender_first_name() {
        return sender_first_name;
    }

    public void setSender_first_name(String sender_first_name) {
        this.sender_first_name = sender_first_name;
    }

    public String getSender_last_name() {
        return sender_last_name;
    }

    public void setSender_last_name(String sender_last_name) {
        this.sender_last_name = sender_last_name;
    }

    public String getReceiver_first_name() {
        return receiver_first_name;
    }

    public void setReceiver_first_name(String receiver_first_name) {
        this.receiver_first_name = receiver_first_name;
    }

    public String getReceiver_last_name() {
        return receiver_last_name;
    }

    public void setReceiver_last_name(String receiver_last_name) {
        this.receiver_last_name = receiver_last_name;
    }

    public String getReceiver_device_token() {
        return receiver_device_token;
    }

    public void setReceiver_device_token(String receiver_device_token) {
        this.receiver_device_token = receiver_device_token;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unread messages of a summary entry.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Starts empty, never null; callers clear it and add ids in place.
     */
    public ArrayList<Integer> getMembers() {
        return members;
    }

    public ArrayList<FirebaseUser> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(ArrayList<FirebaseUser> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
