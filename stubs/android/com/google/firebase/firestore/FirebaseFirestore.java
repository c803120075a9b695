// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served): an in-process
// document store, empty unless something writes to it, with only the members the app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The store is in-process, so there is no server connection to re-enable: done at once. */
    public Task<Void> enableNetwork() {
        return Tasks.forResult(null);
    }
}
