/*
 * Keeps process-wide static lists for the Day period: a list of DayPage rows for each of the RS,
 * FNB and BNQ sections and, for each section, three chart series of Entry points plus one list of
 * x-axis label strings. Every setter stores the caller's list reference as is and returns it, and
 * every getter hands back that same reference, so the cache and all its callers share one list
 * object and a change made through any of them is seen by all. Each field starts as an empty list,
 * so a getter called before its setter returns an empty list rather than null. Passing null to a
 * setter stores null, and the matching getter then returns null until it is set again. Because the
 * fields are static, the data lasts as long as the class stays loaded, not as long as any one
 * screen.
 */
package com.galdelia.pulze247.dataaudit.day;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * helper class for caching list for Day period
 */
public class DayListCache {

    /**
     * Day rows per section. A setter replaces the reference outright and never copies the
     * contents, so clearing the list a caller passed in also clears the cache.
     */
    private static List<DayPage> dayRsCache = new ArrayList<DayPage>();
    private static List<DayPage> dayFnbCache = new ArrayList<DayPage>();
    private static List<DayPage> dayBnqCache = new ArrayList<DayPage>();
    /**
     * First of three RS trend series held as MPAndroidChart Entry points. They are meant to be
     * read alongside the x labels in dayRsTrendCacheXval, but nothing here checks that the sizes
     * match.
     */
    private static ArrayList<Entry> dayRsTrendCacheYval1 = new ArrayList<>();
    private static ArrayList<Entry> dayRsTrendCacheYval2 = new ArrayList<>();
    private static ArrayList<Entry> dayRsTrendCacheYval3 = new ArrayList<>();
    /**
     * X-axis label strings for the RS trend series above.
     */
    private static ArrayList<String> dayRsTrendCacheXval = new ArrayList<>();
    /**
     * FNB trend series and their x labels, stored and shared in the same way as the RS ones.
     */
    private static ArrayList<Entry> dayFnbTrendCacheYval1 = new ArrayList<>();
    private static ArrayList<Entry> dayFnbTrendCacheYval2 = new ArrayList<>();
    private static ArrayList<Entry> dayFnbTrendCacheYval3 = new ArrayList<>();
    private static ArrayList<String> dayFnbTrendCacheXval = new ArrayList<>();
    /**
     * BNQ trend series and their x labels, stored and shared in the same way as the RS ones.
     */
    private static ArrayList<Entry> dayBnqTrendCacheYval1 = new ArrayList<>();
    private static ArrayList<Entry> dayBnqTrendCacheYval2 = new ArrayList<>();
    private static ArrayList<Entry> dayBnqTrendCacheYval3 = new ArrayList<>();
    private static ArrayList<String> dayBnqTrendCacheXval = new ArrayList<>();


    /**
     * Returns the argument it just stored, so a caller can cache a list and use it in one
     * expression.
     */
    public static List<DayPage> setdayRsCache(List<DayPage> day_RsCache) {
        dayRsCache=day_RsCache;
        return dayRsCache;
    }

    /**
     * Returns the live shared list, not a snapshot.
     */
    public static List<DayPage> getDayRsCache() {
        return dayRsCache;
    }

    public static List<DayPage> setdayFnbCache(List<DayPage> day_FnbCache) {
        dayFnbCache=day_FnbCache;
        return dayFnbCache;
    }

    public static List<DayPage> getDayFnbCache() {
        return dayFnbCache;
    }

    public static List<DayPage> setdayBnqCache(List<DayPage> day_BnqCache) {
        dayBnqCache=day_BnqCache;
        return dayBnqCache;
    }

    public static List<DayPage> getDayBnqCache() {
        return dayBnqCache;
    }
    /**
     * Each trend setter below follows the same pattern: store the reference, then return it. A
     * later call with another list replaces it for every reader.
     */
    public static ArrayList<Entry> setdayRsTrendYval1Cache(ArrayList<Entry> dayRsTrendYval1) {
        dayRsTrendCacheYval1=dayRsTrendYval1;
        return dayRsTrendCacheYval1;
    }

    public static ArrayList<Entry> getDayRsTrendYval1Cache() {
        return dayRsTrendCacheYval1;
    }
    public static ArrayList<Entry> setdayRsTrendYval2Cache(ArrayList<Entry> dayRsTrendYval2) {
        dayRsTrendCacheYval2=dayRsTrendYval2;
        return dayRsTrendCacheYval2;
    }

    public static ArrayList<Entry> getDayRsTrendYval2Cache() {
        return dayRsTrendCacheYval2;
    }
    public static ArrayList<Entry> setdayRsTrendYval3Cache(ArrayList<Entry> dayRsTrendYval3) {
        dayRsTrendCacheYval3=dayRsTrendYval3;
        return dayRsTrendCacheYval3;
    }

    public static ArrayList<Entry> getDayRsTrendYval3Cache() {
        return dayRsTrendCacheYval3;
    }

    /**
     * Replacing the labels does not replace the matching y-series, so callers that change one must
     * set the others themselves if they need them kept in step.
     */
    public static ArrayList<String> setdayRsTrendXvalCache(ArrayList<String> dayRsTrendXval) {
        dayRsTrendCacheXval=dayRsTrendXval;
        return dayRsTrendCacheXval;
    }

    public static ArrayList<String> getDayRsTrendXvalCache() {
        return dayRsTrendCacheXval;
    }
    public static ArrayList<Entry> setdayFnbTrendYval1Cache(ArrayList<Entry> dayFnbTrendYval1) {
        dayFnbTrendCacheYval1=dayFnbTrendYval1;
        return dayFnbTrendCacheYval1;
    }

    public static ArrayList<Entry> getDayFnbTrendYval1Cache() {
        return dayFnbTrendCacheYval1;
    }
    public static ArrayList<Entry> setdayFnbTrendYval2Cache(ArrayList<Entry> dayFnbTrendYval2) {
        dayFnbTrendCacheYval2=dayFnbTrendYval2;
        return dayFnbTrendCacheYval2;
    }

    public static ArrayList<Entry> getDayFnbTrendYval2Cache() {
        return dayFnbTrendCacheYval2;
    }
    public static ArrayList<Entry> setdayFnbTrendYval3Cache(ArrayList<Entry> dayFnbTrendYval3) {
        dayFnbTrendCacheYval3=dayFnbTrendYval3;
        return dayFnbTrendCacheYval3;
    }

    public static ArrayList<Entry> getDayFnbTrendYval3Cache() {
        return dayFnbTrendCacheYval3;
    }

    public static ArrayList<String> setdayFnbTrendXvalCache(ArrayList<String> dayFnbTrendXval) {
        dayFnbTrendCacheXval=dayFnbTrendXval;
        return dayFnbTrendCacheXval;
    }

    public static ArrayList<String> getDayFnbTrendXvalCache() {
        return dayFnbTrendCacheXval;
    }
    public static ArrayList<Entry> setdayBnqTrendYval1Cache(ArrayList<Entry> dayBnqTrendYval1) {
        dayBnqTrendCacheYval1=dayBnqTrendYval1;
        return dayBnqTrendCacheYval1;
    }

    public static ArrayList<Entry> getDayBnqTrendYval1Cache() {
        return dayBnqTrendCacheYval1;
    }
    public static ArrayList<Entry> setdayBnqTrendYval2Cache(ArrayList<Entry> dayBnqTrendYval2) {
        dayBnqTrendCacheYval2=dayBnqTrendYval2;
        return dayBnqTrendCacheYval2;
    }

    public static ArrayList<Entry> getDayBnqTrendYval2Cache() {
        return dayBnqTrendCacheYval2;
    }
    public static ArrayList<Entry> setdayBnqTrendYval3Cache(ArrayList<Entry> dayBnqTrendYval3) {
        dayBnqTrendCacheYval3=dayBnqTrendYval3;
        return dayBnqTrendCacheYval3;
    }

    public static ArrayList<Entry> getDayBnqTrendYval3Cache() {
        return dayBnqTrendCacheYval3;
    }

    public static ArrayList<String> setdayBnqTrendXvalCache(ArrayList<String> dayBnqTrendXval) {
        dayBnqTrendCacheXval=dayBnqTrendXval;
        return dayBnqTrendCacheXval;
    }

    /**
     * Returns whatever was last stored, including null if a caller stored null.
     */
    public static ArrayList<String> getDayBnqTrendXvalCache() {
        return dayBnqTrendCacheXval;
    }
}
