/*
 * Checks the splash's timed hand-off to the home screen and its offline message. The first test
 * steps the main looper clock to 999 ms and then 1 ms more, which pins the delay at exactly 1000
 * ms. The second test removes the active network and waits well past that point to show that
 * nothing is started.
 */
package in.cydenix.ariseappstore.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import in.cydenix.ariseappstore.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensHomeOneSecondAfterTheContainerLoads() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        // At 999 ms nothing has been started and the activity is not finishing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash starts HomeActivity, sets slide_in_left as the enter animation and finishes
        // itself, so back does not return to it.
        assertEquals(R.anim.slide_in_left, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsTheContainersTextAndStays() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds is well past the 1 s wait of the online case.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // The message sits in a Snackbar, found by the design library's snackbar_text id.
        TextView snackbarText = splash.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("No internet connection. Please check your connection and try again.", snackbarText.getText().toString());
    }
}
