/*
 * Holds app-wide numeric codes, fixed strings and one mutable flag.
 */
package com.galdelia.pulze247.util;

public class Constants {
    /**
     * Four distinct codes, 1 to 4.
     */
    public static final int CURRENT_STAY = 1;
    public static final int PRECHECKIN_OPEN = 2;
    public static final int FUTURE_CHECKIN = 3;
    public static final int ROOM_REQUESTED = 4;

    public static final String SMS_KEY = "is";
    public static final int SMS_LENGTH = 6;
    public static final String ENABLED = "Yes";
    public static final String DISABLED = "No";
    public static final String SUCCESS = "Success";
    public static final String FAILURE = "Failure";
    public static final int SPLASH_TIME_OUT = 2000;
    /**
     * Not final: one static value shared and changeable across the whole process.
     */
    public static boolean isSoftUpdateShown = false;
    public static final String OS = "A";
}
