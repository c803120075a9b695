// Stand-in for Cloud Firestore's CollectionReference (firebase-firestore is not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** The collection's documents as stored now (the store is in-process: done at once). */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            // Documents come back in HashMap order, not sorted by document id as Cloud Firestore
            // returns them by default.
            for (Map.Entry<String, Map<String, Object>> doc : firestore.documents.entrySet()) {
                String key = doc.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    found.add(new DocumentSnapshot(key, new HashMap<>(doc.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
