/*
 * Stand-in for Cloud Firestore (there is no Firebase project or database server here). Does:
 * keeps the documents written through it in memory, by path ("collection/document"), for the
 * life of the process; writes answer with a real play-services Task that has succeeded. Doesn't:
 * persist, sync or query anything.
 */
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** document path -> the fields last set on it */
    final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
