/*
 * Shows the About screen: a toolbar with up navigation, a navigation drawer whose header shows the
 * stored user name and a logout link, and three tabs (Info, Support, Legal) backed by a
 * TabsPagerAdapter. onCreate wires the toolbar, drawer and header first, then
 * initializeAboutUsValue builds the tabs. A drawer pick starts another screen only when
 * ConnectionDetector reports a connection, passes the pick to the inherited
 * uploadEvent_MenuItemClicked, for most screens stores a time stamp through pagechangeToActivity,
 * and finishes this activity. Logout goes through a confirm dialog that clears stored login data
 * and opens LoginActivity.
 */
package com.galdelia.pulze247.aboutus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galdelia.pulze247.R;
import com.galdelia.pulze247.activity.ActivityPage;
import com.galdelia.pulze247.activity.BaseActivity;
import com.galdelia.pulze247.activity.ComplimentaryActivity;
import com.galdelia.pulze247.activity.ContractExpiryActivity;
import com.galdelia.pulze247.activity.EodProjectionActivity;
import com.galdelia.pulze247.activity.HouseKeepingAcivity;
import com.galdelia.pulze247.activity.HouseUseActivity;
import com.galdelia.pulze247.activity.LoginActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.NoBusinessActivity;
import com.galdelia.pulze247.activity.RoomSummaryActivity;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.network.ConnectionDetector;

public class AboutUsActivity extends BaseActivity {

    /**
     * Set by the first back press and cleared 3000 ms later by a posted Runnable; a second press
     * while it is true ends the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    MyApplication application;
    /**
     * Font file names handed to MyApplication.setTypeface and getSpannableMessage: the light one
     * for the title, the dialog message and the No button, the semibold one for the Yes button.
     */
    public static String FONT_NARROW = "SourceSansPro-Light.ttf";
    public static String FONT_NARROW_BOLD = "SourceSansPro-Semibold.ttf";

    ConnectionDetector mConnectionDetector;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_about_us);

        //Set Toolbar as ActionBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        // Used only for its font and spannable-text helpers on the title and the dialog.
        application = new MyApplication();
        mContext = this;

        //Enable back button as up navigation
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            // The title text is passed through getSpannableMessage with the light font rather than
            // set as a plain string.
            actionBar.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_about_us)));
            // setStatusBarColor exists only from API 21; its colour shows only once the
            // translucent-status flag is cleared and the window is told to draw system bar
            // backgrounds. This block sits inside the actionBar null check, so the status bar is
            // recoloured only when an action bar exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.screen_color));
            }
        }

        // drawer is not declared here, so it is an inherited field; it must be assigned before the
        // toggle is built from it.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Both overrides only call super, so the toggle behaves as a stock drawer toggle.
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

        drawer.setDrawerListener(toggle);
        // syncState aligns the toolbar icon with the drawer's current open or closed state;
        // without it the icon can show the wrong state after creation.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);
        mConnectionDetector = new ConnectionDetector(mContext);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // The header is inflated in code, so the user name and logout views are looked up in
        // hView, not through the activity's findViewById.
        View hView = navigationView.inflateHeaderView(R.layout.nav_header_main);


        // The activity itself handles drawer item picks through onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        TextView nav_user = (TextView) hView.findViewById(R.id.txtUsername);
        // sharedPref is inherited from BaseActivity; its stored user name fills the header.
        nav_user.setText(sharedPref.getUserName());
        TextView txt_logout = (TextView) hView.findViewById(R.id.txtLogout);
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout is never immediate; it always passes through the Yes/No dialog first.
                showMyCustomConfirmDialog(getString(R.string.msg_logout));

            }
        });

        // Tabs are built last, once the toolbar and drawer are in place.
        initializeAboutUsValue();
    }

    /**
     * Both overrides are empty; all view and object setup is done in onCreate.
     */
    @Override
    public void initialiseViews() {

    }

    @Override
    public void initialiseObjects() {
    }


    @Override
    public void onBackPressed() {
        // Second press within the 3000 ms window: finish, then kill the process and exit the VM.
        // Any exception there is printed and the default back handling runs.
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
        // First press only arms the flag and shows a hint; the screen stays open.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please press again to exit", Toast.LENGTH_SHORT).show();
        // The Handler is bound to the main thread's looper, so the reset runs on the UI thread
        // 3000 ms later; a second press after that starts over with another hint.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 3000);
    }

    /**
     * Handle back button click in toolbar
     *
     * @param item to handle toolbar menu item click
     * @return true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            // The toolbar's up arrow opens MainActivity and finishes this screen instead of using
            // default up handling; every other item falls through to super.
            case android.R.id.home:
                Intent intent = new Intent(AboutUsActivity.this, MainActivity.class);
                startActivity(intent);

                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the Info, Support and Legal tabs and their pager.
     */
    private void initializeAboutUsValue() {
        final TabLayout tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        tab_layout.addTab(tab_layout.newTab().setText("Info"));
        tab_layout.addTab(tab_layout.newTab().setText("Support"));
        tab_layout.addTab(tab_layout.newTab().setText("Legal"));
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count comes from the tab count, 3 here, so adding a tab above also adds a pager
        // page.
        final TabsPagerAdapter adapter = new TabsPagerAdapter
                (getSupportFragmentManager(), tab_layout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab, and the listener below turns tab taps into page changes,
        // keeping both in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Display message in Custom Dialog
     */
    public void showMyCustomConfirmDialog(String message) {
        // Creates a new Builder object for an alert dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The message goes through getSpannableMessage so it carries the light font.
        builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, message));

        // Not cancelable: back press and outside taps do nothing; only Yes or No closes the
        // dialog.
        builder.setCancelable(false);

        // Yes logs out first, then closes the dialog.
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

        // The message view and buttons exist only after show(), so all styling below must follow
        // it.
        AlertDialog alert = builder.create();
        alert.show();

        TextView view = (TextView) alert.findViewById(android.R.id.message);
        view.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(view, FONT_NARROW, mContext);
        // The one-argument setTextSize uses sp units, so this is 20sp; the buttons use 17sp stated
        // explicitly.
        view.setTextSize(20);


        Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);

        buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonPositive, FONT_NARROW_BOLD, mContext);

        Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonNegative, FONT_NARROW, mContext);
    }

    /**
     * Call login activity if user click on Logout.
     */
    private void doLogout() {
        //Save login status in preference to prevent auto login

        sharedPref.clearLoginUserDataPreference();

        // sharedPref.clearLoginUserDataPreference runs first, so the stored login data is already
        // cleared when LoginActivity starts.
        Intent mainIntent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP finishes activities above an existing LoginActivity in the task instead of
        // stacking a new one on top of them.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Without a connection no screen is started and only a toast is shown; the drawer still
        // closes and true is returned.
        if (mConnectionDetector.checkInternetConnection()) {

            // Each branch starts its screen and calls uploadEvent_MenuItemClicked with user name,
            // group name, user name again, a screen label, the device ANDROID_ID, getPrimaryGmail
            // and getPhoneNo.
            if (id == R.id.nav_dashboard) {
                Intent i = new Intent(mContext, MainActivity.class);
                startActivity(i);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Dashboard", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));

                pagechangeToActivity("timedash");
                finish();
            } else if (id == R.id.nav_rmsummary) {
                Intent i = new Intent(mContext, RoomSummaryActivity.class);
                startActivity(i);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Room Summary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));


                pagechangeToActivity("timeroomsum");
                finish();

            } else if (id == R.id.nav_nobusiness) {

                Intent i = new Intent(mContext, NoBusinessActivity.class);
                startActivity(i);

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "NoBusiness", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));


                pagechangeToActivity("timenobusiness");
                finish();

            } else if (id == R.id.nav_activity) {

                Intent i = new Intent(mContext, ActivityPage.class);
                startActivity(i);
                pagechangeToActivity("timeactivity");

                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Activity", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));

                finish();

            } else if (id == R.id.nav_houseuse) {

                Intent i = new Intent(mContext, HouseUseActivity.class);
                startActivity(i);
                // Here finish() comes before the upload and time stamp; finish() only requests
                // closing, so the rest of the branch still runs.
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "HouseUse", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouse");

            } else if (id == R.id.nav_housekeeping) {

                Intent i = new Intent(mContext, HouseKeepingAcivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "HouseKeeping", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");

            } else if (id == R.id.nav_eod) {

                Intent i = new Intent(mContext, EodProjectionActivity.class);
                startActivity(i);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Eodprojection", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeeod");

            } else if (id == R.id.nav_complimentro) {


                Intent i = new Intent(mContext, ComplimentaryActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Complimentary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
                finish();

            } else if (id == R.id.nav_about) {
                Intent i = new Intent(mContext, AboutUsActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "About Us", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));

                finish();
            } else if (id == R.id.nav_conexpring) {
                Intent i = new Intent(mContext, ContractExpiryActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Contracts Expiring", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
                finish();
            } else if (id == R.id.nav_revenye) {
                Intent i = new Intent(mContext, DataUptoLastAuditActivity.class);
                startActivity(i);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName()
                        , "Revenue Comparison", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();

            }
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection available", Toast.LENGTH_SHORT).show();

        }


        // Runs for every pick, with or without a connection; returning true keeps the item shown
        // as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Stores the current epoch milliseconds through sharedPref.saveSynKey; the tabledatakey
     * argument plays no part in what is saved.
     */
    private void pagechangeToActivity(String tabledatakey) {

        long epoch = System.currentTimeMillis();
        sharedPref.saveSynKey(epoch);
    }


}
