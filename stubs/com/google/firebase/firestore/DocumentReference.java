// Stand-in for Cloud Firestore's DocumentReference (not served here): one document of an in-memory collection. Called members only.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** Names one document of a collection. */
public final class DocumentReference {
    private final CollectionReference collection;
    private final String id;

    DocumentReference(CollectionReference collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** Writes the document (replacing any document with this id). */
    public void set(Map<String, Object> data) {
        synchronized (collection) {
            collection.documents.put(id, new HashMap<>(data));
        }
    }

    /** Whether the collection holds a document with this id. */
    public boolean exists() {
        synchronized (collection) {
            return collection.documents.containsKey(id);
        }
    }

    /** Removes the document from its collection; nothing happens if there is none. */
    public void delete() {
        synchronized (collection) {
            collection.documents.remove(id);
        }
    }
}
