/*
 * Shows the Kepsla web page whose address the login stored, inside the app's navigation drawer.
 * onCreate builds the toolbar, status bar colour, drawer toggle and drawer header, then loads that
 * address into a JavaScript-enabled WebView. Picking a drawer item needs a connection. It starts
 * the chosen screen, reports the pick through uploadEvent_MenuItemClicked, usually saves a
 * timestamp through pagechangeToActivity, and finishes this screen. Logout goes through a Yes/No
 * dialog that clears the stored login data and returns to LoginActivity. Pressing Back twice
 * within three seconds exits.
 */
package com.galdelia.pulze247.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;

/**
 * Drawer screen that shows the Kepsla page whose address the login stored (getKepsla()). The
 * drawers show its item only while that address is set.
 */
public class kepslaActivity extends BaseActivity {

    /**
     * Set by the first Back press and cleared by a delayed task 3000 ms later. A second press
     * while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kepsla);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar and, from Lollipop on, the status bar both use screen_color, so the top of
        // the screen reads as one band.
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_kepsla)));
            // setStatusBarColor exists only from Lollipop. It takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent-status flag cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.screen_color));
            }
        }

        // Assigns the inherited drawer field, which this screen's navigation relies on.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState aligns the toolbar's drawer icon with whether the drawer is currently open.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // The header is inflated at runtime, so its user name and logout views are looked up on
        // hView rather than on the activity.
        View hView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationView.setNavigationItemSelectedListener(this);

        TextView nav_user = (TextView) hView.findViewById(R.id.txtUsername);
        nav_user.setText(sharedPref.getUserName());
        TextView txt_logout = (TextView) hView.findViewById(R.id.txtLogout);
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout always asks first; nothing is cleared until Yes is chosen.
                showMyCustomConfirmDialog(getString(R.string.msg_logout));

            }
        });

        WebView webView = (WebView) findViewById(R.id.webview_kepsla);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the page and its links inside this screen instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Loads whatever address getKepsla returns from the session store.
        webView.loadUrl(sharedPref.getKepsla());
    }

    /**
     * Left empty because onCreate does all of this screen's setup itself.
     */
    @Override
    public void initialiseViews() {

    }

    @Override
    public void initialiseObjects() {
    }


    @Override
    public void onBackPressed() {
        // On a second press inside the three-second window, the screen is finished and the app's
        // process is ended.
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
        // The first press only arms the flag and shows the toast. Presses at 0 s and 2 s exit,
        // while presses at 0 s and 4 s just show the toast again, because the flag was reset at 3
        // s.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            // The toolbar's home item opens the dashboard and closes this screen.
            case android.R.id.home:
                Intent intent = new Intent(kepslaActivity.this, MainActivity.class);
                startActivity(intent);

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Display message in Custom Dialog
     */
    public void showMyCustomConfirmDialog(String message) {
        // The dialog is not cancelable, so only Yes or No dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, message));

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

        AlertDialog alert = builder.create();
        alert.show();

        // The message view and buttons exist only once the dialog has been shown, so their styling
        // has to come after alert.show().
        TextView view = (TextView) alert.findViewById(android.R.id.message);
        view.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(view, FONT_NARROW, this);
        view.setTextSize(20);


        Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);

        buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonPositive, FONT_NARROW_BOLD, this);

        Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonNegative, FONT_NARROW, this);
    }

    /**
     * Call login activity if user click on Logout.
     */
    private void doLogout() {
        // Stored login data is removed before LoginActivity opens. FLAG_ACTIVITY_CLEAR_TOP removes
        // any screens above an existing LoginActivity in the task.
        sharedPref.clearLoginUserDataPreference();

        Intent mainIntent = new Intent(this, LoginActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every drawer choice is gated on connectivity. Without a connection, only a toast is
        // shown, the drawer closes and this screen stays.
        if (mConnectionDetector.checkInternetConnection()) {

            if (id == R.id.nav_dashboard) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);

                // Reports the chosen menu item along with the user, group, device id, primary
                // Gmail account and phone number.
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Dashboard", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));

                // Saves the current epoch time through saveSynKey before this screen finishes.
                pagechangeToActivity("timedash");
                finish();
            } else if (id == R.id.nav_rmsummary) {
                Intent i = new Intent(this, RoomSummaryActivity.class);
                startActivity(i);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Room Summary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));


                pagechangeToActivity("timeroomsum");
                finish();

            } else if (id == R.id.nav_nobusiness) {

                Intent i = new Intent(this, NoBusinessActivity.class);
                startActivity(i);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "NoBusiness", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));


                pagechangeToActivity("timenobusiness");
                finish();

            } else if (id == R.id.nav_activity) {

                Intent i = new Intent(this, ActivityPage.class);
                startActivity(i);
                pagechangeToActivity("timeactivity");

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Activity", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));

                finish();

            } else if (id == R.id.nav_houseuse) {

                Intent i = new Intent(this, HouseUseActivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "HouseUse", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));
                pagechangeToActivity("timehouse");

            } else if (id == R.id.nav_housekeeping) {

                // The housekeeping choice saves its timestamp with the key "timehouseuse".
                Intent i = new Intent(this, HouseKeepingAcivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "HouseKeeping", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));
                pagechangeToActivity("timehouseuse");

            } else if (id == R.id.nav_eod) {

                Intent i = new Intent(this, EodProjectionActivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Eodprojection", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));
                pagechangeToActivity("timeeod");

            } else if (id == R.id.nav_complimentro) {


                Intent i = new Intent(this, ComplimentaryActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Complimentary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));
                pagechangeToActivity("timecomp");
                finish();

            } else if (id == R.id.nav_about) {
                // The About choice saves no timestamp.
                Intent i = new Intent(this, AboutUsActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "About Us", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));

                finish();
            } else if (id == R.id.nav_conexpring) {
                Intent i = new Intent(this, ContractExpiryActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Contracts Expiring", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));
                pagechangeToActivity("timecontract");
                finish();
            } else if (id == R.id.nav_revenye) {
                // The revenue comparison choice also saves no timestamp.
                Intent i = new Intent(this, DataUptoLastAuditActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Revenue Comparison", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(this), getPhoneNo(this));
                finish();

            } else if (id == R.id.nav_kepsla) {
                // Restarts this same screen, as the other drawers open it.
                Intent i = new Intent(this, kepslaActivity.class);
                startActivity(i);
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection available", Toast.LENGTH_SHORT).show();

        }


        // A fresh lookup of the same drawer view. It closes the start-side drawer after any
        // choice, including the no-connection case.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Stores the current time in milliseconds through saveSynKey. Each call overwrites the
     * previous value, so only the most recent screen switch is kept.
     */
    private void pagechangeToActivity(String tabledatakey) {

        long epoch = System.currentTimeMillis();
        sharedPref.saveSynKey(epoch);
    }


}
