package com.galdelia.pulze247.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardResult;
import com.galdelia.pulze247.PulzeModel.dashboardRes.Dashboardlist;
import com.galdelia.pulze247.PulzeModel.dashboardRes.Values;
import com.galdelia.pulze247.PulzeModel.forceUpdate.CheckUpdate;
import com.galdelia.pulze247.PulzeModel.gcm.PushNotification;
import com.galdelia.pulze247.PulzeModel.offline.OfflinePropertyData;
import com.galdelia.pulze247.PulzeModel.offline.OfflinePropertyResult;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.adapter.DashBoardListAdapter;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.editsetting.DashBoardEdit;
import com.galdelia.pulze247.info.DashBoardInfo;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.Constants;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer's item listener itself, so every drawer tap arrives in
 * onNavigationItemSelected. Nearly all fields are static, so a later MainActivity instance still
 * sees the lists, views and menu that an earlier one left behind until it reassigns or clears
 * them.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The "db" private preferences, opened in onCreate; editor below is created from them before
     * initialiseViews runs, because initialiseViews writes "timedash" through editor.
     */
    public static SharedPreferences sp;
    /**
     * Set by onCreateOptionsMenu; setupBadge uses it to show or hide the cart item, so it stays
     * null until the options menu has been built.
     */
    public static Menu myMenu;
    public static  DrawerLayout drawer;
    public static View myView;
    public static SharedPreferences.Editor editor;
    public static Cursor dashboardvalueCursor,dashBoardCursor;
    static String currRecords;
    public static String budget;
    public static String timedashboard;
    public static String pagenamevalue;
    public static String pagetitle;
    static int currentYear;
    static int previousYear;
    static int dateValue;
    static TreeSet<String> xValsRSYear=new TreeSet<String>();
    /**
     * Last parsed dashboard answer; getDashBoard and SendPostRequest each overwrite it just before
     * calling setDashBordValue, which reads only this field.
     */
    public static DashBoardResult _DashBoardResult;
    public static DashBoardListAdapter adapter;
    public static ListView listView;
    public static SwipeRefreshLayout swipe_refresh_layout;
    public static RelativeLayout rl;
    public static TextView tv,tv1,textView;
    public static String username;
    /**
     * Tiles behind the list adapter; clearList empties it at the start of each non-empty load, so
     * a reload replaces the tiles instead of appending a second copy.
     */
    public static List<Dashboardlist> listDash = new ArrayList<>();
    public static List<DashBoardResult> listDashTotal = new ArrayList<>();
    /**
     * 60000 ms, one minute: the delay before the first tick of the last-synced timer and between
     * every later tick.
     */
    private static final int ONE_MIN = 60000;
    static ArrayList<String> montCheck = new ArrayList<String>();
    private static String[] mMonths = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public static   Context ctxdashlist;
    public static ArrayList<String> tempSet = new ArrayList<String>();;
    public static ArrayList<Float>tempSetLast=new ArrayList<Float>();;
    public static ArrayList<Float>tempSetFnb=new ArrayList<Float>();;
    public static ArrayList<Float>tempSetLastFnb=new ArrayList<Float>();;
    public static ArrayList<Float>tempSetBnq=new ArrayList<Float>();;
    public static ArrayList<Float>tempSetLastBnq=new ArrayList<Float>();;
    static HashSet<Integer> xValsRS1 = new HashSet<Integer>();
    public static ArrayList<String> tempSetMonth=new ArrayList<String>();
    public static ArrayList<Float>tempSetLastMonth=new ArrayList<Float>();
    public static ArrayList<Float>tempSetFnbMonth=new ArrayList<Float>();
    public static ArrayList<Float>tempSetLastFnbMonth=new ArrayList<Float>();
    public static ArrayList<Float>tempSetBnqMonth=new ArrayList<Float>();
    public static ArrayList<Float>tempSetLastBnqMonth=new ArrayList<Float>();

    /**
     * Static, so these lists outlive a single screen and a single load; clearList empties each of
     * them together with the day and year lists before new tiles are built.
     */
    public static ArrayList<Entry> yrsVals1Month = new ArrayList<Entry>();
    public static ArrayList<Entry> yrsVals2Month = new ArrayList<Entry>();
    public static ArrayList<Entry> yrsVals3Month = new ArrayList<Entry>();

    public static ArrayList<Entry> yfnbVals1Month = new ArrayList<Entry>();
    public static ArrayList<Entry> yfnbVals2Month = new ArrayList<Entry>();
    public static ArrayList<Entry> yfnbVals3Month = new ArrayList<Entry>();

    public static ArrayList<Entry> ybnqVals1Month = new ArrayList<Entry>();
    public static ArrayList<Entry> ybnqVals2Month = new ArrayList<Entry>();
    public static ArrayList<Entry> ybnqVals3Month = new ArrayList<Entry>();
    public static ArrayList<String> tempSetYear=new ArrayList<String>();
    public static ArrayList<Float>tempSetLastYear=new ArrayList<Float>();
    public static ArrayList<Float>tempSetFnbYear=new ArrayList<Float>();
    public static ArrayList<Float>tempSetLastFnbYear=new ArrayList<Float>();
    public static ArrayList<Float>tempSetBnqYear=new ArrayList<Float>();
    public static ArrayList<Float>tempSetLastBnqYear=new ArrayList<Float>();

    public static ArrayList<BarEntry> yrsVals1Year = new ArrayList<BarEntry>();
    public static ArrayList<BarEntry> yrsVals2Year = new ArrayList<BarEntry>();
    public static ArrayList<BarEntry> yrsVals3Year = new ArrayList<BarEntry>();

    public static ArrayList<BarEntry> yfnbVals1Year = new ArrayList<BarEntry>();
    public static ArrayList<BarEntry> yfnbVals2Year = new ArrayList<BarEntry>();
    public static ArrayList<BarEntry> yfnbVals3Year = new ArrayList<BarEntry>();

    public static ArrayList<BarEntry> ybnqVals1Year = new ArrayList<BarEntry>();
    public static ArrayList<BarEntry> ybnqVals2Year = new ArrayList<BarEntry>();
    public static ArrayList<BarEntry> ybnqVals3Year = new ArrayList<BarEntry>();

    public static ArrayList<Entry> yrsVals1 = new ArrayList<Entry>();
    public static ArrayList<Entry> yrsVals2 = new ArrayList<Entry>();
    public static ArrayList<Entry> yrsVals3 = new ArrayList<Entry>();
    /**
     * Labels read by setData's x-axis formatter; the chart value is turned into an index into this
     * list, clamped to its ends.
     */
    public static ArrayList<String> xrsVals = new ArrayList<String>();
    /**
     * Labels read by setDataMonth's x-axis formatter, indexed the same clamped way.
     */
    public static ArrayList<String> xmonth = new ArrayList<String>();
    /**
     * Labels read by setDataYear's x-axis formatter, indexed the same clamped way.
     */
    public static ArrayList<String> xyear = new ArrayList<String>();

    public static ArrayList<Entry> yfnbVals1 = new ArrayList<Entry>();
    public static ArrayList<Entry> yfnbVals2 = new ArrayList<Entry>();
    public static ArrayList<Entry> yfnbVals3 = new ArrayList<Entry>();

    public static ArrayList<Entry> ybnqVals1 = new ArrayList<Entry>();
    public static ArrayList<Entry> ybnqVals2 = new ArrayList<Entry>();
    public static ArrayList<Entry> ybnqVals3 = new ArrayList<Entry>();
    private static String[] image1;
    CheckUpdate _checkupdate;
    OfflinePropertyResult _offlinePropertyResult;
    public static LineChart[] lineChart = new LineChart[1];
    public static BarChart[] barChart = new BarChart[1];
    /**
     * Loaded from assets in onCreate; the static chart helpers apply it to axes, values and
     * legends, so they pick up a null typeface if called before onCreate has run.
     */
    public static Typeface tfchart;
    public static final Handler handlerRoom = new Handler();
    /**
     * Set true by a hard-update answer and reset only at the start of doUpdate; while true,
     * onResume rebuilds the hard-update dialog from appstoreURL and appUpdateText.
     */
    boolean hardAppUpdateEnabled=false;
    String appstoreURL="",appUpdateText="";
    /**
     * Per-instance guard for the soft-update dialog; it is set before the dialog is shown, so a
     * second soft answer on the same screen is ignored.
     */
    boolean isUpdatePopupshown=false;
    /**
     * Static handler that carries the everyOneMin chain; because it outlives the activity,
     * onDestroy must remove the chain.
     */
    static final Handler handlerActivity = new Handler();
    /**
     * showProgress starts true, so the first load of a new screen shows the progress dialog;
     * setDashBordValue sets it false, so later loads such as the one in onResume run without the
     * dialog.
     */
    boolean  isFirstTimeToActivity=true,showProgress=true;
    CustomProgressBar customProgressBar;
    ConnectionDetector mConnectionDetector;
    MyApplication application;
    public static TextView textView1;
    boolean rsDayShow,rsMonthShow,rsYearShow,fnbYearShow,fnbMonthShow,fnbDayShow,bnqMonthShow,bnqDayShow,bnqYearShow;
    FragmentManager fm = getSupportFragmentManager();
    /**
     * True for 3000 ms after the first back press; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    public static Boolean overlayfirst;
    TextView txtUsername;
    /**
     * Badge view inside the cart action layout; it stays null until onCreateOptionsMenu runs, and
     * setupBadge checks for that.
     */
    TextView textCartItemCount;
    /**
     * Builds the screen in a fixed order: preferences and editor first, because initialiseViews
     * writes "timedash" through editor; then views, then objects, because the action-bar block
     * reads application and mConnectionDetector. The three startup requests sit inside the
     * action-bar null check and the connection check, so they run only when both hold.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        sp = getSharedPreferences("db", Context.MODE_PRIVATE);
        editor = sp.edit();
        tfchart = Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.ttf");
        // Marks the session as inside the app; doLogout writes "true" to the same key.
        editor.putString("loginaccess", "false");
        editor.commit();
        initialiseViews();
        initialiseObjects();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_dash_board)));
            // setStatusBarColor exists only from Lollipop on; the translucent flag is cleared and
            // the bar-background flag added, since the status bar color is drawn only when the
            // window draws the system bar backgrounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
            // Offline, only a toast is shown here; onResume checks the connection again and loads
            // the dashboard when it can.
            if (mConnectionDetector.checkInternetConnection()) {
                doPushNotification();
                dolastsyncdataget();
                doUpdate();
            } else {
                Toast.makeText(getApplicationContext(),"No internet connection available",Toast.LENGTH_SHORT).show();
            }
        }
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's home button; syncState then sets the icon
        // to match whether the drawer is open at this moment.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The header is inflated here and its views are looked up through headerView, since they
        // are not part of the activity's own layout.
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationView.setNavigationItemSelectedListener(this);
        //populate the views with values
        Menu nav_Menu = navigationView.getMenu();
        // The drawer item is hidden when the stored value is empty, compared ignoring case, and
        // shown otherwise.
        if (sharedPref.getKepsla().equalsIgnoreCase("")){
            nav_Menu.findItem(R.id.nav_kepsla).setVisible(false);
        }else {
            nav_Menu.findItem(R.id.nav_kepsla).setVisible(true);
        }
        txtUsername=(TextView)headerView.findViewById(R.id.txtUsername);
        String text = sharedPref.getUserName().toString();
        txtUsername.setText(text);
        sharedPref.savePagetitle("DashBoardPage");
        TextView txtLogout=(TextView)headerView.findViewById(R.id.txtLogout);
        // Tapping logout only opens the confirm dialog; doLogout runs from its Yes button.
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });

    }
    /**
     * Asks the server for the last sync time with app version V3.0, the customer code, the
     * ANDROID_ID, OS "A" and the user id, serialised by Gson. On "Success" it shows LastSync in
     * bold in the label and saves it; on "Failure" it toasts the Description; any other answer, an
     * empty body or an error does nothing, and parse errors are only printed.
     */
    private void dolastsyncdataget(){
        DashBoardRes req=new DashBoardRes();
        req.setAppVersion("V3.0");
        req.setCustomerCode(sharedPref.getCustomerCode());
        req.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        req.setOS("A");
        req.setUserID(sharedPref.getUserId());

        Gson gson = new Gson();
        String jsonParamsmDeviceReq = gson.toJson(req);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        Log.i("TAG", "doRequestForDeviceAPI - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && result.length() > 0) {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject response=new JSONObject(result);
                        if (response.opt("Response").equals("Success")) {
                            // Only the first element of Data is read; an empty array makes
                            // getJSONObject(0) throw a JSONException, which the catch below
                            // prints.
                            JSONObject object=response.getJSONArray("Data").getJSONObject(0);
                            String lastsync=object.getString("LastSync");
                            Log.d("Data is",lastsync);
                            // Html.fromHtml turns the <b> tags into bold text, so only the date
                            // appears bold after the fixed prefix.
                            textView.setText(Html
                                    .fromHtml("Last synced : <b> "+lastsync +" </b>"));
                            sharedPref.saveLastsyncDate(lastsync);
                        } else {
                            if (response.opt("Response").equals("Failure")) {
                                ToastShort(mContext, response.opt("Description").toString());
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
            }
        };

        volleyPostRequest(EnvironmentUrl.getLastsyncdata(), jsonParamsmDeviceReq, callback);
    }


    /**
     * Not cancelable, so back and outside taps are ignored and only Yes or No closes the dialog;
     * Yes logs out, No just closes.
     */
    public void showMyCustomConfirmDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, msg));
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doLogout();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

        // The message view and the buttons are looked up after show(), because an AlertDialog
        // builds its content views only when it is shown; before that these lookups return null.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        messageText.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(messageText, FONT_NARROW, mContext);
        // Without a unit argument setTextSize uses scaled pixels, so 20 here and 17 on the buttons
        // are both sp values.
        messageText.setTextSize(20);

        Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        application.setTypeface(positiveButton, FONT_NARROW_BOLD, mContext);

        Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        application.setTypeface(negativeButton, FONT_NARROW, mContext);

    }

    /**
     * Clears the stored login data, then writes the logout flags: "loginaccess" becomes "true",
     * currency, currency position and "logeduser" are removed, "termscondition" becomes "false"
     * and "logeduser" is written back as "true". Each change is committed at once; LoginActivity
     * is started and this screen finished, so back does not return to the dashboard.
     */
    private void doLogout() {
        sharedPref.clearLoginUserDataPreference();
        editor = sp.edit();
        editor.putString("loginaccess", "true");
        editor.commit();
        editor.remove("currency").commit();
        editor.remove("currencypsition").commit();
        editor.putString("termscondition", "false");
        editor.commit();
        editor.remove("logeduser").commit();
        editor.putString("logeduser", "true");
        editor.commit();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void initialiseObjects() {
        customProgressBar = new CustomProgressBar(this);
        mConnectionDetector = new ConnectionDetector(this);
        application = new MyApplication();
    }

    @Override
    public void initialiseViews() {
        listView = (ListView) findViewById(R.id.listview_dash);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_purple, android.R.color.holo_blue_light);
        rl = (RelativeLayout) findViewById(R.id.relative_dash);
        tv = (TextView) findViewById(R.id.textView3);
        tv1 = (TextView) findViewById(R.id.nodata);
        textView = (TextView) findViewById(R.id.textView8);
        textView1 = (TextView) findViewById(R.id.textView9);
        // The group name stored at login, as on every other screen.
        textView1.setText(""+sharedPref.getGroupName());
        textView1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        tv.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        // The current time in milliseconds replaces "timedash", each step committed, and
        // timedashboard is then computed from the value just stored.
        long millis = System.currentTimeMillis();
        editor.remove("timedash").commit();
        editor.putLong("timedash", millis);
        editor.commit();
        timedashboard= TimeAgo.DateDifference(sp.getLong("timedash", 0));
        // The label starts from the sync date already saved in preferences, before any request has
        // answered.
        textView.setText(Html
                .fromHtml("Last synced : <b> "+sharedPref.getSyncDate() +" </b>"));
        textView.setTypeface(TypefaceDemp.get(this, "SourceSansPro-ExtraLight"));
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mConnectionDetector.checkInternetConnection()) {
                    // With showProgress false getDashBoard leaves the dialog off, so the refresh
                    // spinner alone marks the load; inEveryOneMin restarts the timer so its next
                    // tick falls a full minute after this refresh.
                    showProgress=false;
                    getDashBoard();
                    inEveryOneMin();
                } else {
                    // Offline no request is sent, so nothing would stop the spinner; it is stopped
                    // here before the toast.
                    swipe_refresh_layout.setRefreshing(false);
                    ToastShort(MainActivity.this, getResources().getString(R.string.no_connection));
                }
            }
        });
        // Starts the one-minute timer when the views are set up.
        inEveryOneMin();
        sharedPref.saveLoginAcess("false");
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The top edge of the first visible child in pixels, or 0 when the list is missing
                // or has no children.
                int topRowVerticalPosition =
                        (MainActivity.listView == null || MainActivity.listView.getChildCount() == 0) ?
                                0 : MainActivity.listView.getChildAt(0).getTop();
                // Pull-to-refresh is allowed only when the first visible item index i is 0 and its
                // top is not above the list edge. Example: i is 0 but top is -30 after a small
                // scroll, so refresh is disabled and a downward pull scrolls the list back instead
                // of reloading.
                MainActivity.swipe_refresh_layout.setEnabled(i == 0 &&
                        topRowVerticalPosition >= 0);
            }

        });
    }
    /**
     * This runnable posts itself again every ONE_MIN (60000 ms). Each call replaces this screen's
     * chain on the static handler, and onDestroy removes it.
     */
    Runnable everyOneMin;
    public void inEveryOneMin() {
        handlerActivity.removeCallbacks(everyOneMin);
        handlerActivity.postDelayed(everyOneMin = new Runnable(){
            public void run(){
                // Each tick recomputes timedashboard from "timedash" and rewrites the label from
                // the saved sync date, reapplying the typeface.
                timedashboard= TimeAgo.DateDifference(sp.getLong("timedash", 0));
                textView.setText(Html
                        .fromHtml("Last synced : <b> "+sharedPref.getSyncDate() +" </b> "));
                textView.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-ExtraLight"));
                // Reposts the same Runnable through this, so the instance in everyOneMin stays the
                // one queued and removeCallbacks in inEveryOneMin and onDestroy can find it.
                handlerActivity .postDelayed(this, ONE_MIN);
            }
        }, ONE_MIN);
    }
    /**
     * Exiting takes two back presses within 3000 ms; the first press only sets the flag and shows
     * a toast.
     */
    @Override
    public void onBackPressed() {
        // On the second press the screen finishes and the process is killed, so the app ends
        // instead of going back to an earlier screen.
        if (doubleBackToExitPressedOnce) {
            try {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        // Resets the flag after 3000 ms. Example: presses at 0 s and 2.5 s exit; presses at 0 s
        // and 4 s show the toast twice.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }



    @Override
    protected void onDestroy() {
        handlerActivity.removeCallbacks(everyOneMin);
        closeCustomProgress();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dash_board, menu);
       myMenu = menu;


        // The edit item uses a Button action view whose text comes from edit_img in the FontPulze1
        // typeface, on a transparent background.
        Button btnEdit = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_edit));
        btnEdit.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        btnEdit.setText(R.string.edit_img);
        btnEdit.setBackgroundColor(Color.TRANSPARENT);
        btnEdit.setTextColor(Color.WHITE);
        btnEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.editTextsize));
        // Opens DashBoardEdit and finishes this screen.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress = true;
                Intent intent = new Intent(MainActivity.this,DashBoardEdit.class);
                startActivity(intent);
                finish();
            }
        });

        // Returning false lets the menu framework go on with its normal handling for this item.
        myMenu.findItem(R.id.action_cart).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return false;
            }
        });

        // A menu item with a custom action view gets its taps on that view, not through the menu
        // callbacks, so the cart click is wired on actionView below.
        final MenuItem menuItem = myMenu.findItem(R.id.action_cart);
        View actionView = MenuItemCompat.getActionView(menuItem);
        textCartItemCount = (TextView) actionView.findViewById(R.id.cart_badge);
        // An answer that came before the menu is shown now.
        if (_offlinePropertyResult != null) setupBadge(textCartItemCount);

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the cart id onOptionsItemSelected matches neither of its branches and only
                // reaches super.
                onOptionsItemSelected(menuItem);
                // _offlinePropertyResult is set only after the offline-property request has
                // succeeded; until then the badge opens nothing.
                if (_offlinePropertyResult != null) goToOfflineProperty(_offlinePropertyResult.getData());
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            if (mConnectionDetector.checkInternetConnection()) {
                showProgress=true;
                startActivity(new Intent(this, SettingPageActivity.class));
                finish();
            } else {
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        }
        else if(id == R.id.action_info) {
            startActivity(new Intent(this, DashBoardInfo.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (mConnectionDetector.checkInternetConnection()) {
            // A separate if rather than part of the else-if chain; the ids differ, so after this
            // branch none of the checks below matches.
            if (id == R.id.nav_kepsla) {
                startActivity(new Intent(MainActivity.this,kepslaActivity.class));
                finish();
            }
            // Stays on this screen; whether the progress dialog appears depends on the current
            // showProgress.
            if (id == R.id.nav_dashboard) {
                getDashBoard();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"DashBoard",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timedash");
            } else if (id == R.id.nav_rmsummary) {
                Log.i("TAG", "Nav roomsummary clicked mainActivity");
                startActivity(new Intent(MainActivity.this, RoomSummaryActivity.class));
                Log.i("usrnameRoomSummary",""+sharedPref.getUserName());
                Log.i("usrnameRoomSummary",""+sharedPref.getGroupName());
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Room Summary",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timeroomsum");
                finish();
            } else if (id == R.id.nav_nobusiness) {
                startActivity(new Intent(MainActivity.this, NoBusinessActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"NoBusiness",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timenobusiness");
                finish();
            } else if (id == R.id.nav_activity) {
                startActivity(new Intent(MainActivity.this, ActivityPage.class));
                pagechangeToActivity("timeactivity");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Activity",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                finish();
            } else if (id == R.id.nav_houseuse) {
                startActivity(new Intent(this,HouseUseActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"HouseUse",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timehouse");
                finish();
            } else if (id == R.id.nav_housekeeping) {
                startActivity(new Intent(this,HouseKeepingAcivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"HouseKeeping",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timehouseuse");
                finish();
            } else if (id == R.id.nav_eod) {
                startActivity(new Intent(this,EodProjectionActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Eodprojection",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timeeod");
                finish();
            } else if (id == R.id.nav_complimentro) {
                startActivity(new Intent(this,ComplimentaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Complimentary",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timecomp");
                finish();
            } else if (id == R.id.nav_about) {
                startActivity(new Intent(this,AboutUsActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"About Us",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                finish();
            } else if (id == R.id.nav_conexpring) {
                startActivity(new Intent(this,ContractExpiryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Contracts Expiring",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timecontract");
                finish();
            }else if(id == R.id.nav_revenye){
                // This branch closes the drawer before starting its screen; the closeDrawer at the
                // end of the method runs as well.
                DrawerLayout mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                mDrawer.closeDrawer(GravityCompat.START);
                startActivity(new Intent(this,DataUptoLastAuditActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Revenue Comparison",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(this),getPhoneNo(this));
                pagechangeToActivity("timecontract");
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(),"No internet connection available",Toast.LENGTH_SHORT).show();
        }
        // Looked up again locally, so this local shadows the static drawer field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Stores the current time in milliseconds through saveSynKey.
     */
    private void pagechangeToActivity(String timeactivity) {
        long millis = System.currentTimeMillis();
        sharedPref.saveSynKey(millis);
    }

    /**
     * Registers this device for push messages with app version V2.0, the ANDROID_ID, fixed phone
     * and mail fields, language English, the user id and the stored FCM registration id. A
     * "Success" answer changes nothing, "Failure" toasts the Description, and other answers and
     * errors are ignored.
     */
    private void doPushNotification() {
        PushNotification regReq = new PushNotification();
        regReq.setOS("A");
        regReq.setAppVersion("V2.0");
        regReq.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        regReq.setDevicePhoneNumber("5550000000");
        regReq.setDeviceMailID("demo@mail.example");
        regReq.setLanguage("English");
        regReq.setUserID(sharedPref.getUserId());
        regReq.setGCMDeviceKey(sharedPref.getFCMRegId());
        Log.i("fcmKey",""+sharedPref.getFCMRegId());
        Gson gson = new Gson();
        String jsonParamsmDeviceReq = gson.toJson(regReq);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        Log.i("TAG", "doRequestForDeviceAPI - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && result.length() > 0) {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject response=new JSONObject(result);
                        if (response.opt("Response").equals("Success")) {

                        } else {
                            if (response.opt("Response").equals("Failure")) {
                                ToastShort(mContext, response.opt("Description").toString());
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String result) {
            }
        };
        volleyPostRequest(EnvironmentUrl.getGcmNotification(), jsonParamsmDeviceReq, callback);
    }

    /**
     * Posts the dashboard request with app version V2.1, the ANDROID_ID, user id, customer code
     * and the stored currency code. The dialog is shown only when showProgress is true and no
     * dialog is already up, so overlapping loads from onResume and the drawer do not stack
     * dialogs.
     */
    private void getDashBoard() {
        if (showProgress) {
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }
        DashBoardRes regReq = new DashBoardRes();
        regReq.setOS("A");
        regReq.setAppVersion("V2.1");
        regReq.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        regReq.setUserID(sharedPref.getUserId());
        regReq.setCustomerCode(sharedPref.getCustomerCode());
        if (sharedPref.getCurrency().equalsIgnoreCase("")){
            regReq.setCurrencyCode("");
        }else {
            regReq.setCurrencyCode(sharedPref.getCurrency());
        }
        Gson gson = new Gson();
        final String jsondashboardReq = gson.toJson(regReq);
        Log.i(TAG, " - jsondashboardReq: " + jsondashboardReq);
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a "Success" response fills the list and returns early. Any other value
                // except "Failure" closes the progress and returns as well.
                try {
                    if (result != null && result.length() > 0) {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject response=new JSONObject(result);
                        if (response.opt("Response").equals("Success")) {

                            // Gson maps the whole body onto DashBoardResult; setDashBordValue
                            // closes the dialog itself, about one second later on this path.
                            _DashBoardResult = new Gson().fromJson(result.toString(), DashBoardResult.class);
                            setDashBordValue();
                            swipe_refresh_layout.setRefreshing(false);
                            return;
                        } else if (!response.opt("Response").equals("Failure")) {
                            closeCustomProgress();
                            return;
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Empty, failed or unparsable responses close the progress here
                closeCustomProgress();
            }
            @Override
            public void onError(String result) {
                try{
                    Log.e(TAG, "Error : " + result);
                }catch (JsonSyntaxException e){
                    e.printStackTrace();

                }finally {
                    closeCustomProgress();
                }

            }
        };
        volleyPostRequest(EnvironmentUrl.getDashboardApi(), jsondashboardReq, callback);
    }

    /**
     * Can be called any number of times: the dialog is closed only while it is showing, and the
     * spinner is stopped each time, which needs initialiseViews to have set swipe_refresh_layout.
     */
    void closeCustomProgress() {
        if (customProgressBar != null && customProgressBar.isProgressBarShowing())
            customProgressBar.closeCustomDialog();
        // A pull-to-refresh that ends without new tiles stops its spinner here too.
        swipe_refresh_layout.setRefreshing(false);
    }
    /**
     * AsyncTask variant of the dashboard load: onPreExecute applies the same dialog rule on the UI
     * thread, doInBackground posts a hand-built JSON body with HttpURLConnection and returns the
     * raw text, and onPostExecute parses it back on the UI thread.
     */
    public class SendPostRequest extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            if (showProgress) {
                if (!customProgressBar.isProgressBarShowing()) {
                    customProgressBar.showCustomDialog();
                    customProgressBar.setCustomCancelable(false);
                    customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
                }
            }

        }
        @Override
        protected String doInBackground(String... params) {
            StringBuilder sb = null;
            try {
                URL dashboardUrl = new URL(EnvironmentUrl.getDashboardApi());
                Log.i("urlDashboard",""+dashboardUrl);

                JSONObject object = new JSONObject();
                // The body is built by hand with the same keys as getDashBoard's Gson request, but
                // with app version V2.0.
                object.put("AppVersion","V2.0");
                if (sharedPref.getCurrency().equalsIgnoreCase("")){
                    object.put("CurrencyCode","");
                }else {
                    object.put("CurrencyCode",sharedPref.getCurrency());
                }
                object.put("CustomerCode",sharedPref.getCustomerCode());
                object.put("DeviceID",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                object.put("OS","A");
                object.put("UserID",sharedPref.getUserId());

                Log.e("params",object.toString());

                HttpURLConnection conn = (HttpURLConnection) dashboardUrl.openConnection();
                // Read and connect timeouts are 50000 ms each, so a stalled server holds the task
                // for up to 50 s per phase.
                conn.setReadTimeout(50000 /* milliseconds */);
                conn.setConnectTimeout(50000 /* milliseconds */);
                conn.setDoInput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Method", "POST");
                // setDoOutput(true) makes HttpURLConnection send the request as a POST with a
                // body; the body is written and the stream closed before getResponseCode, which
                // sends the request and waits for the answer.
                conn.setDoOutput(true);
                Log.e("params",conn.toString());
                OutputStream os = conn.getOutputStream();
                os.write(object.toString().getBytes("UTF-8"));
                os.close();
                //display what returns the POST request
                sb = new StringBuilder();
                int HttpResult = conn.getResponseCode();
                // The body is read only for HTTP 200; any other code is logged and the empty
                // builder is returned, so onPostExecute sees an empty string and closes the
                // progress.
                if(HttpResult ==HttpURLConnection.HTTP_OK){
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(conn.getInputStream(),"utf-8"));
                    String line = null;
                    // Lines are joined with "\n"; the line breaks do not affect the JSON parsing
                    // in onPostExecute.
                    while ((line = br.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    br.close();
                    System.out.println(""+sb.toString());

                    Log.e("params", "sb: " + sb.toString());
                }else{
                    Log.e("params", "code: " + conn.getResponseCode());
                    Log.e("params", "message: " + conn.getResponseMessage());
                    System.out.println(conn.getResponseCode());
                    System.out.println(conn.getResponseMessage());
                }

            } catch (Exception e) {
                closeCustomProgress();
                // The returned "Exception: ..." text is not JSON, so onPostExecute fails to parse
                // it and reaches closeCustomProgress.
                return new String("Exception: " + e.getMessage());
            }
            return sb.toString();
        }
        @Override
        protected void onPostExecute(String result) {
            try{
                Log.e("params","onPostExecute "+result);
                if (result != null && result.length() > 0) {
                    Log.d(TAG, " - result : " + result.toString());
                    JSONObject response=new JSONObject(result);
                    if (response.opt("Response").equals("Success")) {

                        _DashBoardResult = new Gson().fromJson(result.toString(), DashBoardResult.class);
                        setDashBordValue();
                        swipe_refresh_layout.setRefreshing(false);
                        return;
                    } else if (!response.opt("Response").equals("Failure")) {
                        return;
                    }
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();

            }catch (JSONException e){
                e.printStackTrace();

            }
            // Empty, failed or unparsable responses close the progress here
            closeCustomProgress();
        }
    }


    /**
     * Turns _DashBoardResult into tiles: for every data group and every entry with Show "YES"
     * whose page name is not "Revenue Comparision", it adds a Dashboardlist with page title, field
     * name, label value and the first Values' currency and unit. Example: one group whose entries
     * have Show YES, NO, YES gives two tiles. It then resets "timedash", sets a new adapter,
     * closes the progress one second later and clears showProgress.
     */
    void setDashBordValue() {
        // Needs a non-null result with at least one data group; otherwise rl is shown and the
        // progress closed without touching the list.
        if (_DashBoardResult != null && _DashBoardResult.getData().length > 0) {
            // Every tile and chart list is static, so it is emptied first or a reload would add
            // the new tiles after the old ones.
            clearList();
            rl.setVisibility(View.INVISIBLE);
            try {
                for (int i = 0; i < _DashBoardResult.getData().length; i++) {
                    // Each group has its own try, so an exception in one group drops the rest of
                    // that group's entries but keeps the tiles already built and the following
                    // groups.
                    try {
                        if (_DashBoardResult.getData()[i].getDashboardShow() != null && _DashBoardResult.getData()[i].getDashboardShow().length > 0) {
                            for (int j = 0; j < _DashBoardResult.getData()[i].getDashboardShow().length; j++) {
                                // Show is compared ignoring case, so "yes" and "Yes" count as
                                // well.
                                if (_DashBoardResult.getData()[i].getDashboardShow()[j].getShow().equalsIgnoreCase("YES")) {
                                    // Entries for the page named "Revenue Comparision", spelled as
                                    // the data spells it and compared ignoring case, never become
                                    // tiles.
                                    if (!_DashBoardResult.getData()[i].getDashboardShow()[j].getPageName().equalsIgnoreCase("Revenue Comparision")) {
                                        String pagetitle = _DashBoardResult.getData()[i].getDashboardShow()[j].getPageName().toString();
                                        String title = _DashBoardResult.getData()[i].getDashboardShow()[j].getFIELDNAME().toString();
                                        String value = _DashBoardResult.getData()[i].getDashboardShow()[j].getLabelValue().toString();
                                        Dashboardlist dashboardlist = new Dashboardlist();
                                        dashboardlist.setPageTitle(pagetitle);
                                        dashboardlist.setTitle(title);
                                        dashboardlist.setValue(value);
                                        dashboardlist.setRevenue("");
                                        // Money tiles carry their currency and unit in Values.
                                        Values[] values = _DashBoardResult.getData()[i].getDashboardShow()[j].getValues();
                                        // Only the first Values element is read; entries without
                                        // Values keep no currency or unit.
                                        if (values != null && values.length > 0) {
                                            dashboardlist.setCurrency(values[0].getCurrencyCode());
                                            dashboardlist.setUnit(values[0].getUNIT());
                                        }
                                        listDash.add(dashboardlist);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            } catch (Exception e) {
            }

            // When every entry was hidden or skipped, rl is shown with tv1 set to "All Items Are
            // Hidden" and the progress closed. Example: all entries with Show "NO".
            if (listDash.size() > 0){
                rl.setVisibility(View.INVISIBLE);
            }else {
                rl.setVisibility(View.VISIBLE);
                tv1.setText("");
                tv1.setText("All Items Are Hidden");
                closeCustomProgress();
            }
                // The load time in milliseconds replaces "timedash" even when no tile is visible.
                long millis = System.currentTimeMillis();
                editor.remove("timedash").commit();
                editor.putLong("timedash", millis);
                editor.commit();
                // A new adapter is built over listDash on every load, using the dash_board_chart
                // row layout.
                adapter = new DashBoardListAdapter(this, R.layout.dash_board_chart, listDash);
                listView.setAdapter(adapter);
            // The dialog is closed 1000 ms after the list is set rather than at once.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeCustomProgress();
                }
            }, 1000);
        } else {
            rl.setVisibility(View.VISIBLE);
            closeCustomProgress();
        }
        // From here on loads skip the progress dialog until showProgress is set true again.
        showProgress=false;
    }


    /**
     * Asks whether an app update is required, sending only OS, app version V3.0 and the
     * ANDROID_ID. hardAppUpdateEnabled is reset first, so an answer without a hard update stops
     * onResume from showing the old hard dialog. "Success" is parsed into _checkupdate and passed
     * to setUpdate; other answers do nothing, and an error only closes the progress.
     */
    private void doUpdate() {
        hardAppUpdateEnabled=false;
        DashBoardRes regReq = new DashBoardRes();
        regReq.setOS("A");
        regReq.setAppVersion("V3.0");
        regReq.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        Gson gson = new Gson();
        final String jsonParamsmDeviceReq = gson.toJson(regReq);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        Log.i("TAG", "doRequestForDeviceAPI - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && result.length() > 0) {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject response=new JSONObject(result);
                        if (response.opt("Response").equals("Success")) {
                            Gson gson=new Gson();
                            _checkupdate=gson.fromJson(result.toString(), CheckUpdate.class);
                            setUpdate();
                        } else {
                            if (response.opt("Response").equals("Failure")) {
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String result) {
                try {
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                }finally {
                    closeCustomProgress();
                }

            }
        };
        volleyPostRequest(EnvironmentUrl.getCheckForceUpde(), jsonParamsmDeviceReq, callback);
    }
    /**
     * Acts only when IsUpdate equals "Yes" ignoring case and UpdateType is not empty; the type is
     * logged in every case. Example: IsUpdate "yes" with UpdateType "S" leads to the soft dialog.
     */
    public void setUpdate(){
        if (_checkupdate != null) {
            String isUpdate = _checkupdate.getData().getIsUpdate();
            String updateType = _checkupdate.getData().getUpdateType();
            String appstoreurl = _checkupdate.getData().getAppUrl();
            String apptext = _checkupdate.getData().getAppText();
            if(!isEmpty(isUpdate)) {
                if (isUpdate.equalsIgnoreCase("Yes")) {
                    if (!isEmpty(updateType)) {
                        checkIfHardUpdateorSoftUpdate(updateType, appstoreurl,apptext);
                    }
                }
            }
            Log.i("updateType",""+updateType);
        }
    }
    /**
     * "H" means a hard update, "S" a soft one, both ignoring case; any other type is ignored.
     */
    void checkIfHardUpdateorSoftUpdate(String updateType, String appstoreurl, String apptext) {
        if (updateType != null && updateType.length() > 0) {
            if (updateType.equalsIgnoreCase("H")) {
                // hard update
                hardAppUpdateEnabled = true;
                appstoreURL = appstoreurl;
                appUpdateText = apptext;
                // show popup HARD update
                ShowDialogHardUpdate(appstoreURL, appUpdateText);
            }else if (updateType.equalsIgnoreCase("S")) {
                // Two guards: Constants.isSoftUpdateShown is static and set by the dialog's
                // buttons, so it holds for the rest of the process; isUpdatePopupshown holds only
                // for this screen and is set before showing.
                if (!Constants.isSoftUpdateShown && !isUpdatePopupshown) {
                    isUpdatePopupshown = true;
                    //Soft UPdate
                    ShowDialogSoftUpdate(appstoreurl, apptext);
                }
            }
        }
    }

    /**
     * The dialog is built on the UI thread, so callers on any thread can use it, and it is skipped
     * while the activity is finishing, since a finishing activity has no window to attach it to.
     */
    void ShowDialogHardUpdate(final String appstoreURL, final String updateMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!MainActivity.this.isFinishing()) {
                    final Dialog confirmDialog = new Dialog(MainActivity.this);
                    confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    confirmDialog.setContentView(R.layout.custom_dialog_appupdate);
                    confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    confirmDialog.setCanceledOnTouchOutside(false);
                    // Back and outside taps cannot close it and the cancel button is hidden, so OK
                    // is the only way out; hardAppUpdateEnabled stays true, so onResume shows it
                    // again when the user returns.
                    confirmDialog.setCancelable(false);

                    TextView updatetitle = (TextView) confirmDialog.findViewById(R.id.tv_updatetitle);
                    updatetitle.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Regular"));

                    TextView updatemsg = (TextView) confirmDialog.findViewById(R.id.tv_updatemsg);
                    updatemsg.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Light"));

                    updatemsg.setText(updateMessage);

                    TextView btn_confirmok = (TextView) confirmDialog.findViewById(R.id.btn_confirmok);
                    btn_confirmok.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Light"));

                    TextView btn_confirmcancel = (TextView) confirmDialog.findViewById(R.id.btn_confirmcancel);
                    btn_confirmcancel.setVisibility(View.GONE);
                    btn_confirmok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                gotoPlayStore(appstoreURL);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            confirmDialog.cancel();
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    /**
     * Opens the given store URL, or this app's market details page when the URL is empty. If no
     * installed app can open the link, ActivityNotFoundException is caught and a toast shown.
     */
    private void gotoPlayStore(String appURL) {
        Uri uri = null;
        if (!isEmpty(appURL)){
            uri = Uri.parse(appURL);
        }else {
            uri = Uri.parse("market://details?id=" + getPackageName());
        }
        if(uri!=null) {
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Unlike the hard dialog, back can close this one, though an outside tap cannot. Both buttons
     * set Constants.isSoftUpdateShown; a back dismissal does not, so a later screen can show the
     * prompt again.
     */
    void ShowDialogSoftUpdate(final String appstoreURL, final String updateMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!MainActivity.this.isFinishing()) {
                    final Dialog confirmDialog = new Dialog(MainActivity.this);
                    confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    confirmDialog.setContentView(R.layout.custom_dialog_appupdate);
                    confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.setCancelable(true);

                    TextView updatetitle = (TextView) confirmDialog.findViewById(R.id.tv_updatetitle);
                    updatetitle.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Regular"));

                    TextView updatemsg = (TextView) confirmDialog.findViewById(R.id.tv_updatemsg);
                    updatemsg.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Light"));
                    updatemsg.setText(updateMessage);

                    TextView btn_confirmok = (TextView) confirmDialog.findViewById(R.id.btn_confirmok);
                    btn_confirmok.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Light"));

                    TextView btn_confirmcancel = (TextView) confirmDialog.findViewById(R.id.btn_confirmcancel);
                    btn_confirmcancel.setTypeface(TypefaceDemp.get(MainActivity.this, "SourceSansPro-Light"));
                    btn_confirmok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // cancel is called before and after opening the store; the second
                                // call has no effect on a dialog already cancelled.
                                confirmDialog.cancel();
                                Constants.isSoftUpdateShown = true;
                                gotoPlayStore(appstoreURL);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            confirmDialog.cancel();
                        }
                    });
                    btn_confirmcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Constants.isSoftUpdateShown = true;
                            confirmDialog.cancel();
                        }
                    });
                    confirmDialog.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mConnectionDetector.checkInternetConnection()) {
            if(hardAppUpdateEnabled){
                ShowDialogHardUpdate(appstoreURL, appUpdateText);
            }
            getDashBoard();
            doPushNotification();
            getOfflineProperty();
        }else {
            Toast.makeText(getApplicationContext(),"No internet connection available",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Empties listDash and every static tile, series and label list, so the next load starts from
     * empty lists.
     */
    private void clearList() {
        listDash.clear();
        tempSet.clear();
        tempSetLast.clear();
        tempSetFnb.clear();
        tempSetLastFnb.clear();
        tempSetBnq.clear();
        tempSetLastBnq.clear();
        xrsVals.clear();
        ybnqVals2.clear();
        yrsVals1.clear();
        yrsVals2.clear();
        yrsVals3.clear();
        yfnbVals1.clear();
        yfnbVals2.clear();
        yfnbVals3.clear();
        ybnqVals1.clear();
        ybnqVals2.clear();
        ybnqVals3.clear();
        tempSetMonth.clear();
        tempSetLastMonth.clear();
        tempSetFnbMonth.clear();
        tempSetLastFnbMonth.clear();
        tempSetBnqMonth.clear();
        tempSetLastBnqMonth.clear();
        xmonth.clear();
        xValsRS1.clear();
        ybnqVals2Month.clear();
        yrsVals1Month.clear();
        yrsVals2Month.clear();
        yrsVals3Month.clear();
        yfnbVals1Month.clear();
        yfnbVals2Month.clear();
        yfnbVals3Month.clear();
        ybnqVals1Month.clear();
        ybnqVals2Month.clear();
        ybnqVals3Month.clear();
        tempSetYear.clear();
        tempSetLastYear.clear();
        tempSetFnbYear.clear();
        tempSetLastFnbYear.clear();
        tempSetBnqYear.clear();
        tempSetLastBnqYear.clear();
        xyear.clear();
        xValsRSYear.clear();
        ybnqVals2Year.clear();
        yrsVals1Year.clear();
        yrsVals2Year.clear();
        yrsVals3Year.clear();
        yfnbVals1Year.clear();
        yfnbVals2Year.clear();
        yfnbVals3Year.clear();
        ybnqVals1Year.clear();
        ybnqVals2Year.clear();
        ybnqVals3Year.clear();

    }

    /**
     * Styles a two-line comparison chart: yVals1 as "Current Yr" in green and yVals2 as "Last Yr"
     * in grey, both dashed with small circles. Touch, drag, scale and pinch are off, the right
     * axis is hidden and x labels come from xrsVals. Every exception is swallowed, so a failure
     * leaves the chart partly set up.
     */
    public static void setData(ArrayList<Entry> yVals1,ArrayList<Entry> yVals2,LineChart lineChart) {

        try {
            LineDataSet set1, set2;

            set1 = new LineDataSet(yVals1, "Current Yr");
            // Dash length 10, gap 5, phase 0, applied to both the line and its highlight line.
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setCircleColor(Color.parseColor("#00ba00"));
            set1.setDrawIcons(false);

            set2 = new LineDataSet(yVals2, "Last Yr");
            set2.enableDashedLine(10f, 5f, 0f);
            set2.enableDashedHighlightLine(10f, 5f, 0f);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(false);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);
            set2.setDrawIcons(false);

            set1.setColor(Color.parseColor("#00ba00"));
            set2.setColor(Color.parseColor("#808080"));
            set1.setCircleColor(Color.parseColor("#00ba00"));
            set2.setCircleColor(Color.parseColor("#808080"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);

            lineChart.setData(data);

            lineChart.setTouchEnabled(false);
            lineChart.setDragDecelerationFrictionCoef(0.9f);
            lineChart.getDescription().setText("");

            // disable dragging and scaling
            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.setHighlightPerDragEnabled(false);
            lineChart.setDrawBorders(false);

            lineChart.setPinchZoom(false);

            // set an alternative background color
            lineChart.setBackgroundColor(Color.WHITE);

            YAxis leftAxis = lineChart.getAxisLeft();
            // When the lowest value in either set is at most 0.01 the y axis starts at zero;
            // otherwise it may start above zero. Example: values 0 and 40 start at 0; values 120
            // and 150 let the axis begin near 120, so the difference stays visible.
            if (data.getYMin() <=0.01 ) {
                leftAxis.setStartAtZero(true);

            } else {
                leftAxis.setStartAtZero(false);
            }
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setTypeface(tfchart);

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(false);

            XAxis xAxis = lineChart.getXAxis();

            try {

                xAxis.setValueFormatter(new IAxisValueFormatter() {


                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // The value is cut to an int and clamped to the label range. Example: six
                        // labels and value 7.3 give index 7, clamped to 5, the last label; value
                        // -0.5 gives 0, the first label.
                        int index = Math.min(Math.max((int) value, 0), xrsVals.size() - 1);
                        return xrsVals.get(index);
                    }
                });


                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.BLACK);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setTypeface(tfchart);

            } catch (Exception e) {

            }

            lineChart.getLegend().setEnabled(true);
            Legend l = lineChart.getLegend();

            // modify the legend ...
            l.setTypeface(tfchart);
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        }catch (Exception e){
        }


    }

    /**
     * Builds the same two-line chart as setData, with x labels from xmonth instead of xrsVals and
     * a granularity of 1 on the x axis.
     */
    public static void setDataMonth(ArrayList<Entry> yVals1, ArrayList<Entry> yVals2, LineChart lineChart) {

        try {
            LineDataSet set1, set2;

            set1 = new LineDataSet(yVals1, "Current Yr");
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setCircleColor(Color.parseColor("#00ba00"));
            set1.setDrawIcons(false);

            set2 = new LineDataSet(yVals2, "Last Yr");
            set2.enableDashedLine(10f, 5f, 0f);
            set2.enableDashedHighlightLine(10f, 5f, 0f);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setDrawCircleHole(false);
            set2.setValueTextSize(9f);
            set2.setDrawFilled(false);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);
            set2.setDrawIcons(false);

            set1.setColor(Color.parseColor("#00ba00"));
            set2.setColor(Color.parseColor("#808080"));
            set1.setCircleColor(Color.parseColor("#00ba00"));
            set2.setCircleColor(Color.parseColor("#808080"));
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);

            lineChart.setData(data);

            lineChart.setTouchEnabled(false);
            lineChart.setDragDecelerationFrictionCoef(0.9f);

            // disable dragging and scaling
            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.setHighlightPerDragEnabled(false);
            lineChart.setDrawBorders(false);
            lineChart.getDescription().setText("");

            lineChart.setPinchZoom(false);

            // set an alternative background color
            lineChart.setBackgroundColor(Color.WHITE);

            YAxis leftAxis = lineChart.getAxisLeft();
            if (data.getYMin() <=0.01 ) {
                leftAxis.setStartAtZero(true);

            } else {
                leftAxis.setStartAtZero(false);
            }
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setTypeface(tfchart);

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(false);

            XAxis xAxis = lineChart.getXAxis();

            // The formatter is cleared before the new one is set, so no earlier formatter stays on
            // this axis if building the new one fails.
            xAxis.setValueFormatter(null);
            try {
                IAxisValueFormatter formatter = new IAxisValueFormatter() {

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        int index = Math.min(Math.max((int) value, 0), xmonth.size() - 1);
                        return xmonth.get(index);
                    }

                };
                xAxis.setValueFormatter(null);
                // Granularity 1 keeps axis labels on whole steps, so values such as 2.0 and 2.5 do
                // not both print the label at index 2.
                xAxis.setGranularity(1f);
                Log.i("getAxies", "" + lineChart.getXAxis().getLabelCount());

                lineChart.getXAxis().setValueFormatter(formatter);
                // Redraws the chart so the new formatter is used.
                lineChart.invalidate();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.BLACK);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setTypeface(tfchart);

            } catch (Exception e) {

            }

            lineChart.invalidate();
            lineChart.getLegend().setEnabled(true);
            Legend l = lineChart.getLegend();

            // modify the legend ...
            l.setTypeface(tfchart);
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        }catch (Exception e){
        }


    }

    /**
     * Styles a single bar set labeled "Actual" in one blue, with values drawn in 11-size text and
     * x labels from xyear at a granularity of 1. The zero-start rule and the swallowed exceptions
     * match the line charts.
     */
    public static void setDataYear(ArrayList<BarEntry> yVals1, BarChart barChart) {


        try {
            BarDataSet set1;

            set1 = new BarDataSet(yVals1, "Actual");
            set1.setDrawValues(true);
            set1.setColor(Color.parseColor("#2D7DD0"));
            set1.setValueTypeface(MainActivity.tfchart);
            set1.setValueTextSize(11f);
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            barChart.setData(data);

            barChart.setTouchEnabled(false);
            barChart.setDragDecelerationFrictionCoef(0.9f);

            // disable dragging and scaling
            barChart.setDragEnabled(false);
            barChart.setScaleEnabled(false);
            barChart.setDrawGridBackground(false);
            barChart.setHighlightPerDragEnabled(false);
            barChart.setDrawBorders(false);
            barChart.getDescription().setText("");

            barChart.setPinchZoom(false);

            // set an alternative background color
            barChart.setBackgroundColor(Color.WHITE);


            YAxis leftAxis = barChart.getAxisLeft();

            // Same rule as the line charts: a lowest bar of at most 0.01 starts the y axis at
            // zero.
            if (data.getYMin() <=0.01 ) {
                leftAxis.setStartAtZero(true);
            } else {
                leftAxis.setStartAtZero(false);
            }
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setTypeface(tfchart);

            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setEnabled(false);

            try {
                XAxis xAxis = barChart.getXAxis();
                xAxis.setValueFormatter(null);

                xAxis.setGranularity(1f);
                xAxis.setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Clamped like the other formatters, so an out-of-range value shows the
                        // first or last year label.
                        int index = Math.min(Math.max((int) value, 0), xyear.size() - 1);
                        return xyear.get(index);
                    }

                });


                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.BLACK);
                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setTypeface(tfchart);

            } catch (Exception e) {
            }

            barChart.invalidate();
            barChart.getLegend().setEnabled(true);
            Legend l = barChart.getLegend();

            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setTypeface(tfchart);
        }catch (Exception e){
        }

    }

    /**
     * Builds a form-encoded string from the JSON object: each key and value URL-encoded in UTF-8,
     * joined as key=value pairs with "&". Example: {"a":"x y","b":1} gives "a=x+y&b=1", since
     * URLEncoder turns a space into "+". An empty object gives an empty string.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        // Pairs appear in the order params.keys() yields them.
        Iterator<String> itr = params.keys();

        while(itr.hasNext()){

            String key= itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // value.toString() turns numbers and booleans into text before encoding.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    /**
     * Fetches offline properties with app version V2.2, the ANDROID_ID, user id and customer code.
     * A "Success" answer is stored in _offlinePropertyResult and shown on the cart badge;
     * "Failure" toasts the Description; empty bodies, parse errors and non-null error results
     * toast unexpected_error.
     */
    private void getOfflineProperty() {
        DashBoardRes regReq = new DashBoardRes();
        regReq.setOS("A");
        regReq.setAppVersion("V2.2");
        regReq.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        regReq.setUserID(sharedPref.getUserId());
        regReq.setCustomerCode(sharedPref.getCustomerCode());
        Gson gson = new Gson();
        String jsonParamsmDeviceReq = gson.toJson(regReq);
        Log.i(TAG, " - jsonParamsmDeviceReqOfflinePropertyResult: " + jsonParamsmDeviceReq);
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject response = new JSONObject(result);
                        if (response.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            _offlinePropertyResult = gson.fromJson(result.toString(), OfflinePropertyResult.class);
                            Log.i("OfflibeData",""+_offlinePropertyResult.toString());
                            setupBadge(textCartItemCount);
                        } else {
                            if (response.opt("Response").equals("Failure")) {
                                ToastShort(mContext, response.opt("Description").toString());
                            }
                        }
                    } catch (JsonSyntaxException | JSONException e) {
                        // One multi-catch covers both Gson and org.json parse errors with the same
                        // toast.
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    }
                } else {
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onError(String result) {
                try {
                    if (result != null) {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }
        };

        volleyPostRequest(EnvironmentUrl.getOfflinProperty(), jsonParamsmDeviceReq, callback);
    }

    /**
     * Starts OfflinePropertyActivity with the list as a parcelable array extra under
     * "offlineProperty"; this screen stays open underneath.
     */
    void goToOfflineProperty(ArrayList<OfflinePropertyData> _offlineProperty) {

        Intent intent = new Intent(this, OfflinePropertyActivity.class);
        intent.putParcelableArrayListExtra("offlineProperty",_offlineProperty);
        startActivity(intent);
    }

    /**
     * Shows the number of offline properties on the cart badge, or hides both badge and cart item
     * when the list is empty.
     */
    private void setupBadge(TextView textCartItemCount) {
        // The badge view exists only after the options menu has been built; onCreateOptionsMenu
        // shows an answer that arrived earlier.
        if (textCartItemCount != null) {
            // An empty list hides the badge and the cart item; the visibility check skips the
            // change when the badge is already hidden.
            if (_offlinePropertyResult.getData().size() == 0) {
                if (textCartItemCount.getVisibility() != View.GONE) {
                    textCartItemCount.setVisibility(View.GONE);
                    myMenu.findItem(R.id.action_cart).setVisible(false);
                }
            } else {
                // The count is capped at 99. Example: 3 properties show "3"; 250 show "99".
                textCartItemCount.setText(String.valueOf(Math.min(_offlinePropertyResult.getData().size(), 99)));
                // A hidden badge and cart item are made visible again once the list has entries.
                if (textCartItemCount.getVisibility() != View.VISIBLE) {
                    textCartItemCount.setVisibility(View.VISIBLE);
                    myMenu.findItem(R.id.action_cart).setVisible(true);
                }
            }
        }
    }

}
