/*
 * Shows a grid of end-of-day projection rows for the signed-in user's group and hosts the
 * navigation drawer that leads to the app's other screens. initialiseViews binds the views, starts
 * a one-minute timer that redraws the "Last synced" label, and posts a request built from stored
 * preferences when a connection is available. The request's callback parses a successful reply
 * into _EodProjectionGroup, and setEodProjectionValue turns that into the list the grid adapter
 * shows. Most views, the row list and the menu are static fields, so they are shared across
 * instances and overwritten by each initialiseViews or onCreateOptionsMenu call. Each callback
 * path ends in closeCustomProgress, which hides the dialog and stops the swipe spinner.
 */
package com.galdelia.pulze247.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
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
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup.Data;
import com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup.EodProjectionRes;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.adapter.EodProjectionAdapter;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.editsetting.EodEdit;
import com.galdelia.pulze247.info.EODProjectionInfo;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sharedPref, drawer, TAG, FONT_NARROW, volleyPostRequest and the uploadEvent helpers are used
 * here without being declared in this class, so they are inherited from BaseActivity or its
 * ancestors.
 */
public class EodProjectionActivity extends BaseActivity  {

    ConnectionDetector mConnectionDetector;
    /**
     * 1000 * 60 = 60000 ms, the delay between redraws of the "Last synced" label.
     */
    private static final int ONE_MIN = 1000 * 60;
    static Cursor roomSummaryCursor;
    /**
     * Static and reassigned on every initialiseViews call, so it always points at the grid of the
     * instance that bound its views last.
     */
    public static GridView gridRoom;
    static RelativeLayout NoRecordRel;
    static TextView noRecord;

    /**
     * tv holds the "Last synced" label and tv1 holds the group name.
     */
    static TextView tv, tv1;
    MyApplication application;
    /**
     * Shared by every instance and handed to the grid adapter, so it is cleared before each
     * rebuild in onCreate and setEodProjectionValue; otherwise rows from an earlier load would show
     * twice.
     */
    static List<Data> listRoom = new ArrayList<com.galdelia.pulze247.PulzeModel.eodProjection.EodProjectionGroup.Data>();


    /**
     * Null until onCreateOptionsMenu runs, which is why the response callback checks it before
     * use.
     */
    public static Menu myMenu;
    static String deviceUUID;
    static String deviceemailid;
    static String devicePhoneNo;
    static String timeEodProjection;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    private static Context ctxRoom;
    static int hideTo;
    static int CountRoomSummary = 0;
    public static ArrayList<String> v1 = new ArrayList<>();
    static View myView;
    /**
     * Shared by all instances. removeCallbacks with everyOneMin therefore removes only the
     * runnable that this instance posted last.
     */
    static final Handler handlerActivity = new Handler();
    Runnable everyOneMin;

    static TextView noDataIcon;
    /**
     * Public and static, so other classes can fill it. This class clears it in initialiseViews,
     * and its size decides whether the dash button or the edit button is visible.
     */
    public static ArrayList<AddOrRemoveItems> mSelectedItem=new ArrayList<AddOrRemoveItems>();
    static final Handler handlerRoom = new Handler();

    /**
     * True means the next load shows the blocking progress dialog. A swipe refresh sets it to
     * false, because the swipe spinner already shows progress, and setEodProjectionValue sets it
     * back to true after a successful parse, closeCustomProgress after any other outcome.
     */
    boolean showProgrees =true;
    public static SwipeRefreshLayout swipe_refresh_layout;
    EodProjectionAdapter adapter;
    CustomProgressBar customProgressBar;
    /**
     * Last successful server response, kept statically so setEodProjectionValue reads it instead of
     * taking a parameter.
     */
    public static EodProjectionRes _EodProjectionGroup = null;



    Context mContext;
    String username;

    /**
     * Set by the first back press and cleared 3000 ms later. A second press inside that window
     * exits the app.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_summary);

        // Must run before the action bar setup, because the title line below already uses
        // application.
        initialiseObjects();
        // setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);

        listRoom.clear();

        // setup action bar
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_eodprojection)));

            // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
            // default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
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

        // Enable or disable the drawer indicator (the "hamburger" icon)
        final boolean drawerIndicatorEnabled = true;
        toggle.setDrawerIndicatorEnabled(drawerIndicatorEnabled);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View headerview = navigationView.inflateHeaderView(R.layout.nav_header_main);

        navigationView.setNavigationItemSelectedListener(this);


        Menu menu = navigationView.getMenu();

        // The kepsla drawer item is visible only when a non-empty kepsla value is stored in
        // preferences.
        if(sharedPref.getKepsla().equalsIgnoreCase("")){
            menu.findItem(R.id.nav_kepsla).setVisible(false);
        }
        else {
            menu.findItem(R.id.nav_kepsla).setVisible(true);
        }

        TextView nav_username = (TextView) headerview.findViewById(R.id.txtUsername);
        String username = sharedPref.getUserName().toString();
        nav_username.setText(username);

        TextView logout = (TextView) headerview.findViewById(R.id.txtLogout);

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });


        // mContext has to be set before initialiseViews, because with no connection it shows a
        // toast through mContext.
        ctxRoom = this;
        mContext = this;

        // This second call replaces the connection detector and progress bar created at the start
        // of onCreate. On a first start onResume follows straight after, so initialiseViews and
        // its network request run twice.
        initialiseObjects();
        initialiseViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebinding views on every resume also restarts the one-minute label timer and sends
        // another network request each time.
        initialiseViews();
    }

    @Override
    protected void onPause()
    {
        // Hides the blocking dialog while another screen is in front and stops the swipe spinner.
        // It also sets showProgrees back to true, so the next load shows the dialog again.
        closeCustomProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Without this the static handler would keep reposting the runnable every minute and keep
        // writing to the label of a destroyed activity.
        handlerActivity.removeCallbacks(everyOneMin);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // On the second press within the window the activity finishes and the process is killed.
        // For example, presses at 0 s and 2 s exit the app, while a press at 4 s only shows the
        // toast again.
        if (doubleBackToExitPressedOnce)
        {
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

        // Clears the flag after 3000 ms, so a single earlier press does not arm an exit
        // indefinitely.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 3000);
    }

    @Override
    public void initialiseObjects() {
        // A fresh MyApplication object, used in this class only to call its helpers
        // getSpannableMessage and setTypeface.
        application = new MyApplication();
        mConnectionDetector = new ConnectionDetector(this);

        customProgressBar = new CustomProgressBar(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_page, menu);
        myMenu = menu;
        // The edit item is drawn as a button with an icon-font glyph, and clicking it opens
        // EodEdit.
        Button buttonedit = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_edit));
        buttonedit.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        buttonedit.setText(R.string.edit_img);
        buttonedit.setBackgroundColor(Color.TRANSPARENT);
        buttonedit.setTextColor(Color.WHITE);
        buttonedit.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.editTextsize));

        buttonedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EodProjectionActivity.this, EodEdit.class);
                startActivity(intent);
            }
        });


        // The dash button does nothing unless at least one item is selected. Otherwise it passes
        // the whole selection to addToEditDashBoard under this screen's title.
        Button buttondash = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_dash));
        buttondash.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        buttondash.setText(R.string.dash_edit);
        buttondash.setBackgroundColor(Color.TRANSPARENT);
        buttondash.setTextColor(Color.WHITE);
        buttondash.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dashTextsize));
        buttondash.setPadding(12, 12, 12, 12);
        buttondash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedItem.size() > 0) {
                    addToEditDashBoard("Dashboard",mSelectedItem, getResources().getString(R.string.title_activity_eodprojection));
                }
            }
        });

        // When nothing is selected, dash is hidden and edit is shown. When items are selected,
        // both keep the visibility the menu resource gives them.
        if (mSelectedItem.size() == 0) {
            myMenu.findItem(R.id.action_dash).setVisible(false);
            myMenu.findItem(R.id.action_edit).setVisible(true);
        }


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();


        // Home starts MainActivity and finishes this screen instead of relying on the back stack.
        if (id == android.R.id.home) {

            Intent main = new Intent(this, MainActivity.class);
            startActivity(main);
            finish();

            return true;
        }

        // Settings opens only when online. Both settings and info fall through to the superclass
        // result instead of returning true.
        if (id == R.id.action_settings) {
            if(mConnectionDetector.checkInternetConnection()) {
                Intent setting = new Intent(this, SettingPageActivity.class);
                startActivity(setting);
                finish();
            }
            else {
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        }
        if (id == R.id.action_info) {

            Intent intent=new Intent(EodProjectionActivity.this,EODProjectionInfo.class);
            startActivity(intent);
            finish();

        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initialiseViews() {
        gridRoom = (GridView) findViewById(R.id.grid_room);


        //To stop the swipe refresh layout while grid scroller on top
        gridRoom.setOnScrollListener(new AbsListView.OnScrollListener()
        {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Enables pull-to-refresh only when the first row is at the very top, so a pull
                // while scrolled down scrolls the grid. For example, with first visible position 3
                // the swipe is disabled. With an empty grid getChildAt(0) is null and the setting
                // is left unchanged.
                if(gridRoom.getChildAt(0)!=null) {
                    swipe_refresh_layout.setEnabled((gridRoom.getFirstVisiblePosition() == 0) && (gridRoom.getChildAt(0).getTop() == 0));
                }
            }
        });







        tv = (TextView) findViewById(R.id.textView8);
        swipe_refresh_layout=(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_purple, android.R.color.holo_blue_light);



        tv1 = (TextView) findViewById(R.id.textView9);
        tv1.setText(sharedPref.getGroupName().toString());
        tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        NoRecordRel = (RelativeLayout) findViewById(R.id.relative_dash);
        noRecord=(TextView) findViewById(R.id.nodata);
        noDataIcon=(TextView)findViewById(R.id.nodataicon);
        noRecord.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        noDataIcon.setTypeface(TypefaceDemp.get(this,"FontPulze1"));
        sharedPref.savePagetitle("EodProjectionPage");
        // The selection is dropped on every bind, including each resume.
        mSelectedItem.clear();
        timeEodProjection = TimeAgo.DateDifference(sharedPref.getSynKey());
        // Html.fromHtml renders the stored sync date in bold after the "Last synced :" prefix.
        tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        tv.setTypeface(TypefaceDemp.get(this,"SourceSansPro-ExtraLight"));
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh loads without the progress dialog. It also calls inEveryOneMin,
                // which restarts the label timer.
                if (mConnectionDetector.checkInternetConnection()) {
                    showProgrees = false;
                    getEodProjectionData();
                    inEveryOneMin();
                } else {
                    swipe_refresh_layout.setRefreshing(false);
                    ToastShort(mContext, getResources().getString(R.string.no_connection));
                }
            }
        });



        // Every call replaces the repeating runnable an earlier call posted, so one label timer
        // runs at a time.
        inEveryOneMin();

        // When offline no request is sent, and the grid keeps whatever rows it already held.
        if(mConnectionDetector.checkInternetConnection()) {
            getEodProjectionData();
        }
        else {
            ToastShort(mContext, getResources().getString(R.string.no_connection));
        }
    }



    /**
     * Redraws the "Last synced" label every ONE_MIN ms. The runnable posts itself again after each
     * run, so it repeats until removed from handlerActivity: by the next call, or in onDestroy.
     */
    public void inEveryOneMin() {

        handlerActivity.removeCallbacks(everyOneMin);
        // The new runnable is assigned to everyOneMin inside the call, so the next inEveryOneMin
        // or onDestroy can remove it. Called at t = 0, it redraws the label at 60 s, 120 s and so
        // on.
        handlerActivity.postDelayed(everyOneMin = new Runnable() {
            @Override
            public void run() {

                timeEodProjection = TimeAgo.DateDifference(sharedPref.getSynKey());
                tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
                tv.setTypeface(TypefaceDemp.get(EodProjectionActivity.this, "SourceSansPro-ExtraLight"));

                handlerActivity.postDelayed(this, ONE_MIN);
            }

        }, ONE_MIN);

    }

    private void getEodProjectionData() {



        // The dialog appears only when showProgrees is true and no dialog is already up. Two loads
        // that overlap, such as the ones from onCreate and onResume, therefore share one dialog.
        if(showProgrees) {
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }


        // The request body holds the OS code, the app version, the device's ANDROID_ID, and the
        // stored user id, customer code and currency.
        DashBoardRes mDeviceReq = new DashBoardRes();
        mDeviceReq.setOS("A");
        mDeviceReq.setAppVersion("V2.1");
        mDeviceReq.setDeviceID(Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        mDeviceReq.setUserID(sharedPref.getUserId());
        mDeviceReq.setCustomerCode(sharedPref.getCustomerCode());

        if(sharedPref.getCurrency().equals("")){
            mDeviceReq.setCurrencyCode("");
        }
        else {
            mDeviceReq.setCurrencyCode(sharedPref.getCurrency());
        }



        // Gson serialises the request object to the JSON string sent as the POST body.
        String jsonParamsmDeviceReq = new Gson().toJson(mDeviceReq);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);

        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty reply counts as an error: the dialog closes and the generic
                // error toast is shown.
                if(result != null && result.length() > 0)
                {
                    try
                    {
                        Log.d(TAG, " - result : " + result.toString());

                        JSONObject jsonResponse = new JSONObject(result);




                        // The "Response" field decides the path. "Success" parses the full reply
                        // with Gson, "Failure" shows the server's "Description", and any other
                        // value shows nothing before the finally block runs.
                        if(jsonResponse.opt("Response").equals("Success"))
                        {
                            _EodProjectionGroup = new Gson().fromJson(result.toString(), EodProjectionRes.class);

                            setEodProjectionValue();
                            if (myMenu != null) { // the reply can come before the first onCreateOptionsMenu
                                myMenu.findItem(R.id.action_dash).setVisible(false);
                                myMenu.findItem(R.id.action_edit).setVisible(true);
                            }
                        }

                        else if (jsonResponse.opt("Response").equals("Failure"))
                        {
                            ToastShort(mContext,jsonResponse.opt("Description").toString());
                        }
                    }
                    catch (JsonSyntaxException e)
                    {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    }
                    catch (JSONException e)
                    {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    }
                    finally
                    {
                        // Runs after every branch of the try, including success, so the dialog and
                        // spinner always end once a non-empty reply arrives.
                        closeCustomProgress();
                    }
                }
                else
                {
                    closeCustomProgress();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onError(String result)
            {
                // Closes the dialog before anything else. The error toast appears only when the
                // error text is non-null.
                try
                {
                    closeCustomProgress();
                    if(result != null)
                    {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                    }
                }catch (JsonSyntaxException e){
                    e.printStackTrace();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }
        };
        // The call returns before the reply arrives, and the callback above handles the result.
        volleyPostRequest(EnvironmentUrl.getGroupEodprojection(),jsonParamsmDeviceReq,callback);
    }

    /**
     * Safe to call repeatedly, since it checks for null and whether the dialog is showing. It also
     * stops the swipe spinner and re-arms the progress dialog, so a failed load ends a swipe
     * refresh as a successful one does.
     */
    void closeCustomProgress()
    {
        if(customProgressBar != null && customProgressBar.isProgressBarShowing()) {
            customProgressBar.closeCustomDialog();
        }
        swipe_refresh_layout.setRefreshing(false);
        showProgrees =true;
    }

    /**
     * Rebuilds the grid from _EodProjectionGroup. Only rows whose Show value equals "YES" in any
     * case are displayed, but every row's label and value go into the analytics event.
     */
    private void setEodProjectionValue() {
        listRoom.clear();

        Map<String, String> eventinput = new HashMap<String, String>();
        eventinput.clear();


        if(_EodProjectionGroup != null)
        {
            // An empty data list skips the whole rebuild. The "no record" panel is then shown with
            // whatever text it already holds, and no new adapter is set.
            int mainArraySize = _EodProjectionGroup.getData().size();
            if(mainArraySize>0)
            {
                NoRecordRel.setVisibility(View.INVISIBLE);

                for(int i=0;i<mainArraySize;i++)
                {
                    // Visibility is a case-insensitive match on "YES". For rows A "yes", B "NO"
                    // and C "Yes", listRoom gets A and C, while all three labels go into
                    // eventinput.
                    if(_EodProjectionGroup.getData().get(i).getShow().equalsIgnoreCase("YES")){
                        listRoom.add(_EodProjectionGroup.getData().get(i));
                    }

                    // The map is keyed by label name, so when two rows share a label the later
                    // row's value replaces the earlier one.
                    eventinput.put(_EodProjectionGroup.getData().get(i).getLabelName().toString(),_EodProjectionGroup.getData().get(i).getLabelValue().toString());

                }
                // When every row is hidden, the panel is reused to say so instead of leaving a
                // blank grid.
                if(listRoom.size()>0){
                    NoRecordRel.setVisibility(View.INVISIBLE);
                }
                else {
                    noRecord.setText("");
                    noRecord.setText("All Items Are Hidden");
                    NoRecordRel.setVisibility(View.VISIBLE);
                }
                // The analytics event is sent once per successful load and carries every row's
                // label and value.
                uploadEvent_pageOpened(eventinput,"EOD Projection",sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName());
                // A new adapter is built on every load over the shared listRoom, so the grid shows
                // exactly this load's visible rows.
                adapter = new EodProjectionAdapter(EodProjectionActivity.this,
                        R.layout.activity_room_summary_list, listRoom);
                gridRoom.setAdapter(adapter);


            }
            else
            {
                NoRecordRel.setVisibility(View.VISIBLE);

            }

        }
        // Stops the spinner and re-arms the dialog. The callback's finally block then closes the
        // dialog itself.
        swipe_refresh_layout.setRefreshing(false);
        showProgrees =true;


    }



    public void showMyCustomConfirmDialog(String msg){
        // The dialog cannot be cancelled, so only Yes or No closes it. Yes logs out before
        // closing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(application.getSpannableMessage(this,FONT_NARROW, msg));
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
        AlertDialog myCustomConfirmDialog = builder.create();
        myCustomConfirmDialog.show();

        // The message view and the buttons are styled after show(), because AlertDialog creates
        // those views only when the dialog is shown.
        TextView textView = (TextView) myCustomConfirmDialog.findViewById(android.R.id.message);
        textView.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(textView, FONT_NARROW, mContext);
        textView.setTextSize(20);


        Button okButton = myCustomConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(okButton, FONT_NARROW_BOLD, mContext);

        Button noButton = myCustomConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(noButton, FONT_NARROW, mContext);
    }
    private void doLogout()
    {
        // Stored login data is cleared before LoginActivity starts. FLAG_ACTIVITY_CLEAR_TOP closes
        // any activities that sit above an existing LoginActivity in the task.
        sharedPref.clearLoginUserDataPreference();

        Intent loginAct = new Intent(this, LoginActivity.class);
        loginAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginAct);
        finish();
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every drawer item requires a connection. Offline, only a toast appears, and the drawer
        // still closes below.
        if(mConnectionDetector.checkInternetConnection()) {
            // Checked with its own if, apart from the else-if chain below. The chain still runs
            // for this id but matches nothing.
            if (id == R.id.nav_kepsla) {
                startActivity(new Intent(mContext, kepslaActivity.class));
                finish();
            }

            // Most items follow the same steps: start the target screen, send a menu-click event,
            // store the switch time through pagechangeToActivity and finish this screen. Some
            // items run these steps in a different order.
            if (id == R.id.nav_dashboard) {
                Intent intent = new Intent(mContext, MainActivity.class);


                startActivity(intent);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Dashboard",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timedash");
                finish();
            } else if (id == R.id.nav_rmsummary) {
                Intent intent = new Intent(mContext, RoomSummaryActivity.class);
                startActivity(intent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Room Summary",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");
                finish();
            } else if (id == R.id.nav_nobusiness) {
                Intent intent = new Intent(mContext, NoBusinessActivity.class);
                startActivity(intent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"NoBusiness",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timenobusiness");
                finish();
            } else if (id == R.id.nav_activity) {
                Intent intent = new Intent(mContext, ActivityPage.class);
                startActivity(intent);
                pagechangeToActivity("timeactivity");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Activity",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                finish();
            } else if (id == R.id.nav_houseuse) {
                startActivity(new Intent(mContext, HouseUseActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"HouseUse",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timehouse");
            } else if (id == R.id.nav_housekeeping) {
                startActivity(new Intent(mContext, HouseKeepingAcivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"HouseKeeping",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");
            } else if (id == R.id.nav_eod) {
                    getEodProjectionData();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Eodprojection",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timeeod");
            } else if (id == R.id.nav_complimentro) {
                startActivity(new Intent(mContext, ComplimentaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Complimentary",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
                finish();
            }
            else if (id == R.id.nav_about) {
                startActivity(new Intent(mContext, AboutUsActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"About Us",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                finish();
            }
            else if (id == R.id.nav_conexpring) {
                startActivity(new Intent(mContext, ContractExpiryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Contracts Expiring",Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
                finish();
            }
            else if (id == R.id.nav_revenye) {

                startActivity(new Intent(mContext, DataUptoLastAuditActivity.class));
                // The page name makes no difference here, because pagechangeToActivity ignores its
                // argument.
                pagechangeToActivity("timecontract");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(),sharedPref.getGroupName(),sharedPref.getUserName(),"Revenue Comparison",Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                finish();
            }
        }
        else
        {
            Toast.makeText(getApplicationContext(),"No internet connection available",Toast.LENGTH_SHORT).show();
        }

        // Closes the drawer after every selection, including the offline case and items that did
        // not finish this screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Ignores page. Each call stores the current time in milliseconds as the sync key, which
     * TimeAgo.DateDifference reads in initialiseViews and in the label timer.
     */
    private void pagechangeToActivity(String page) {
        long nowtime = System.currentTimeMillis();

        sharedPref.saveSynKey(nowtime);
    }
}
