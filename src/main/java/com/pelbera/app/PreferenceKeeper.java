/*
 * Wraps the app's default SharedPreferences in a process-wide singleton with typed getters and
 * setters for flags, numbers, strings and JSON-serialized objects. Every setter writes through
 * commit(), so each call blocks until the value is saved. Objects go in through their own toJson()
 * and come back through Gson, and a missing or empty entry yields null. The plain getters fall
 * back to false, 0 or an empty string for a missing key. ExApplication.onCreate obtains the
 * instance through getInstance at startup and reads the branding from it.
 */
package com.pelbera.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pelbera.app_data.Branding;
import com.pelbera.app_data.GtvMessages;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.app_data.collections.ExCollection;

import java.util.HashSet;
import java.util.Set;

public class PreferenceKeeper {

    private final String TAG = "PreferenceKeeper";

    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile PreferenceKeeper keeper;
    private SharedPreferences prefs;

    private boolean galleryTip;

    private boolean mapTip;

    private boolean mapHelpTip;
    private int document;


    private PreferenceKeeper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the Context from the first call is used to open the preferences; later calls return the
     * same instance and ignore their argument.
     */
    public static PreferenceKeeper getInstance(Context context) {

        // The unsynchronized check skips locking once the instance exists; the inner check stops
        // two threads that both saw null from each building one.
        if (keeper == null) {
            synchronized (PreferenceKeeper.class) {
                if (keeper == null) {
                    keeper = new PreferenceKeeper(context);
                }
            }
        }
        return keeper;
    }

    /**
     * Stored under the key getDeviceId; getDeviceId returns an empty string until this is called.
     */
    public void setDeviceId(String deviceId) {
        prefs.edit().putString("getDeviceId", deviceId).commit();
    }

    public String getDeviceId() {
        return prefs.getString("getDeviceId", "");
    }
    public void setPermissinGrantedBit(Boolean bit) {
        prefs.edit().putBoolean("permission", bit).commit();
    }

    /**
     * Returns a boxed Boolean that is never null, because a missing key yields false.
     */
    public Boolean getPermissinGrantedBit() {
        return prefs.getBoolean("permission", false);
    }

    /**
     * Parses the JSON written by setUserDetails; returns null when nothing was saved or the entry
     * was cleared.
     */
    public LoginCallResult getUserDetails() {
        String jsonString = prefs.getString("LoginCallResult", null);
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, LoginCallResult.class);
        }
        return null;
    }

    /**
     * Storing a null string removes the key in SharedPreferences, so getUserDetails then returns
     * null.
     */
    public void setUserDetails(LoginCallResult result) {
        if (result != null) {
            prefs.edit().putString("LoginCallResult", result.toJson()).commit();
        } else {
            prefs.edit().putString("LoginCallResult", null).commit();
        }
    }

    /**
     * Copying into a HashSet collapses duplicates and drops order: storing [a, b, a] reads back as
     * two items in any order.
     */
    public void setGroupChatList(ExCollection<String> list) {
        if (list != null) {
            Set<String> set = new HashSet<String>();
            set.addAll(list);
            prefs.edit().putStringSet("group_chat_list", set).commit();
        } else {
            prefs.edit().putStringSet("group_chat_list", null).commit();
        }
    }

    /**
     * Returns a fresh ExCollection rather than the set itself, which SharedPreferences forbids
     * modifying; null when no set was stored.
     */
    public ExCollection<String> getGroupChatList(){
        Set<String> set = prefs.getStringSet("group_chat_list", null);
        if(set != null){
            ExCollection<String> list = new ExCollection<>();
            list.addAll(set);
            return list;
        }
        return null;
    }

    /**
     * Same pattern as getUserDetails, using the PhotoGalleryCallResult key that setVideoDetails
     * writes.
     */
    public PhotoGalleryCallResult getVideosDetail() {
        String jsonString = prefs.getString("PhotoGalleryCallResult", null);
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, PhotoGalleryCallResult.class);
        }
        return null;
    }

    public void setVideoDetails(PhotoGalleryCallResult result) {
        if (result != null) {
            prefs.edit().putString("PhotoGalleryCallResult", result.toJson()).commit();
        } else {
            prefs.edit().putString("PhotoGalleryCallResult", null).commit();
        }
    }

    /**
     * Defaults to true for a missing key, unlike isSet and getBoolean, which default to false.
     */
    public boolean isLogOutSet(String key) {
        return prefs.getBoolean(key, true);
    }

    public boolean isSet(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * These overloads pick the put method from the argument's static type: set(k, 5) stores an int
     * and set(k, 5L) a long, and reading a key back with another type's getter throws
     * ClassCastException.
     */
    public void set(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * A null value removes the key, after which getString returns an empty string.
     */
    public void set(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void set(String key, float value) {
        prefs.edit().putFloat(key, value).commit();
    }

    public void set(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public void set(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    /**
     * Returns a boxed Long that is never null, since the default is 0.
     */
    public Long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * A missing key reads as an empty string, so callers cannot tell an unset key from one stored
     * empty.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Like getOrderInfo and getBranding, parses a JSON string with Gson and returns null for a
     * missing or empty entry.
     */
    public GtvMessages getIntroMessages() {
        String jsonString = prefs.getString(PREFERENCES_KEYS.INTRO_MESSAGES, null);
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, GtvMessages.class);
        }
        return null;
    }

    public OrderInfo getOrderInfo() {
        String jsonString = prefs.getString(PREFERENCES_KEYS.ORDER_INFO, null);
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, OrderInfo.class);
        }
        return null;
    }

    /**
     * ExApplication.onCreate reads this at startup into AppCommon.BRAND_SETTINGS; returns null
     * when no branding JSON has been saved.
     */
    public Branding getBranding(){
        String jsonString = prefs.getString(PREFERENCES_KEYS.BRANDING, null);
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString, Branding.class);
        }
        return null;
    }





    /**
     * Stored under the key Document; getDocument returns 0 until this is called.
     */
    public void setDocument(int document) {
        prefs.edit().putInt("Document", document).commit();
    }

    public int getDocument() {
        return prefs.getInt("Document", 0);
    }

    /**
     * Each tip flag has its own key and reads false until set, so a tip counts as unseen by
     * default.
     */
    public void setGalleryTip(boolean value) {
        prefs.edit().putBoolean("galleryTip", value).commit();
    }

    public boolean getGalleryTip() {
        return prefs.getBoolean("galleryTip",false);
    }

    public void setMapTip(boolean value) {
        prefs.edit().putBoolean("mapTip", value).commit();
    }

    public boolean getMapTip() {
        return prefs.getBoolean("mapTip",false);
    }

    public void setMapHelpTip(boolean value) {
        prefs.edit().putBoolean("mapHelpTip", value).commit();
    }

    public boolean getMapHelpTip() {
        return prefs.getBoolean("mapHelpTip",false);
    }
}
