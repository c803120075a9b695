// Stand-in for Cloud Firestore's EventListener (firebase-firestore is not served).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
