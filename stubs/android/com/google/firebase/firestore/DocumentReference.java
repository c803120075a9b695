// Stand-in for Cloud Firestore's DocumentReference (firebase-firestore is not served): a snapshot
// listener gets the document's current data once, on the main thread, as the real one does first.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<DocumentSnapshot> listener) {
        final boolean[] removed = {false};
        Map<String, Object> data;
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            data = stored == null ? null : new HashMap<>(stored);
        }
        final DocumentSnapshot snapshot = new DocumentSnapshot(path, data);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!removed[0]) listener.onEvent(snapshot, null);
        });
        return () -> removed[0] = true;
    }
}
