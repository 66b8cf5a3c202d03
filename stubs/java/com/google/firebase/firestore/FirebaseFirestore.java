// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// an in-memory database in this process, with only the members the project uses.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database: documents by collection path ("orders/7/groups/abc/messages") and id, each a map
 * of stored values, plus the snapshot listeners, which hear of every change to their results on
 * the main thread.
 */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Collection path, then document id (in id order), then the document's fields. */
    private final Map<String, TreeMap<String, HashMap<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    /** Returns the one database of this process. */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** For tests: drops the database; the next getInstance() returns an empty one. */
    public static synchronized void resetForTests() {
        instance = null;
    }

    /** Returns the collection at this path. */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Returns an empty batch of writes. */
    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    synchronized DocumentSnapshot read(String collectionPath, String id) {
        TreeMap<String, HashMap<String, Object>> documents = collections.get(collectionPath);
        HashMap<String, Object> data = documents == null ? null : documents.get(id);
        return new DocumentSnapshot(id, data == null ? null : copy(data));
    }

    synchronized QuerySnapshot run(Query query) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        TreeMap<String, HashMap<String, Object>> documents = collections.get(query.path);
        if (documents != null) {
            for (Map.Entry<String, HashMap<String, Object>> document : documents.entrySet()) {
                if (query.matches(document.getValue())) {
                    result.add(new QueryDocumentSnapshot(document.getKey(), copy(document.getValue())));
                }
            }
        }
        return new QuerySnapshot(query.arrange(result));
    }

    synchronized Task<Void> commit(List<WriteBatch.Write> writes) {
        for (WriteBatch.Write write : writes) {
            if (write.mustExist && read(write.document.collectionPath, write.document.getId()).data == null) {
                return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: "
                        + write.document.collectionPath + "/" + write.document.getId()));
            }
        }
        for (WriteBatch.Write write : writes) {
            TreeMap<String, HashMap<String, Object>> documents =
                    collections.computeIfAbsent(write.document.collectionPath, path -> new TreeMap<>());
            if (write.fields == null) {
                documents.remove(write.document.getId());
            } else if (write.keys == null) {
                documents.put(write.document.getId(), write.fields);
            } else {
                HashMap<String, Object> data = documents.computeIfAbsent(write.document.getId(), id -> new HashMap<>());
                for (String key : write.keys) {
                    data.put(key, write.fields.get(key));
                }
            }
        }
        for (Registration registration : registrations) {
            QuerySnapshot snapshot = run(registration.query);
            if (!snapshot.sameAs(registration.last)) {
                registration.deliver(snapshot);
            }
        }
        // The task is already finished when returned, whereas the library finishes a commit's task
        // only once the server has accepted the writes.
        return Tasks.forResult(null);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        registration.deliver(run(query));
        return registration;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> copy(HashMap<String, Object> data) {
        return (HashMap<String, Object>) ValueMapper.copy(data);
    }

    /** A snapshot listener and the last results it was sent. */
    private final class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        QuerySnapshot last;
        volatile boolean active = true;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver(QuerySnapshot snapshot) {
            last = snapshot;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) {
                    // The error argument is always null here; the library can end a listener with
                    // an error, such as a permission failure.
                    listener.onEvent(snapshot, null);
                }
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) {
                registrations.remove(this);
            }
        }
    }
}
