// Stand-in for the Firebase Realtime Database client: a path into the local JSON data, read when a
// listener is added and delivered later on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private static final String DATA_PROPERTY = "firebase.database.json";
    private static final String DEFAULT_DATA_FILE = "stubs/firebase-database.json";

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /**
     * Appends key as one segment with no checks; the real client splits a key on '/' and throws on
     * characters such as '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String key) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(key);
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the data file now and calls the listener once, later, on the main thread: onDataChange
     * with the value at this path, or onCancelled if the file can't be read or parsed.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final File file = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA_FILE));
        Runnable delivery;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            final Object value = valueAt(convert(new JSONTokener(text).nextValue()));
            delivery = () -> listener.onDataChange(new DataSnapshot(value));
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError("Cannot read " + file + ": " + e, e);
            delivery = () -> listener.onCancelled(error);
        }
        // Delivers only once; the real listener stays attached and fires again on every change
        // until it is removed.
        new Handler(Looper.getMainLooper()).post(delivery);
        return listener;
    }

    /** Walks this path down from the root; null where a step finds nothing. */
    private Object valueAt(Object root) {
        Object node = root;
        for (String key : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(key);
            } else if (node instanceof List && key.matches("0|[1-9]\\d{0,8}")) {
                List<?> list = (List<?>) node;
                int index = Integer.parseInt(key);
                node = index < list.size() ? list.get(index) : null;
            } else {
                return null;
            }
        }
        return node;
    }

    /**
     * Turns parsed JSON into the types the real client gives: HashMap, ArrayList, Long for whole
     * numbers, Double for other numbers, and null for JSON null.
     */
    private static Object convert(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            double number = ((Number) json).doubleValue();
            if (number == Math.rint(number) && Math.abs(number) < 0x1p63) {
                return ((Number) json).longValue();
            }
            return number;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        return json;
    }
}
