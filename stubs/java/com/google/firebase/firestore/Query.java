// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses, run against the in-memory store of FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A query over the documents of one collection: filters, then order (documents lacking an
 * orderBy field are left out; ties go by document id), then the startAfter cursor, then limit.
 * Each method returns a new query.
 */
public class Query {

    /** Sort direction of orderBy. */
    public enum Direction {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    /** Each filter is {field, operator ("==", "array-contains" or "in"), stored value}. */
    private final List<Object[]> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private long limit = -1;
    private Object[] startAfter;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query with(Object[] filter, String orderField, Direction direction, long limit, Object[] startAfter) {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.orderFields.addAll(orderFields);
        query.orderDirections.addAll(orderDirections);
        if (filter != null) {
            query.filters.add(filter);
        }
        if (orderField != null) {
            query.orderFields.add(orderField);
            query.orderDirections.add(direction);
        }
        query.limit = limit;
        query.startAfter = startAfter;
        return query;
    }

    /** Keeps the documents whose field equals the value. */
    public Query whereEqualTo(String field, Object value) {
        return with(new Object[]{field, "==", ValueMapper.encode(value)}, null, null, limit, startAfter);
    }

    /** Keeps the documents whose field is an array holding the value. */
    public Query whereArrayContains(String field, Object value) {
        return with(new Object[]{field, "array-contains", ValueMapper.encode(value)}, null, null, limit, startAfter);
    }

    /** Keeps the documents whose field equals one of the values. */
    public Query whereIn(String field, List<? extends Object> values) {
        // An empty list matches nothing here (no candidate passes anyMatch), whereas the library
        // rejects an empty list for an "in" filter.
        return with(new Object[]{field, "in", ValueMapper.encode(values)}, null, null, limit, startAfter);
    }

    /** Orders by the field, ascending, after any earlier orderBy fields. */
    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    /** Orders by the field after any earlier orderBy fields. */
    public Query orderBy(String field, Direction direction) {
        return with(null, field, direction, limit, startAfter);
    }

    /** Returns at most this many documents. */
    public Query limit(long limit) {
        // Any number is taken here: 0 gives no documents and a negative value gives all of them,
        // whereas the library rejects a limit that is not positive.
        return with(null, null, null, limit, startAfter);
    }

    /** Starts after the documents whose orderBy fields, in order, equal or come before the values. */
    public Query startAfter(Object... fieldValues) {
        return with(null, null, null, limit, fieldValues);
    }

    /** Reads the matching documents now; listeners on the task run on the main thread. */
    public Task<QuerySnapshot> get() {
        // The task is already finished with the results, whereas the library's get() first tries
        // the server and finishes later.
        return Tasks.forResult(firestore.run(this));
    }

    /**
     * Sends the matching documents to the listener on the main thread, now and after every write
     * that changes them, until the registration is removed.
     */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    /** Tells whether a stored document passes the filters and holds every orderBy field. */
    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object actual = data.get(filter[0]);
            List<?> candidates = "==".equals(filter[1]) ? Collections.singletonList(filter[2])
                    : "in".equals(filter[1]) ? (List<?>) filter[2] : null;
            boolean match = candidates == null
                    ? actual instanceof List && ((List<?>) actual).stream().anyMatch(e -> ValueMapper.same(e, filter[2]))
                    : data.containsKey(filter[0]) && candidates.stream().anyMatch(e -> ValueMapper.same(actual, e));
            if (!match) {
                return false;
            }
        }
        return data.keySet().containsAll(orderFields);
    }

    /** Sorts the matching documents and applies the cursor and the limit. */
    List<QueryDocumentSnapshot> arrange(List<QueryDocumentSnapshot> documents) {
        boolean lastDescending = !orderDirections.isEmpty() && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
        documents.sort((a, b) -> {
            int result = compare(a, b.data, orderFields.size());
            return result != 0 ? result : lastDescending ? b.getId().compareTo(a.getId()) : a.getId().compareTo(b.getId());
        });
        if (startAfter != null) {
            Map<String, Object> cursor = new HashMap<>();
            // Values beyond the orderBy fields are dropped here (startAfter(a, b) with one orderBy
            // uses only a); the library throws IllegalArgumentException when there are more cursor
            // values than orderBy clauses.
            for (int i = 0; i < startAfter.length && i < orderFields.size(); i++) {
                cursor.put(orderFields.get(i), ValueMapper.encode(startAfter[i]));
            }
            documents.removeIf(document -> compare(document, cursor, Math.min(startAfter.length, orderFields.size())) <= 0);
        }
        return limit >= 0 && documents.size() > limit ? new ArrayList<>(documents.subList(0, (int) limit)) : documents;
    }

    /** Compares a document with field values by the first count orderBy fields, in their directions. */
    private int compare(QueryDocumentSnapshot document, Map<String, Object> values, int count) {
        for (int i = 0; i < count; i++) {
            int result = ValueMapper.compare(document.data.get(orderFields.get(i)), values.get(orderFields.get(i)));
            if (result != 0) {
                return orderDirections.get(i) == Direction.DESCENDING ? -result : result;
            }
        }
        return 0;
    }
}
