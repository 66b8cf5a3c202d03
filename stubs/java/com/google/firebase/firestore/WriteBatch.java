// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Writes collected and then applied together by commit(): all of them, or none when one fails. */
public class WriteBatch {

    /** One write: fields null deletes; keys null replaces the document, else only those fields are set. */
    static final class Write {
        final DocumentReference document;
        final HashMap<String, Object> fields;
        final List<String> keys;
        final boolean mustExist;

        Write(DocumentReference document, HashMap<String, Object> fields, List<String> keys, boolean mustExist) {
            this.document = document;
            this.fields = fields;
            this.keys = keys;
            this.mustExist = mustExist;
        }
    }

    private final FirebaseFirestore firestore;
    private final List<Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    @SuppressWarnings("unchecked")
    WriteBatch write(DocumentReference document, Object data, List<String> keys, boolean mustExist) {
        HashMap<String, Object> fields = (HashMap<String, Object>) ValueMapper.encode(data);
        for (String key : keys == null ? new ArrayList<String>() : keys) {
            if (!fields.containsKey(key)) {
                throw new IllegalArgumentException("Field '" + key + "' is specified in your field mask but missing from your input data.");
            }
        }
        writes.add(new Write(document, fields, keys, mustExist));
        return this;
    }

    /** Adds an update of field / value pairs of an existing document. */
    public WriteBatch update(DocumentReference document, String field, Object value, Object... moreFieldsAndValues) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(field, value);
        // An odd trailing field name with no value is dropped here, whereas the library throws
        // when field names and values do not come in pairs.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return write(document, data, new ArrayList<>(data.keySet()), true);
    }

    /** Applies the writes; the task fails, with nothing written, if an updated document is missing. */
    public Task<Void> commit() {
        // The same batch can be committed again here, whereas the library refuses further use of a
        // batch after commit().
        return firestore.commit(writes);
    }
}
