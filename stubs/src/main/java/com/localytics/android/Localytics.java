// Stand-in for the Localytics analytics SDK: tagged events are logged (when logging is on) and
// sent nowhere.
package com.localytics.android;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class Localytics {

    private static final String TAG = "Localytics";
    private static boolean loggingEnabled;

    /** There are no sessions to track, so nothing is hooked into the application. */
    public static void autoIntegrate(Application application) {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        if (loggingEnabled) {
            Log.d(TAG, "Tagged event " + eventName + " " + attributes);
        }
    }
}
