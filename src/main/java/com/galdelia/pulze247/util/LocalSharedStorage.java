/*
 * Wraps the app's default SharedPreferences file in typed save and get pairs for login, profile,
 * sync, currency and push-token values. Each save opens an editor, puts one value and commits
 * synchronously. Each get reads its key with a fixed fallback. Two bulk methods reset state: one
 * wipes every key, and the other overwrites the login-related keys with blank or starting values
 * while keeping the push token. An instance must be built with a Context first, since the
 * constructor sets the preferences field every method uses.
 */
package com.galdelia.pulze247.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LocalSharedStorage {
    private static final String MYPREFERENCES = "StayAhead";
    /**
     * Assigned once in the constructor; every read and write in the class goes through this one
     * object.
     */
    SharedPreferences preferences;

    /**
     * Removes every entry in the default preferences file, including the push token, and any other
     * code writing to that same file loses its entries too.
     */
    public void clearPreference() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // commit blocks the calling thread until the write finishes, and its success result is
        // discarded here, as in every save method below.
        editor.commit();

    }

    private static final String PREF_EMAIL_KEY = "USER_EMAIL";
    private static final String PREF_MOBILE_KEY = "USER_MOBILE";
    private static final String PREF_LOGIN_KEY = "USER_LOGGED_IN";
    private static final String PREF_FIRSTNAME_KEY = "USER_FIRSTNAME";
    private static final String PREF_PROFILEID_KEY = "USER_PROFILEID";
    private static final String PREF_AUTOLOGIN_KEY = "USER_AUTOLOGIN";
    private static final String PREF_AUTO_LOGIN_RESULT = "AUTO_LOGIN_RESULT";
    private static final String PREF_PROFILE_KEY = "PROFILE_KEY";
    private static final String PREF_PROPERTY_KEY = "PROPERTY_KEY";
    private static final String PREF_PAGE_TTLE = "PAGE_TTLE";
    private static final String PREF_DRAWER = "PREF_DRAWER";
    public static final String PREF_GROUPNAME="PREF_GROUPNAME";
    private static final String PREF_USERNAME="PREF_USERNAME";
    /**
     * The sync key is stored as a long, so reading this entry with getString instead of getLong
     * would throw ClassCastException.
     */
    public static final String PREF_SYNKEY ="PREF_SYNKEY";
    public static final String PREF_CUREENCY ="PREF_CUREENCY";
    public static final String PREF_SYNCDATE="PREF_SYNCDATE";
    public static final String PREF_CUREENCYPOS="PREF_CUREENCYPOS";
    public static final String FCM_REGID="FCM_REGID";
    private static final String PREF_REVENUE_VIEW="PREF_REVENUE_VIEW";
    private static final String PREF_KEPSLA_URL="PREF_KEPSLA_URL";



    /**
     * The default preferences are shared app-wide, so instances built from different Contexts read
     * and write the same entries.
     */
    public LocalSharedStorage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveLoginAcess (String loginaccess)  {
        SharedPreferences.Editor editor = preferences.edit();
        // The key is a bare literal with no constant, and clearLoginUserDataPreference resets this
        // same literal to "true".
        editor.putString("loginaccess",loginaccess);
        editor.commit();
    }

    public String getLoginAcess()
    {
       // An unset entry reads as "true", the same value logout writes back.
       return preferences.getString("loginaccess", "true");
    }

    public void saveKepsla (String kepsla)  {
        SharedPreferences.Editor editor = preferences.edit();
        // The literal matches the PREF_KEPSLA_URL constant's text, so both name the same entry.
        editor.putString("PREF_KEPSLA_URL",kepsla);
        editor.commit();
    }

    public String getKepsla()
    {
        return preferences.getString("PREF_KEPSLA_URL", "");
    }


    /*
    TO save email in preference
     */
    public void saveEmailPreference(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_EMAIL_KEY, value);
        editor.commit();
    }

    public void saveUserId(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under PREF_PROFILE_KEY, which is a separate entry from the PREF_PROFILEID_KEY
        // used by saveUserProfileIdPreference.
        editor.putString(PREF_PROFILE_KEY, value);
        editor.commit();
    }
    public long getSynKey() {
        // Returns 0 until saveSynKey runs, and again after logout resets it to 0.
        return preferences.getLong(PREF_SYNKEY, 0);
    }

    public void saveREVENUE_VIEW(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_REVENUE_VIEW, value);
        editor.commit();
    }

    public String getREVENUE_VIEW() {
        return preferences.getString(PREF_REVENUE_VIEW, "");
    }
    public void saveLastsyncDate(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_SYNCDATE, value);
        editor.commit();
    }



    public void saveSynKey(long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREF_SYNKEY, value);
        editor.commit();
    }

    public String getUserId() {
        return preferences.getString(PREF_PROFILE_KEY, "");
    }

    public void saveCurrencyPos(int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(PREF_CUREENCYPOS, value);
        editor.commit();
    }

    public int getCurrencyPos() {
        return preferences.getInt(PREF_CUREENCYPOS, 0);
    }


    public String getSyncDate()
    {
        // Defaults to null rather than "", so callers must null-check it until saveLastsyncDate
        // has run; logout does not reset this key.
        return preferences.getString(PREF_SYNCDATE,null);
    }

    public void saveDrawer(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_DRAWER, value);
        editor.commit();
    }

    public String getDrawer()
    {
        return preferences.getString(PREF_DRAWER, "");
    }

    public void saveCurrency(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_CUREENCY, value);
        editor.commit();
    }

    public String getCurrency()
    {
        return preferences.getString(PREF_CUREENCY, "");
    }

    public void saveUserName(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_USERNAME, value);
        editor.commit();
    }


    public String getUserName()
    {
        return preferences.getString(PREF_USERNAME, "");
    }

    public void saveGroupName(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_GROUPNAME, value);
        editor.commit();
    }



    public String getGroupName()
    {
        return preferences.getString(PREF_GROUPNAME, "");
    }

    public void saveCustomerCode(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        // The customer code is kept under the property key, which is read back by getCustomerCode.
        editor.putString(PREF_PROPERTY_KEY, value);
        editor.commit();
    }

    public String getCustomerCode()
    {
        return  preferences.getString(PREF_PROPERTY_KEY, "");
    }

    public void saveMobilePreference(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_MOBILE_KEY, value);
        editor.commit();
    }

    public String getEmailPreference() {
        return preferences.getString(PREF_EMAIL_KEY, "");
    }

    public String getMobilePreference() {
        return preferences.getString(PREF_MOBILE_KEY, "");
    }

    public void saveIsLoggedInPreference(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_LOGIN_KEY, value);
        editor.commit();
    }

    public boolean getIsLoggedInPreference(boolean defaultValue) {
        // The caller's default applies only while the key is absent, such as on a fresh install or
        // after clearPreference. After logout, false is stored, so the default is no longer used.
        return preferences.getBoolean(PREF_LOGIN_KEY, defaultValue);
    }

    public void saveFCMRegId(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FCM_REGID, value);
        editor.commit();
    }

    /*
    To get FCM Registration ID from preference
     */
    public String getFCMRegId() {
        // Null until the first token refresh saves a value. The token survives
        // clearLoginUserDataPreference, which never touches FCM_REGID.
        return preferences.getString(FCM_REGID, null);
    }

    public void savePagetitle(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_PAGE_TTLE, value);
        editor.commit();
    }

    public String getPageTitle()
    {
        return preferences.getString(PREF_PAGE_TTLE, "");
    }

    /*
    To save first name in preference
     */
    public void saveFirstNamePreference(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_FIRSTNAME_KEY, value);
        editor.commit();
    }

    /*
    To get first name from preference
     */
    public String getFirstNamePreference() {
        return preferences.getString(PREF_FIRSTNAME_KEY, "");
    }

    /*
    To save user profile id preference
     */
    public void saveUserProfileIdPreference(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_PROFILEID_KEY, value);
        editor.commit();
    }

    /*
    To get user profile id from preference
     */
    public String getUserProfileIdPreference() {
        return preferences.getString(PREF_PROFILEID_KEY, "");
    }

    /*
    To save user auto login preference
     */
    public void saveUserAutoLoginPreference(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_AUTOLOGIN_KEY, value);
        editor.commit();
    }

    /*
    To get user auto login from preference
     */
    public String getUserAutoLoginPreference() {
        return preferences.getString(PREF_AUTOLOGIN_KEY, "");
    }

    /*
    To save auto login result preference
     */
    public void saveAutoLoginResult(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_AUTO_LOGIN_RESULT, value);
        editor.commit();
    }

    public String getAutoLoginResult(String autoLoginresult) {
        // The caller supplies the fallback, which is returned only while no result has been saved.
        return preferences.getString(PREF_AUTO_LOGIN_RESULT, autoLoginresult);
    }

    /**
     * Overwrites entries instead of removing them, so getters return these values rather than
     * their own defaults. For example, getCustomerCode afterwards returns " " (one space), not "".
     */
    public void clearLoginUserDataPreference() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_EMAIL_KEY, "");
        editor.putString(PREF_MOBILE_KEY, "");
        editor.putString(PREF_PROFILEID_KEY, "");
        editor.putString(PREF_AUTOLOGIN_KEY, "");
        editor.putBoolean(PREF_LOGIN_KEY, false);
        editor.putString(PREF_PROFILE_KEY, "");
        // These keys get a single space rather than an empty string, so an isEmpty check on them
        // is false after logout.
        editor.putString(PREF_PROPERTY_KEY, " ");
        editor.putString(PREF_PAGE_TTLE," ");
        editor.putString(PREF_DRAWER," ");
        editor.putString(PREF_GROUPNAME," ");
        editor.putString(PREF_USERNAME," ");
        // Zero matches getSynKey's default, so a reset and a never-set key read the same.
        editor.putLong(PREF_SYNKEY,0);
        editor.putString(PREF_CUREENCY,"");
        editor.putInt(PREF_CUREENCYPOS,0);
        editor.putString(PREF_REVENUE_VIEW,"");
        editor.putString(PREF_REVENUE_VIEW,"");
        // These string keys are written as literals with no matching constant; only "loginaccess"
        // and "PREF_KEPSLA_URL" have getters in this class.
        editor.putString("loginaccess","true");
        editor.putString("currency","");
        editor.putString("currencypsition","");
        editor.putString("termscondition","false");
        editor.putString("logeduser","true");
        editor.putString("PREF_KEPSLA_URL","");
        // A single commit applies every put above together.
        editor.commit();
    }
    /**
     * Resets just the currency text and position, using the same values as logout.
     */
    public void clearcurrency() {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREF_CUREENCY,"");
        editor.putInt(PREF_CUREENCYPOS,0);
        editor.commit();
    }
}
