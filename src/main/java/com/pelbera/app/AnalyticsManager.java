/*
 * Keeps one shared instance: the first getInstance call creates it with its context while holding
 * the class lock, and later calls return that instance and ignore their context.
 */
package com.pelbera.app;

import android.content.Context;

public class AnalyticsManager {

    /**
     * Volatile, so every thread sees the instance once it has been set inside the lock.
     */
    private static volatile AnalyticsManager ourInstance = null;
    private Context context;

    public static AnalyticsManager getInstance(Context context) {
        synchronized (AnalyticsManager.class) {
            if (ourInstance == null) {
                ourInstance = new AnalyticsManager(context);
            }
        }
        return ourInstance;
    }

    public AnalyticsManager(Context context) {
        this.context = context;
    }

    public void registerAppEnter() {

    }

    public void setAnalyticsMessage(String user, String key) {

    }

    public void setEventLog(String event, String string_key) {

    }

    public void addUserProperty(String key, String user_info) {

    }
}
