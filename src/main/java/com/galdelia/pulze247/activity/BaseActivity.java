/*
 * Serves as the abstract base screen that other activities extend. onCreate sets up shared
 * preferences, the toolbar, the status bar colour and the navigation drawer from one common
 * layout, then records the current day and time. Static helpers check input, show styled toasts,
 * read device identifiers and send Localytics events. Two Volley helpers send GET and POST
 * requests and report back through VolleyCallback as plain strings. The add and edit methods turn
 * AddOrRemoveItems lists into a body of the form {"Input": [...]}, POST it and react to the
 * server's Response field. Static fields such as mContext, sp, editor and queue are shared by
 * every instance, so the static helpers act through the most recently created activity.
 */
package com.galdelia.pulze247.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.DashBoardUpdate.DashBoradUpdate;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveRes;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.LocalSharedStorage;
import com.localytics.android.Localytics;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement initialiseViews and initialiseObjects. Because onCreate calls
 * setContentView with one shared layout, every subclass starts with the same toolbar, drawer and
 * navigation view, and drawer item taps arrive here through the listener interface.
 */
public abstract class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The class's fully qualified name, used as the log tag by the Volley helpers and the add/edit
     * callbacks.
     */
    public static final String TAG = BaseActivity.class.getName();
    /**
     * Holds the activity whose onCreate ran most recently. Toasts and screen starts from request
     * callbacks go through it, so it can point at a different screen than the one that sent the
     * request.
     */
    public static Activity mContext;
    /**
     * The preferences file "db", opened in onCreate. Both it and editor are replaced each time any
     * subclass is created.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    /**
     * A locally constructed instance, used only to build the styled toolbar title text.
     */
    MyApplication application;
    String FONT_DEFAULT_BOLD = "FONT_DEFAULT_BOLD";
    String FONT_DEFAULT = "FONT_DEFAULT";
    /**
     * Asset font name passed to getSpannableMessage for the toolbar title and for every toast.
     */
    public static String FONT_NARROW = "SourceSansPro-Light.ttf";
    public static String FONT_NARROW_BOLD = "SourceSansPro-Semibold.ttf";
    ConnectionDetector mConnectionDetector;
    public static final String TAG_LOCALYTICS = "LOCALYTICS";
    private static String EMAIL_REGEX = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";
    /**
     * Per-instance formatters for the date and time layouts the subclasses use. None is given a
     * locale or zone, so each uses the device's default locale and time zone.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat simpleMonthDateFormat = new SimpleDateFormat("dd-MMM-yy");
    SimpleDateFormat date_formatter = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat customdate_formatter = new SimpleDateFormat("EEE,dd,MMM,yyyy");
    SimpleDateFormat calendarCustomDateFormate = new SimpleDateFormat("dd-MMM-yyyy");
    SimpleDateFormat chatCustomDateFormate = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
    SimpleDateFormat time_formatter = new SimpleDateFormat("hh:mm a");
    public DrawerLayout drawer;
    String mDateTime;

    /**
     * Static and shared by all instances. getDeviceDateTime and pageInitDate reset its time zone
     * to the device default before each format, so the weekday, date, 24-hour time and zone name
     * follow the current zone.
     */
    public static DateFormat mLocSimpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z");

    public static String OS_TYPE = "Android";
    public LocalSharedStorage sharedPref;

    /**
     * Fixed status messages exposed for subclasses. Nothing in this class reads them.
     */
    public static String CURRENT_STAY = "You are staying here";
    public static String PRECHECKIN_OPEN = "Precheckin opened";
    public static String FUTURE_CHECKIN = "Eligible for future checkin";
    public static String ROOM_REQUESTED = "Room requested";

    /**
     * Key strings for profile data. None of them is read within this class.
     */
    public static String PROFILE_PHOTO = "PROFILE PHOTO";
    public static String PROFILE_DOCUMENT = "DOCUMENT_";
    public static String PROFILE_PINCODE = "PINCODE";
    public static String PROFILE_PROFILEID = "PROFILE_PROFILEID";
    public static String PROFILE_CITY = "CITY";
    public static String PROFILE_NATIONALITY = "NATIONALITY";
    public static String PROFILE_COUNTRY = "COUNTRY";
    public static String PROFILE_USERNAME = "USERNAME";
    public static String PROFILE_MOBILE = "MOBILE NUMBER";
    public static String PROFILE_EMAILID = "EMAIL ID";

    static boolean progressBaarShow = true;
    /**
     * Filled by pageInitDate during onCreate: timevalue as HH.mm, day as a three-letter weekday,
     * and yrmnthdate as year-month-day. All three stay null until then.
     */
    String timevalue;
    String day;
    String yrmnthdate;

    public String getYrmnthdate() {
        return yrmnthdate;
    }

    public void setYrmnthdate(String yrmnthdate) {
        this.yrmnthdate = yrmnthdate;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTimevalue() {
        return timevalue;
    }

    public void setTimevalue(String timevalue) {
        this.timevalue = timevalue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first, so sharedPref exists before the add and edit methods read the user id and
        // page title from it.
        sharedPref = new LocalSharedStorage(this);
        // The flag is static, so this turns off Volley's verbose debug logging for the whole
        // process.
        VolleyLog.DEBUG = false;
        // Overwrites the static context with this activity, so toasts and navigation from request
        // callbacks go through the newest screen.
        mContext = this;
        application = new MyApplication();
        /**
         * Setting shared preference details for this application
         */
        sp = getSharedPreferences("db", 0);
         // Mode 0 is MODE_PRIVATE. The static editor is replaced on each onCreate, so anyone using
         // it writes through the editor of the most recently created screen.
         editor = sp.edit();



        /**
         * Checking Network for enable and not
         */
        mConnectionDetector = new ConnectionDetector(mContext);

        // Every subclass uses activity_main, which must contain toolbar, drawer_layout and
        // nav_view. findViewById returns null for any missing id, and the calls that follow would
        // then throw.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));

        setSupportActionBar(toolbar);

        // add back arrow to toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // The title is the dashboard string styled with the narrow font, whichever subclass is
            // showing.
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_dash_board)));

            // setStatusBarColor exists from API 21. The translucent flag has to be cleared and
            // system bar drawing enabled first, or the colour has no effect.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = mContext.getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.screen_color));
            }

        }


        // Navigation Drawer
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer. The overridden open and
        // close callbacks only call the superclass, which keeps the icon animation.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }


        };

        drawer.setDrawerListener(toggle);
        // syncState makes the icon match the drawer's current open or closed state. It runs after
        // the toggle is registered as the drawer listener.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.inflateHeaderView(R.layout.nav_header_main);
        // Item taps go to onNavigationItemSelected at the end of this class.
        navigationView.setNavigationItemSelectedListener(this);

        // Runs last, so day, timevalue and yrmnthdate are ready when subclass code continues after
        // super.onCreate.
        pageInitDate();

    }

    /**
     * Treats null, the literal text "null" in any case, and the empty string as empty. Whitespace
     * such as " " counts as non-empty.
     */
    public static boolean isEmpty(String lString) {
        return lString == null || lString.equalsIgnoreCase("null") || lString.length() == 0;
    }

    /**
     * Checks length only: any 10-character string passes, e.g. "98765abcde", and null fails.
     */
    public static boolean isValidPhoneNo(String mobileNumber) {
        return mobileNumber != null && mobileNumber.length() == 10;
    }

    /**
     * True for non-null strings of six or more characters. The content is not checked.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 6;
    }

    /**
     * String.matches requires the whole address to fit EMAIL_REGEX. Unlike the two checks above, a
     * null argument throws NullPointerException instead of returning false.
     */
    public static boolean isValidEmail(final String lEmailID) {
        return lEmailID.matches(EMAIL_REGEX);
    }

    /**
     * This method is used for showing long time toast
     *
     * @param context
     * @param message
     */
    public static void ToastLong(Context context, String message) {
        // Styles the message with FONT_NARROW through a freshly constructed MyApplication, then
        // shows it with Toast.LENGTH_LONG.
        Toast.makeText(
                context,
                new MyApplication().getSpannableMessage(context, FONT_NARROW,
                        message), Toast.LENGTH_LONG).show();
    }

    /**
     * This method is used for showing short time toast
     *
     * @param context
     * @param message
     */
    public static void ToastShort(Context context, String message) {
        // Works like ToastLong but uses Toast.LENGTH_SHORT. The request callbacks in this class
        // call it through mContext.
        Toast.makeText(
                context,
                new MyApplication().getSpannableMessage(context, FONT_NARROW,
                        message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Formats the current moment with the shared mLocSimpleDateFormat in the device's default
     * zone. The result is returned, not stored.
     */
    static String getDeviceDateTime() {
        /**
         * current time stamp
         */
        Date valueDate = new Date();
        Log.d("DATE", " valueDate : " + valueDate);
        mLocSimpleDateFormat.setTimeZone(TimeZone.getDefault());
        String lDateTime = mLocSimpleDateFormat.format(valueDate);
        Log.d("DATE", " lDateTime : " + lDateTime);
        return lDateTime;
    }

    /**
     * Splits the current Date into zero-padded parts. At 9:05 on the 7th day of the third month,
     * lMonth is "03", lDate is "07", timevalue is "09.05" and yrmnthdate ends in "-03-07".
     * mDateTime also gets the full formatted string.
     */
    void pageInitDate() {

        /**
         * current time stamp
         */
        Date valueDate = new Date();
        Log.d("DATE", " valueDate : " + valueDate);
        mLocSimpleDateFormat.setTimeZone(TimeZone.getDefault());
        mDateTime = mLocSimpleDateFormat.format(valueDate);

        Log.d("DATE", " mDateTime : " + mDateTime);

        // The year comes from Calendar, while the other parts come from the Date's local-time
        // getters. Both use the default time zone.
        String lYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // Date months count from 0, hence the +1.
        String lMonth = String.valueOf(valueDate.getMonth() + 1);
        String lDate = String.valueOf(valueDate.getDate());
        String lHour = String.valueOf(valueDate.getHours());
        String lMin = String.valueOf(valueDate.getMinutes());
        String lSec = String.valueOf(valueDate.getSeconds());

        // Pads single digits so that each of these parts is two characters.
        if (lMonth.length() == 1) {
            lMonth = "0" + lMonth;
        }
        if (lDate.length() == 1) {
            lDate = "0" + lDate;
        }
        if (lHour.length() == 1) {
            lHour = "0" + lHour;
        }
        if (lMin.length() == 1) {
            lMin = "0" + lMin;
        }
        if (lSec.length() == 1) {
            lSec = "0" + lSec;
        }
        // getHours gives 0–23, so 21:40 becomes "21.40".
        timevalue = (lHour + "." + lMin);
        String[] days = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT",};
         // getDay returns 0 for Sunday through 6 for Saturday, matching the array order; for
         // example, 3 gives "WED".
         day = days[valueDate.getDay()];
        Log.i("TAG","day: " +day);
        yrmnthdate = lYear + "-" + lMonth + "-" + lDate;
        Log.i("TAG","yrmnthdate: " +yrmnthdate);

    }


    /**
     * Extends the stored three-letter day with fixed suffixes: "TUE" becomes "TUES", "WED" becomes
     * "WEDNES", "THU" becomes "THURS" and "SAT" becomes "SATUR". "SUN", "MON" and "FRI" come back
     * unchanged. The comparison ignores case.
     */
    public String getDays() {
        StringBuffer buffer = new StringBuffer();
        Log.d("TAG", "Day: " + getDay());
        buffer.append(getDay());
        if (buffer.toString().equalsIgnoreCase("TUE")) {
            buffer.append("S");
        } else if (buffer.toString().equalsIgnoreCase("WED")) {
            buffer.append("NES");
        } else if (buffer.toString().equalsIgnoreCase("THU")) {
            buffer.append("RS");
        } else if (buffer.toString().equalsIgnoreCase("SAT")) {
            buffer.append("UR");
        }

        String day = buffer.toString();
        Log.d("TAG", "days: " + day);
        return day;
    }

    /**
     * Collects the device id, the primary Google account name and the phone number into a map
     * keyed by the literal labels below, spaces included.
     */
    static HashMap<String, String> getDeviceDetails(Context context) {
        /**
         * Device id
         */
        String lDeviceId = getDeviceId(context);

        /**
         * Primary google account
         */
        String primaryGmail = getPrimaryGmail(context);

        /**
         * Phone number
         */
        String lPhoneNo = getPhoneNo(context);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Device ID", lDeviceId);
        hashMap.put(" Device Phone Number", lPhoneNo);
        hashMap.put("Device Email ID", primaryGmail);

        return hashMap;
    }


    /**
     * Always returns the empty string; context is not read.
     */
    public static String getPhoneNo(Context context) {

        return "";

    }

    /**
     * Starts from "0", which is also the result when an exception is thrown, such as the
     * SecurityException getDeviceId raises when phone-state permission is not granted.
     */
    public static String getDeviceId(Context context) {
        String lDeviceID = "0";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String tmDevice;

            if (tm != null) {
                tmDevice = tm.getDeviceId();
            } else {
                // A missing TelephonyManager yields "0" directly, without the ANDROID_ID fallback,
                // because "0" is non-empty.
                tmDevice = "0";
            }
            // fall back to the android id when the telephony id is unavailable
            lDeviceID = tmDevice != null && tmDevice.length() != 0 ? tmDevice
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lDeviceID;
    }

    // Getting application version

    public static String getAppVersion(Context context) {

        // Reads versionName from this app's own package. If the lookup throws
        // NameNotFoundException, the method returns "V2.0".
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        String version;

        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "V2.0";
        }

        return version;
    }


    public static String getPrimaryGmail(Context context) {
        // Returns the name of the first com.google account in the order AccountManager lists them,
        // or "" when none is visible to the app.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length > 0) {
            return accounts[0].name;
        }
        return "";
    }


    /**
     * Queues a cache clear, then sends a GET with a null JSON body. It reports through callback:
     * onSuccess with the response JSON text, onError with VolleyError.toString().
     */
    public void volleyGetRequest(String URL, final VolleyCallback callback) {
        JSONObject jsonObject = null;
        try {

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.d(TAG, "response : " + response.toString());
                                // JsonSyntaxException is the only exception caught around
                                // callback.onSuccess. Any other exception the callback throws is
                                // not handled here.
                                callback.onSuccess(response.toString());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    if (error != null) {
                        try {
                            // networkResponse is null when no HTTP reply arrived, for example on a
                            // timeout or with no connection. The try keeps the resulting exception
                            // inside this log step, so onError still runs.
                            Log.d(TAG, "VolleyError  - networkResponse.statusCode : " + error.networkResponse.statusCode);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    Log.d(TAG, "VolleyError  : " + error);

                    // Callers receive only the error's string form, not the status code.
                    callback.onError(error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();

                    params.put("Content-Type", "application/json; charset=utf-8");

                    params.put("Authorization", "Basic " + 2);
                    return params;
                }
            };

            // The ClearCacheRequest empties the shared queue's own disk cache on its worker.
            RequestQueue queue1 = MyApplication.getInstance().getRequestQueue();
            queue1.add(new ClearCacheRequest(queue1.getCache(), null));

            MyApplication.getInstance().addToRequestQueue(jsonObjReq, "json_obj_req");

            Log.d(TAG, "volleyGetRequest - getRequest : " + jsonObjReq);

        } catch (Exception e) {
            // Any exception while building or queueing the request is only logged. The callback is
            // then never called, so a caller waiting on it gets no answer.
            e.printStackTrace();
            Log.d(TAG, "volleyGetRequest - Exception : " + e.getMessage());
        }
    }

    /**
     * Static, so it outlives any single activity.
     */
    static RequestQueue queue;
    /**
     * Start time of the latest POST. Because it is static, when two POSTs overlap, the response
     * time logged for the first one counts from the second one's start.
     */
    private static long mRequestStartTime;

    /**
     * Posts jsonData as the request body with a 15-minute timeout and one retry, and reports back
     * through callback the same way volleyGetRequest does.
     */
    public static void volleyPostRequest(String URL, String jsonData, final VolleyCallback callback) {

        JsonObjectRequest jsonObjReqPost;
        try {
            // The application's shared queue, taken on the first call and kept for every POST.
            if (queue == null) {
                queue = MyApplication.getInstance().getRequestQueue();
            }
            mRequestStartTime = System.currentTimeMillis();

            // Malformed jsonData makes new JSONObject throw JSONException. The outer catch only
            // logs it, so the callback is never called.
            jsonObjReqPost = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject(jsonData),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject responses) {
                            try {
                                Log.d("TAG", "response : " + responses.toString());
                                Log.d("TAG", "ResponseTime : " + (System.currentTimeMillis() - mRequestStartTime));
                                callback.onSuccess(responses.toString());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    if (error != null) {
                        try {
                            Log.d(TAG, "VolleyError  - networkResponse.statusCode : " + error.networkResponse.statusCode);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d(TAG, "VolleyError  : " + error);

                    callback.onError(error.toString());
                }

            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/json; charset=utf-8");

                    params.put("Authorization", "Basic " + 2);

                    return params;
                }

            };


            // The cache is taken from the same queue the POST goes to, so the ClearCacheRequest
            // below empties that queue's cache.
            Cache cache = queue.getCache();

            /**
             * Prepare RetryPolicy
             */
            RetryPolicy retryPolicy = new DefaultRetryPolicy(15*(60 * 1000), // 15 minute timeout
                    1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            //We can change as per retry requirement here.
        jsonObjReqPost.setRetryPolicy(retryPolicy);
            // 15*(60*1000) is 900000 ms per attempt. With one retry Volley makes at most two
            // attempts, and DefaultRetryPolicy's default backoff multiplier raises the timeout for
            // the retry to 1800000 ms.
            queue.add(jsonObjReqPost);
            // The cache clear is queued after the POST. ClearCacheRequest has immediate priority,
            // so it can be handled before the POST.
            queue.add(new ClearCacheRequest(cache, null));


            Log.d("TAG", "volleyPostRequest - postRequest : " + jsonObjReqPost);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "volleyPostRequest - Exception : " + e.getMessage());
        }

    }

    /**
     * Returns Settings.Secure.ANDROID_ID directly, with no telephony lookup, unlike getDeviceId.
     */
    public String getDeviceIdInfo() {
        String Android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return Android_id;
    }

    /**
     * Result contract for both Volley helpers: onSuccess receives the response JSON as text, and
     * onError receives the VolleyError's string form.
     */
    public interface VolleyCallback {
        void onSuccess(String result);

        void onError(String result);
    }


    /**
     * Declared for subclasses. No method in this class calls either of them.
     */
    public abstract void initialiseViews();

    public abstract void initialiseObjects();


//////////////////////////mobile offline JSON from assetfolder//////////////////////////////////////////////

    public String loadJSONFromAsset(String file) {
        // Reads an asset file into a string as UTF-8 and returns null if opening or reading throws
        // IOException. The buffer is sized by available() and filled by a single read call.
        String json = null;
        try {
            InputStream is = getApplicationContext().getAssets().open(file);

            int size = is.available();

            byte[] buffer = new byte[size];

           is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }


    /************************************** add and remove setting items*************************************************************/


    public void   addToDashBoard(final String pagename,ArrayList<AddOrRemoveItems> addOrRemoveItemsList){
        // Builds one DashBoradUpdate per item, each stamped with OS "A", version "V2.0", the
        // ANDROID_ID and the stored user id. It posts them as {"Input": [...]} to the
        // dashboard-update URL. An empty list still posts {"Input":[]}.
        Log.i("TAG","geteditSetting: " +addOrRemoveItemsList);

        String field_name;
        String ioFlag;

        ArrayList<DashBoradUpdate> dashBoradUpdateslist = new ArrayList<>();
            for(AddOrRemoveItems addOrRemoveItems:addOrRemoveItemsList){
                 field_name = addOrRemoveItems.getLabelName();
                 ioFlag = addOrRemoveItems.getIoflag();


                DashBoradUpdate dashBoradUpdate = new DashBoradUpdate();
                dashBoradUpdate.setOS("A");
                dashBoradUpdate.setAppVersion("V2.0");
                dashBoradUpdate.setDeviceID(Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                String userId = sharedPref.getUserId();
                dashBoradUpdate.setUserID(userId);
                dashBoradUpdate.setPageName(pagename);

                dashBoradUpdate.setFieldName(field_name);
                dashBoradUpdate.setIOFlag(ioFlag);
                dashBoradUpdateslist.add(dashBoradUpdate);
                Log.i("TAG", "Selected items: " + pagename + " " + field_name);
            }

            // Gson turns the list into a JSON array, and string concatenation wraps it, giving
            // {"Input":[{...},{...}]} for two items.
            String itemsJson = new Gson().toJson(dashBoradUpdateslist);
            Log.i("TAG", " - jsonParamsmDeviceReqeidt: " + itemsJson);


            String jsonEditParams = "{ \"Input\":" + itemsJson + "}";
            Log.i("TAG", " - jsonParamsmDeviceReqedit: " + jsonEditParams);
            final BaseActivity.VolleyCallback volleyCallback = new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    if (result != null && result.length() > 0) {
                        try {

                            Log.d(TAG, " - result : " + result.toString());
                            JSONObject mJsonObject = new JSONObject(result);

                            // opt returns the raw value, which is compared with equals, so only
                            // the exact, case-sensitive text "Success" leads to the toast and
                            // navigation.
                            if(mJsonObject.opt("Response").equals("Success")) {
                                Log.i("responsefromserver","success");
                                ToastShort(mContext, "Added to Dashboard");


                                // After success, the stored page title picks which screen to
                                // reopen. Unknown titles open nothing.
                                if (sharedPref.getPageTitle().equalsIgnoreCase("ActivityPage")){
                                    Intent intent= new Intent(mContext,ActivityPage.class);
                                    startActivity(intent);

                                }else if (sharedPref.getPageTitle().equalsIgnoreCase("ComplimentaryPage")){
                                    Intent intent= new Intent(mContext,ComplimentaryActivity.class);
                                    startActivity(intent);

                                }else if (sharedPref.getPageTitle().equalsIgnoreCase("RoomSummaryPages")){

                                    Intent intent= new Intent(mContext,RoomSummaryActivity.class);
                                    startActivity(intent);

                                }else if (sharedPref.getPageTitle().equalsIgnoreCase("EodProjectionPage")){
                                    Intent intent= new Intent(mContext,EodProjectionActivity.class);
                                    startActivity(intent);

                                }else if (sharedPref.getPageTitle().equalsIgnoreCase("HouseKeepingPage")){
                                    Intent intent= new Intent(mContext,HouseKeepingAcivity.class);
                                    startActivity(intent);

                                }else if (sharedPref.getPageTitle().equalsIgnoreCase("HouseUsePage")){
                                    Intent intent= new Intent(mContext,HouseUseActivity.class);
                                    startActivity(intent);

                                }
                            } else if(mJsonObject.opt("Response").equals("Failure")){

                            }


                        } catch (JsonSyntaxException e) {
                            // JsonSyntaxException comes from Gson and JSONException from parsing
                            // result. Both end in the generic unexpected-error toast.
                            ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                            e.printStackTrace();
                        } catch (JSONException e) {
                            ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                            e.printStackTrace();
                        }
                    } else {
                        // A null or empty body is treated as an error.
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                    }

                }

                @Override
                public void onError(String result) {
                    // Any non-null error string gives the generic toast. The error text itself is
                    // not shown.
                    if (result != null) {
                        try {
                            ToastShort(mContext, getResources().getString(R.string.unexpected_error));

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastShort(mContext, getResources().getString(R.string.unexpected_error));

                        }
                    }
                }


            };
            // The method returns before the server answers. Every outcome is handled in the
            // callback above.
            BaseActivity.volleyPostRequest(EnvironmentUrl.getDashBoradUpdate(), jsonEditParams, volleyCallback);


    }


    public void   addToEdit(final String pagename, ArrayList<AddOrRemoveItems> addOrRemoveItemsList, final String parentPage){
        // Works like addToDashBoard but builds AddOrRemoveRes entries with version "V2.1", the
        // item's ioflag as show flag and a 1-based sequence in list order, then posts them to the
        // edit-items URL.
        Log.i("TAG","geteditSetting: " +addOrRemoveItemsList);

        String field_name;
        String ioFlag;

        ArrayList<AddOrRemoveRes> addOrRemoveResList = new ArrayList<>();
        int i =0;
        for(AddOrRemoveItems addOrRemoveItems:addOrRemoveItemsList){
            field_name = addOrRemoveItems.getLabelName();
            // i is incremented before use, so the first item gets sequence 1 and the third gets 3.
            i++;
            ioFlag = addOrRemoveItems.getIoflag();


            AddOrRemoveRes addOrRemoveRes = new AddOrRemoveRes();
            addOrRemoveRes.setOS("A");
            addOrRemoveRes.setAppVersion("V2.1");
            addOrRemoveRes.setDeviceID(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            String userId = sharedPref.getUserId();
            addOrRemoveRes.setUserID(userId);
            addOrRemoveRes.setPageName(pagename);
            addOrRemoveRes.setFieldName(field_name);
            addOrRemoveRes.setShowFlag(ioFlag);
            addOrRemoveRes.setSequence(i);
            // With parentPage "Dashboard" in any case, each entry keeps its own item's PARENTPAGE;
            // any other value is copied to every entry. When the list is non-empty, a null
            // parentPage throws here on the first item.
            if(parentPage.equalsIgnoreCase("Dashboard")){
                String  itemParentPage = addOrRemoveItems.getPARENTPAGE();

                addOrRemoveRes.setParentPage(itemParentPage);
            }else{
                addOrRemoveRes.setParentPage(parentPage);
            }

            addOrRemoveResList.add(addOrRemoveRes);
            Log.i("TAG", "Selected items: " + pagename + " " + field_name);
        }

        String itemsJson = new Gson().toJson(addOrRemoveResList);
        Log.i("TAG", " - jsonParamsmDeviceReqeidt: " + itemsJson);


        String jsonEditParams = "{ \"Input\":" + itemsJson + "}";
        Log.i("TAG", " - jsonParamsmDeviceReqedit: " + jsonEditParams);
        final BaseActivity.VolleyCallback volleyCallback = new BaseActivity.VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                if (result != null && result.length() > 0) {
                    try {

                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject mJsonObject = new JSONObject(result);

                        // Success only logs; unlike addToDashBoard, no screen is opened.
                        if(mJsonObject.opt("Response").equals("Success")) {
                            Log.i("responsefromserver","success");

                        } else if(mJsonObject.opt("Response").equals("Failure")){
                            // On "Failure", the server's Description text is shown as a toast.
                            ToastShort(mContext,mJsonObject.opt("Description").toString());

                        }


                    } catch (JsonSyntaxException e) {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    } catch (JSONException e) {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    }
                } else {
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }

            }

            @Override
            public void onError(String result) {
                if (result != null) {
                    try {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));

                    }
                }
            }


        };
        BaseActivity.volleyPostRequest(EnvironmentUrl.getEditItems(), jsonEditParams, volleyCallback);


    }

    public void addToEditDashBoard(final String pagename, final ArrayList<AddOrRemoveItems> addOrRemoveItemsList, final String parentPageName){
        // Posts every item to the edit-items URL with show flag "YES" and sequence 999999. Only
        // after the server answers "Success" does it call addToDashBoard with parentPageName as
        // the page name and the same list, so the two requests run in that order.
        Log.i("TAG","geteditSetting: " +addOrRemoveItemsList);

        String field_name;

        ArrayList<AddOrRemoveRes> addOrRemoveResList = new ArrayList<>();
        for(AddOrRemoveItems addOrRemoveItems:addOrRemoveItemsList){
          field_name = addOrRemoveItems.getLabelName();


                AddOrRemoveRes addOrRemoveRes = new AddOrRemoveRes();
                addOrRemoveRes.setOS("A");
                addOrRemoveRes.setAppVersion("V2.1");
                addOrRemoveRes.setDeviceID(Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                String userId = sharedPref.getUserId();
                addOrRemoveRes.setUserID(userId);
                addOrRemoveRes.setPageName(pagename);
                addOrRemoveRes.setFieldName(field_name);
                addOrRemoveRes.setShowFlag("YES");
                // All items share this one sequence value, rather than a running count as in
                // addToEdit.
                int sequence = 999999;
                addOrRemoveRes.setSequence(sequence);
                if(parentPageName.equalsIgnoreCase("Dashboard")){
                    String  itemParentPage = addOrRemoveItems.getPARENTPAGE();

                    addOrRemoveRes.setParentPage(itemParentPage);
                }else{
                    addOrRemoveRes.setParentPage(parentPageName);
                }

                addOrRemoveResList.add(addOrRemoveRes);
                Log.i("TAG", "Selected items: " + pagename + " " + field_name);
            }

            String itemsJson = new Gson().toJson(addOrRemoveResList);
            Log.i("TAG", " - jsonParamsmDeviceReqeidt: " + itemsJson);


            String jsonEditParams = "{ \"Input\":" + itemsJson + "}";
            Log.i("TAG", " - jsonParamsmDeviceReqedit: " + jsonEditParams);
            final BaseActivity.VolleyCallback volleyCallback = new BaseActivity.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    if (result != null && result.length() > 0) {
                        try {

                            Log.d(TAG, " - result : " + result.toString());
                            JSONObject mJsonObject = new JSONObject(result);

                            if(mJsonObject.opt("Response").equals("Success")) {
                                Log.i("responsefromserver","success");
                               // The second POST reuses the caller's list, which is final so this
                               // inner class can use it. A "Failure" reply or a parse error ends
                               // the chain without any toast.
                               addToDashBoard(parentPageName,addOrRemoveItemsList);

                            } else if(mJsonObject.opt("Response").equals("Failure")){

                            }


                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // Network errors are ignored here: no toast is shown and addToDashBoard is not
                // called.
                @Override
                public void onError(String result) {


                }


            };
            BaseActivity.volleyPostRequest(EnvironmentUrl.getEditItems(), jsonEditParams, volleyCallback);

    }

    /**
     * Tags one Localytics event per menu tap, named "MenuItem Clicked - " plus the item name, e.g.
     * "MenuItem Clicked - Reports". The user and device details supplied by the caller go in as
     * attributes.
     */
    public static void uploadEvent_MenuItemClicked(String logedin_user, String GroupHotel, String full_name, String menu_itemName,
                                                   String deviceId, String deviceEmail, String devicePhNum){

        Map<String,String> mapValues = new HashMap<>();
        mapValues.put("Device email id", deviceEmail);
        mapValues.put("DeviceId", deviceId);
        mapValues.put("Device PhoneNo", devicePhNum);

        mapValues.put("Logged in user ID/name", logedin_user);
        mapValues.put("Group/Hotel Name ", GroupHotel);
        mapValues.put("User Full name", full_name);
        String eventName = "MenuItem Clicked";
        String finalEvent = eventName + " - " +  menu_itemName;
            Localytics.tagEvent(finalEvent, mapValues);
        Log.i("TAGMenu", finalEvent + "  " +mapValues);

    }



    /**
     * Reads the device details itself through mContext, so they come from the most recently
     * created activity. If no activity has run onCreate yet, mContext is still null.
     */
    public static void uploadEvent_pageOpened(Map<String, String> values, String pageName, String logged_in_user,
                                              String groupHotel, String user_fullName) {

        // Capture User ID
        // Capture Group/Hotel name
        // Capture Full name of User
        // Capture Device EMAILID
        // Capture Device DeviceID
        // Capture Device PhoneNumber


        String lDeviceId = getDeviceId(mContext);
        String primaryGmail = getPrimaryGmail(mContext);
        String lPhoneNo = getPhoneNo(mContext);

        Map<String,String> mapValues = new HashMap<>();
        mapValues.put("Logged in user ID/name", logged_in_user);
        mapValues.put("Group/Hotel Name ", groupHotel);
        mapValues.put("User Full name", user_fullName);

        mapValues.put("Device email id", primaryGmail);
        mapValues.put("DeviceId", lDeviceId);
        mapValues.put("Device PhoneNo", lPhoneNo);

        // putAll runs last, so entries in values replace any standard attribute with the same key.
        mapValues.putAll(values);
        // The event name is the page name, then "-Page Opened", for example "Activity-Page Opened".
        // pageName must not be null.
        Localytics.tagEvent(pageName.concat("-").concat("Page Opened"), mapValues);

    }

    private void pagechangeToActivity(String mPageName){

        long millis = System.currentTimeMillis();

        // Stores the current time in milliseconds through saveSynKey.
        sharedPref.saveSynKey(millis);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Closes the drawer from the start side for any item and returns true, which marks the
        // tapped item as selected. No screen is opened here.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
