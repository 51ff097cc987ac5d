/*
 * Shows data-audit figures in Day, Month and Year tabs, filtered by a revenue category picked with
 * four radio buttons and a property picked from a spinner. The spinner is filled from the server.
 * onCreate builds the toolbar and drawer, then initialiseViews wires the tabs and radio buttons
 * and posts the property request. A successful reply fills the spinner and sets
 * selectesCoustmerCode. Each spinner pick or radio click updates a public static field
 * (selectesCoustmerCode or RevenuCode) and then rebuilds the pager adapter through refreshAdapter.
 * The action-bar edit button notifies the day, month and year callback objects, then hands the
 * static mSelectedItem list to addToDashBoard.
 */
package com.galdelia.pulze247.dataaudit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.PulzeModel.edit.AddOrRemoveItems;
import com.galdelia.pulze247.PulzeModel.profileList.PropertData;
import com.galdelia.pulze247.PulzeModel.profileList.PropertyResult;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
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
import com.galdelia.pulze247.activity.SettingPageActivity;
import com.galdelia.pulze247.activity.kepslaActivity;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.dataaudit.day.DayFragment;
import com.galdelia.pulze247.dataaudit.month.MonthFragment;
import com.galdelia.pulze247.dataaudit.year.YearFragment;
import com.galdelia.pulze247.info.DataAuditInfo;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the four radio buttons, and as the navigation listener for its
 * own drawer, through onNavigationItemSelected.
 */
public class DataUptoLastAuditActivity extends BaseActivity implements View.OnClickListener{

    Context mContext;
    ConnectionDetector mConnectionDetector;
    String username;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    /**
     * Becomes true on the first back press and is reset 3000 ms later; a second press while it is
     * true exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    MyApplication application;
    public static Context ctxdataaudit;
    /**
     * These are static, so they outlive this instance and other classes can reach them; tv1 gets
     * the group name in initialiseViews.
     */
    public static TextView tv, tv1;
    /**
     * Holds the revenue category code. It is "Rs" at start and after each initialiseViews; the
     * radio buttons set it to "RS", "FNB", "BNQ" or "OTH".
     */
    public static String RevenuCode = "Rs";
    /**
     * Shared by every instance because it is static. The edit button scans it for year labels and
     * then passes it to addToDashBoard, and selectedIndex searches it.
     */
    public static ArrayList<AddOrRemoveItems> mSelectedItem = new ArrayList<AddOrRemoveItems>();
    /**
     * Created in initialiseObjects with this activity as its context.
     */
    public static CustomProgressBar customProgressBar;

    TabLayout tabLayout;
    DataAuditTabsPagerAdapter adapter;
    RadioButton rb_roomseles, rb_fb, rb_bnq, rb_other;
    Spinner sp_propertyName;
    /**
     * Set in onCreateOptionsMenu so the inflated menu can be reached statically.
     */
    public static Menu myMenu;

    /**
     * Backs the spinner. The SpinAdapter keeps this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    ArrayList<PropertData> propertNameList = new ArrayList<>();
    /**
     * Last reply parsed from a "Success" response; null until one arrives.
     */
    PropertyResult _PropertyResult;

    /**
     * Property ID of the current spinner choice; it stays "" until a successful reply sets it.
     */
    public static String selectesCoustmerCode = "";

    /**
     * monthListener and dayListner are set once in onCreate; yearListner is made anew inside the
     * edit button's click handler.
     */
    public OnItemClicked_month monthListener;
    public OnItemClicked_year yearListner;
    public OnItemClicked_day dayListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_upto_last_audit);
        // mContext must be set before the connection detector and every later toast use it.
        mContext = this;
        mConnectionDetector = new ConnectionDetector(mContext);
        // Must run before the toolbar title is set, because setTitle below uses application to
        // build the styled title.
        initialiseObjects();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(application.getSpannableMessage(getApplicationContext(), FONT_NARROW, getResources().getString(R.string.title_activity_data_audit)));
            // setStatusBarColor exists only from API 21. The translucent flag must be cleared and
            // the system-bar-background flag added for the color to show.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // finally change the color
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The overrides only call super. After setDrawerListener, syncState makes the toolbar icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(true);

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View hView = navigationView.inflateHeaderView(R.layout.nav_header_main);
        // Drawer item taps go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();

        // The nav_kepsla item is shown only when the stored value from getKepsla is non-empty,
        // compared ignoring case.
        if (sharedPref.getKepsla().equalsIgnoreCase("")) {
            menu.findItem(R.id.nav_kepsla).setVisible(false);
        } else {
            menu.findItem(R.id.nav_kepsla).setVisible(true);
        }
        TextView UserName = (TextView) hView.findViewById(R.id.txtUsername);
        UserName.setText(sharedPref.getUserName().toString());

        TextView Logout = (TextView) hView.findViewById(R.id.txtLogout);

        // Logout asks for confirmation first; only the dialog's Yes button calls doLogout.
        Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });
        // Runs after the drawer setup; it also posts the property request, so the spinner fills in
        // later, when the reply arrives.
        initialiseViews();

        // New fragment objects created here only to receive the edit button's callbacks.
        monthListener = new MonthFragment();
        dayListner = new DayFragment();
    }

    @Override
    public void initialiseObjects() {
        // This instance is used only for its getSpannableMessage and setTypeface helpers.
        application = new MyApplication();
        customProgressBar = new CustomProgressBar(this);
    }

    @Override
    public void onBackPressed() {

        // Second press inside the 3-second window: finish the activity and end the app's process.
        // Any exception is only printed.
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
        // First press: set the flag, show a hint and post a reset on a Handler bound to this
        // thread's looper, so the flag clears after 3000 ms.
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
    public void initialiseViews() {
        tv = (TextView) findViewById(R.id.textView8);
        tv1 = (TextView) findViewById(R.id.textView9);
        // The group name comes from the stored preferences.
        tv1.setText(sharedPref.getGroupName().toString());
        tv1.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_data);
        // The tabs sit at positions 0, 1 and 2 (Day, Month, Year), and the adapter is told the tab
        // count, 3.
        tabLayout.addTab(tabLayout.newTab().setText("Day"));
        tabLayout.addTab(tabLayout.newTab().setText("Month"));
        tabLayout.addTab(tabLayout.newTab().setText("Year"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager_data);
        adapter = new DataAuditTabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager moves the tab indicator here; the tab listener below moves the pager
        // when a tab is tapped, keeping the two in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // All four radio buttons route to this class's onClick.
        rb_roomseles = (RadioButton) findViewById(R.id.rb_roomseles);
        rb_roomseles.setOnClickListener(this);
        rb_fb = (RadioButton) findViewById(R.id.rb_fb);
        rb_fb.setOnClickListener(this);
        rb_bnq = (RadioButton) findViewById(R.id.rb_bnq);
        rb_bnq.setOnClickListener(this);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        rb_other.setOnClickListener(this);
        sp_propertyName = (Spinner) findViewById(R.id.sp_propertyName);
        // Reset because the static value may still hold a code from an earlier instance.
        RevenuCode = "Rs";
        // The request is asynchronous, so the icons are set from the current checked state before
        // any reply arrives.
        getPropertyList();
        radioButtonchangeImg();

    }



    /**
     * Builds a DashBoardRes with fixed OS and version strings, the device's ANDROID_ID, and the
     * stored user ID and customer code. It posts the JSON through volleyPostRequest and handles
     * the reply in the callback below.
     */
    private void getPropertyList() {
        DashBoardRes mDeviceReq =new DashBoardRes();
        mDeviceReq.setOS("A");
        mDeviceReq.setAppVersion("V3.0");
        mDeviceReq.setDeviceID(Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID));
        mDeviceReq.setUserID(sharedPref.getUserId());
        mDeviceReq.setCustomerCode(sharedPref.getCustomerCode());

        // Gson turns the request object into the JSON body; it is logged before sending.
        String jsonParams = new Gson().toJson(mDeviceReq);
        Log.i(TAG, " - jsonParamsmDeviceReqOfflinePropertyResult: " + jsonParams);

        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty reply is dropped without any message.
                if (result != null && result.length() > 0) {
                    try {
                        try {
                            Log.d(TAG, " - result : " + result.toString());
                            JSONObject jsonObject = new JSONObject(result);
                            Object response = jsonObject.opt("Response");
                                // Only a "Success" response changes anything. "Failure", other
                                // values and parse errors leave the current list and spinner as
                                // they were; a "Failure" or an error callback is shown in a toast.
                                if (response.equals("Success")) {
                                Gson gson = new Gson();
                                // The whole reply text is parsed a second time, by Gson, into the
                                // typed result.
                                _PropertyResult = gson.fromJson(result.toString(), PropertyResult.class);
                                // The list is cleared first so that a repeated reply does not
                                // append duplicate properties.
                                propertNameList.clear();
                                setPropertyData();
                                Log.i("_PropertyResult", ""+_PropertyResult.toString());

                            } else if (response.equals("Failure")) {
                                // The server's Description text is shown as the message.
                                ToastShort(mContext, jsonObject.opt("Description").toString());
                            }
                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } finally {
                    }

                }
            }

            @Override
            public void onError(String result) {
                // Any transport error shows the same generic message, whatever the result text.
                ToastShort(mContext, getResources().getString(R.string.unexpected_error));
            }

        };
        // The endpoint comes from EnvironmentUrl; the callback runs when the request completes.
        volleyPostRequest(EnvironmentUrl.getPropertyNameApi(), jsonParams, callback);

    }

    /**
     * Copies the reply's properties into the spinner list and installs the adapter. The first
     * property becomes the default selection; an empty list selects none.
     */
    void setPropertyData() {
        // If the parse produced null, the spinner and the selected code stay unchanged.
        if(_PropertyResult!= null) {
            for (PropertData data : _PropertyResult.getData()) {
                propertNameList.add(data);
            }
            // The adapter wraps propertNameList itself, so its count and items follow that list.
            final SpinAdapter _spinerAdapter = new SpinAdapter(mContext, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, propertNameList);
            // Tints the spinner background, including its arrow, with the button_text color.
            sp_propertyName.getBackground().setColorFilter(getResources().getColor(R.color.button_text), PorterDuff.Mode.SRC_ATOP);
            sp_propertyName.setAdapter(_spinerAdapter);
            selectesCoustmerCode = propertNameList.isEmpty() ? "" : propertNameList.get(0).getPropertyID();
            sp_propertyName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView,
                                           View selectedItemView, int position, long id) {
                    // Stores the chosen row's property ID and then rebuilds the pager adapter, so
                    // the tabs are reset for the new property.
                    selectesCoustmerCode = _spinerAdapter.getItem(position).getPropertyID();
                    refreshAdapter();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {

                }

            });
        }
    }

    /**
     * Reads count and items straight from the list passed in. Both the closed view and the
     * drop-down row show the same comma-joined label; views are built fresh and the recycled view
     * is not reused.
     */
    public class SpinAdapter extends ArrayAdapter<PropertData> {
        private Context context;
        private ArrayList<PropertData> listPropertData;
        public SpinAdapter(Context ctx, int txtViewResourceId, int txtViewResourceId2, ArrayList<PropertData> objects) {
            super(ctx, txtViewResourceId, objects);
            context = ctx;
            listPropertData = objects;
        }

        @Override
        public int getCount(){
            return listPropertData.size();
        }

        @Override
        public PropertData getItem(int i){
            return listPropertData.get(i);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            TextView txt = new TextView(context);
            txt.setTextColor(Color.WHITE);
            // Label is name + " ," + area + " ," + city; for example "Hotel A", "Central", "Town"
            // gives "Hotel A ,Central ,Town".
            txt.setText(listPropertData.get(i).getPropertyName().concat(" ".concat(",").concat(listPropertData.get(i).getArea().concat(" ").concat(",").concat(listPropertData.get(i).getCity()))));
            return txt;
        }

        @Override
        public View getDropDownView(int i, View view, ViewGroup viewgroup) {
            // Each drop-down row is inflated from spiner_droupdown into the parent's context and
            // colored black, against the white closed view.
            View v = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.spiner_droupdown, viewgroup, false);

            TextView txtView = (TextView) v.findViewById(R.id.text);
            txtView.setTextColor(Color.BLACK);
            txtView.setText(listPropertData.get(i).getPropertyName().concat(" ".concat(",").concat(listPropertData.get(i).getArea().concat(" ").concat(",").concat(listPropertData.get(i).getCity()))));
            return v;
        }

        @Override
        public long getItemId(int i){
            // Item IDs are simply positions.
            return i;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_data_upto_last_audit, menu);
        // Kept in a static field so the menu can be reached outside this method.
        myMenu = menu;

        // The action_dash item's action view is a Button, styled with the FontPulze1 typeface and
        // the dash_edit string, with 12 px padding.
        Button view = (Button) MenuItemCompat.getActionView(myMenu.findItem(R.id.action_dash));
        Typeface myTypeface = TypefaceDemp.get(DataUptoLastAuditActivity.this, "FontPulze1");
        view.setTypeface(myTypeface);
        view.setText(R.string.dash_edit);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DataUptoLastAuditActivity.this.getResources().getDimension(R.dimen.dashTextsize));
        view.setPadding(12, 12, 12, 12);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setTextColor(Color.WHITE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month and day callbacks run once per click. The year callback runs once for
                // each selected item labelled RS-YEAR, FNB-YEAR or BNQ-YEAR, ignoring case, each
                // time on a new YearFragment; a list holding RS-YEAR and BNQ-YEAR gives two calls.
                monthListener.onItemClicked_month();
                dayListner.OnItemClicked_day();
                for (int i = 0; i < mSelectedItem.size(); i++) {
                    if (mSelectedItem.get(i).getLabelName().equalsIgnoreCase("RS-YEAR")) {
                        yearListner = new YearFragment();
                        yearListner.OnItemClicked_year();
                    }else if (mSelectedItem.get(i).getLabelName().equalsIgnoreCase("FNB-YEAR")) {
                        yearListner = new YearFragment();
                        yearListner.OnItemClicked_year();
                    }else if (mSelectedItem.get(i).getLabelName().equalsIgnoreCase("BNQ-YEAR")) {
                        yearListner = new YearFragment();
                        yearListner.OnItemClicked_year();
                    }
                }

                // Then the activity title and the whole selection list go to addToDashBoard.
                addToDashBoard(getResources().getString(R.string.title_activity_data_audit), mSelectedItem);
            }


        });

        return true;
    }


    /**
     * MonthFragment, DayFragment and YearFragment are assigned to these types, so they implement
     * them; only the edit button's handler calls them.
     */
    public interface OnItemClicked_month {
       public void onItemClicked_month();
    }
    public interface OnItemClicked_year {
        public void OnItemClicked_year();
    }
    public interface OnItemClicked_day{
        public void OnItemClicked_day();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes to MainActivity and finishes this screen, returning true so super is not
        // called.
        if (id == android.R.id.home) {
            Intent intent = new Intent(DataUptoLastAuditActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        // Settings opens only with a connection. Neither this branch nor the info branch returns
        // early, so super.onOptionsItemSelected still runs for them.
        if (id == R.id.action_settings) {
            if (mConnectionDetector.checkInternetConnection()) {
                Intent intent = new Intent(DataUptoLastAuditActivity.this, SettingPageActivity.class);
                startActivity(intent);
            } else {
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        }
        if (id == R.id.action_info) {
            Intent intent = new Intent(DataUptoLastAuditActivity.this, DataAuditInfo.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tags a Localytics event named pageName + "-Page Opened", so "Data Audit" gives "Data
     * Audit-Page Opened". It carries device email, device ID, phone number, user ID, hotel name
     * and full name.
     */
    void uploadEvent_pageOpened(String pageName, String userName, String hotelName, String userFullName) {
        String deviceId=getDeviceId(mContext);
        String mail = getPrimaryGmail(mContext);
        String phNo = getPhoneNo(mContext);
        Map<String, String> m ;
        m = new HashMap<>();
        m.put("Device email id", mail);
        m.put("DeviceId", deviceId);
        m.put("Device PhoneNo", phNo);
        m.put("Logged in user ID/name",userName);
        m.put("Group/Hotel Name ",hotelName);
        m.put("User Full name",userFullName);
        Localytics.tagEvent(pageName.concat("-").concat("Page Opened"), m);
        Log.i("TAGRevenu",pageName+m);
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside; Yes logs out and No only
     * closes it.
     */
    public void showMyCustomConfirmDialog(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(application.getSpannableMessage(this, FONT_NARROW, msg));
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        doLogout();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
        // The message view and buttons are styled after show(), since AlertDialog creates them
        // only when it is shown.
        TextView messageText = (TextView) alert11.findViewById(android.R.id.message);
        messageText.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(messageText, FONT_NARROW, mContext);
        messageText.setTextSize(20);

        Button b = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
        float fontSize = 17;
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        application.setTypeface(b, FONT_NARROW_BOLD, mContext);

        Button c = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
        float fontSize1 = 17;
        c.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize1);
        application.setTypeface(c, FONT_NARROW, mContext);
    }

    /**
     * Clears the stored login data, then opens LoginActivity with CLEAR_TOP and finishes this
     * screen.
     */
    private void doLogout() {
        sharedPref.clearLoginUserDataPreference();
        Intent intent = new Intent(DataUptoLastAuditActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every drawer item needs a connection; without one only a toast is shown. In both cases
        // the drawer closes below.
        if (mConnectionDetector.checkInternetConnection()) {
            // nav_kepsla is checked on its own, but its ID matches none of the else-if branches
            // that follow.
            if (id == R.id.nav_kepsla) {
                Intent k = new Intent(mContext, kepslaActivity.class);
                startActivity(k);
                finish();
            }

            // Each branch starts its screen, tags a menu event (the user name is passed twice),
            // saves a timestamp and finishes. Where finish() comes first, the rest of the branch
            // still runs, because finish only schedules the close.
            if (id == R.id.nav_dashboard) {
                Intent mIntent = new Intent(mContext, MainActivity.class);
                startActivity(mIntent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Dashboard", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timedash");
                finish();
            } else if (id == R.id.nav_rmsummary) {
                Intent mIntent = new Intent(mContext, RoomSummaryActivity.class);
                startActivity(mIntent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Room Summary", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");
                finish();
            } else if (id == R.id.nav_nobusiness) {
                Intent mIntent = new Intent(mContext, NoBusinessActivity.class);
                startActivity(mIntent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "NoBusiness", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timenobusiness");
                finish();
            } else if (id == R.id.nav_activity) {
                Intent mIntent = new Intent(mContext, ActivityPage.class);
                startActivity(mIntent);
                pagechangeToActivity("timeactivity");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Activity", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            } else if (id == R.id.nav_houseuse) {
                Intent mIntent = new Intent(mContext, HouseUseActivity.class);
                startActivity(mIntent);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseUse", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouse");
            } else if (id == R.id.nav_housekeeping) {
                Intent mIntent = new Intent(mContext, HouseKeepingAcivity.class);
                startActivity(mIntent);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "HouseKeeping", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");
            } else if (id == R.id.nav_eod) {
                Intent mIntent = new Intent(mContext, EodProjectionActivity.class);
                startActivity(mIntent);
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Eodprojection", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeeod");
            } else if (id == R.id.nav_complimentro) {
                Intent mIntent = new Intent(mContext, ComplimentaryActivity.class);
                startActivity(mIntent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Complimentary", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
                finish();
            } else if (id == R.id.nav_about) {
                Intent mIntent = new Intent(mContext, AboutUsActivity.class);
                startActivity(mIntent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "About Us",
                        Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID),getPrimaryGmail(mContext),getPhoneNo(mContext));
                finish();
            } else if (id == R.id.nav_conexpring) {
                Intent mIntent = new Intent(mContext, ContractExpiryActivity.class);
                startActivity(mIntent);
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Contracts Expiring", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
                finish();
            } else if (id == R.id.nav_revenye) {
                // This item records the timestamp and event but opens nothing, so the user stays
                // on this screen.
                pagechangeToActivity("timecontract");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(), sharedPref.getUserName(), "Revenue Comparison", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID), getPrimaryGmail(mContext), getPhoneNo(mContext));
            }
        } else {
            Toast.makeText(getApplicationContext(), "No internet connection available", Toast.LENGTH_SHORT).show();
        }
        // Closes the drawer and returns true for every item, connected or not.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void pagechangeToActivity(String pageName) {
        // Saves the current time in milliseconds through saveSynKey.
        long now = System.currentTimeMillis();
        sharedPref.saveSynKey(now);
    }

    /** Index of the selected entry with this label, or -1 when the label is not selected. */
    public static int selectedIndex(String label) {
        // First match wins and case is ignored: for [RS-DAY, rs-year], "RS-YEAR" gives 1.
        for (int i = 0; i < mSelectedItem.size(); i++) {
            if (mSelectedItem.get(i).getLabelName().equalsIgnoreCase(label)) {
                return i;
            }
        }
        return -1;
    }



    @Override
    public void onClick(View v) {
        // Each radio sets RevenuCode, refreshes the four icons and rebuilds the pager. The order
        // of the last two differs between branches, but both run at once on the same click.
        switch (v.getId()) {
            case R.id.rb_roomseles:
                RevenuCode = "RS";
                radioButtonchangeImg();
                refreshAdapter();
                break;

            case R.id.rb_fb:
                RevenuCode = "FNB";
                radioButtonchangeImg();
                refreshAdapter();
                break;

            case R.id.rb_bnq:
                RevenuCode = "BNQ";
                refreshAdapter();
                radioButtonchangeImg();
                break;

            case R.id.rb_other:
                RevenuCode = "OTH";
                refreshAdapter();
                radioButtonchangeImg();

                break;

            default:
                break;
        }
    }

    /**
     * A new adapter instance replaces the old one on each call. The page listeners are cleared
     * first so repeated calls do not stack duplicate tab-syncing listeners.
     * setOnTabSelectedListener replaces the listener set earlier with one bound to this pager.
     */
    private void refreshAdapter() {
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager_data);
        adapter = new DataAuditTabsPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    * Each button gets its white icon when checked and the other icon otherwise; the drawable goes
    * on top only, and 0 leaves the other sides empty.
    */
   void radioButtonchangeImg(){
        if(rb_roomseles.isChecked()){
            rb_roomseles.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_room_sales_white, 0, 0);
        }
        else {
            rb_roomseles.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rs, 0, 0);
        }

        if(rb_fb.isChecked()){
            rb_fb.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_f_b_white, 0, 0);
        }
        else {
            rb_fb.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_fnb, 0, 0);
        }

        if(rb_bnq.isChecked()){
            rb_bnq.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_banquets_white, 0, 0);
        }
        else {
            rb_bnq.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_bnq, 0, 0);
        }

        if(rb_other.isChecked()){
            rb_other.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_others_white, 0, 0);
        }
        else {
            rb_other.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_oth, 0, 0);
        }
    }
}
