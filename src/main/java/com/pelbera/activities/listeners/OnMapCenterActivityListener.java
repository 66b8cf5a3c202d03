/*
 * Declares two callbacks: one takes message text and a recipient user, the other a fragment
 * transaction with a sender and a receiver user.
 */
package com.pelbera.activities.listeners;

import androidx.fragment.app.FragmentTransaction;

import com.pelbera.app_data.FirebaseUser;

public interface OnMapCenterActivityListener {
    void onSendMessageTo(String msg_text, FirebaseUser orderAppUser);
    void onSelectUser(FragmentTransaction fragmentTransaction, FirebaseUser firebaseUserSender, FirebaseUser firebaseUserReceiver);
}
