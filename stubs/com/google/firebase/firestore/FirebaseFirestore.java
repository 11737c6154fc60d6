// Stand-in for Cloud Firestore (a remote database, not served here): collections kept in memory. Called members only.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** One process-wide database of named collections, kept in memory. */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, CollectionReference> collections = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** The collection with this path; the same one every time. */
    public synchronized CollectionReference collection(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, k -> new CollectionReference());
    }
}
