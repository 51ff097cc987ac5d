/*
 * Shows the current group's complimentary-use items in a grid. It posts a device and user request
 * built with Gson and reads the reply's "Response" field. On "Success" it deserializes the body
 * into ComplimentaryRes, keeps the items whose Show flag is "YES" in the static listRoom and binds
 * them through ComplimentaryAdapter. A one-minute handler task redraws the "Last synced" label,
 * pull-to-refresh fetches again, and the toolbar and drawer lead to the edit screen, other report
 * screens or logout. Many fields are static, and the showProgrees flag decides whether the next
 * fetch shows the blocking spinner or only the swipe indicator. initialiseObjects must run before
 * anything uses application or mConnectionDetector.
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
import com.galdelia.pulze247.PulzeModel.complimentary.ComplimentaryRes;
import com.galdelia.pulze247.PulzeModel.complimentary.Data;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.adapter.ComplimentaryAdapter;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.editsetting.ComplimentrayEdit;
import com.galdelia.pulze247.info.ComplimentaryUseInfo;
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

public class ComplimentaryActivity extends BaseActivity {
    /**
     * 1000 ms times 60, so 60,000 ms between label refreshes.
     */
    private static final int ONE_MIN = 1000 * 60;
    String username;
    static String timeComplimentary;
    /**
     * Assigned in initialiseViews; closeCustomProgress and setComplimentaryValue call into it, so
     * neither may run before initialiseViews has.
     */
    public static SwipeRefreshLayout swipe_refresh_layout;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static GridView gridRoom;
    ComplimentaryAdapter adapter;
    static Cursor roomSummaryCursor;
    static int hideTo;
    private static Context ctxRoom;
    static int CountRoomSummary = 0;
    MyApplication application;
    CustomProgressBar customProgressBar;
    Context mContext;
    ConnectionDetector mConnectionDetector;
    public static Menu myMenu;
    public static ArrayList<String> itemNames = new ArrayList<String>();
    public static ComplimentaryRes _ComplimentaryGroup;
    /**
     * Static, so it outlives one instance; it holds only the items shown in the grid, those whose
     * Show flag equals "YES" ignoring case.
     */
    static List<Data> listRoom = new ArrayList<>();
    static RelativeLayout NoRecordRel;
    static TextView noRecord, noDataIcon, tv,tv1;
    static View myView;
    static String deviceUUID, deviceemailid, devicePhoneNo;
    /**
     * Static and final, so one handler is shared by every instance of this screen; onDestroy must
     * remove the posted task.
     */
    static final Handler handlerActivity = new Handler();
    /**
     * Items the user has picked for the dashboard; its size decides whether the dashboard button
     * does anything and whether the menu is reset.
     */
    public static ArrayList<AddOrRemoveItems> mSelectedItem = new ArrayList<>();
    static final Handler handlerRoom = new Handler();
    /**
     * The runnable most recently posted by inEveryOneMin, kept so it can be removed before
     * reposting and on destroy.
     */
    Runnable everyOneMin;
    /**
     * True means the next getComplimentaryData opens the modal spinner; pull-to-refresh sets it
     * false because the swipe indicator already shows progress.
     */
    boolean showProgrees = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_summary);

        initialiseObjects();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);

        // Empties items left in the static list by an earlier instance before any fetch refills
        // it.
        listRoom.clear();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_complimentary_use)));

            // setStatusBarColor needs API 21, so older devices keep the default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));

            }

        }


        // Navigation Drawer
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle drawer as the toggle for the drawer
        drawer.setDrawerListener(toggle);

        // Matches the hamburger indicator to whether the drawer is currently open or closed.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View headerView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationView.setNavigationItemSelectedListener(this);
        Menu navMenu = navigationView.getMenu();
        // The kepsla entry is shown only when a non-empty kepsla value is stored in preferences.
        if(sharedPref.getKepsla().equalsIgnoreCase("")){
            navMenu.findItem(R.id.nav_kepsla).setVisible(false);
        } else {
            navMenu.findItem(R.id.nav_kepsla).setVisible(true);
        }
        navigationView.setNavigationItemSelectedListener(this);
        TextView txtUsername = (TextView) headerView.findViewById(R.id.txtUsername);
        txtUsername.setText(sharedPref.getUserName().toString());
        TextView txtLogout = (TextView) headerView.findViewById(R.id.txtLogout);
        txtLogout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });


        // Stores this instance in a static field, so the context stays reachable after the
        // activity ends until another instance overwrites it.
        ctxRoom = this;
        mContext = this;

        initialiseObjects();
        initialiseViews();

    }

    @Override
    public void initialiseObjects() {
        application = new MyApplication();
        mConnectionDetector = new ConnectionDetector(this);
        customProgressBar = new CustomProgressBar(this);
    }
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press while the flag is still set exits the app by finishing and ending the
        // process.
        if (doubleBackToExitPressedOnce) {
            try {
                this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
            return;
        }

        // The first press only arms the flag and warns; e.g. presses at 0 s and 2 s exit, while
        // presses at 0 s and 4 s find the flag already cleared and just re-arm it.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        // Clears the flag 3000 ms later, which sets the window for the second press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home opens MainActivity and finishes this screen instead of popping the back stack, then
        // returns true so super is not consulted.
        if (id == android.R.id.home) {
            startActivity(new Intent(ComplimentaryActivity.this, MainActivity.class));
            finish();
            return true;
        }
        // Settings opens only with a connection; offline it just warns and stays here.
        if (id == R.id.action_settings) {
            if (mConnectionDetector.checkInternetConnection()) {
                startActivity(new Intent(ComplimentaryActivity.this, SettingPageActivity.class));
                finish();

            } else {
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        } else if (id == R.id.action_info) {
            startActivity(new Intent(ComplimentaryActivity.this, ComplimentaryUseInfo.class));
            finish();
        }
        // Settings and info clicks still reach super after their own handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the views, wires refresh and fetches the data. It is called from onCreate and again
     * from onResume, so on first start the data is fetched twice and the ticker is started
     * twice, the second start replacing the first.
     */
    @Override
    public void initialiseViews() {

        gridRoom = (GridView) findViewById(R.id.grid_room);

        gridRoom.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Pull-to-refresh only when the grid is scrolled to the very top
                if (gridRoom.getChildAt(0) != null) {
                    // Example: first visible position 0 with its top at 0 enables refresh;
                    // position 0 with top at -40 px, or position 3, disables it so the swipe
                    // scrolls the grid up instead.
                    swipe_refresh_layout.setEnabled(gridRoom.getFirstVisiblePosition() == 0 && gridRoom.getChildAt(0).getTop() == 0);
                }
            }
        });

        tv = (TextView) findViewById(R.id.textView8);
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_purple, android.R.color.holo_blue_light);

        tv1 = (TextView) findViewById(R.id.textView9);

        tv1.setText(sharedPref.getGroupName().toString());
        // Each resume drops any selection made earlier, so the dashboard button starts inactive.
        mSelectedItem.clear();
        tv1.setTypeface(TypefaceDemp.get(ComplimentaryActivity.this, "SourceSansPro-Regular"));
        NoRecordRel = (RelativeLayout) findViewById(R.id.relative_dash);
        noRecord = (TextView) findViewById(R.id.nodata);
        noDataIcon = (TextView) findViewById(R.id.nodataicon);
        noRecord.setTypeface(TypefaceDemp.get(ComplimentaryActivity.this, "SourceSansPro-Light"));
        noDataIcon.setTypeface(TypefaceDemp.get(ComplimentaryActivity.this, "FontPulze1"));
        // Recomputed from the stored sync key every time the views are bound.
        timeComplimentary = TimeAgo.DateDifference(sharedPref.getSynKey());
        tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        // Records this page as the current page title in preferences.
        sharedPref.savePagetitle("ComplimentaryPage");
        tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        tv.setTypeface(TypefaceDemp.get(ComplimentaryActivity.this, "SourceSansPro-ExtraLight"));
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mConnectionDetector.checkInternetConnection()) {
                    // Turns the modal spinner off for this fetch only; closeCustomProgress or
                    // setComplimentaryValue turns it back on.
                    showProgrees = false;
                    getComplimentaryData();
                    // Restarts the ticker so the next label redraw comes a full minute after this
                    // refresh.
                    inEveryOneMin();
                } else {
                    // Offline, the indicator is stopped here because no request will ever stop it.
                    swipe_refresh_layout.setRefreshing(false);
                    ToastShort(mContext, getResources().getString(R.string.no_connection));
                }
            }
        });


        // The ticker starts even when offline, so the label keeps updating without a fetch.
        inEveryOneMin();
        if (mConnectionDetector.checkInternetConnection()) {
            getComplimentaryData();
        } else {
            ToastShort(mContext, getResources().getString(R.string.no_connection));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_page, menu);

        // Kept in a static field so the fetch callback can switch the edit and dashboard items
        // after a reply.
        myMenu = menu;
        // The edit item's action view is a Button whose text is a glyph drawn in the FontPulze1
        // icon font.
        Button button1 = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_edit));
        button1.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        button1.setText(R.string.edit_img);
        button1.setBackgroundColor(Color.TRANSPARENT);
        button1.setTextColor(Color.WHITE);
        // COMPLEX_UNIT_PX because getDimension returns the dimension already converted to pixels.
        button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.editTextsize));
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToNextActivity;
                goToNextActivity = new Intent(ComplimentaryActivity.this, ComplimentrayEdit.class);
                startActivity(goToNextActivity);
                // Finishes this screen, so coming back from the edit screen recreates it and
                // fetches again.
                finish();
            }
        });
        Button button2 = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_dash));
        button2.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        button2.setText(R.string.dash_edit);
        button2.setBackgroundColor(Color.TRANSPARENT);
        button2.setTextColor(Color.WHITE);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dashTextsize));
        button2.setPadding(12, 12, 12, 12);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the selected items to the dashboard under this screen's title; with nothing
                // selected the click does nothing.
                if (mSelectedItem.size() > 0) {
                    addToEditDashBoard("Dashboard", mSelectedItem, getResources().getString(R.string.title_activity_complimentary_use));
                }
            }
        });
        // With no selection the dashboard action is hidden and edit shown; with a selection the
        // menu keeps the visibility set in its resource.
        if (mSelectedItem.size() == 0) {
            myMenu.findItem(R.id.action_dash).setVisible(false);
            myMenu.findItem(R.id.action_edit).setVisible(true);
        }


        return true;
    }

    /**
     * Starts a self-rescheduling one-minute task that refreshes the "Last synced" label. onResume
     * and each refresh call it; each call first removes the task an earlier call posted, and
     * onDestroy removes it.
     */
    public void inEveryOneMin() {
        handlerActivity.removeCallbacks(everyOneMin);
        // The assignment inside the call stores the new runnable before it is posted, so the next
        // removeCallbacks or onDestroy targets this one.
        handlerActivity.postDelayed(everyOneMin = new Runnable() {
            @Override
            public void run() {
                // Re-reads the sync key each tick, so a new save by a fetch or a page change shows
                // up within a minute.
                timeComplimentary = TimeAgo.DateDifference(sharedPref.getSynKey());
                tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
                tv.setTypeface(TypefaceDemp.get(ComplimentaryActivity.this, "SourceSansPro-ExtraLight"));
                // The runnable reposts itself, so the chain runs until it is removed.
                handlerActivity.postDelayed(this, ONE_MIN);
            }
        }, ONE_MIN);
    }

    private void getComplimentaryData() {
        // showProgrees is set back to true at the end of setComplimentaryValue on a "Success"
        // response, and by closeCustomProgress on any other outcome.
        if (showProgrees) {
            // Guards against stacking a second dialog when a fetch starts while one is still open,
            // as when onCreate and onResume both fetch.
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                // Not cancelable, so the user cannot dismiss it while the request is pending.
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }

        // The request body is a DashBoardRes object carrying OS "A", a fixed app version, the
        // device's ANDROID_ID and the stored user and customer codes.
        DashBoardRes mDeviceInfoReq = new DashBoardRes();
        mDeviceInfoReq.setOS("A");
        mDeviceInfoReq.setAppVersion("V2.1");
        mDeviceInfoReq.setDeviceID(android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        mDeviceInfoReq.setUserID(sharedPref.getUserId());
        mDeviceInfoReq.setCustomerCode(sharedPref.getCustomerCode());

        // Gson turns the object into the JSON string that is posted and logged.
        String jsonParamsmDeviceReq = new Gson().toJson(mDeviceInfoReq);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);

        VolleyCallback volleyCallback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body is treated as an error and only closes progress and warns.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(TAG, " - result : " + result.toString());

                        JSONObject jsonObj = new JSONObject(result);

                        // The "Response" value picks the branch: "Success" parses the whole body,
                        // "Failure" shows the server's Description, any other value only closes
                        // progress.
                        Object response = jsonObj.opt("Response");

                        if (response.equals("Success")) {
                            Gson gson = new Gson();
                            // The same body is parsed a second time, by Gson into the typed model
                            // that setComplimentaryValue reads.
                            _ComplimentaryGroup = gson.fromJson(result.toString(), ComplimentaryRes.class);

                            setComplimentaryValue();
                            if (myMenu != null) { // the reply can come before the first onCreateOptionsMenu
                                myMenu.findItem(R.id.action_dash).setVisible(false);
                                myMenu.findItem(R.id.action_edit).setVisible(true);
                            }
                        } else if (response.equals("Failure")) {
                            ToastShort(mContext, jsonObj.opt("Description").toString());
                        }
                    } catch (JsonSyntaxException ex) {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        ex.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
                    } finally {
                        closeCustomProgress();
                    }
                } else {
                    closeCustomProgress();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onError(String result) {
                // Any network or server error closes progress first; the message is shown only
                // when an error string came back.
                try {
                    closeCustomProgress();
                    if (result != null) {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }
        };
        // The callback runs later, after this method has returned, so nothing after this line sees
        // the reply.
        volleyPostRequest(EnvironmentUrl.getGroupComplimentary(), jsonParamsmDeviceReq, volleyCallback);
    }

    /**
     * Closes the spinner, stops the refresh indicator and restores the dialog flag, so a failed
     * load ends a pull-to-refresh as a successful one does.
     */
    void closeCustomProgress() {
        // A spinner that is not showing, as after a pull-to-refresh, is left alone.
        if (customProgressBar != null) {
            if (customProgressBar.isProgressBarShowing()) {
                customProgressBar.closeCustomDialog();
            }
        }
        swipe_refresh_layout.setRefreshing(false);
        showProgrees = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground rebinds the views, restarts the ticker and fetches again.
        initialiseViews();

    }

    private void setComplimentaryValue() {


        // Cleared before refilling so repeated fetches never duplicate grid items.
        listRoom.clear();
        // Maps each item's label name to its label value for the page-opened event, hidden items
        // included; a repeated label name keeps only the last value.
        Map<String, String> props = new HashMap<String, String>();
        props.clear();

        if (_ComplimentaryGroup != null) {
            // Example: flags "YES", "NO", "yes" give a map of 3 entries and a grid of 2 items; any
            // flag other than YES in any case is left out.
            int size = _ComplimentaryGroup.getData().size();
            if (size > 0) {
                NoRecordRel.setVisibility(View.INVISIBLE);
                for (int k = 0; k < size; k++) {
                    if (_ComplimentaryGroup.getData().get(k).getShow().equalsIgnoreCase("YES")) {
                        listRoom.add(_ComplimentaryGroup.getData().get(k));
                    } else if (_ComplimentaryGroup.getData().get(k).getShow().equalsIgnoreCase("NO")){
                    }

                    props.put(_ComplimentaryGroup.getData().get(k).getLabelName().toString(), _ComplimentaryGroup.getData().get(k).getLabelValue().toString());
                }
                // When every item is hidden the no-record panel stays visible with its own
                // message, even though data arrived.
                if (listRoom.size() > 0) {
                    NoRecordRel.setVisibility(View.INVISIBLE);

                } else {
                    noRecord.setText("");
                    noRecord.setText("All Items Are Hidden");
                    NoRecordRel.setVisibility(View.VISIBLE);

                }
                // The current time in milliseconds becomes the new sync key that the ticker's
                // TimeAgo call reads.
                long synkeyroomsum = System.currentTimeMillis();

                sharedPref.saveSynKey(synkeyroomsum);


                // A new adapter is built on every fetch over the same static list.
                adapter = new ComplimentaryAdapter(this, R.layout.activity_room_summary_list, listRoom);
                gridRoom.setAdapter(adapter);
                // Reports the page opening with the label map, passing the user name in both the
                // first and last user slots.
                uploadEvent_pageOpened(props, "Complimentary", sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName());

            } else {
                // Empty data shows the panel with whatever text noRecord last had; it is not reset
                // here.
                NoRecordRel.setVisibility(View.VISIBLE);
            }
        }
        // Stops the swipe indicator and re-enables the spinner for the next fetch, whatever the
        // data held.
        swipe_refresh_layout.setRefreshing(false);
        showProgrees = true;
    }

    public void showMyCustomConfirmDialog(String msg) {
        // Not cancelable, so only the Yes or No button closes the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder
                .setMessage(application.getSpannableMessage(this, FONT_NARROW, msg))
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        doLogout();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });


        AlertDialog alert = alertDialogBuilder.create();
        // Shown before the lookups below because the message view and buttons exist only once the
        // dialog is shown.
        alert.show();
        TextView messageText = (TextView)alert.findViewById(android.R.id.message);
        messageText.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(messageText,FONT_NARROW,mContext);
        messageText.setTextSize(20f);
        Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
        application.setTypeface(buttonPositive,FONT_NARROW_BOLD, mContext);

        Button buttonNeg = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonNeg.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
        application.setTypeface(buttonNeg,FONT_NARROW, mContext);
    }

    private void doLogout() {
        // Stored login data is cleared before the login screen opens, so it starts without the old
        // session.
        sharedPref.clearLoginUserDataPreference();

        Intent intent = new Intent(this, LoginActivity.class);

        // Clear the activities above the login screen
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        // Finishes this screen as well, so back from login does not return here.
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every navigation needs a connection; offline the click only shows a toast and closes the
        // drawer.
        if (mConnectionDetector.checkInternetConnection()) {

            // This check stands apart from the else-if chain below, which still runs afterwards
            // but matches nothing for this id.
            if (id == R.id.nav_kepsla) {
                startActivity(new Intent(mContext, kepslaActivity.class));
                finish();
            }
            // Each branch opens its screen, reports the click with the device ID, mail and phone,
            // saves the time as sync key and finishes this screen.
            if (id == R.id.nav_dashboard) {
                startActivity(new Intent(mContext, MainActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Dashboard", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timedash");
                finish();
            } else if (id == R.id.nav_rmsummary) {
                startActivity(new Intent(mContext, RoomSummaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Room Summary", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");
                finish();
            } else if (id == R.id.nav_nobusiness) {
                startActivity(new Intent(mContext, NoBusinessActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "NoBusiness", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timenobusiness");
                finish();
            } else if (id == R.id.nav_activity) {
                startActivity(new Intent(mContext, ActivityPage.class));
                pagechangeToActivity("timeactivity");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Activity", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();

            } else if (id == R.id.nav_houseuse) {
                startActivity(new Intent(mContext, HouseUseActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseUse", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouse");

            } else if (id == R.id.nav_housekeeping) {
                startActivity(new Intent(mContext, HouseKeepingAcivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseKeeping", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");
            } else if (id == R.id.nav_eod) {
                startActivity(new Intent(mContext, EodProjectionActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Eodprojection", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeeod");

            } else if (id == R.id.nav_complimentro) {
                // Already on this screen, so it only fetches again and does not finish.
                getComplimentaryData();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Complimentary", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
            }
            else if (id == R.id.nav_about) {
                // This branch saves no sync key, unlike most others.
                startActivity(new Intent(mContext, AboutUsActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "About Us", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();

            }  else if (id == R.id.nav_conexpring) {
                startActivity(new Intent(mContext, ContractExpiryActivity.class));

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Contracts Expiring", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
                finish();
            }
            else if (id == R.id.nav_revenye) {
                // Passes the same key as the contracts entry; pagechangeToActivity saves the time
                // either way.
                startActivity(new Intent(mContext, DataUptoLastAuditActivity.class));
                pagechangeToActivity("timecontract");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Revenue Comparison", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection available",
                    Toast.LENGTH_SHORT).show();
        }

        // Looks the drawer up again into a local that hides the inherited drawer field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void pagechangeToActivity(String timekey) {
        // The timekey argument is not read; each call writes the current time into the single sync
        // key slot that setComplimentaryValue also writes.
        long synkeypagechange = System.currentTimeMillis();
        sharedPref.saveSynKey(synkeypagechange);
    }

    @Override
    protected void onPause() {
        // Closes any open spinner so none is left over the paused screen; it also resets
        // showProgrees and stops the swipe indicator.
        closeCustomProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The runnable holds this activity and reposts itself on the static handler, so removing
        // it stops ticks that would update this screen's label after it is gone.
        handlerActivity.removeCallbacks(everyOneMin);
        super.onDestroy();
    }

}
