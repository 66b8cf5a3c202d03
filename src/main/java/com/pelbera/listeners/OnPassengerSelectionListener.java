/*
 * Four row callbacks, shared by the traveller lists and the chat summary lists.
 */
package com.pelbera.listeners;

/**
 * Actions on a chat partner row (a FirebaseUser or a FirebaseChatMessage): select, delete, show
 * on the map, open the messages.
 */
public interface OnPassengerSelectionListener {
    void onSelect(Object object);

    void onDelete(Object object);

    void onMapClick(Object object);

    void onMessageClick(Object object);
}
