/*
 * A read-only model of one order user, filled from the backend reply. It adds two derived views:
 * the joined full name, which is also its toString, and a boolean admin test on the integer flag.
 */
package com.pelbera.app_data;

/**
 * A user of an order as the backend sends it (snake_case keys): names, device, last position,
 * user type, admin flag and, for a group entry, the group.
 */
public class OrderAppUser extends Base {
    private int id;
    private String first_name;
    private String last_name;
    private String device_token;
    private String device_type;
    private String device_id;
    private String latitude;
    private String longitude;
    private String user_type;
    private int is_admin;
    private OrderGroupUser group_user;
    /**
     * This class has a getter for it but no setter, so it reads false unless the reply sets it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    /**
     * First and last name joined by one space.
     */
    public String getFullName() {
        // Uses plain concatenation, so a null part prints as "null". For example, first_name "Ana"
        // with no last name gives "Ana null".
        return first_name + " " + last_name;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUser_type() {
        return user_type;
    }

    public int getIs_admin() {
        return is_admin;
    }

    /**
     * True when is_admin is 1.
     */
    public boolean isAdmin() {
        // Only the value 1 counts. A 0, a 2 or a missing value (read as 0) gives false.
        return is_admin == 1;
    }

    public OrderGroupUser getGroupUser() {
        return group_user;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The full name; the photo adapters compare it with a photo's uploader name.
     */
    @Override
    public String toString() {
        // Any change to the name format here also changes which photos those uploader-name
        // comparisons match.
        return getFullName();
    }
}
