// Stand-in for the Firebase Realtime Database client: the value read at a path of the local JSON
// data.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** HashMap, ArrayList, String, Long, Double, Boolean, or null when nothing is at the path. */
    public Object getValue() {
        return value;
    }
}
