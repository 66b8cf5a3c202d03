// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

/** Handle of a snapshot listener. */
public interface ListenerRegistration {

    /** Stops the listener: it gets no further events, not even ones already on their way. */
    void remove();
}
