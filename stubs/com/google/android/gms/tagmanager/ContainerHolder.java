// Stand-in for Google Tag Manager: holds the container read from the app's default container
// resource, and whether that read succeeded.
package com.google.android.gms.tagmanager;

import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ContainerHolder {

    private static final String TAG = "TagManager";

    private final Resources resources;
    private final int resourceId;
    private Container container = new Container(new JSONObject());
    private Status status;

    ContainerHolder(Resources resources, int resourceId) {
        this.resources = resources;
        this.resourceId = resourceId;
        refresh();
    }

    public Status getStatus() {
        return status;
    }

    /** The last container read; empty if no read has succeeded. */
    public Container getContainer() {
        return container;
    }

    /** Reads the container resource again. */
    public void refresh() {
        // Rereads only the bundled resource; the real refresh asks Tag Manager's servers for a
        // newer container.
        try (InputStream in = resources.openRawResource(resourceId)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            container = new Container(new JSONObject(text));
            status = new Status(true);
        } catch (Resources.NotFoundException | IOException | JSONException e) {
            Log.e(TAG, "Cannot read the default container resource " + resourceId, e);
            status = new Status(false);
        }
    }
}
