/*
 * Shares one drawer page between its subclasses. onCreate builds the toolbar, drawer and header.
 * initialiseViews, which also runs on every onResume, binds the static views, clears the
 * selection, starts the one-minute sync-label timer and posts the group request. The subclass's
 * parseRows turns the reply into rows, its show() filters them into statics.listRoom, and its
 * newAdapter puts them in the grid. Because views and rows live in the page class's PageStatics,
 * every instance writes the same fields. closeCustomProgress ends both the progress dialog and the
 * pull-to-refresh spinner, and resets showProgrees.
 */
package com.galdelia.pulze247.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer screen that loads one group figure set (rows of type T) for the signed-in user's group
 * and shows the visible items in a grid: the common part of RoomSummaryActivity and
 * HouseUseActivity. Each page keeps the static mSelectedItem and myMenu its adapter reads and
 * changes, and hands them over through selectedItems, menu and keepMenu.
 */
public abstract class GroupPageActivity<T> extends BaseActivity {

    /**
     * The views and rows a page keeps in static fields: one set per page class, shared by every
     * instance of that page and outliving any single one.
     */
    static class PageStatics<T> {
        /**
         * Each initialiseViews re-binds these to the current instance's views.
         */
        GridView gridRoom;
        SwipeRefreshLayout swipe_refresh_layout;
        RelativeLayout NoRecordRel;
        TextView tv, tv1, noRecord, noDataIcon;
        /**
         * Outlives any single activity, so onDestroy must remove this instance's runnable from it.
         */
        final Handler handlerActivity = new Handler();
        /**
         * Holds only the items whose Show flag is "YES".
         */
        final List<T> listRoom = new ArrayList<T>();
    }

    MyApplication application;
    ArrayAdapter<String> adapter;
    CustomProgressBar customProgressBar;
    ConnectionDetector mConnectionDetector;
    Context mContext;
    /**
     * 60000 ms, the period of the sync-label refresh.
     */
    private final static int ONE_MIN = 1000 * 60;
    /**
     * False only during a pull refresh, so the dialog is skipped; closeCustomProgress and
     * setGroupValues set it back to true.
     */
    boolean showProgrees = true;
    /**
     * The runnable last posted by inEveryOneMin, kept so that it can be removed.
     */
    Runnable everyOneMin;
    /**
     * Set by a first back press and cleared 3000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    private final PageStatics<T> statics;
    private final int titleId;
    private final String savedPageTitle;
    private final String analyticsPageName;
    private final Class<?> infoScreen;

    /**
     * @param statics           the page class's own static views and rows
     * @param titleId           the toolbar title, also the parent page sent to the dashboard
     * @param savedPageTitle    the page title saved on every initialiseViews
     * @param analyticsPageName the page name of the page-opened event
     * @param infoScreen        the screen the info action opens, or null to hide the action
     */
    GroupPageActivity(PageStatics<T> statics, int titleId, String savedPageTitle, String analyticsPageName, Class<?> infoScreen) {
        this.statics = statics;
        this.titleId = titleId;
        this.savedPageTitle = savedPageTitle;
        this.analyticsPageName = analyticsPageName;
        this.infoScreen = infoScreen;
    }

    /**
     * The group endpoint the page posts to.
     */
    abstract String endpoint();

    /**
     * Parses a Success reply into the page's static response and returns its rows.
     */
    abstract List<T> parseRows(String result);

    /**
     * The row's Show, LabelName and LabelValue.
     */
    abstract String show(T row);

    abstract String labelName(T row);

    abstract String labelValue(T row);

    /**
     * Builds the grid adapter over the filtered rows; setGroupValues passes statics.listRoom.
     */
    abstract ArrayAdapter<String> newAdapter(List<T> rows);

    /**
     * The page's static mSelectedItem.
     */
    abstract ArrayList<AddOrRemoveItems> selectedItems();

    /**
     * The page's static myMenu, and its setter.
     */
    abstract Menu menu();

    abstract void keepMenu(Menu menu);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass shares this layout, which holds the grid, the swipe layout and the drawer
        // views.
        setContentView(R.layout.activity_room_summary);
        // Must come before initialiseViews, which uses mConnectionDetector and customProgressBar.
        initialiseObjects();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        // The static list may still hold items from a previous instance.
        statics.listRoom.clear();
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(titleId)));
            // The status bar colour can be set only from Lollipop. The translucent flag is cleared
            // and system-bar drawing is enabled so that the colour shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to opening and closing the drawer; syncState
        // matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View header = navigationView.inflateHeaderView(R.layout.nav_header_main);
        // Item clicks go to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        Menu nav_Menu = navigationView.getMenu();
        // The kepsla item is shown only when the stored kepsla value is non-empty.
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
                // Nothing is cleared until the user answers Yes in the dialog.
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });

        // Set before initialiseViews, whose toasts and refresh listener use mContext.
        mContext = this;
        initialiseViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when the user comes back from a property page.
        initialiseViews();
    }

    @Override
    public void onBackPressed() {
        // A second back press within 3000 ms ends the activity and kills the whole process.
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

        // The first press only arms the flag and shows a hint.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();

        // Clears the flag after 3000 ms, so the second press must come within three seconds to
        // exit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    @Override
    public void initialiseObjects() {
        // A new MyApplication object, used in this class only for getSpannableMessage and
        // setTypeface.
        application = new MyApplication();
        mConnectionDetector = new ConnectionDetector(this);
        customProgressBar = new CustomProgressBar(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_page, menu);
        // Kept for the adapter and the network callback, which switch the action items.
        keepMenu(menu);

        // This page has no edit screen. The adapter still switches action_edit visible whenever
        // the selection empties, so the item stays but shows an empty Space instead of a button.
        menu.findItem(R.id.action_edit).setActionView(new Space(this));
        menu.findItem(R.id.action_edit).setVisible(false);
        if (infoScreen == null) {
            // Nor has it an info screen.
            menu.findItem(R.id.action_info).setVisible(false);
        }

        // The action view of action_dash is cast to a Button and styled with the FontPulze1
        // typeface, white text on a transparent background.
        Button dashButton = (Button) MenuItemCompat.getActionView(menu.findItem(R.id.action_dash));
        dashButton.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        dashButton.setText(R.string.dash_edit);
        dashButton.setBackgroundColor(0);//set background color transparent
        dashButton.setTextColor(Color.WHITE);
        dashButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dashTextsize));
        dashButton.setPadding(12, 12, 12, 12);
        // Sends the selected items to the dashboard, with this page's title as the parent page. An
        // empty selection does nothing.
        dashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItems().size() > 0) {
                    addToEditDashBoard("Dashboard", selectedItems(), getResources().getString(titleId));
                }
            }
        });
        // Starts hidden while the selection is empty, as it is after initialiseViews clears it.
        if (selectedItems().size() == 0) {
            menu.findItem(R.id.action_dash).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up always starts MainActivity and ends this page, rather than returning to whatever
            // opened it.
            Intent intent1 = new Intent(this, MainActivity.class);
            startActivity(intent1);
            finish();
            return true;
        }

        if (id == R.id.action_settings) {
            // Settings opens only when online, and this page ends when it does.
            if (mConnectionDetector.checkInternetConnection()) {
                Intent intentsetting = new Intent(this, SettingPageActivity.class);
                startActivity(intentsetting);
                finish();
            } else {
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        } else if (id == R.id.action_info && infoScreen != null) {
            // The info screen starts this page again on back and up.
            Intent intent = new Intent(this, infoScreen);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initialiseViews() {
        // Views are looked up again on each call so the statics point at this instance's layout.
        statics.gridRoom = (GridView) findViewById(R.id.grid_room);
        statics.gridRoom.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is only allowed while the grid is scrolled to its very top
                if (statics.gridRoom.getChildAt(0) != null) {
                    // For example, if the first item is visible but its top is at -5 px, refresh
                    // stays disabled until the grid scrolls fully back to 0.
                    statics.swipe_refresh_layout.setEnabled(statics.gridRoom.getFirstVisiblePosition() == 0
                            && statics.gridRoom.getChildAt(0).getTop() == 0);
                }
            }
        });
        statics.tv = (TextView) findViewById(R.id.textView8);

        statics.swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        statics.swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_purple, android.R.color.holo_blue_light);
        statics.tv1 = (TextView) findViewById(R.id.textView9);
        statics.tv1.setText(sharedPref.getGroupName().toString());
        statics.tv1.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Regular"));
        statics.NoRecordRel = (RelativeLayout) findViewById(R.id.relative_dash);
        statics.noRecord = (TextView) findViewById(R.id.nodata);
        statics.noDataIcon = (TextView) findViewById(R.id.nodataicon);
        statics.noRecord.setTypeface(TypefaceDemp.get(this, "SourceSansPro-Light"));
        statics.noDataIcon.setTypeface(TypefaceDemp.get(this, "FontPulze1"));
        // Saved on every bind, including each onResume.
        sharedPref.savePagetitle(savedPageTitle);
        // Empties the page's static selection, so coming back to the page forgets any picked
        // items.
        selectedItems().clear();
        // Html.fromHtml renders the sync date in bold.
        statics.tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
        statics.tv.setTypeface(TypefaceDemp.get(this, "SourceSansPro-ExtraLight"));
        // A pull refresh skips the progress dialog, because the swipe spinner is already shown.
        statics.swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mConnectionDetector.checkInternetConnection()) {
                    // Reset to true by closeCustomProgress or setGroupValues once the reply is
                    // handled.
                    showProgrees = false;
                    getGroupValues();
                    // Restarts the timer, so the label's next update comes a full minute after the
                    // refresh.
                    inEveryOneMin();
                } else {
                    statics.swipe_refresh_layout.setRefreshing(false);
                    ToastShort(mContext, getResources().getString(R.string.no_connection));
                }

            }
        });
        // Runs whatever the connection state, so the label keeps refreshing while offline.
        inEveryOneMin();
        if (mConnectionDetector.checkInternetConnection()) {
            getGroupValues();
        } else {
            ToastShort(mContext, getResources().getString(R.string.no_connection));
        }
    }

    /**
     * Posts a runnable that updates the "Last synced" label and re-posts itself every 60000 ms,
     * after removing the one an earlier call posted; onDestroy removes it.
     */
    public void inEveryOneMin() {
        // On the first call everyOneMin is null, so nothing is removed.
        statics.handlerActivity.removeCallbacks(everyOneMin);
        // The field is assigned inside the call. Each run re-posts the same object, so removing
        // everyOneMin stops the whole chain.
        statics.handlerActivity.postDelayed(everyOneMin = new Runnable() {

            public void run() {
                statics.tv.setText(Html.fromHtml("Last synced : <b> " + sharedPref.getSyncDate() + " </b> "));
                statics.tv.setTypeface(TypefaceDemp.get(GroupPageActivity.this, "SourceSansPro-ExtraLight"));
                statics.handlerActivity.postDelayed(this, ONE_MIN);
            }
        }, ONE_MIN);
    }

    /**
     * Posts the device and user identity to the page's group endpoint and fills the grid from the
     * reply.
     */
    private void getGroupValues() {
        // Skipped for a pull refresh, which already shows the swipe spinner.
        if (showProgrees) {
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }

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
                // A null or empty body is treated as an error: the dialog and spinner close and
                // the error toast shows.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d(TAG, " - result : " + result.toString());
                        JSONObject objResponse = new JSONObject(result);
                        if (objResponse.opt("Response").equals("Success")) {
                            // parseRows can throw JsonSyntaxException, which is caught below.
                            setGroupValues(parseRows(result));
                            // After a reload the selection is empty, so the dashboard action hides.
                            // The reply can come before the first onCreateOptionsMenu.
                            if (menu() != null) {
                                menu().findItem(R.id.action_dash).setVisible(false);
                            }

                        } else if (objResponse.opt("Response").equals("Failure")) {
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
                        // Runs on every path through the try, including Success and Failure.
                        closeCustomProgress();
                    }
                } else {
                    closeCustomProgress();
                    ToastShort(mContext, getResources().getString(R.string.unexpected_error));
                }
            }

            @Override
            public void onError(String result) {
                // A null error text closes the dialog without showing a toast.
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
        // endpoint() is the subclass's URL; the callback runs later, when the response arrives.
        volleyPostRequest(endpoint(), jsonParamsmDeviceReq, callback);
    }

    /**
     * Safe to call repeatedly. It also stops the refresh spinner and restores the dialog flag, so a
     * failed load ends a pull-to-refresh as a successful one does.
     */
    void closeCustomProgress() {
        if (customProgressBar != null) {
            if (customProgressBar.isProgressBarShowing()) {
                customProgressBar.closeCustomDialog();
            }
        }
        statics.swipe_refresh_layout.setRefreshing(false);
        showProgrees = true;
    }

    /**
     * Rebuilds the grid from the rows of the last parsed reply. Only items whose Show is "YES" (in
     * any case) are listed, but every item goes into the analytics map.
     */
    private void setGroupValues(List<T> rows) {
        // Cleared first so that a reload does not append to the previous rows.
        statics.listRoom.clear();
        Map<String, String> map = new HashMap<>();
        int count = rows.size();
        // Zero rows shows the no-record panel and sends no page-opened event.
        if (count > 0) {
            statics.NoRecordRel.setVisibility(RelativeLayout.INVISIBLE);
            for (int i = 0; i < count; i++) {
                if (show(rows.get(i)).equalsIgnoreCase("YES")) {
                    statics.listRoom.add(rows.get(i));
                }
                // Keys are label names, so a label that repeats keeps only its last value.
                map.put(labelName(rows.get(i)).toString(), labelValue(rows.get(i)).toString());
            }

            if (statics.listRoom.size() > 0) {
                statics.NoRecordRel.setVisibility(RelativeLayout.INVISIBLE);
            } else {
                // For example, with 5 rows all marked Show "NO", listRoom stays empty and this
                // text shows, while the map still holds up to 5 labels.
                statics.noRecord.setText("All Items Are Hidden");
                statics.NoRecordRel.setVisibility(RelativeLayout.VISIBLE);
            }

            // Sent only when the reply had at least one row.
            uploadEvent_pageOpened(map, analyticsPageName, sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName());

            // The adapter is built over the static list itself, after filtering.
            adapter = newAdapter(statics.listRoom);
            statics.gridRoom.setAdapter(adapter);
        } else {
            statics.NoRecordRel.setVisibility(RelativeLayout.VISIBLE);
        }
        // Also ends a pull refresh here; the callback's finally does the same through
        // closeCustomProgress.
        statics.swipe_refresh_layout.setRefreshing(false);
        showProgrees = true;
    }

    /**
     * Asks for confirmation before logging out.
     */
    public void showMyCustomConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, message));
        // Back presses and outside taps cannot dismiss it; only Yes or No close it.
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                doLogout();
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
        // The message view and the buttons exist only after show().
        TextView textView = (TextView) alert11.findViewById(android.R.id.message);

        textView.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(textView, FONT_NARROW, mContext);
        // setTextSize with no unit argument uses scaled pixels, so this is 20 sp.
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
        // Login data is cleared before LoginActivity starts.
        sharedPref.clearLoginUserDataPreference();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // No drawer item works offline. The drawer still closes below.
        if (mConnectionDetector.checkInternetConnection()) {

            // Checked on its own, ahead of the else-if chain, which no kepsla id matches.
            if (id == R.id.nav_kepsla) {
                startActivity(new Intent(mContext, kepslaActivity.class));
                finish();
            }
            /*DashBoard*/
            if (id == R.id.nav_dashboard) {
                startActivity(new Intent(mContext, MainActivity.class));
                // Each menu event sends the user and group names, the device ANDROID_ID, and the
                // values of getPrimaryGmail and getPhoneNo.
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Dashboard", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timedash");
                finish();
            } /*RoomSummary*/
            else if (id == R.id.nav_rmsummary) {
                // When this page is already a RoomSummaryActivity, openGroupPage reloads it in
                // place and does not finish it.
                openGroupPage(RoomSummaryActivity.class);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Room Summary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");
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
                openGroupPage(HouseUseActivity.class);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseUse", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouse");
            } /*House Keping*/
            else if (id == R.id.nav_housekeeping) {
                startActivity(new Intent(mContext, HouseKeepingAcivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseKeeping", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");
                finish();
            } /*EOD Projection*/
            else if (id == R.id.nav_eod) {
                startActivity(new Intent(mContext, EodProjectionActivity.class));
                // finish() only schedules the end, so the event and sync key below still run.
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
                // No sync key is stored for About Us.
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

        // Looks up the same drawer again and closes it, whether the device is online or not.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Starts the group page of a drawer item and ends this one, except that this page's own entry
     * reloads it in place.
     */
    private void openGroupPage(Class<? extends GroupPageActivity<?>> page) {
        // isInstance is true for the page class itself or any subclass of it. Choosing this page's
        // own entry re-posts the group request instead of starting a new activity.
        if (page.isInstance(this)) {
            getGroupValues();
        } else {
            startActivity(new Intent(mContext, page));
            finish();
        }
    }

    /**
     * Stores the current time in milliseconds as the sync key. The pageName argument is not read.
     */
    private void pagechangeToActivity(String pageName) {
        sharedPref.saveSynKey(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        // Closes the dialog and stops the refresh spinner before the page leaves the screen, so
        // neither is still showing when the user returns.
        closeCustomProgress();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The handler belongs to the shared statics and outlives this activity; without this line
        // the timer would keep updating statics.tv after the page is gone.
        statics.handlerActivity.removeCallbacks(everyOneMin);
        super.onDestroy();
    }
}
