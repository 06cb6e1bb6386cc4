/*
 * Delivers a push intent to the messaging service and captures standard output to check what the
 * service prints.
 */
package in.cydenix.ariseappstore.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {

    @Test
    public void printsTheTitleAndMessageOfAPush() {
        // The intent carries title, message and notificationtype extras; only title and message
        // appear in the expected output.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "New apps").putExtra("message", "Five new games").putExtra("notificationtype", "1");
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so each println reaches the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildService(CustomFirebaseMessagingService.class, push).create().startCommand(0, 1);
        } finally {
            // Restored in finally so a failing start does not leave the console redirected for the
            // tests that follow.
            System.setOut(console);
        }
        // Each line is the service's class name, a space and the extra's value, with the title
        // first.
        assertEquals("CustomFirebaseMessagingService New apps\nCustomFirebaseMessagingService Five new games\n", printed.toString());
    }
}
