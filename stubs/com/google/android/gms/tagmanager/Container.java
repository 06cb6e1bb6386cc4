// Stand-in for Google Tag Manager: the values of a container, read from its JSON object.
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

public class Container {

    private final JSONObject values;

    Container(JSONObject values) {
        this.values = values;
    }

    /** The value under key as text, or "" when absent. */
    public String getString(String key) {
        Object value = values.opt(key);
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }
}
