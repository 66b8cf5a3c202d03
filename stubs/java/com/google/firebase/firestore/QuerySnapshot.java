// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/** The documents a query matched, in the query's order. */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return Collections.unmodifiableList(documents).iterator();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    /** Tells whether the other snapshot holds the same documents with the same data, in order. */
    boolean sameAs(QuerySnapshot other) {
        return other != null && contents().equals(other.contents());
    }

    private List<List<Object>> contents() {
        return documents.stream().map(document -> Arrays.<Object>asList(document.getId(), document.data)).collect(Collectors.toList());
    }
}
