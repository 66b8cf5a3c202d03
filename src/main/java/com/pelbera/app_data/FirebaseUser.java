/*
 * Carries one chat partner between the order's user list, the Firestore users collection and the
 * chat screens, with plain getters and setters for every stored key. Identity rests on userId and
 * document id together, so entries built from different sources can be matched with contains,
 * indexOf and remove. A group entry reuses the same type and holds its members as nested
 * FirebaseUser objects, along with its creator and document id.
 */
package com.pelbera.app_data;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A chat partner: a user of the order (type 0 or 1) or a group chat (type 2, with its members,
 * creator and group document id). It is also the model of a Firestore users record; the bean
 * names of its accessors are the record's keys (userId, firstName, lastName, orderId, deviceId,
 * deviceType, deviceToken, status, latitude, longitude, isAdmin). Firestore keeps the groups of a
 * user under "chat_groups_ids", which callers read and write by that key themselves.
 */
public class FirebaseUser extends Base {
    private String userId;
    private String firstName;
    private String lastName;
    private String orderId;
    private String deviceId;
    private String deviceType;
    private String deviceToken;
    private String status;
    private String latitude;
    private String longitude;
    /**
     * As an int it reads 0, not admin, on any object where it was never set.
     */
    private int isAdmin;
    /**
     * Likewise defaults to 0, a single user, until it is set.
     */
    private int type;
    /**
     * Takes part in equals and hashCode. Changing it on an element already held in a HashSet or
     * used as a HashMap key makes that element unfindable there.
     */
    private String document_Id;
    private String created_By;
    private ArrayList<FirebaseUser> groupMembersList;
    private ArrayList<String> chat_group_ids;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * 1 for an admin (group leader), else 0.
     */
    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * 0 or 1 for a single user, 2 for a group chat.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The Firestore document id of the user record or of the group chat.
     */
    public String getDocument_Id() {
        return document_Id;
    }

    public void setDocument_Id(String document_Id) {
        this.document_Id = document_Id;
    }

    /**
     * The user id of a group's creator.
     */
    public String getCreated_By() {
        return created_By;
    }

    public void setCreated_By(String created_By) {
        this.created_By = created_By;
    }

    /**
     * Returns the list itself, so a caller's additions or removals change this object.
     */
    public ArrayList<FirebaseUser> getGroupMembersList() {
        return groupMembersList;
    }

    public void setGroupMembersList(ArrayList<FirebaseUser> groupMembersList) {
        this.groupMembersList = groupMembersList;
    }

    public ArrayList<String> getChat_group_ids() {
        return chat_group_ids;
    }

    public void setChat_group_ids(ArrayList<String> chat_group_ids) {
        this.chat_group_ids = chat_group_ids;
    }

    /**
     * The same user (userId) or group (document id), read from whichever list: the picker and the
     * group editor find a group's members among the order's users with contains and remove.
     */
    @Override
    public boolean equals(Object other) {
        // Both fields must match. Two users with userId "7" and no document id are equal, but a
        // copy of that user that also carries a document id is not equal to the one without. Two
        // group entries with a null userId and the same document id are equal.
        return other instanceof FirebaseUser && Objects.equals(userId, ((FirebaseUser) other).userId)
                && Objects.equals(document_Id, ((FirebaseUser) other).document_Id);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects always produce the
        // same hash.
        return Objects.hash(userId, document_Id);
    }
}
