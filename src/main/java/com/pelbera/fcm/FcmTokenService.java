/*
 * Stores each push token that Firebase issues, overwriting the one stored before, so later readers
 * get the latest token.
 */
package com.pelbera.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pelbera.app.PREFERENCES_KEYS;
import com.pelbera.app.PreferenceKeeper;

/**
 * Receives the device's push token from Firebase Cloud Messaging and stores it under FCM_TOKEN,
 * where the sign-in (device_token) and GroupsFCMTokenUpdateService read it.
 */
public class FcmTokenService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // Firebase calls this when a token is first issued and each time it is refreshed.
        PreferenceKeeper.getInstance(this).set(PREFERENCES_KEYS.FCM_TOKEN, token);
    }
}
