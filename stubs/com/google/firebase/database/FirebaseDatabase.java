// Stand-in for the Firebase Realtime Database client: the data is a local JSON file instead of a
// server. The file is named by the system property firebase.database.json (default
// stubs/firebase-database.json, relative to the working directory).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, unlike the real getInstance.
        return INSTANCE;
    }

    /** The root of the data. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
