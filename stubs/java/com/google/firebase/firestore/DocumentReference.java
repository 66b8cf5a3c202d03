// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses; each write is a one-write WriteBatch.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

/** One document of a collection, whether or not it exists yet. */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    /** Returns a sub-collection of this document. */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    public String getId() {
        return id;
    }

    /** Reads the document now; a missing one gives a snapshot without data. */
    public Task<DocumentSnapshot> get() {
        // The task is already complete on return, read from the in-process store, whereas
        // Firestore completes it only after reaching the server or its cache.
        return Tasks.forResult(firestore.read(collectionPath, id));
    }

    /** Replaces the document with the data (a map or a bean), creating it if needed. */
    public Task<Void> set(Object data) {
        return new WriteBatch(firestore).write(this, data, null, false).commit();
    }

    /** Writes only the option's fields of the data, keeping the document's other fields. */
    public Task<Void> set(Object data, SetOptions options) {
        return new WriteBatch(firestore).write(this, data, options.fields, false).commit();
    }

    /** Sets the given fields of an existing document; fails if the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return new WriteBatch(firestore).write(this, data, new ArrayList<>(data.keySet()), true).commit();
    }

    /** Sets field / value pairs of an existing document; fails if the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return new WriteBatch(firestore).update(this, field, value, moreFieldsAndValues).commit();
    }

    /** Deletes the document (its sub-collections stay). */
    public Task<Void> delete() {
        return new WriteBatch(firestore).write(this, null, null, false).commit();
    }
}
