/*
 * Runs when the Firebase instance ID token is refreshed. It reads the new token and stores it in
 * shared preferences through LocalSharedStorage. The "send" step only writes the token locally.
 */
package com.galdelia.pulze247.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.galdelia.pulze247.util.LocalSharedStorage;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    /**
     * Set in onTokenRefresh before sendRegistrationToServer uses it, so the private send method
     * cannot run first without hitting a null field.
     */
    LocalSharedStorage sharedPref;

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        sharedPref = new LocalSharedStorage(this);
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Log.d(TAG, "Refreshed token: " +refreshedToken );
        sendRegistrationToServer(refreshedToken);

    }

    private void sendRegistrationToServer(String token) {
        sharedPref.saveFCMRegId(token);
    }
}
