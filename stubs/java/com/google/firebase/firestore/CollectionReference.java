// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/** A collection: a query over all of its documents that also names and adds documents. */
public class CollectionReference extends Query {

    private static final String ID_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    /** Returns the document with this id in the collection (it need not exist). */
    public DocumentReference document(String documentId) {
        return new DocumentReference(firestore, path, documentId);
    }

    /** Stores the data (a map or a bean) as a new document under a generated 20-character id. */
    public Task<DocumentReference> add(Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARACTERS.charAt(RANDOM.nextInt(ID_CHARACTERS.length())));
        }
        DocumentReference document = document(id.toString());
        document.set(data);
        // Returns an already completed task that does not depend on how set() turned out, unlike
        // Firestore, whose add task fails if the write fails.
        return Tasks.forResult(document);
    }
}
