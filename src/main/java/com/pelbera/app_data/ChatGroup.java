/*
 * Models a chat group: a name, a loosely typed type value, the latest message as string key-value
 * pairs, a creator, and its members kept both as user objects and as integer ids. Setters store
 * the given collections by reference, so later changes made through the caller's list or map show
 * up here too. Nothing keeps members and group_members_id in step with each other.
 */
package com.pelbera.app_data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the information of a group user in chat users list
 */
public class ChatGroup extends Base {

    private String name;
    /**
     * Typed as Object, so any value can be stored here; callers must check its runtime type before
     * using it.
     */
    private Object type;
    private HashMap<String,String> recent_message;
    /**
     * toJson emits this field under its capitalized name as the JSON key.
     */
    private String Created_BY;
    private ArrayList<FirebaseUser> members;
    private ArrayList<Integer> group_members_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public ArrayList<FirebaseUser> getMembers() {
        return members;
    }

    public ArrayList<Integer> getGroup_members_id() {
        return group_members_id;
    }

    public void setGroup_members_id(ArrayList<Integer> group_members_id) {
        this.group_members_id = group_members_id;
    }

    public void setMembers(ArrayList<FirebaseUser> members) {
        this.members = members;
    }

    public HashMap<String, String> getRecent_message() {
        return recent_message;
    }

    public void setRecent_message(HashMap<String, String> recent_message) {
        this.recent_message = recent_message;
    }

    public String getCreated_BY() {
        return Created_BY;
    }

    public void setCreated_BY(String created_BY) {
        Created_BY = created_BY;
    }
}
