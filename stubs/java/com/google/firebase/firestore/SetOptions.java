// Stand-in for com.google.firebase:firebase-firestore (no registry serves it), written for this project:
// only the members the project uses.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

/** Tells set() to write only some fields and keep the document's others. */
public final class SetOptions {

    final List<String> fields;

    private SetOptions(List<String> fields) {
        this.fields = fields;
    }

    /** Writes only the named top-level fields, which the data must hold; other fields stay. */
    public static SetOptions mergeFields(String... fields) {
        // Each name is a top-level key here, while the library reads a dotted name as a path into
        // nested maps.
        return new SetOptions(Arrays.asList(fields));
    }
}
