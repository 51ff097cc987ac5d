// Stand-in for the Localytics analytics SDK: tagged events are kept in memory for the life of the
// process and sent nowhere.
package com.localytics.android;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Localytics {

    private static final String TAG = "Localytics";
    private static boolean loggingEnabled;

    /** Every event tagged so far, oldest first (read by tests in this package). */
    static final List<Event> events = new ArrayList<>();

    static class Event {
        final String name;
        final Map<String, String> attributes;

        Event(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    /** There are no sessions to track, so nothing is hooked into the application. */
    public static void autoIntegrate(Application application) {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** Keeps the caller's map itself, not a copy. */
    public static void tagEvent(String eventName, Map<String, String> attributes) {
        events.add(new Event(eventName, attributes));
        if (loggingEnabled) {
            Log.d(TAG, "Tagged event " + eventName + " " + attributes);
        }
    }
}
