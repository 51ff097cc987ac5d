/*
 * Shows corporate contracts nearing expiry, grouped by property, in an expandable list with
 * pull-to-refresh, a navigation drawer and a toolbar menu. onCreate builds the toolbar and drawer,
 * then initialiseViews wires the list and swipe layout, starts a one-minute ticker that rewrites
 * the last-synced label, and requests data when a connection exists. The request posts user,
 * device and customer identifiers through volleyPostRequest; a "Success" reply is parsed with
 * Gson, turned into groups by getcontractExpiry and bound to the list by setPropertyValue. The
 * showProgrees flag is shared by the fetch, the list builder and closeCustomProgress, and decides
 * whether the blocking dialog appears. Most views, the list data and the handler sit in static
 * fields.
 */
package com.galdelia.pulze247.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdelia.pulze247.PulzeModel.contractExpiry.ContractExpiryRes;
import com.galdelia.pulze247.PulzeModel.dashboardRes.DashBoardRes;
import com.galdelia.pulze247.R;
import com.galdelia.pulze247.aboutus.AboutUsActivity;
import com.galdelia.pulze247.app.MyApplication;
import com.galdelia.pulze247.app.expandable.ExpandableChild;
import com.galdelia.pulze247.app.expandable.ExpandableGroup;
import com.galdelia.pulze247.app.expandable.ExpandableListAdapterContract;
import com.galdelia.pulze247.dataaudit.DataUptoLastAuditActivity;
import com.galdelia.pulze247.info.ContractsExpiringInfo;
import com.galdelia.pulze247.network.ConnectionDetector;
import com.galdelia.pulze247.network.EnvironmentUrl;
import com.galdelia.pulze247.util.CustomProgressBar;
import com.galdelia.pulze247.util.TypefaceDemp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractExpiryActivity extends BaseActivity {
    /**
     * The last parsed reply. The drawer's contracts item rebuilds the groups from it without a new
     * request.
     */
    ContractExpiryRes _ContractExpiryRes;
    public static ExpandableListView expListView;
    public static ArrayList<ExpandableChild> ch_list;
    public static ArrayList<ExpandableGroup> list;
    private static ArrayList<ExpandableGroup> ExpListItems;
    private static ExpandableListAdapterContract ExpAdapter;
    CustomProgressBar customProgressBar;
    ArrayList<String> listData = new ArrayList<String>();
    public static View myView;

    ConnectionDetector mConnectionDetector;
    public static Cursor contractExpiryCursor;

    /**
     * 60000 ms, the delay before the first tick and between later ticks.
     */
    private static final int ONE_MIN = 1000 * 60;
    /**
     * Static, so runnables posted on it stay queued past the life of one instance until onDestroy
     * removes them.
     */
    public static final Handler handlerActivity = new Handler();
    Runnable everyOneMin;

    public static TextView tv,tv1,DashLine,noRecord,noDataIcon;
    static ArrayList<String> list1;

    public static SwipeRefreshLayout swipe_refresh_layout;
    public static RelativeLayout NoRecordRel;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static String username,timeContract;
    private static Context ctxContract;

    public static RelativeLayout ListViewContent;


    /**
     * When true, a fetch or rebuild shows the non-cancelable loading dialog. When false, that
     * dialog is skipped. closeCustomProgress and a rebuild from a non-null reply set it back to
     * true.
     */
    boolean showProgrees=true;
    MyApplication application;
    /**
     * Armed by the first back press and cleared by a delayed runnable. A second press while it is
     * set exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    Context mContext;

    public static Menu myMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_expiry);
        Toolbar toolbar  = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.screen_color));
        setSupportActionBar(toolbar);
        // Must come before the title is set a few lines below, because the title is styled through
        // application, which is created here.
        initialiseObjects();
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(application.getSpannableMessage(getApplicationContext(),FONT_NARROW,getResources().getString(R.string.title_activity_contract_expiry)));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(getResources().getColor(R.color.actionbar_dark));
            }
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's hamburger icon to the drawer. syncState then draws the
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        mDrawerToggle.setDrawerIndicatorEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View hView =  navigationView.inflateHeaderView(R.layout.nav_header_main);
        navigationView.setNavigationItemSelectedListener(this);
        Menu navMenu = navigationView.getMenu();
        // The kepsla drawer item is shown only when the stored kepsla value is non-empty.
        // Otherwise it is hidden.
        if(sharedPref.getKepsla().equalsIgnoreCase("")){
            MenuItem kepslaItem= navMenu.findItem(R.id.nav_kepsla);
            kepslaItem.setVisible(false);

        }else{
            MenuItem kepslaItem= navMenu.findItem(R.id.nav_kepsla);
            kepslaItem.setVisible(true);
        }
        navigationView.setNavigationItemSelectedListener(this);

        ((TextView) hView.findViewById(R.id.txtUsername)).setText(sharedPref.getUserName().toString());
        ((TextView) hView.findViewById(R.id.txtLogout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMyCustomConfirmDialog(getString(R.string.msg_logout));
            }
        });


        // mContext first: initialiseViews toasts through it when there is no connection.
        mContext = this;
        initialiseViews();
    }
    public  void initialiseObjects() {
        customProgressBar = new CustomProgressBar(this);
        mConnectionDetector = new ConnectionDetector(this);
        application = new MyApplication();
    }

    public void initialiseViews() {
        expListView=(ExpandableListView)findViewById(R.id.conlistView);
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                //enable swipe refresh only on first item of the list
                if(expListView.getChildAt(0) != null) {
                    boolean enable = expListView.getFirstVisiblePosition() == 0 &&
                            expListView.getChildAt(0).getTop() == 0;
                    swipe_refresh_layout.setEnabled(enable);
                }
            }
        });
        // Draws the group expand indicator between 300 and 500 pixels from the list's left edge,
        // whatever the screen width.
        expListView.setIndicatorBounds(300, 500);

        tv=(TextView)findViewById(R.id.textView8);
        tv.setText(Html.fromHtml("Last synced : <b> " +sharedPref.getSyncDate()+ " </b> "));

        tv1=(TextView)findViewById(R.id.textView9);
        NoRecordRel=(RelativeLayout)findViewById(R.id.relative_dash);
        noRecord=(TextView)findViewById(R.id.nodata);
        noDataIcon=(TextView)findViewById(R.id.nodataicon);
        noRecord.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Light"));
        noDataIcon.setTypeface(TypefaceDemp.get(this,"FontPulze1"));
        // Stores this screen's page key in shared preferences, where other code can read which
        // page was last shown.
        sharedPref.savePagetitle("ContractExpiryPage");



        swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipe_refresh_layout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_purple, android.R.color.holo_blue_light);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int width = displayMetrics.widthPixels;

        tv1.setText((sharedPref.getGroupName().toString()));
        tv1.setTypeface(TypefaceDemp.get(this,"SourceSansPro-Regular"));

        // The elapsed time since the stored sync key is kept in the static timeContract. The label
        // itself shows the stored sync date.
        timeContract=TimeAgo.DateDifference(sharedPref.getSynKey());
        tv.setText(Html.fromHtml("Last synced : <b> " +sharedPref.getSyncDate()+ " </b> "));
        tv.setTypeface(TypefaceDemp.get(this,"SourceSansPro-ExtraLight"));

        // setOnScrollListener replaces any earlier listener, so this one decides when
        // pull-to-refresh is allowed. Example: firstVisibleItem 0 with the top row at -12 px
        // disables refresh. At 0 px it enables it. An empty list counts as top 0, so refresh stays
        // possible.
        expListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int topRowVerticalPosition = (expListView == null || expListView.getChildCount() == 0) ?
                        0 : expListView.getChildAt(0).getTop();
                swipe_refresh_layout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });


        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped at once and a toast is shown. No request is
                // made, and the ticker is not restarted.
                if(mConnectionDetector.checkInternetConnection()) {
                    // With showProgrees false, the fetch skips the blocking progress dialog
                    // because the swipe spinner already shows activity. closeCustomProgress sets
                    // it back to true once the request has ended.
                    showProgrees=false;
                    getContratcExpiryData();
                    // Restarting the ticker here makes the next label update come a full minute
                    // after the refresh.
                    inEveryOneMin();
                }else{
                    swipe_refresh_layout.setRefreshing(false);
                    BaseActivity.ToastShort(mContext,getResources().getString(R.string.no_connection));
                }
            }
        });


        // The ticker starts whether or not a connection exists, so the label keeps updating
        // offline.
        inEveryOneMin();

        if (mConnectionDetector.checkInternetConnection()) {
            // showProgrees is still true on first load, so this fetch shows the blocking dialog.
            getContratcExpiryData();

        }else{
            swipe_refresh_layout.setRefreshing(false);
            ToastShort(mContext, getResources().getString(R.string.no_connection));
        }





    }
    private void getContratcExpiryData() {


        if(showProgrees) {
            // The isProgressBarShowing check stops a second dialog from being opened while one is
            // already up.
            if (!customProgressBar.isProgressBarShowing()) {
                customProgressBar.showCustomDialog();
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }


        // The device's Settings.Secure.ANDROID_ID is sent as the device ID, together with the
        // stored user ID and customer code.
        String deviceId=   Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId= sharedPref.getUserId();


        DashBoardRes reqData = new DashBoardRes();
        // Reuses the dashboard request type as the body. "A" is sent as the OS field. The object
        // is turned into JSON by Gson before posting.
        reqData.setOS("A");
        // The version sent is the fixed text "V2.1".
        reqData.setAppVersion("V2.1");;
        reqData.setDeviceID(deviceId);
        reqData.setUserID(userId);
        reqData.setCustomerCode((sharedPref.getCustomerCode()));
        Gson gson= new Gson();
        String reqObjectStr = gson.toJson(reqData);


        VolleyCallback callback = new VolleyCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body skips parsing and gives the generic error toast after the
                // progress UI is closed.
                if (result != null && result.length() > 0) {
                    try {
                        Log.d("resule", " - result : " + result.toString());
                        JSONObject jsonObject = new JSONObject(result);
                        // Only the top-level "Response" field is checked. The whole body is then
                        // parsed again by Gson into the typed reply.
                        if (jsonObject.opt("Response").equals("Success")) {
                            Gson gson = new Gson();
                            _ContractExpiryRes = gson.fromJson(result.toString(), ContractExpiryRes.class);
                            // The groups are built first and bound second. setPropertyValue reads
                            // the static ExpListItems assigned here.
                            ExpListItems=getcontractExpiry();
                            setPropertyValue();
                            // The swipe spinner stops here on success; on a failure response or an
                            // error, closeCustomProgress stops it.
                            swipe_refresh_layout.setRefreshing(false);
                        } else if (jsonObject.opt("Response").equals("Failure")) {
                            // On "Failure" the server's Description text is toasted. Any other
                            // Response value shows no toast. Either way the finally block closes
                            // the progress UI.
                            Toast.makeText(ContractExpiryActivity.this, ""+jsonObject.opt("Description"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JsonSyntaxException e) {
                        // The finally block calls closeCustomProgress again. The second call only
                        // finds no dialog showing, stops the spinner and resets the flag.
                        closeCustomProgress();
                        Toast.makeText(ContractExpiryActivity.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        closeCustomProgress();
                        Toast.makeText(ContractExpiryActivity.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();

                    } finally {
                        closeCustomProgress();
                    }
                } else {
                    closeCustomProgress();
                    Toast.makeText(ContractExpiryActivity.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String result) {
                // Even when result is null, the progress UI still closes, but no toast is shown.
                try {
                    closeCustomProgress();
                    if (result != null) {
                        Toast.makeText(ContractExpiryActivity.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Toast.makeText(ContractExpiryActivity.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The callback runs later, so the dialog shown above stays up until onSuccess or onError
        // closes it.
        volleyPostRequest(EnvironmentUrl.GetContractExpiry(),reqObjectStr,callback);




    }


    /**
     * Each call posts a self-repeating runnable on the shared static handler, after removing the
     * one an earlier call posted, so every pull-to-refresh restarts the one ticker. onDestroy
     * removes it.
     */
    public void inEveryOneMin() {
        // Removing the runnable first keeps repeated calls from stacking ticks. Without it, each
        // refresh would add one more label update per minute.
        handlerActivity.removeCallbacks(everyOneMin);
        handlerActivity.postDelayed(everyOneMin = new Runnable() {
            public void run() {
                timeContract=TimeAgo.DateDifference(sharedPref.getSynKey());
                tv.setText(Html.fromHtml("Last synced : <b> " +sharedPref.getSyncDate()+ " </b> "));
                tv.setTypeface(TypefaceDemp.get(ContractExpiryActivity.this,"SourceSansPro-ExtraLight"));

                // Reposting from inside run keeps the label updating every 60000 ms until the
                // runnable is removed.
                handlerActivity.postDelayed(this, ONE_MIN);
            }
        }, ONE_MIN);
    }

    /**
     * This builds one group per property, labelled "NAME  (CODE)", with one child per corporate
     * contract. A property with no corporate entries gets no group; the no-record panel shows only
     * when no property has rows. Any exception, for example a null field inside a contract, shows
     * the unexpected-error toast and returns whatever list was built so far.
     */
    private ArrayList<ExpandableGroup> getcontractExpiry(){
        // A new list is created on every call, so groups never carry over from an earlier reply.
        list = new ArrayList<ExpandableGroup>();
        // If showProgrees is true, the dialog opens again here. The fetch's finally block closes
        // it.
        if(showProgrees){
            if(!customProgressBar.isProgressBarShowing()){
                customProgressBar.showCustomDialog();
                customProgressBar.setCustomCancelable(false);
                customProgressBar.setCustomMessage(getResources().getString(R.string.loading));
            }
        }
        try {
            if (_ContractExpiryRes != null) {
                // An empty data array shows the no-record panel and leaves the list with no
                // groups.
                if (_ContractExpiryRes.getData().length > 0) {
                    NoRecordRel.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < _ContractExpiryRes.getData().length; i++) {
                        ExpandableGroup gl = new ExpandableGroup();
                        // Example: a property named NAME with customer code CODE gives the label
                        // "NAME  (CODE)", with two spaces before the bracket.
                        String parent = _ContractExpiryRes.getData()[i].getPROPERTYNAME().concat("  ").concat("(").concat(_ContractExpiryRes.getData()[i].getCUSTCODE().concat(")"));
                        Log.i("propertname",""+_ContractExpiryRes.getData()[i].getPROPERTYNAME());
                        ch_list = new ArrayList<ExpandableChild>();
                        // A null or empty corporate array adds no group for that property.
                        if(_ContractExpiryRes.getData()[i].getCorporate() != null && _ContractExpiryRes.getData()[i].getCorporate().length > 0) {
                            for (int j = 0; j < _ContractExpiryRes.getData()[i].getCorporate().length; j++) {
                                ExpandableChild cl = new ExpandableChild();
                                cl.setName(_ContractExpiryRes.getData()[i].getCorporate()[j].getCOMPANYNAME().toString());
                                cl.setdescrp((_ContractExpiryRes.getData()[i].getCorporate()[j].getDESCRP().toString()));

                                // TOTALDAY becomes the days-left text. The TRFTBL tariff value is
                                // stored in both value and trf.
                                cl.setDaysleft(_ContractExpiryRes.getData()[i].getCorporate()[j].getTOTALDAY().toString());
                                cl.setValue(_ContractExpiryRes.getData()[i].getCorporate()[j].getTRFTBL().toString());

                                cl.setExpirydata(_ContractExpiryRes.getData()[i].getCorporate()[j].getEXPIRYDATE().toString());
                                cl.settrf((_ContractExpiryRes.getData()[i].getCorporate()[j].getTRFTBL().toString()));
                                cl.setstatus(_ContractExpiryRes.getData()[i].getCorporate()[j].getSTATUSCODE().toString());
                                ch_list.add(cl);
                                // This is set to the corporate array length on each pass, so the
                                // group ends with its child count. Example: 3 contracts give a
                                // count of 3.
                                gl.setCompanycount(_ContractExpiryRes.getData()[i].getCorporate().length);

                            }

                            gl.setItems(ch_list);
                            gl.setName(parent);

                            list.add(gl);
                            NoRecordRel.setVisibility(View.INVISIBLE);
                        }else{
                            NoRecordRel.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                } else {
                    NoRecordRel.setVisibility(View.VISIBLE);
                }
                // The flag is reset only when a reply is present, so a null reply leaves a false
                // flag for closeCustomProgress to restore.
                showProgrees=true;
            }
        }catch(Exception e){
            // An exception ends the loop early. The groups added before it are still returned, and
            // the panel keeps the last visibility set.
            Toast.makeText(ContractExpiryActivity.this, ""+getResources().getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
        return list;
    }
    private  void setPropertyValue() {
        // An empty result leaves the previous adapter and rows in place. Only a non-empty result
        // replaces them.
        if (ExpListItems != null && ExpListItems.size() > 0) {
            ExpAdapter = new ExpandableListAdapterContract(ContractExpiryActivity.this, ExpListItems);
            expListView.setAdapter(ExpAdapter);
            long date = System.currentTimeMillis();

            // The sync key is saved only after data has been bound. The ticker's label and the
            // elapsed time are computed from this key.
            sharedPref.saveSynKey(date);
            // Opens the first property's group. This is safe because the size check above
            // guarantees at least one group.
            expListView.expandGroup(0);
            Log.i("d",""+ExpListItems.size());
        }
    }

    /**
     * Also stops the swipe spinner and restores the dialog flag, so a failed load ends a
     * pull-to-refresh as a successful one does.
     */
    void closeCustomProgress(){
        // The dialog is closed only if it exists and is showing, so repeated calls are harmless.
        if(customProgressBar != null && customProgressBar.isProgressBarShowing()){
            customProgressBar.closeCustomDialog();
        }
        swipe_refresh_layout.setRefreshing(false);
        showProgrees=true;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =  item.getItemId();
        // Up navigation always opens the dashboard and finishes this screen, rather than returning
        // to the previous screen.
        if(id==android.R.id.home)
        {
            startActivity(new Intent(ContractExpiryActivity.this,MainActivity.class));
            finish();
            return true;

        }
        // Settings opens only with a connection. Otherwise a no-connection toast is shown and the
        // screen stays.
        if (id == R.id.action_settings) {
            if(mConnectionDetector.checkInternetConnection()) {
                startActivity(new Intent(ContractExpiryActivity.this, SettingPageActivity.class));
                finish();
            }else{
                ToastShort(mContext, getResources().getString(R.string.no_connection));
            }
        }else if(id==R.id.action_info){
            startActivity(new Intent(ContractExpiryActivity.this,ContractsExpiringInfo.class));
            finish();
        }


        // Only the home case returns early. Settings, info and any other item also pass through to
        // the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A second press while the flag is set finishes the activity and kills the app's process.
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

        // A new main-thread handler clears the flag after 3000 ms. Two presses more than three
        // seconds apart only show the toast again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 3000);


    }

    public void showMyCustomConfirmDialog(String msg){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(application.getSpannableMessage(this,FONT_NARROW,msg));
        alertDialogBuilder.setCancelable(false);
        // Yes logs out and then dismisses the dialog. No only dismisses it. The dialog cannot be
        // cancelled from outside.
        alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                doLogout();
                dialog.cancel();

            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // The message view and buttons are looked up after show(), because AlertDialog creates its
        // views only when shown.
        TextView txtMessage=(TextView)alertDialog.findViewById(android.R.id.message);
        txtMessage.setTextColor(getResources().getColor(R.color.text_name));
        application.setTypeface(txtMessage,FONT_NARROW,mContext);
        txtMessage.setTextSize(20);

        Button buttonPositive=alertDialog.getButton(alertDialog.BUTTON_POSITIVE);
        buttonPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonPositive,FONT_NARROW_BOLD,mContext);
        Button buttonNegative =alertDialog.getButton(alertDialog.BUTTON_NEGATIVE);
        buttonNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        application.setTypeface(buttonNegative,FONT_NARROW,mContext);
    }

    private void doLogout(){
        sharedPref.clearLoginUserDataPreference();
        Intent i = new Intent(ContractExpiryActivity.this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing login screen in the
        // task. finish() then closes this one, and the stored login data has already been cleared.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Every drawer item needs a connection. Offline, no item acts, but the drawer still closes
        // below.
        if(mConnectionDetector.checkInternetConnection()) {

            // This check stands apart from the else-if chain below, which the kepsla id matches in
            // no branch.
            if (id == R.id.nav_kepsla) {
                startActivity(new Intent(mContext, kepslaActivity.class));
                finish();
            }

            if (id == R.id.nav_dashboard) {
                startActivity(new Intent(mContext, MainActivity.class));
                // Each branch opens its screen, uploads a menu-click event with user, group,
                // device ID, account and phone, and saves the current time through
                // pagechangeToActivity. Most branches also finish this activity.
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Dashboard", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timedash");

                finish();
            } else if (id == R.id.nav_rmsummary) {
                startActivity(new Intent(mContext, RoomSummaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Room Summary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeroomsum");

                finish();
            } else if (id == R.id.nav_nobusiness) {
                startActivity(new Intent(mContext, NoBusinessActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "NoBusiness", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timenobusiness");
                finish();
            } else if (id == R.id.nav_activity) {
                startActivity(new Intent(mContext, ActivityPage.class));
                pagechangeToActivity("timeactivity");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Activity", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            } else if (id == R.id.nav_houseuse) {
                startActivity(new Intent(mContext, HouseUseActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "HouseUse", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));

                pagechangeToActivity("timehouse");
            } else if (id == R.id.nav_housekeeping) {
                startActivity(new Intent(mContext, HouseKeepingAcivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "HouseKeeping", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timehouseuse");
            } else if (id == R.id.nav_eod) {
                startActivity(new Intent(mContext, EodProjectionActivity.class));
                finish();
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Eodprojection", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timeeod");

            } else if (id == R.id.nav_complimentro) {
                startActivity(new Intent(mContext, ComplimentaryActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Complimentary", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                pagechangeToActivity("timecomp");
                finish();
            }  else if (id == R.id.nav_about) {
                startActivity(new Intent(mContext, AboutUsActivity.class));
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "About Us", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));

                finish();
            } else if (id == R.id.nav_conexpring) {
                // Picking this screen again does not open a new activity or make a request. It
                // rebuilds the groups from the stored reply without showing the dialog.
                showProgrees=false;
                getcontractExpiry();
                pagechangeToActivity("timecomp");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Contracts Expiring", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext) , getPhoneNo(mContext));
                pagechangeToActivity("timecontract");
            }else if (id == R.id.nav_revenye) {
                startActivity(new Intent(mContext, DataUptoLastAuditActivity.class));

                pagechangeToActivity("timecomp");
                uploadEvent_MenuItemClicked(sharedPref.getUserName(), sharedPref.getGroupName(),
                        sharedPref.getUserName(), "Revenue Comparison",
                        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                        getPrimaryGmail(mContext), getPhoneNo(mContext));
                finish();
            }
        } else{
            Toast.makeText(getApplicationContext(),"No internet connection available",Toast.LENGTH_SHORT).show();
        }



        // The drawer closes on every selection, online or offline, and the method always reports
        // the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    private void   pagechangeToActivity( String pageName){
        // Whatever the page name, this only stores the current time in milliseconds as the sync
        // key that the elapsed-time text reads.
        long date = System.currentTimeMillis();
        sharedPref.saveSynKey(date);
    }

    @Override
    protected void onPause() {
        // Closing the progress UI here keeps the dialog and spinner from staying up while the
        // screen is paused.
        closeCustomProgress();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // The static handler would keep repeating the ticker, which updates this instance's label,
        // so the ticker is removed when the activity is destroyed.
        handlerActivity.removeCallbacks(everyOneMin);
        super.onDestroy();
    }
}
