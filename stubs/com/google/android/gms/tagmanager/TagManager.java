// Stand-in for Google Tag Manager: there is no config service, so a container is always the app's
// default container resource (a JSON object, key -> value, in res/raw).
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;

public class TagManager {

    private static TagManager instance;

    private final Context context;

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new TagManager(appContext);
        }
        return instance;
    }

    /** Reads the default container now; the holder reaches the callback later, on the main thread. */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        // containerId is ignored here; the real method tries saved and network containers before
        // falling back to this resource.
        return new PendingResult<>(new ContainerHolder(context.getResources(), defaultContainerResourceId));
    }
}
