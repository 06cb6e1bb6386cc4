/*
 * Handles incoming Firebase messages by reading three keys from the data payload and printing the
 * title and body to standard output.
 */
package in.cydenix.ariseappstore.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // getData holds only the data payload, so a notification-only message gives null for each
        // key, and null is printed as that text.
        String notificationType = remoteMessage.getData().get("notificationtype");
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("message");

        System.out.println("CustomFirebaseMessagingService " + title);
        System.out.println("CustomFirebaseMessagingService " + body);
    }
}
