/*
 * Keeps the most recently constructed application object in a static field; onCreate only defers
 * to the superclass.
 */
package in.cydenix.ariseappstore;

import android.app.Application;

public class AriseApplication extends Application {

    private static AriseApplication instance;

    public AriseApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
