/*
 * Collects the key names under which values are read from and written to shared preferences,
 * covering login state, names, location, chat, orders, notifications and skin colors.
 * PreferenceKeeper reads the INTRO_MESSAGES, ORDER_INFO and BRANDING entries as JSON strings;
 * other keys can be passed to its generic set and get methods.
 */
package com.pelbera.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PREFERENCES_KEYS {

    /**
     * The stored string differs from the constant's name, so renaming the constant keeps saved
     * data reachable, while changing the string orphans values saved by earlier runs.
     */
    String LOGIN_STATUS = "LOGIN_STATUS_RESKIN";
    String LOGIN_SCREEN = "LOGIN_SCREEN";
    String HOMEACTIVITY_CREATED = "HOMEACTIVITY_CREATED";
    String NUM_OF_INTENTS = "NUM_OF_INTENTS";
    String IS_FOLLOWING_FROM_HOME = "IS_FOLLOWING_FROM_HOME";
    String USERNAME = "USERNAME";
    String FIRST_NAME = "FIRST_NAME";
    String LAST_NAME = "LAST_NAME";
    String MCI_FIRST_NAME = "MCI_FIRST_NAME";
    String MCI_LAST_NAME = "MCI_LAST_NAME";
    String ALLOW_CHAT_NOTIFICATIONS = "ALLOW_CHAT_NOTIFICATIONS";
    String IS_GOING_ON_TRIP = "IS_GOING_ON_TRIP";
    String CURRENT_LATITUDE = "CURRENT_LATITUDE";
    String CURRENT_LONGITUDE = "CURRENT_LONGITUDE";

    String INTRO_MESSAGES = "INTRO_MESSAGES";
    String CHAT_GROUPS = "CHAT_GROUPS";

    String REMEMBER_ME = "REMEMBER_ME";
    String MCI_USERNAME = "MCI_USERNAME";
    String MCI_PASSWORD = "MCI_PASSWORD";
    /**
     * MCI_LOGIN_TYPE maps to the plain key LOGIN_TYPE, not to a prefixed one.
     */
    String MCI_LOGIN_TYPE = "LOGIN_TYPE";
    String FCM_TOKEN = "FCM_TOKEN";
    String FIREBASE_ORDER_ID = "FIREBASE_ORDER_ID";
    String FIREBASE_USER_ID = "FIREBASE_USER_ID";
    String ORDER_INFO = "ORDER_INFO";
    String BADGE_COUNT = "BADGE_COUNT";
    /**
     * This key is lowercase; preference keys are case-sensitive, so its exact spelling must be
     * kept to reach saved values.
     */
    String HIGHTLIGHTED_DOCUMENT_ID = "hightlighted_document_id";

    String FJ_FIRST_NAME = "FJ_FIRST_NAME";
    String FJ_LAST_NAME = "FJ_LAST_NAME";
    String FJ_USERNAME = "FJ_USERNAME";
    String FJ_PASSWORD = "FJ_PASSWORD";
    String IS_APP_NOTIFICATIONS_DIALOG_ON = "IS_APP_NOTIFICATIONS_DIALOG_ON";

    //skin
    String BRANDING = "BRANDING";
    String TOP_BAR_BACKGROUND_COLOR = "TOP_BAR_BACKGROUND_COLOR";
    String BACKGROUND_COLOR = "BACKGROUND_COLOR";
    String BUTTON_COLOR = "BUTTON_COLOR";
}
