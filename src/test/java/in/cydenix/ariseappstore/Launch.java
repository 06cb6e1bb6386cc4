/*
 * Runs the app's first two screens under Robolectric and prints the visible text of the second one
 * to standard output.
 */
package in.cydenix.ariseappstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.cydenix.ariseappstore.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app as Android does (README: the start command), on a large screen so that whole rows
 * show: the launcher activity, the splash's 1 s wait, then the screen the app asks for, whose texts
 * are printed in order. The default test run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h2000dp")
public class Launch {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by exactly the splash's wait, so its delayed start of the
        // next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Expects the splash to have started an activity by this point; that intent's class name
        // decides which screen is built next.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Started: " + next.getComponent().getClassName());
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the splash's own intent so the screen sees the same extras; the idle
        // afterwards lets posted work settle before printing.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden views and everything under them are skipped; isShown also takes the ancestors'
        // visibility into account.
        if (!view.isShown()) {
            return;
        }
        // Walks depth-first in child order, so texts come out in layout order; empty TextViews are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
