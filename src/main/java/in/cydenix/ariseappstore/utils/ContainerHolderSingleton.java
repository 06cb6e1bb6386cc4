/*
 * Holds one ContainerHolder in a static field shared by the whole process; getContainerHolder
 * returns null until setContainerHolder has run, and each later call replaces the held value.
 */
package in.cydenix.ariseappstore.utils;

import android.content.Context;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container holder that the splash loaded, for the screens after it.
 */
public class ContainerHolderSingleton {

    private static ContainerHolder containerHolder;

    private ContainerHolderSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder holder, Context context) {
        containerHolder = holder;
    }
}
