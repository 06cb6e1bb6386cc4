// Stand-in for Firebase Instance ID: the token is a local id, made once per process, since there is
// no server to issue one.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Never null and new in each process, unlike the real token, which is kept across
        // restarts.
        return token;
    }
}
