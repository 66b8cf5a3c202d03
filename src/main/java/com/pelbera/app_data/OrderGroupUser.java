/*
 * Holds a group: its name, its creator, a creation value, a chat reference id, the owning order
 * id, and its members in two forms, a raw group_users map and a typed ExCollection of
 * FirebaseUser. Gson annotations bind the JSON keys name, created_at, firebase_reference_id and
 * order_app_user_id to fields with different Java names. Those four fields can be renamed in Java
 * without changing the JSON keys, while the other fields are matched by their own names.
 */
package com.pelbera.app_data;

import com.google.gson.annotations.SerializedName;
import com.pelbera.app_data.collections.ExCollection;

import java.util.HashMap;

public class OrderGroupUser extends Base {
    @SerializedName("name")
    private String groupName;
    private String createdByName;
    @SerializedName("created_at")
    private Object createdDate;
    @SerializedName("firebase_reference_id")
    private String fbGroupChatID;
    /**
     * order_app_user_id is kept as a String here, not an int.
     */
    @SerializedName("order_app_user_id")
    private String createdByUserID;
    /**
     * Starts as an empty map, so a new instance returns an empty map rather than null; the setter
     * replaces the reference itself.
     */
    private HashMap<String, Object> group_users = new HashMap<>();
    /**
     * Has no initial value, so getMemberUsers returns null until a collection is assigned.
     */
    private ExCollection<FirebaseUser> memberUsers;
    private int order_id;
    private int id;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public String getFbGroupChatID() {
        return fbGroupChatID;
    }

    public void setFbGroupChatID(String fbGroupChatID) {
        this.fbGroupChatID = fbGroupChatID;
    }

    public String getCreatedByUserID() {
        return createdByUserID;
    }

    public void setCreatedByUserID(String createdByUserID) {
        this.createdByUserID = createdByUserID;
    }

    public ExCollection<FirebaseUser> getMemberUsers() {
        return memberUsers;
    }

    public void setMemberUsers(ExCollection<FirebaseUser> memberUsers) {
        this.memberUsers = memberUsers;
    }

    public HashMap<String, Object> getGroup_users() {
        return group_users;
    }

    public void setGroup_users(HashMap<String, Object> group_users) {
        this.group_users = group_users;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
