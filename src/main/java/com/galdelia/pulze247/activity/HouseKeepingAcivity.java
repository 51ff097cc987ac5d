/*
 * Shows a grid of housekeeping figures for the signed-in user's group, loaded by one POST request,
 * and lets the user move to other screens from a navigation drawer. onCreate builds the toolbar,
 * drawer and header. initialiseViews then binds the views, clears the selection, starts the
 * one-minute "Last synced" refresher and requests the data, and onResume calls initialiseViews
 * again. The request callback parses the reply into the static _HouseKeepingGroup, and
 * setHouseKeepingValue turns it into the static listRoom shown by the grid's adapter. Views, menu
 * and lists are held in static fields, so every instance of this activity shares them, and each
 * initialiseViews call rebinds them to the current screen.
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
import android.text.SpannableString;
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
import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup.Data;
import com.galdelia.pulze247.PulzeModel.RoomSummary.RoomSummaryGroup.RoomSummaryGroupRes;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.adapter.HouseKeepingAdapter;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.editsetting.HouseKeepingEdit;
import com.galdelia.pulze247.info.HouseKeepingInfo;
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

public class HouseKeepingAcivity extends BaseActivity {

    MyApplication application;
    HouseKeepingAdapter adapter;
    com.galdelia.pulze247.util.CustomProgressBar customProgressBar;
    ConnectionDetector mConnectionDetector;
    Context mContext;
    String username;
    /**
     * Static, so it refers to whichever instance last ran initialiseViews. The scroll listener and
     * setHouseKeepingValue both reach the grid through this field.
     */
    public static GridView gridRoom;
    public static SwipeRefreshLayout swipe_refresh_layout;
    static RelativeLayout NoRecordRel;
    static TextView tv, tv1, noRecord, noDataIcon;
    static String timeHouseKeeping;
    public static Menu myMenu;
    /**
     * Holds the last reply that had Response "Success", parsed whole by Gson. Each successful load
     * replaces it, and setHouseKeepingValue reads it.
     */
    public static RoomSummaryGroupRes _HouseKeepingGroup;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences sp;
    /**
     * Static list that no method shown here reads or writes.
     */
    public static ArrayList<String> v1 = new ArrayList<>();
    private static Context ctxRoom;
    static View myView;
    static String deviceUUID, devicePhoneNo, deviceemailid;
    /**
     * Created once when the class loads and shared by every instance. Removing a pending timer
     * therefore needs the exact Runnable stored in everyOneMin.
     */
    final static Handler handlerActivity = new Handler();
    Runnable everyOneMin;
    /**
     * 1000 * 60 = 60000 ms, the delay between "Last synced" label refreshes.
     */
    private final static int ONE_MIN = 1000 * 60;
    static Cursor roomSummaryCursor;
    /**
     * Items whose Show flag is "YES", in reply order. The adapter is given this same list object,
     * so clearing it also empties what an existing adapter holds.
     */
    static List<Data> listRoom = new ArrayList<Data>();
    /**
     * When true, the next getHouseKeepingData opens the blocking progress dialog. A swipe refresh
     * sets it to false so only the swipe spinner shows, and the end of every load sets it back to
     * true.
     */
    boolean showProgrees = true;
    static int hideTo, CountRoomSummary = 0;
    static final Handler handlerRoom = new Handler();
    /**
     * Static list cleared on every initialiseViews. The dashboard action button sends its contents
     * to addToEditDashBoard, and only when it holds at least one item.
     */
    public static ArrayList<AddOrRemoveItems> mSelectedItem = new ArrayList<>();
    /**
     * Set by the first back press and cleared 3000 ms later. A second press within that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_summary);
        initialiseObjects();
    
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        // listRoom is static and may still hold items from an earlier instance, so it starts empty
        // until the new reply arrives.
        listRoom.clear();
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_house_keeping)));
            // Window.setStatusBarColor exists only from API 21 (Lollipop). Older devices keep the
            // default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }
        
        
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
        
        // Registering the toggle as the drawer listener lets the toolbar icon follow the drawer's
        // slide. syncState then matches the icon to the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        
        View header = navigationView.inflateHeaderView(R.layout.nav_header_main);
        
        // Drawer item taps go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);
        
        
        Menu nav_Menu = navigationView.getMenu();
        // The kepsla entry is hidden when the stored value is an empty string and shown for any
        // other value.
        if (sharedPref.getKepsla().equalsIgnoreCase("")) {
            nav_Menu.findItem(R.id.nav_kepsla).setVisible(false);
        } else {
            nav_Menu.findItem(R.id.nav_kepsla).setVisible(true);
        }
        
        TextView mUsername = (TextView) header.findViewById(R.id.txtUsername);
        mUsername.setText(sharedPref.getUserName().toString());
        TextView txtLogout = (TextView) header.findViewById(R.id.txtLogout);
        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout is not immediate. The confirm dialog runs doLogout only when the user
                // picks "Yes".
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });
        
        
        // ctxRoom is static, so it keeps a reference to the newest instance.
        ctxRoom = this;
        mContext = this;
        initialiseObjects();
        // onResume also runs after onCreate, so a fresh launch runs initialiseViews, and with it
        // getHouseKeepingData, twice.
        initialiseViews();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume. That re-binds the views, clears the selection, restarts
        // the timer chain and reloads the data.
        initialiseViews();
    }
    
    @Override
    public void onBackPressed() {
        // A second press within the 3000 ms window finishes the activity, then ends the app's
        // process and the JVM. Any exception from those calls is only logged.
        if (doubleBackToExitPressedOnce) {
            try {
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onBackPressed();
            return;
        }
        
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        
        // new Handler() binds to the main thread's looper here. The posted reset reopens the
        // window, so a press after 3 s counts as a first press again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }
    
    
    @Override
    public void initialiseObjects() {
        // Each call makes new helpers tied to this activity. initialiseViews and the callbacks use
        // mConnectionDetector and customProgressBar, so this must run before them.
        application = new MyApplication();
        mConnectionDetector = new ConnectionDetector(this);
        customProgressBar = new CustomProgressBar(this);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_page, menu);
        // Kept static so the request callback can switch the edit and dashboard items after a
        // load. The callback checks it for null because a reply can come first.
        myMenu = menu;
        
        // Both action items use Buttons as their action views. Their labels come from string
        // resources drawn in the "FontPulze1" icon font, with sizes taken in pixels from dimension
        // resources.
        Button editButton = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_edit));
        editButton.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        editButton.setText(R.string.edit_img);
        editButton.setBackgroundColor(0);//set background color transparent
        editButton.setTextColor(Color.WHITE);
        editButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.editTextsize));
        
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(HouseKeepingAcivity.this, HouseKeepingEdit.class);
                startActivity(in);
                
            }
        });
        
        
        Button dashButton = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_dash));
        dashButton.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        dashButton.setText(R.string.dash_edit);
        dashButton.setBackgroundColor(0);//set background color transparent
        dashButton.setTextColor(Color.WHITE);
        dashButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dashTextsize));
        dashButton.setPadding(12, 12, 12, 12);
        dashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the tap does nothing. Otherwise the selection is sent
                // under the "Dashboard" tag and this screen's title.
                if (mSelectedItem.size() > 0) {
                    addToEditDashBoard("Dashboard", mSelectedItem, getResources().getString(R.string.title_activity_house_keeping));
                }
            }
        });
        // With an empty selection only the edit item is visible. With a non-empty one, both items
        // keep the visibility set in the menu resource.
        if (mSelectedItem.size() == 0) {
            myMenu.findItem(R.id.action_dash).setVisible(false);
            myMenu.findItem(R.id.action_edit).setVisible(true);
        }
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow opens MainActivity and finishes this screen rather than going
        // back through the task's back stack.
        if (id == android.R.id.home) {
            Intent intent1 = new Intent(this, MainActivity.class);
            startActivity(intent1);
            finish();
            return true;
        }
        
        if (id == R.id.action_settings) {
            // Settings opens only with a connection, and this screen then finishes. Offline, the
            // user only sees a toast and stays here.
            if (mConnectionDetector.checkInternetConnection()) {
                Intent intentsetting = new Intent(this, SettingPageActivity.class);
                startActivity(intentsetting);
                finish();
            } else {
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        } else if (id == R.id.action_info) {
            Intent intent = new Intent(this, HouseKeepingInfo.class);
            startActivity(intent);
            finish();
        }
        // Handled items also fall through to the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item);
        
    }
    
    @Override
    public void initialiseViews() {
        // Views are looked up again on each call. The static fields then point at this instance's
        // layout, including after onResume.
        gridRoom = (GridView) findViewById(R.id.grid_room);
        gridRoom.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            
            }
            
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is only allowed while the grid is scrolled to its very top
                if (gridRoom.getChildAt(0) != null) {
                    swipe_refresh_layout.setEnabled(gridRoom.getFirstVisiblePosition() == 0
                            && gridRoom.getChildAt(0).getTop() == 0);
                }
            }
        });
        tv = (TextView) findViewById(R.id.textView8);
        
        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_purple, android.R.color.holo_blue_light);
        tv1 = (TextView) findViewById(R.id.textView9);
        // The group name is shown in the source's regular font under the sync label.
        tv1.setText(sharedPref.getGroupName().toString());
        tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        NoRecordRel = (RelativeLayout) findViewById(R.id.relative_dash);
        noRecord = (TextView) findViewById(R.id.nodata);
        noDataIcon = (TextView) findViewById(R.id.nodataicon);
        noRecord.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        noDataIcon.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        // Records this screen as the current page in shared preferences.
        sharedPref.savePagetitle("HouseKeepingPage");
        // Any selection from before the pause is dropped. This is why the dashboard button has
        // nothing to send right after a resume.
        mSelectedItem.clear();
        // timeHouseKeeping is worked out from the stored sync key, while the label shows the
        // stored sync date.
        timeHouseKeeping = TimeAgo.DateDifference(sharedPref.getSynKey());
        tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        tv.setTypeface(TypefaceDemp.get(this, "SourceSansPro-ExtraLight"));
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh asks for data only when online. Offline, the spinner is stopped
                // at once, since no callback will come to stop it.
                if (mConnectionDetector.checkInternetConnection()) {
                    showProgrees = false;
                    getHouseKeepingData();
                    // Every refresh restarts the repeating label timer.
                    inEveryOneMin();
                } else {
                    swipe_refresh_layout.setRefreshing(false);
                    ToastShort(mContext, getResources().getString(R.string.no_connection));
                }
                
            }
        });
        // The timer starts before the connection check, so the label keeps refreshing even
        // offline.
        inEveryOneMin();
        // Offline, the first load is skipped and only a toast shows. The grid keeps whatever
        // adapter it already had.
        if (mConnectionDetector.checkInternetConnection()) {
            getHouseKeepingData();
        } else {
            ToastShort(mContext, getResources().getString(R.string.no_connection));
        }
        
        
    }
    
    /**
     * Posts a runnable that updates the "Last synced" label and re-posts itself every 60000 ms.
     * The handler is static, so each call first removes the runnable an earlier call posted, and
     * onDestroy removes it.
     */
    public void inEveryOneMin() {
        handlerActivity.removeCallbacks(everyOneMin);
        handlerActivity.postDelayed(everyOneMin = new Runnable() {
            
            public void run() {
                timeHouseKeeping = TimeAgo.DateDifference(sharedPref.getSynKey());
                tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
                tv.setTypeface(TypefaceDemp.get(HouseKeepingAcivity.this, "SourceSansPro-ExtraLight"));
                handlerActivity.postDelayed(this, ONE_MIN);
            }
        }, ONE_MIN);
    }
    
    private void getHouseKeepingData() {
        // The dialog opens only for non-swipe loads, and not when one is already showing.
        // Overlapping calls, such as the two at launch, therefore share one dialog.
        if (showProgrees) {
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                // The dialog can't be dismissed by the user. Only closeCustomProgress closes it,
                // on success, failure, parse error, network error or onPause.
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }
        
        
        // Request body: OS "A", a fixed app version string, the device's ANDROID_ID, and the
        // stored user ID and customer code. Gson serialises it to JSON below.
        DashBoardRes mDeviceReq = new DashBoardRes();
        mDeviceReq.setOS("A");
        mDeviceReq.setAppVersion("V2.1");
        mDeviceReq.setDeviceID(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        mDeviceReq.setUserID(sharedPref.getUserId());
        mDeviceReq.setCustomerCode(sharedPref.getCustomerCode());
        
        String jsonParamsmDeviceReq = new Gson().toJson(mDeviceReq);
        Log.i(TAG, " - jsonParamsmDeviceReq: " + jsonParamsmDeviceReq);
        
        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                
                // A null or empty body counts as an error. It closes progress and shows the
                // generic message without parsing.
                if (result != null && result.length() > 0) {
                    try {
                        
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject objResponse = new JSONObject(result);
                        // Only "Success" and "Failure" are acted on. Any other Response value
                        // shows nothing, and the finally block still closes the progress.
                        if (objResponse.opt("Response").equals("Success")) {
                            
                            // The whole reply, not only a data field, is parsed into
                            // RoomSummaryGroupRes, so its field names must match the server's
                            // top-level JSON.
                            _HouseKeepingGroup = new Gson().fromJson(result.toString(), RoomSummaryGroupRes.class);
                            setHouseKeepingValue();
                            if (myMenu != null) { // the reply can come before the first onCreateOptionsMenu
                                myMenu.findItem(R.id.action_dash).setVisible(false);
                                myMenu.findItem(R.id.action_edit).setVisible(true);
                            }
                            
                        } else if (objResponse.opt("Response").equals("Failure")) {
                            // On "Failure" the server's own Description text is shown to the user.
                            ToastShort(mContext, objResponse.opt("Description").toString());
                        }
                    } catch (JsonSyntaxException e) {
                        closeCustomProgress();
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                        e.printStackTrace();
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
                // Any network error closes the progress, but the error toast shows only when an
                // error string was passed in.
                try {
                    closeCustomProgress();
                    if (result != null) {
                        ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                    }
                    
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }
        };
        // The request is sent asynchronously to the URL from EnvironmentUrl.getGroupHouseKeeping.
        // Either callback method runs later, after this method has returned.
        volleyPostRequest(EnvironmentUrl.getGroupHouseKeeping(), jsonParamsmDeviceReq, callback);
        
    }
    
    /**
     * Safe to call repeatedly. It closes nothing when the bar was never created or is already
     * closed. It also ends the swipe spinner and re-enables the progress dialog, so a failed
     * load ends a pull refresh as a successful one does.
     */
    void closeCustomProgress() {
        if (customProgressBar != null) {
            if (customProgressBar.isProgressBarShowing()) {
                customProgressBar.closeCustomDialog();
            }
        }
        swipe_refresh_layout.setRefreshing(false);
        showProgrees = true;
    }
    
    private void setHouseKeepingValue() {
        listRoom.clear();
        // Maps each label name to its value for every item, hidden ones included. With a repeated
        // label name, the later item's value replaces the earlier one.
        Map<String, String> map = new HashMap<>();
        map.clear();
        if (_HouseKeepingGroup != null) {
            int count = _HouseKeepingGroup.getData().size();
            // An empty data list shows the no-record panel with whatever text noRecord holds. It
            // also skips the event upload and leaves the grid's previous adapter in place.
            if (count > 0) {
                NoRecordRel.setVisibility(RelativeLayout.INVISIBLE);
                for (int i = 0; i < count; i++) {
                    // The Show flag is matched case-insensitively. Example: items A "yes", B "No",
                    // C "YES" give listRoom [A, C], while the map still gets A, B and C.
                    if (_HouseKeepingGroup.getData().get(i).getShow().equalsIgnoreCase("YES")) {
                        listRoom.add(_HouseKeepingGroup.getData().get(i));
                    }
                    map.put(_HouseKeepingGroup.getData().get(i).getLabelName().toString(), _HouseKeepingGroup.getData().get(i).getLabelValue().toString());
                    
                }
                
                if (listRoom.size() > 0) {
                    NoRecordRel.setVisibility(RelativeLayout.INVISIBLE);
                } else {
                    noRecord.setText("");
                    noRecord.setText("All Items Are Hidden");
                    NoRecordRel.setVisibility(RelativeLayout.VISIBLE);
                }
                
                // Reports the page opening with every label and value. The user name is passed in
                // two of the argument positions.
                uploadEvent_pageOpened(map, "House Keeping", sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName());
                
                // A new adapter is built on each successful load and set on the current grid. The
                // previous adapter is replaced rather than updated.
                adapter = new HouseKeepingAdapter(this, R.layout.activity_room_summary_list, listRoom);
                gridRoom.setAdapter(adapter);
            } else {
                NoRecordRel.setVisibility(RelativeLayout.VISIBLE);
            }
        }
        // Ends the swipe spinner and re-enables the progress dialog for the next load after a
        // "Success" reply, the only path that calls this method; closeCustomProgress does so on
        // the others.
        swipe_refresh_layout.setRefreshing(false);
        showProgrees = true;
    }
    
    
    public void showMyCustomConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message uses the app's narrow font through a styled text.
        builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, message));
        // Back and outside taps can't close the dialog, so the user must pick Yes or No.
        builder.setCancelable(false);
        
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                doLogout();
                dialog.cancel();
            }
        });
        
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.cancel();
            }
        });
        
        AlertDialog alert11 = builder.create();
        // The dialog's message view and buttons exist only after show. Restyling them therefore
        // has to come after this call, or the lookups below find nothing.
        alert11.show();
        TextView textView = (TextView) alert11.findViewById(android.R.id.message);
        
        textView.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(textView, FONT_NARROW, mContext);
        // With no unit given, 20 is read as scaled pixels (sp). The buttons below set sp
        // explicitly.
        textView.setTextSize(20);
        
        Button btn_yes = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
        btn_yes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(btn_yes, FONT_NARROW_BOLD, mContext);
        Button btn_no = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
        btn_no.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(btn_no, FONT_NARROW, mContext);
        
    }
    
    /*Do Logout*/
    private void doLogout() {
        // Stored login data is cleared before the login screen opens. With
        // FLAG_ACTIVITY_CLEAR_TOP, a login screen already in the task has the activities above it
        // cleared, and this screen then finishes.
        sharedPref.clearLoginUserDataPreference();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        
        // All drawer navigation needs a connection. Offline, the drawer still closes and only a
        // toast shows.
        if (mConnectionDetector.checkInternetConnection()) {
        
            // This is a separate if, not part of the else-if chain below. Since an item has one
            // ID, at most one branch runs.
            if (id == R.id.nav_kepsla) {
                startActivity(new Intent(mContext, kepslaActivity.class));
                finish();
            }
            /*DashBoard*/
            if (id == R.id.nav_dashboard) {
                startActivity(new Intent(mContext, MainActivity.class));
                // Each navigation branch starts its screen, reports the tap with user, group,
                // ANDROID_ID, primary account and phone number, and saves the current time as the
                // sync key. The order of these steps differs between branches.
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Dashboard", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timedash");
                finish();
            } /*RoomSummary*/
            else if (id == R.id.nav_rmsummary) {
                startActivity(new Intent(mContext, RoomSummaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Room Summary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");
                finish();
            } /*Nobusiness*/
            else if (id == R.id.nav_nobusiness) {
                startActivity(new Intent(mContext, NoBusinessActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "NoBusiness", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timenobusiness");
                finish();
            } /*Activity*/
            else if (id == R.id.nav_activity) {
                startActivity(new Intent(mContext, ActivityPage.class));
                pagechangeToActivity("timeactivity");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Activity", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            }
            /*House Use*/
            else if (id == R.id.nav_houseuse) {
                startActivity(new Intent(mContext, HouseUseActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseUse", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouse");
            } /*House Keping*/
            else if (id == R.id.nav_housekeeping) {
                // Choosing this screen's own entry reloads the data in place. The activity does
                // not restart or finish.
                getHouseKeepingData();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseKeeping", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");
            } /*EOD Projection*/
            else if (id == R.id.nav_eod) {
                startActivity(new Intent(mContext, EodProjectionActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Eodprojection", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeeod");
            }
            /*Complimentary*/
            else if (id == R.id.nav_complimentro) {
                startActivity(new Intent(mContext, ComplimentaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Complimentary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
                finish();
            }/*ABOUT US*/
            else if (id == R.id.nav_about) {
                startActivity(new Intent(mContext, AboutUsActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "About Us", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            } else if (id == R.id.nav_conexpring) {
                startActivity(new Intent(mContext, ContractExpiryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Contracts Expiring", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
                finish();
            } else if (id == R.id.nav_revenye) {
                startActivity(new Intent(mContext, DataUptoLastAuditActivity.class));
                pagechangeToActivity("timecontract");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Revenue Comparison", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            }
            
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection available", Toast.LENGTH_SHORT).show();
        }
        
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    
    /**
     * Saves the current time as the sync key. The "Last synced" refresher and initialiseViews pass
     * that key to TimeAgo.
     */
    private void pagechangeToActivity(String pageName) {
        long currentTimeMillis = System.currentTimeMillis();
        
        sharedPref.saveSynKey(currentTimeMillis);
    }
    
    @Override
    protected void onPause() {
        // Closes any progress dialog before the screen goes to the background and resets
        // showProgrees. A reply arriving later still closes the dialog through the same method.
        closeCustomProgress();
        super.onPause();
    }
    
    @Override
    protected void onDestroy() {
        // The handler is static and the runnable re-posts itself every minute. Without this
        // removal it would keep running after this activity is destroyed.
        handlerActivity.removeCallbacks(everyOneMin);
        super.onDestroy();
    }
}
