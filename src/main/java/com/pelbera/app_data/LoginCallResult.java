/*
 * Carries the reply to a login call on top of what CallResult already holds: the user's id, name
 * and email, nested Agency, Order and OrderAppUser objects, a token, and a set of switches and
 * limits. Most fields have a getter and a setter; order_app_user has only a getter. Some values,
 * such as max_allowed_photos and allow_upload, are typed as String, while others are int or
 * boolean. Callers must convert the String ones before comparing or testing them.
 */
package com.pelbera.app_data;

public class LoginCallResult extends CallResult {
    private int id;
    private String name;
    private String email;
    private Agency agency;
    private Order order;
    /**
     * A String, not a boolean, so callers compare its text rather than test it as true or false.
     */
    private String allow_upload;
    private int photos_submitted_for_video_production;
    /**
     * Held as unparsed text; nothing in this class converts it to a date or a time zone.
     */
    private String utc_time_right_now;
    /**
     * Typed as String even though it holds a limit. Before comparing it with an int count such as
     * photos_submitted_for_video_production, parse it; Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private String max_allowed_photos;
    private String hash_tag;
    private String brand;
    /**
     * These four switches are plain booleans and stay false when never set.
     */
    private boolean mapping_feature;
    private boolean allow_travelers_to_see_every_one;
    private boolean allow_traveler_to_use_map;
    private boolean allow_all_users_to_use_map;
    private String show_screen;
    /**
     * Exposed only through getOrderAppUser, whose name drops the underscore that the other
     * accessors keep.
     */
    private OrderAppUser order_app_user;
    private String token;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Agency getAgency() {
        return agency;
    }

    public void setAgency(Agency agency) {
        this.agency = agency;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getAllow_upload() {
        return allow_upload;
    }

    public void setAllow_upload(String allow_upload) {
        this.allow_upload = allow_upload;
    }

    public int getPhotos_submitted_for_video_production() {
        return photos_submitted_for_video_production;
    }

    public void setPhotos_submitted_for_video_production(int photos_submitted_for_video_production) {
        this.photos_submitted_for_video_production = photos_submitted_for_video_production;
    }

    public String getUtc_time_right_now() {
        return utc_time_right_now;
    }

    public void setUtc_time_right_now(String utc_time_right_now) {
        this.utc_time_right_now = utc_time_right_now;
    }

    public String getMax_allowed_photos() {
        return max_allowed_photos;
    }

    public void setMax_allowed_photos(String max_allowed_photos) {
        this.max_allowed_photos = max_allowed_photos;
    }

    public String getHash_tag() {
        return hash_tag;
    }

    public void setHash_tag(String hash_tag) {
        this.hash_tag = hash_tag;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isMapping_feature() {
        return mapping_feature;
    }

    public void setMapping_feature(boolean mapping_feature) {
        this.mapping_feature = mapping_feature;
    }

    public boolean isAllow_travelers_to_see_every_one() {
        return allow_travelers_to_see_every_one;
    }

    public void setAllow_travelers_to_see_every_one(boolean allow_travelers_to_see_every_one) {
        this.allow_travelers_to_see_every_one = allow_travelers_to_see_every_one;
    }

    public boolean isAllow_traveler_to_use_map() {
        return allow_traveler_to_use_map;
    }

    public void setAllow_traveler_to_use_map(boolean allow_traveler_to_use_map) {
        this.allow_traveler_to_use_map = allow_traveler_to_use_map;
    }

    public boolean isAllow_all_users_to_use_map() {
        return allow_all_users_to_use_map;
    }

    public void setAllow_all_users_to_use_map(boolean allow_all_users_to_use_map) {
        this.allow_all_users_to_use_map = allow_all_users_to_use_map;
    }

    public OrderAppUser getOrderAppUser() {
        return order_app_user;
    }

    public String getShow_screen() {
        return show_screen;
    }

    public void setShow_screen(String show_screen) {
        this.show_screen = show_screen;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
