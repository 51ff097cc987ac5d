/*
 * Turns an epoch time in milliseconds, before or after now, into a short age label. Gaps under a
 * 360-day year become whole minutes, hours, days, weeks or months. Anything longer becomes a full
 * date-time string. The unit constants are static and shared by every call.
 */
package com.galdelia.pulze247.activity;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeAgo {
    /**
     * Milliseconds per second. Unlike the units below, it only converts the millisecond gap into
     * seconds.
     */
    static int second = 1000;

    // Units below are in seconds
    static int minute = 60;

    static int hour = TimeAgo.minute * 60;

    static int day = TimeAgo.hour * 24;

    static int week = TimeAgo.day * 7;

    /**
     * A month is fixed at 30 days, so year works out to 360 days rather than a calendar year.
     */
    static int month = TimeAgo.day * 30;

    static int year = TimeAgo.month * 12;

    public static final String secAgo = " sec";

    public static final String minAgo = " min(s)";

    public static final String hoursAgo = " hr(s)";

    public static final String daysAgo = " day(s)";

    public static final String weekAgo = " week";

    public static final String monthAgo = " month";

    @SuppressLint("SimpleDateFormat")
    public static String DateDifference(long responsedServerTime) {
        String responseString;
        // Math.abs counts a time ahead of now the same as one behind it. Example: a gap of
        // 7,500,000 ms gives 7500 s; that is at least 60, 7500/3600 is 2 and 7500/86400 is 0, so
        // the result is "2 hr(s)".
        int timeDifference = Math.abs((int) ((System.currentTimeMillis() - responsedServerTime) / TimeAgo.second));
        // Gaps under 60 seconds still report "0 min(s)".
        if (timeDifference < TimeAgo.minute)
            responseString = "0" + TimeAgo.minAgo;
        else if (timeDifference / TimeAgo.hour < 1)
            responseString = timeDifference / TimeAgo.minute + TimeAgo.minAgo;
        else if (timeDifference / TimeAgo.day < 1)
            responseString = timeDifference / TimeAgo.hour + TimeAgo.hoursAgo;
        else if (timeDifference / TimeAgo.week < 1)
            responseString = timeDifference / TimeAgo.day + TimeAgo.daysAgo;
        else if (timeDifference / TimeAgo.month < 1)
            responseString = timeDifference / TimeAgo.week + TimeAgo.weekAgo;
        else if (timeDifference / TimeAgo.year < 1)
            responseString = timeDifference / TimeAgo.month + TimeAgo.monthAgo;
        else {
            // Past a year, the stamp is formatted in the device's default time zone and locale
            // instead of as an age.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(responsedServerTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            responseString = sdf.format(cal.getTime());
        }
        return responseString;
    }
}
