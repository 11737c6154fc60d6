// Stand-in for Cloud Firestore's CollectionReference (not served here): documents kept in memory. Called members only.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** A collection: its documents by id. */
public final class CollectionReference {
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    CollectionReference() {
    }

    /** The document with this id in this collection (it need not exist). */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }
}
