// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// a document returned by a query, which always exists.
package com.google.firebase.firestore;

import java.util.HashMap;

/** One document of a QuerySnapshot. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, HashMap<String, Object> data) {
        super(id, data);
    }
}
