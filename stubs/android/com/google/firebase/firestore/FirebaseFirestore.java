// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served): an in-process
// document store holding the project's maintenance notices, the account set-up screen's business sizes and the
// welcome/tutorial pages, with only the members the app calls.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    /**
     * The project's documents the app reads: each app language's maintenance notice, with no
     * maintenance on (empty note, title and message), and the set-up screen's document
     * (Rating/RatingDoc1) with its business sizes only (the questions' texts fall back to the
     * app's own strings), and the welcome and tutorial pages (Tutorial/*: id, title, desc and an
     * empty picture address; page 1, the free trial, shows only in the tutorial, page 6 only to
     * companies).
     */
    private FirebaseFirestore() {
        String[][] pages = {
                {"Start your free trial", "Every feature, free for the days of your trial"},
                {"Schedule jobs", "Plan jobs and visits on a calendar and give them to your team"},
                {"Keep your customers", "Customers, their properties and their history in one place"},
                {"Get paid", "Send invoices and take payments on the spot"},
                {"Follow every visit", "From on the way to finished, with notes and signatures"},
                {"Grow your team", "Add field staff and see who works where"},
        };
        for (int i = 0; i < pages.length; i++) {
            Map<String, Object> page = new HashMap<>();
            page.put("id", (long) (i + 1));
            page.put("title", pages[i][0]);
            page.put("desc", pages[i][1]);
            page.put("url", "");
            documents.put("Tutorial/page" + (i + 1), page);
        }
        Map<String, Object> setup = new HashMap<>();
        setup.put("business_size", Arrays.asList("Just me", "2-3 Staff", "4-10 Staff", "10+ Staff"));
        documents.put("Rating/RatingDoc1", setup);
        for (String language : new String[]{"en", "es", "fr", "de"}) {
            Map<String, Object> notice = new HashMap<>();
            notice.put("maintenance_note", "");
            notice.put("maintenance_title", "");
            notice.put("maintenance_message", "");
            documents.put("languages/" + language + "/maintenance_mode/maintenance_mode", notice);
        }
    }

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
