package in.cydenix.ariseappstore.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.d;
import com.google.firebase.iid.h;

public class CustomFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public final void onTokenRefresh() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        h.a instanceIDResult = firebaseInstanceId.b();
        // A null result, or one whose b check against d.g holds, triggers the static a call.
        if (instanceIDResult == null || instanceIDResult.b(d.g)) {
            FirebaseInstanceIdService.a(firebaseInstanceId.a.a());
        }
        String token;
        // The token is read only when a result exists; otherwise it stays unassigned.
        if (instanceIDResult != null) {
            token = instanceIDResult.a;
        }
    }
}
