// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** A document as it was when it was read; a document that does not exist has no data. */
public class DocumentSnapshot {

    private final String id;
    /** The fields, or null when the document does not exist. */
    final HashMap<String, Object> data;

    DocumentSnapshot(String id, HashMap<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    /** Returns the document's id (the last part of its path). */
    public String getId() {
        return id;
    }

    /**
     * Returns a fresh HashMap of the fields (whole numbers as Long, arrays as ArrayList, maps as
     * HashMap), or null when the document does not exist.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) ValueMapper.copy(data);
    }

    /** Returns a copy of one top-level field, or null when it or the document is missing. */
    public Object get(String field) {
        // Field names are looked up as single top-level keys here, so "a.b" is never read as b
        // inside map a, as the library does with dotted paths.
        return data == null ? null : ValueMapper.copy(data.get(field));
    }

    /** Tells whether the document exists and holds the field. */
    public boolean contains(String field) {
        // As in get(), a dotted name is one top-level key here rather than a path into nested
        // maps.
        return data != null && data.containsKey(field);
    }

    /**
     * Maps the fields onto a new instance of the class by its setters and public fields, or
     * returns null when the document does not exist.
     */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : valueType.cast(ValueMapper.decode(data, valueType));
    }
}
