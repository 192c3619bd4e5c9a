/*
 * Stand-in for Cloud Firestore's DocumentReference: set() replaces the document's fields in the
 * in-memory stand-in FirebaseFirestore with a copy of the given map and answers with a Task that
 * has succeeded (its listeners run on the main thread). Only maps are taken, not POJOs.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        firestore.documents.put(path, new HashMap<>((Map<String, Object>) data));
        return Tasks.forResult(null);
    }
}
