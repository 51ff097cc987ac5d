/*
 * Fetches a list of properties for the signed-in user, each property with its corporates and a
 * status, and shows it as an expandable list. The screen also has pull-to-refresh, a "Last synced"
 * label updated each minute, and a navigation drawer to the app's other screens. onCreate runs
 * initialiseObjects before initialiseViews, because the view setup uses the connection detector
 * and progress bar built there, and initialiseViews starts the first load. getNoBusinessData posts
 * the request, its callback parses the reply, getNoBusiness builds the groups and setPropertyValue
 * binds them to the list. Views and the timer handler live in static fields, so each new instance
 * overwrites them and the handler outlives any one instance.
 */
package com.galdelia.pulze247.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.noBusiness.NoBusinessresult;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.adapter.ExpandableListAdapterNoBusiness;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.app.expandable.ExpandableChild;
import com.galdelia.pulze247.app.expandable.ExpandableGroup;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.info.NoBusinessInfo;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sharedPref, drawer, volleyPostRequest, ToastShort and the FONT_ constants are used here without
 * being declared, so they are inherited from BaseActivity.
 */
public class NoBusinessActivity extends BaseActivity {
    static ArrayList<String> list1;
    public static ArrayList<ExpandableGroup> list;
    public static TextView tv, tv1;
    public static String username;
    public static RelativeLayout ListViewContent;
    public static ArrayList<ExpandableChild> ch_list;
    public static View myView;
    public static Menu myMenu;
    public static TextView noDataIcon;
    /**
     * Holds the most recently parsed reply; getNoBusiness reads it right after the success
     * callback assigns it.
     */
    NoBusinessresult _NoBusinessresult;
    public static String timeNoBusiness;
    public static Cursor contractExpiryCursor;
    public static ExpandableListView expListView;
    public static SwipeRefreshLayout swipe_refresh_layout;
    public static Editor editor;
    public static SharedPreferences sp;
    CustomProgressBar customProgressBar;
    public static RelativeLayout NoRecordRel;
    private static Context ctxContract;
    private static ExpandableListAdapterNoBusiness ExpAdapter;
    /**
     * Groups from the latest successful parse, handed from the callback to setPropertyValue; being
     * static, every instance shares it.
     */
    private static ArrayList<ExpandableGroup> ExpListItems;
    private static final int ONE_MIN = 60 * 1000;
    public static final Handler handlerActivity = new Handler();
    Runnable everyOneMin;
    public static TextView DashLine;
    public static TextView noRecord;
    Context mContext;
    ConnectionDetector mConnectionDetector;
    MyApplication application;
    ArrayList<String> listData = new ArrayList<>();
/**
 * Decides whether getNoBusinessData opens the blocking progress dialog. It starts true, so the
 * first load shows the dialog. getNoBusiness, pull-to-refresh and the drawer's reload set it
 * false, so later loads show only the swipe spinner.
 */
boolean showProgrees = true;

/**
 * Set by a first back press and cleared 3000 ms later; a second press while it is true exits.
 */
boolean doubleBackToExitPressedOnce = false;;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_expiry);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);

        // Set before the helpers run because initialiseViews passes mContext to ToastShort when
        // there is no connection.
        mContext = this;
        initialiseObjects();
        initialiseViews();

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // The title is styled through application, which initialiseObjects created, so that
            // call must come before this line or the field is still null.
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW,getResources().getString(R.string.title_activity_no_business)));
            // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
            // default status bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view)
            {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
            }
        };

        drawer.setDrawerListener(toggle);
        // Called after the toggle is attached so the toolbar icon matches whether the drawer is
        // open or closed.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View header = navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationView.setNavigationItemSelectedListener(this);

        Menu m = navigationView.getMenu();
        // The kepsla entry is hidden when the stored kepsla value is empty and shown otherwise.
        if (sharedPref.getKepsla().equalsIgnoreCase("")) {
            m.findItem(R.id.nav_kepsla).setVisible(false);
        }
        else{ m.findItem(R.id.nav_kepsla).setVisible(true);}

        TextView userName=(TextView)header.findViewById(R.id.txtUsername);
        userName.setText(sharedPref.getUserName().toString());
        TextView txtViewLogout=(TextView)header.findViewById(R.id.txtLogout);
        // Logout goes through a confirmation dialog; only its Yes button clears the login data.
        txtViewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });

    }

    public void initialiseObjects() {
        customProgressBar = new CustomProgressBar(this);
        mConnectionDetector = new ConnectionDetector(this);
            // Used in this class only as a helper for the spannable title, the dialog message and
            // typefaces.
            application = new MyApplication();

    }

    public void initialiseViews() {
        expListView = (ExpandableListView) findViewById(R.id.conlistView);

        expListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (expListView.getChildAt(0) != null) {
                swipe_refresh_layout.setEnabled(firstVisibleItem == 0 && expListView.getChildAt(0).getTop() == 0);
            }
            }
        });

        // Draws the group expand indicator between x = 300 and x = 500 pixels of each group row.
        expListView.setIndicatorBounds(300, 500);
        tv = (TextView) findViewById(R.id.textView8);
        tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        tv1 = (TextView) findViewById(R.id.textView9);
        NoRecordRel = (RelativeLayout) findViewById(R.id.relative_dash);
        noRecord = (TextView) findViewById(R.id.nodata);
        noDataIcon = (TextView) findViewById(R.id.nodataicon);
        Typeface tFace = TypefaceDemp.get(NoBusinessActivity.this, "SourceSansPro-Light");
        noRecord.setTypeface(tFace);
        Typeface font = TypefaceDemp.get(NoBusinessActivity.this, "FontPulze1");
        noDataIcon.setTypeface(font);

        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_purple,
                android.R.color.holo_blue_light);

        sharedPref.savePagetitle("NoBusinessPage");


        DisplayMetrics metrics = new DisplayMetrics();
        int width = metrics.widthPixels;
        tv1.setText(sharedPref.getGroupName().toString());
        Typeface tf1 = TypefaceDemp.get(NoBusinessActivity.this, "SourceSansPro-Regular");
        tv1.setTypeface(tf1);
        // timeNoBusiness is recomputed from the stored sync key here and on each tick, while the
        // visible label shows the stored sync date.
        timeNoBusiness = TimeAgo.DateDifference(sharedPref.getSynKey());
        tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        Typeface tf = TypefaceDemp.get(NoBusinessActivity.this, "SourceSansPro-ExtraLight");
        tv.setTypeface(tf);
        // Each call to inEveryOneMin replaces the self-repeating chain that an earlier call
        // started: this call, the later one in this method and every pull-to-refresh.
        inEveryOneMin();

        // Pull-to-refresh is enabled only while the list is scrolled to the very top
        expListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list counts as being at the top (0), so a pull still works when nothing
                // is shown. If the first row is scrolled up by 12 px, its top is -12 and the pull
                // is disabled.
                int topRowVerticalPosition = (expListView == null || expListView.getChildCount() == 0) ? 0 : expListView.getChildAt(0).getTop();
                swipe_refresh_layout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });

        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads without the blocking dialog, so only the spinner shows. It also
                // restarts the one-minute chain, so the next label update is a full minute after
                // the pull.
                if (mConnectionDetector.checkInternetConnection()) {
                    showProgrees=false;
                    getNoBusinessData();
                    inEveryOneMin();
                } else {
                    // Offline, the spinner that the pull started is stopped here, since no request
                    // callback will run to stop it.
                    swipe_refresh_layout.setRefreshing(false);
                    ToastShort(mContext, getResources().getString(R.string.no_connection));
                }
            }
        });


        inEveryOneMin();
        // The first load runs only when online; otherwise the list stays empty and a toast gives
        // the reason.
        if (mConnectionDetector.checkInternetConnection()) {
            getNoBusinessData();
        } else {
            swipe_refresh_layout.setRefreshing(false);
            ToastShort(mContext, getResources().getString(R.string.no_connection));
        }


    }


    /**
     * Refreshes the "Last synced" text every ONE_MIN (60 * 1000 = 60000 ms). The runnable posts
     * itself again each time it runs, so a chain never stops by itself. handlerActivity is static,
     * so the chain is not tied to this instance: each call first removes the one an earlier call
     * started, and onDestroy removes it.
     */
    public void inEveryOneMin()
    {
      handlerActivity.removeCallbacks(everyOneMin);
      everyOneMin = new Runnable() {
          @Override
          public void run() {
              timeNoBusiness = TimeAgo.DateDifference(sharedPref.getSynKey());
              tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
              Typeface tf = TypefaceDemp.get(NoBusinessActivity.this, "SourceSansPro-ExtraLight");
              tv.setTypeface(tf);
              // Reposting from inside run keeps the chain alive. removeCallbacks(everyOneMin) can
              // stop it only because the same Runnable instance is posted each time.
              handlerActivity.postDelayed(this, ONE_MIN);
          }
      };
      handlerActivity.postDelayed(everyOneMin,ONE_MIN);
    }


    private void getNoBusinessData() {

        if (showProgrees) {
            // A dialog that is already showing is reused rather than opened a second time.
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                // Not cancelable, so the user cannot dismiss it while the request is pending;
                // closeCustomProgress is what closes it.
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }

        // The request carries only device and user identity: OS code "A", app version, the
        // device's ANDROID_ID, user id and customer code, serialised to JSON with Gson.
        final DashBoardRes mDeviceReq = new DashBoardRes();
        mDeviceReq.setOS("A");
        mDeviceReq.setAppVersion("V2.1");
        String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        mDeviceReq.setDeviceID(androidId);
        mDeviceReq.setUserID(sharedPref.getUserId());
        mDeviceReq.setCustomerCode(sharedPref.getCustomerCode());
        String jsonParamsmDeviceReq = new Gson().toJson(mDeviceReq);
        Log.i("nobusiness", " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);

        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {

                // A null or empty reply counts as an error: the progress closes and a generic
                // toast is shown.
                if (result!=null&&result.length()>0) {
                    try {
                        Log.d("resule", " - result : " + result.toString());
                        JSONObject jsonResponse = new JSONObject(result.toString());
                        // Only a Success reply is parsed into the list, and a Failure reply shows
                        // its Description text. The finally block below closes the progress on
                        // both paths.
                        if (jsonResponse.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            // Stored in the field so getNoBusiness can read it. The groups it
                            // returns are kept in ExpListItems for setPropertyValue.
                            _NoBusinessresult = gson.fromJson(result.toString(), NoBusinessresult.class);
                            ExpListItems = getNoBusiness();
                            setPropertyValue();
                            swipe_refresh_layout.setRefreshing(false);
                        } else if (jsonResponse.opt("Response").equals("Failure")) {
                            Toast.makeText(NoBusinessActivity.this, "" + jsonResponse.opt("Description"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JsonSyntaxException js) {
                        closeCustomProgress();
                        Toast.makeText(NoBusinessActivity.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        js.printStackTrace();
                    } catch (JSONException js) {
                        closeCustomProgress();
                        Toast.makeText(NoBusinessActivity.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        js.printStackTrace();
                    } finally {
                        closeCustomProgress();
                    }
                }
                else {
                    closeCustomProgress();
                    Toast.makeText(NoBusinessActivity.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String result) {
                try {

                    closeCustomProgress();
                    // The error toast appears only for a non-null error text; the progress closes
                    // either way.
                    if (result != null) {
                        Toast.makeText(NoBusinessActivity.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(NoBusinessActivity.this, "" + getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The URL comes from EnvironmentUrl; all handling of the reply happens in the callback
        // built above.
        volleyPostRequest(EnvironmentUrl.getNoBusinessData(), jsonParamsmDeviceReq, callback);
    }

    /**
     * Turns the parsed result into one group per property, with one child per corporate. A
     * property with no corporates adds no group, and shows the no-record panel only while no
     * group has been added. A property with corporates hides that panel. Any exception is
     * swallowed and the list built so far is returned.
     */
    private ArrayList<ExpandableGroup> getNoBusiness() {
        // The list is rebuilt on every load, so groups from an earlier load never carry over.
        list = new ArrayList<ExpandableGroup>();
        ArrayList<String> list1 = new ArrayList<String>();

        try {
            // A reply with no data entries shows the no-record panel at once and builds no groups.
            if (_NoBusinessresult != null && _NoBusinessresult.getData().length > 0) {
                NoRecordRel.setVisibility(View.GONE);
                for (int i = 0; i < _NoBusinessresult.getData().length; i++) {
                    ExpandableGroup group = new ExpandableGroup();

                    String propertname = _NoBusinessresult.getData()[i].getPROPERTYNAME();
                    Log.i("propertname", "" + _NoBusinessresult.getData()[i].getPROPERTYNAME());
                    ch_list = new ArrayList<ExpandableChild>();

                    // Example: property A has no corporates, B has two and C has none. After A the
                    // list is empty and the panel shows. B adds a group and hides the panel. C
                    // leaves the panel hidden because the list is no longer empty.
                    if (_NoBusinessresult.getData()[i].getCorporate() != null && _NoBusinessresult.getData()[i].getCorporate().length > 0) {
                        NoRecordRel.setVisibility(View.GONE);
                        for (int j = 0; j < _NoBusinessresult.getData()[i].getCorporate().length; j++) {

                            ExpandableChild ch = new ExpandableChild();
                            // Each child takes the corporate's name and status, converted with
                            // toString.
                            ch.setName(_NoBusinessresult.getData()[i].getCorporate()[j].getCOMNAME().toString());
                            ch.setstatus(_NoBusinessresult.getData()[i].getCorporate()[j].getSTATUS().toString());

                            ch_list.add(ch);
                            // The group's count equals the number of corporates, for example 3 for
                            // a property with three; each pass sets the same value.
                            group.setCompanycount(_NoBusinessresult.getData()[i].getCorporate().length);

                        }
                        group.setItems(ch_list);
                        group.setName(propertname);
                        list.add(group);

                    } else {
                        swipe_refresh_layout.setRefreshing(false);
                        NoRecordRel.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

                    }
                }
            } else {
                swipe_refresh_layout.setRefreshing(false);
              NoRecordRel.setVisibility(View.VISIBLE);
            }
            // Once a parse has completed, later loads skip the blocking dialog.
            showProgrees = false;
            swipe_refresh_layout.setRefreshing(false);

        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Binds a new adapter only when at least one group exists, so an empty result leaves the
     * earlier adapter in place. The no-record panel set by getNoBusiness is what shows there is no
     * data. It passes the current time to saveSynKey and expands group 0, which exists because the
     * size is above zero.
     */
    private void setPropertyValue() {
        if (ExpListItems != null && ExpListItems.size() > 0) {
            ExpAdapter = new ExpandableListAdapterNoBusiness(NoBusinessActivity.this, ExpListItems);
            expListView.setAdapter(ExpAdapter);
            long syncDateTime = System.currentTimeMillis();
            sharedPref.saveSynKey(syncDateTime);
            expListView.expandGroup(0);
            Log.i("d", "" + ExpListItems.size());
        }
    }

    /**
     * Safe to call more than once: it closes nothing if the bar is absent or not showing. It also
     * stops the swipe spinner, so a failed load ends a pull-to-refresh as a successful one does.
     */
    void closeCustomProgress() {
        if (customProgressBar!= null) {
            if (customProgressBar.isProgressBarShowing()) {
                customProgressBar.closeCustomDialog();
            }
        }
        swipe_refresh_layout.setRefreshing(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Up starts MainActivity and finishes this screen rather than returning through the
            // back stack.
            case android.R.id.home:
                Intent intentHome = new Intent(NoBusinessActivity.this, MainActivity.class);
                startActivity(intentHome);
                finish();
                return true;
            // Settings opens only when online. Settings and info then reach the superclass call
            // below through their break.
            case R.id.action_settings:
                if (mConnectionDetector.checkInternetConnection()) {
                    Intent i = new Intent(NoBusinessActivity.this, SettingPageActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    ToastShort(mContext, getResources().getString(R.string.no_connection));
                }
                break;
            case R.id.action_info:
                Intent intent = new Intent(NoBusinessActivity.this, NoBusinessInfo.class);
                startActivity(intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exit needs two presses within 3000 ms. Presses at 0 s and 2 s exit. Presses at 0 s and 4 s
     * do not, because the flag has been cleared and the second press only shows the toast again.
     */
    @Override
    public void onBackPressed(){
        if (doubleBackToExitPressedOnce) {
            try{
                finish();
                // Finishing and then killing the process ends the whole app, not just this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }catch (Exception ex){

                ex.printStackTrace();
            }
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        // A new Handler on the main thread clears the flag after 3000 ms, closing the exit window.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 3000);
    }
    /**
     * Builds a Yes/No dialog that cannot be cancelled by tapping outside it or pressing back. Yes
     * logs out; No only closes the dialog.
     */
    public void showMyCustomConfirmDialog(String msg) {

        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        dialogBuilder.setMessage(application.getSpannableMessage(this, FONT_NARROW,msg));

        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                doLogout();
                dialog.cancel();
            }
        });

        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        android.support.v7.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // Styling comes after show() because the message view and the buttons exist only once the
        // dialog is shown. The message is 20 sp and both buttons are 17 sp.
        TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
        messageText.setTextColor(this.getResources().getColor(R.color.text_name));
        application.setTypeface(messageText,FONT_NARROW,mContext);
        messageText.setTextSize(20);

        final Button buttonPositive = alertDialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE);
        buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonPositive,FONT_NARROW_BOLD,mContext);

        final Button buttonCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        buttonCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonCancel,FONT_NARROW,mContext);

    }

    /**
     * Clears the stored login data, then opens the login screen with CLEAR_TOP, which removes
     * activities above an existing login screen in the task, and finishes this one.
     */
    private void doLogout() {

        sharedPref.clearLoginUserDataPreference();
        Intent goIntetnt = new Intent(NoBusinessActivity.this, LoginActivity.class);
        goIntetnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goIntetnt);
        finish();

    }
    /**
     * Every destination needs a connection; offline, only a toast appears. Most branches start
     * their screen, report the click with user, group, ANDROID_ID, account and phone number, store
     * the current time as sync key and finish this activity. nav_nobusiness reloads in place
     * instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
// Handle navigation view item clicks here.
        int id = item.getItemId();
        if (mConnectionDetector.checkInternetConnection()) {
            // Checked apart from the else-if chain below; since no other id equals it, only this
            // branch acts for the kepsla item.
            if (id == R.id.nav_kepsla) {
                Intent ii = new Intent(mContext, kepslaActivity.class);
                startActivity(ii);
                finish();
            }
            if (id == R.id.nav_dashboard) {
                Intent i = new Intent(mContext, MainActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Dashboard", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));

                pagechangeToActivity("timedash");
                finish();
            } else if (id == R.id.nav_rmsummary) {
                Intent i = new Intent(mContext, RoomSummaryActivity.class);
                startActivity(i);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Room Summary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");
                finish();


            } else if (id == R.id.nav_nobusiness) {

                // Reloading in place skips the blocking dialog and does not finish, so the same
                // screen is refreshed.
                showProgrees = false;
                getNoBusinessData();

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "NoBusiness", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timenobusiness");


            } else if (id == R.id.nav_activity) {
                Intent i = new Intent(mContext, ActivityPage.class);
                startActivity(i);
                pagechangeToActivity("timeactivity");

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Activity", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();

            } else if (id == R.id.nav_houseuse) {
                Intent i = new Intent(mContext, HouseUseActivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseUse", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouse");

            } else if (id == R.id.nav_housekeeping) {
                Intent i = new Intent(mContext, HouseKeepingAcivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseKeeping", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");

            } else if (id == R.id.nav_eod) {
                Intent i = new Intent(mContext, EodProjectionActivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Eodprojection", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeeod");

            } else if (id == R.id.nav_complimentro) {
                Intent i = new Intent(mContext, ComplimentaryActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Complimentary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
                finish();


            } else if (id == R.id.nav_about) {
                Intent i = new Intent(mContext, AboutUsActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "About Us", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();


            } else if (id == R.id.nav_conexpring) {

                Intent i = new Intent(mContext, ContractExpiryActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Contracts Expiring", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
                finish();

            } else if (id == R.id.nav_revenye) {
                Intent i = new Intent(mContext, DataUptoLastAuditActivity.class);
                startActivity(i);
                pagechangeToActivity("timecontract");

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Revenue Comparison", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();

            }

        } else {
            Toast.makeText(getApplicationContext(), "No internet connection available", Toast.LENGTH_SHORT).show();

        }
        // The drawer closes on every path, and returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void pagechangeToActivity(String pageName){
        // Passes the current time in milliseconds to saveSynKey, the same call setPropertyValue
        // makes after a load.
        long syncDateTime = System.currentTimeMillis();
        sharedPref.saveSynKey(syncDateTime);
    }

    @Override
    protected void onPause() {
        // Closing here keeps the dialog and spinner from running on after another activity starts
        // or the app goes to the background.
        closeCustomProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the static handler from running this instance's tick against the views of a
        // destroyed screen.
        handlerActivity.removeCallbacks(everyOneMin);
        super.onDestroy();
    }
}
