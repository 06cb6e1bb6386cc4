/*
 * Runs when Firebase issues a new instance ID token and reads that token into a local variable.
 */
package in.cydenix.ariseappstore.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class CustomFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public final void onTokenRefresh() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        // getToken can return null while no token is available yet.
        String token = firebaseInstanceId.getToken();
    }
}
