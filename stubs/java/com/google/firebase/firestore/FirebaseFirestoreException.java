// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// the error a failed read or write reports.
package com.google.firebase.firestore;

/** A failed database operation, e.g. an update of a document that does not exist. */
public class FirebaseFirestoreException extends Exception {

    /**
     * Holds only a message; the library's exception also carries a Code such as NOT_FOUND, which
     * callers read through getCode().
     */
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
