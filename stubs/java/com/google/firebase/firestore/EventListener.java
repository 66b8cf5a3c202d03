// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

/** Receives the results of a snapshot listener, on the main thread. */
public interface EventListener<T> {

    /** Called with the current value, or with null and the error that stopped the listener. */
    void onEvent(T value, FirebaseFirestoreException error);
}
