// Stand-in for Firebase's FirebaseInstanceId: the token is a random UUID made on the device when
// first asked for and kept for the life of the process; nothing is registered anywhere.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // This is never null here; the real call can return null before a token exists.
        return token;
    }
}
